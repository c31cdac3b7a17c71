/*
 * Defines the app's local SQLite schema and a way to wipe its contents. onCreate builds every
 * table. Every column is varchar, which SQLite stores with text affinity, except the autoincrement
 * _id of cfs_login. onUpgrade runs when DATABASE_VERSION is above the version stored in the file.
 * It drops and rebuilds cfs_login and UserBaseInfo, then re-issues the other CREATE IF NOT EXISTS
 * statements, so those other tables keep their rows. The static delete empties every table but
 * leaves the schema. ExceptionDBManager and SmokeAlarmDBManager each open their own writable
 * handle through this helper and insert by column position, so they depend on the column order
 * declared here.
 */
package com.solbevex.electric.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Apart from delete, all work happens in the SQLiteOpenHelper callbacks, which the framework
 * invokes the first time a caller asks for a database handle.
 */
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * The helper opens or creates the file with this name, so renaming it starts an empty database
	 * and leaves the old file's data behind.
	 */
	private static final String DATABASE_NAME = "cfsElectric.db";
	/**
	 * Shared by every call to delete(); each call replaces it with a new writable handle and
	 * closes that handle before returning.
	 */
	private static SQLiteDatabase db;
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version on the next open.
	 * Lowering it goes to onDowngrade, which is not overridden here.
	 */
	private static final int DATABASE_VERSION = 6;  

	/**
	 * Nothing is opened here. The file is created, and onCreate or onUpgrade runs, only when
	 * getWritableDatabase or getReadableDatabase is first called.
	 */
	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only this table has a declared key, the autoincrement _id. Every other table has no
		// primary key or unique constraint, so inserting the same values twice stores two rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS cfs_login (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "ui_userAccount varchar,ui_userPwd varchar,ui_userCode varchar,ui_userName varchar,"
				+ "ui_ZipCode varchar,ui_userAddress varchar,ui_userTel varchar,ui_userMobile varchar,"
				+ "ui_userFax varchar,ui_userEmail varchar,ui_userLevel varchar,"
				+ "ui_userSafeCode varchar,ui_userRegDateTime varchar,ui_userEffDate varchar,"
				+ "ui_positionCode varchar,ui_purviewCode varchar,ui_moduleCode varchar,"
				+ "ui_userNameQP varchar,ui_userNameJP varchar,ci_companyCode varchar,"
				+ "ci_companyFName varchar,ci_companySName varchar,ci_companyFNameQP varchar,"
				+ "ci_companyFNameJP varchar,ci_companySNameQP varchar,ci_companySNameJP varchar,"
				+ "ci_companyTaxCode varchar,ci_companyOrgCode varchar,ci_companyZipCode varchar,"
				+ "ci_companyAddress varchar,ci_companyTel varchar,ci_companyFax varchar,"
				+ "ci_companyLegal varchar,ci_companyContact varchar,ci_nation varchar,"
				+ "ci_province varchar,ci_city varchar,ci_township varchar,ci_industry varchar,"
				+ "ci_groups varchar,ci_pcCode varchar,ci_pcName varchar,ci_webSite varchar,"
				+ "ci_domain varchar,ci_companyType varchar,ci_companyTypeName varchar,"
				+ "ci_companyTypeLevel varchar,location varchar,userautoid varchar,sp_xxhzpara1 varchar,Comm_ip varchar)");
		
		// ExceptionDBManager.add inserts into this table with VALUES(?,?,?) in the order
		// userAccount, userPwd, exception. Reordering or adding columns here would misplace or
		// reject its values.
		db.execSQL("CREATE TABLE IF NOT EXISTS Exception (userAccount varchar," +
				"userPwd varchar,exception varchar)");

		// SmokeAlarmDBManager inserts thirteen positional values in exactly this column order, so
		// this list and its INSERT must change together.
		db.execSQL("CREATE TABLE IF NOT EXISTS SmokeAlarm (mode varchar," +
				"subsystype varchar,subsysname varchar,node_type varchar,node_name varchar,"+
				"node_id varchar,categoryid varchar,channelname varchar,upperbound varchar,"+
				"lowerbound varchar,maxbound varchar,minbound varchar,mnlunit varchar)");

		// Along with cfs_login, this is one of the two tables that onUpgrade drops, so its rows do
		// not survive a version change.
		db.execSQL("CREATE TABLE IF NOT EXISTS UserBaseInfo (userid varchar,"
				+ "shortName varchar,userautoid varchar,contact varchar,contact_tel varchar,"
				+ "address varchar,jd varchar,wd varchar,signdate varchar,enddate varchar,"
				+ "devicecount varchar,location varchar,userstreet varchar)");

		// From here on, onUpgrade repeats these statements with identical text. Because IF NOT
		// EXISTS skips a table that already exists, a column added here reaches only new installs
		// unless onUpgrade also drops or alters that table.
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_checkpoint (uid varchar," +
				"ck_type_code varchar,ck_type_name varchar,ck_code varchar,ck_mode varchar,"+
				"ck_floor varchar,ck_seat varchar,ck_address varchar,ck_department varchar,"+
				"ck_person varchar,ck_x varchar,ck_y varchar,ck_userid varchar,ck_jd varchar,"+
				"ck_wd varchar,ck_companyName varchar)");

		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_taskinfo (uid varchar,username varchar," +
				"t_uid varchar,ck_uid varchar,tf_ck_person varchar,tf_ck_time varchar,tf_userid varchar," +
				"rownum varchar,tf_jd varchar,tf_wd varchar,tf_result varchar)");

		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_task (uid varchar,username varchar," +
				"p_uid varchar,t_ck_person varchar,t_ck_dtime varchar,t_ck_enddtime varchar," +
				"t_ck_ktime varchar,t_ck_jtime varchar,t_userid varchar,t_result varchar," +
				"p_name varchar,p_cycle varchar,p_dw varchar,p_wk_time varchar,p_wk_endtime varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fd (uid varchar,username varchar," +
				"ck_uid varchar,t_uid varchar,fd_content varchar,fd_level varchar," +
				"fd_status varchar,fd_cj_person varchar,fd_cj_date varchar,fd_cj_dwnam varchar," +
				"fd_pf_person varchar,fd_pf_date varchar,fd_pf_dwnam varchar,fd_zg_person varchar," +
				"fd_zg_qx_time varchar,fd_zg_dtime varchar,fd_zg_message varchar,fd_photos varchar," +
				"fd_userid varchar,fd_new_photos varchar,fd_type varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdmode (uid varchar,fdm_content varchar," +
				"fdm_userid varchar,fdm_option varchar,fdm_sbtype varchar,fdm_result varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdmodeNew (uid varchar,fdm_content varchar," +
				"fdm_userid varchar,fdm_option varchar,fdm_level varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_cktpye (idx varchar,ckt_name varchar," +
				"ckt_pidx varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ckmode (uid varchar,ckt_centent varchar," +
				"ckt_option varchar,ckt_type varchar,ckt_result varchar,ckt_time varchar," +
				"ckt_userid varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_ZD_Contacts (ShortName varchar," +
				"Address varchar,UserAutoID varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdinfo (uid varchar,cfd_content varchar," +
				"cfd_level varchar,cfd_name varchar,cfd_datetime varchar,cfd_fdui varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdrole (uid varchar,fdr_true varchar," +
				"fdm_uid varchar,userid varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ORBIT (T_UID varchar,CFO_DATETIME varchar," +
				"CFO_PERSON varchar,CFO_NAME varchar,CFO_JD varchar,CFO_WD varchar)");
		//隐患处理头表
		db.execSQL("CREATE TABLE IF NOT EXISTS DM_TASK_LIST (ID varchar,code varchar," +
				"type varchar,content varchar,source_type varchar,source_id varchar,operatorr varchar," +
				"operating_time varchar,executors varchar,executors_name varchar,complete_time_plan varchar," +
				"complete_time_real varchar,execution_state varchar,area_id varchar,office_id varchar," +
				"office_name varchar,street varchar)");
		// This is the last table created, and delete also clears it. Any table added to onCreate
		// needs matching lines in onUpgrade and in delete.
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_RFID_SB (sbcode varchar,sbname varchar," +
				"sbtype varchar,sblx varchar,sbnum varchar,sbunitcode varchar,sbunitname varchar," +
				"sblc varchar,sbpinpai varchar,sbcj varchar,sbccdate varchar,sbbfdate varchar," +
				"sblxr varchar,sblxdh varchar,sbaddr varchar,sbjd varchar,sbwd varchar,sbstatus varchar)");
	}

	/**
	 * Uses a fresh helper and handle rather than one owned by a manager. Each delete call has no
	 * surrounding transaction and commits on its own, so if one call throws, the tables already
	 * cleared stay empty and the later ones keep their rows.
	 */
	public static void delete(Context context){
		DBHelper helper = new DBHelper(context);
		// Opening here may first run onCreate or onUpgrade, so every table named below exists by
		// the time the deletes run.
		db = helper.getWritableDatabase();
		try {
		// A null where clause removes every row. The returned row count is ignored, and the table
		// itself stays.
		db.delete("cfs_login", null, null);
		db.delete("Exception", null, null); 
		db.delete("SmokeAlarm", null, null);
		db.delete("UserBaseInfo", null, null);
		db.delete("DM_TASK_LIST", null, null);
		
		// The order of these calls has no effect on the result, since no foreign keys are declared
		// between the tables.
		db.delete("CFS_F_ORBIT", null, null);
		
		db.delete("CFS_F_fdrole", null, null);
		db.delete("CFS_F_fdinfo", null, null);
		db.delete("CFS_ZD_Contacts", null, null);
		db.delete("CFS_F_ckmode", null, null);
		db.delete("CFS_F_cktpye", null, null);
		db.delete("CFS_F_fdmodeNew", null, null);
		db.delete("CFS_F_fdmode", null, null);
		db.delete("CFS_F_fd", null, null);
		db.delete("CFS_F_task", null, null);
		db.delete("CFS_F_taskinfo", null, null);
		db.delete("CFS_F_checkpoint", null, null);
		db.delete("CFS_RFID_SB", null, null);
		} finally {
			helper.close();
		}
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping first is what lets the rebuilt cfs_login and UserBaseInfo pick up this
		// statement's current column list. Any rows in them are lost.
		db.execSQL("drop table IF EXISTS cfs_login"); 
		db.execSQL("drop table IF EXISTS UserBaseInfo"); 
		// The text must match the onCreate statement, so that an upgraded install and a fresh
		// install end up with the same cfs_login layout.
		db.execSQL("CREATE TABLE IF NOT EXISTS cfs_login (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "ui_userAccount varchar,ui_userPwd varchar,ui_userCode varchar,ui_userName varchar,"
				+ "ui_ZipCode varchar,ui_userAddress varchar,ui_userTel varchar,ui_userMobile varchar,"
				+ "ui_userFax varchar,ui_userEmail varchar,ui_userLevel varchar,"
				+ "ui_userSafeCode varchar,ui_userRegDateTime varchar,ui_userEffDate varchar,"
				+ "ui_positionCode varchar,ui_purviewCode varchar,ui_moduleCode varchar,"
				+ "ui_userNameQP varchar,ui_userNameJP varchar,ci_companyCode varchar,"
				+ "ci_companyFName varchar,ci_companySName varchar,ci_companyFNameQP varchar,"
				+ "ci_companyFNameJP varchar,ci_companySNameQP varchar,ci_companySNameJP varchar,"
				+ "ci_companyTaxCode varchar,ci_companyOrgCode varchar,ci_companyZipCode varchar,"
				+ "ci_companyAddress varchar,ci_companyTel varchar,ci_companyFax varchar,"
				+ "ci_companyLegal varchar,ci_companyContact varchar,ci_nation varchar,"
				+ "ci_province varchar,ci_city varchar,ci_township varchar,ci_industry varchar,"
				+ "ci_groups varchar,ci_pcCode varchar,ci_pcName varchar,ci_webSite varchar,"
				+ "ci_domain varchar,ci_companyType varchar,ci_companyTypeName varchar,"
				+ "ci_companyTypeLevel varchar,location varchar,userautoid varchar,sp_xxhzpara1 varchar,Comm_ip varchar)");

		db.execSQL("CREATE TABLE IF NOT EXISTS UserBaseInfo (userid varchar,"
				+ "shortName varchar,userautoid varchar,contact varchar,contact_tel varchar,"
				+ "address varchar,jd varchar,wd varchar,signdate varchar,enddate varchar,"
				+ "devicecount varchar,location varchar,userstreet varchar)");

		// For the tables from here on, these statements only create a table if it is missing. An
		// existing one keeps its rows and its previous columns.
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_checkpoint (uid varchar," +
				"ck_type_code varchar,ck_type_name varchar,ck_code varchar,ck_mode varchar,"+
				"ck_floor varchar,ck_seat varchar,ck_address varchar,ck_department varchar,"+
				"ck_person varchar,ck_x varchar,ck_y varchar,ck_userid varchar,ck_jd varchar,"+
				"ck_wd varchar,ck_companyName varchar)");

		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_taskinfo (uid varchar,username varchar," +
				"t_uid varchar,ck_uid varchar,tf_ck_person varchar,tf_ck_time varchar,tf_userid varchar," +
				"rownum varchar,tf_jd varchar,tf_wd varchar,tf_result varchar)");

		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_task (uid varchar,username varchar," +
				"p_uid varchar,t_ck_person varchar,t_ck_dtime varchar,t_ck_enddtime varchar," +
				"t_ck_ktime varchar,t_ck_jtime varchar,t_userid varchar,t_result varchar," +
				"p_name varchar,p_cycle varchar,p_dw varchar,p_wk_time varchar,p_wk_endtime varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fd (uid varchar,username varchar," +
				"ck_uid varchar,t_uid varchar,fd_content varchar,fd_level varchar," +
				"fd_status varchar,fd_cj_person varchar,fd_cj_date varchar,fd_cj_dwnam varchar," +
				"fd_pf_person varchar,fd_pf_date varchar,fd_pf_dwnam varchar,fd_zg_person varchar," +
				"fd_zg_qx_time varchar,fd_zg_dtime varchar,fd_zg_message varchar,fd_photos varchar," +
				"fd_userid varchar,fd_new_photos varchar,fd_type varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdmode (uid varchar,fdm_content varchar," +
				"fdm_userid varchar,fdm_option varchar,fdm_sbtype varchar,fdm_result varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdmodeNew (uid varchar,fdm_content varchar," +
				"fdm_userid varchar,fdm_option varchar,fdm_level varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_cktpye (idx varchar,ckt_name varchar," +
				"ckt_pidx varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ckmode (uid varchar,ckt_centent varchar," +
				"ckt_option varchar,ckt_type varchar,ckt_result varchar,ckt_time varchar," +
				"ckt_userid varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_ZD_Contacts (ShortName varchar," +
				"Address varchar,UserAutoID varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdinfo (uid varchar,cfd_content varchar," +
				"cfd_level varchar,cfd_name varchar,cfd_datetime varchar,cfd_fdui varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdrole (uid varchar,fdr_true varchar," +
				"fdm_uid varchar,userid varchar)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ORBIT (T_UID varchar,CFO_DATETIME varchar," +
				"CFO_PERSON varchar,CFO_NAME varchar,CFO_JD varchar,CFO_WD varchar)");
		//隐患处理头表
		db.execSQL("CREATE TABLE IF NOT EXISTS DM_TASK_LIST (ID varchar,code varchar," +
				"type varchar,content varchar,source_type varchar,source_id varchar,operatorr varchar," +
				"operating_time varchar,executors varchar,executors_name varchar,complete_time_plan varchar," +
				"complete_time_real varchar,execution_state varchar,area_id varchar,office_id varchar," +
				"office_name varchar,street varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS CFS_RFID_SB (sbcode varchar,sbname varchar," +
				"sbtype varchar,sblx varchar,sbnum varchar,sbunitcode varchar,sbunitname varchar," +
				"sblc varchar,sbpinpai varchar,sbcj varchar,sbccdate varchar,sbbfdate varchar," +
				"sblxr varchar,sblxdh varchar,sbaddr varchar,sbjd varchar,sbwd varchar,sbstatus varchar)");
	}

}
