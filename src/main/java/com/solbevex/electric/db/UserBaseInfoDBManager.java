/*
 * Stores and reads UserBaseInfo rows in a local SQLite table and builds summaries from them. The
 * constructor opens a writable database through DBHelper once, and every method after that uses
 * the same handle. add and addAll write rows, delete clears the table, and query maps every row
 * back to an entity. getLocationinfo and getStreetInfo run GROUP BY counts through the private
 * cursor helpers, and getStreetInfo also averages coordinates per street. Each public reader
 * closes the cursors it opens before it returns.
 */
package com.solbevex.electric.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevex.electric.main.geographic.entity.UserBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//操作数据库
public class UserBaseInfoDBManager {
	/**
	 * 管理数据库对象的类
	 */
	private SQLiteDatabase db;
	
	/**
	 * 管理数据库对象的类的构造方法。  传参：上下文环境context
	 * @param context
	 */
	public UserBaseInfoDBManager(Context context){
		/**
		 * 创建一个DBHelper帮助对象。
		 */
		DBHelper helper = new DBHelper(context);
		// getWritableDatabase can create or upgrade the database file on first use, so building
		// this manager may do disk work; the handle then stays open for the manager's lifetime.
		db = helper.getWritableDatabase();
	}
	
	/**
	 * 向数据库新增数据的方法。  传参为新增的实体类UserBaseInfo对象
	 */
	public void add(UserBaseInfo userBaseInfo){
		db.beginTransaction();
		try{
			// No column list is given, so the 13 values bind by position to the table's columns in
			// their declared order; the array below has to follow that order exactly.
			db.execSQL("INSERT INTO UserBaseInfo VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[]{
						userBaseInfo.getUserid(),
						userBaseInfo.getShortName(),
						userBaseInfo.getUserautoid(),
						userBaseInfo.getContact(),
						userBaseInfo.getContact_tel(),
						userBaseInfo.getAddress(),
						userBaseInfo.getJd(),
						userBaseInfo.getWd(),
						userBaseInfo.getSigndate(),
						userBaseInfo.getEnddate(),
						userBaseInfo.getDevicecount(),
						userBaseInfo.getLocation(),
						userBaseInfo.getUserStreet()
					});
			/**
			 * 标记事务执行成功
			 */
			db.setTransactionSuccessful();
		}finally{
			// This runs even when execSQL throws. If setTransactionSuccessful was not reached, the
			// insert is rolled back and the exception still goes on to the caller.
			db.endTransaction();
		}
	}

	/**
	 * 向数据库批量新增数据的方法。    传参为新增的实体类UserBaseInfo对象列表
	 */
	public void addAll(List<UserBaseInfo> userBaseInfo){
		for (UserBaseInfo userBaseInfoBean : userBaseInfo) {
			// Each element gets its own transaction, so if one insert throws, the rows already
			// inserted stay committed and the rest of the list is not processed.
			db.beginTransaction();
			try{
				db.execSQL("INSERT INTO UserBaseInfo VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[]{
								userBaseInfoBean.getUserid(),
								userBaseInfoBean.getShortName(),
								userBaseInfoBean.getUserautoid(),
								userBaseInfoBean.getContact(),
								userBaseInfoBean.getContact_tel(),
								userBaseInfoBean.getAddress(),
								userBaseInfoBean.getJd(),
								userBaseInfoBean.getWd(),
								userBaseInfoBean.getSigndate(),
								userBaseInfoBean.getEnddate(),
								userBaseInfoBean.getDevicecount(),
								userBaseInfoBean.getLocation(),
								userBaseInfoBean.getUserStreet()
							});
				/**
				 * 标记事务执行成功
				 */
				db.setTransactionSuccessful();
			}finally{
				db.endTransaction();
			}
		}
	}
	
	/**
	 * 清空表
	 */
	public void delete(){
		// A null where clause removes every row but keeps the table itself.
		db.delete("UserBaseInfo", null, null);
	}

	public Map<String,Object> getLocationinfo(){
		Map<String,Object> map = new HashMap<>();
		Cursor c = queryTheLocationCursor();
		// Every result row writes to the same "name" and "num" keys of the one map.
		while (c.moveToNext()){
			map.put("name",c.getString(c.getColumnIndex("location")));
			map.put("num",c.getInt(c.getColumnIndex("num")));
		}
		c.close();
		return map;
	}

	public  List<Map<String,Object>> getStreetInfo(){
		List<Map<String,Object>> list = new ArrayList<>();
		Cursor c = queryTheStreetCursor();
		while (c.moveToNext()){
			Map<String,Object> map = new HashMap<>();
			// Rows whose street is null form their own group, so a name here can be null;
			// queryTheJdWdCursor handles that case.
			map.put("name",c.getString(c.getColumnIndex("userstreet")));
			map.put("num",c.getInt(c.getColumnIndex("num")));
			list.add(map);
		}
		c.close();

		//按街道求有效经纬度的平均值
		for(Map<String,Object> m : list){
			c = queryTheJdWdCursor((String) m.get("name"));
			double jd = 0;
			double wd = 0;
			int j = 0;
			while (c.moveToNext()){
				String str_jd = c.getString(c.getColumnIndex("jd"));
				String str_wd = c.getString(c.getColumnIndex("wd"));
				// Null, empty or "0" values on either axis skip the row. For example, rows
				// ("120.5","30.1"), ("121.5","30.3") and ("0","30.2") give j=2, jd=121.0 and
				// wd=30.2. A non-numeric string makes parseDouble throw NumberFormatException.
				if(str_jd==null||"".equals(str_jd)||"0".equals(str_jd))continue;
				if(str_wd==null||"".equals(str_wd)||"0".equals(str_wd))continue;
				jd += Double.parseDouble(str_jd);
				wd += Double.parseDouble(str_wd);
				j++;
			}
			c.close();
			// With no usable row, j stays 0 and the division is skipped, so the street gets 0.0
			// for both coordinates instead of NaN.
			if(j>0){
				jd/=j;
				wd/=j;
			}
			m.put("jd",jd);
			m.put("wd",wd);
		}
		return list;
	}
	/**
	 * 使用while循环将相应的数据封装成一个UserBaseInfo对象返回
	 */
	public List<UserBaseInfo> query(){
		ArrayList<UserBaseInfo> userbasinfolist = new ArrayList<UserBaseInfo>();
		// Columns are looked up by name here, so this mapping does not depend on the column order
		// that the inserts rely on.
		Cursor c = queryTheCursor();
		while(c.moveToNext()){
			UserBaseInfo userbasinfo = new UserBaseInfo();
			userbasinfo.setUserid(c.getString(c.getColumnIndex("userid")));
			userbasinfo.setShortName(c.getString(c.getColumnIndex("shortName")));
			userbasinfo.setUserautoid(c.getString(c.getColumnIndex("userautoid")));
			userbasinfo.setContact(c.getString(c.getColumnIndex("contact")));
			userbasinfo.setContact_tel(c.getString(c.getColumnIndex("contact_tel")));
			userbasinfo.setAddress(c.getString(c.getColumnIndex("address")));
			userbasinfo.setJd(c.getString(c.getColumnIndex("jd")));
			userbasinfo.setWd(c.getString(c.getColumnIndex("wd")));
			userbasinfo.setSigndate(c.getString(c.getColumnIndex("signdate")));
			userbasinfo.setEnddate(c.getString(c.getColumnIndex("enddate")));
			userbasinfo.setDevicecount(c.getString(c.getColumnIndex("devicecount")));
			userbasinfo.setLocation(c.getString(c.getColumnIndex("location")));
			userbasinfo.setUserStreet(c.getString(c.getColumnIndex("userstreet")));
			//将对象放入到要返回的泛型集合中
			userbasinfolist.add(userbasinfo);
		}
		c.close();
		return userbasinfolist;
	}
	
	/**
	 * 查询表中所有内容信息，返回数据集合cursor
	 */
	private Cursor queryTheCursor(){
		Cursor c = db.rawQuery("SELECT * FROM UserBaseInfo", null);
		return c;
	}

	private Cursor queryTheLocationCursor(){
		Cursor c = db.rawQuery("SELECT location,count(*) as num FROM UserBaseInfo group by location", null);
		return c;
	}

	private Cursor queryTheStreetCursor(){
		Cursor c = db.rawQuery("SELECT userstreet,count(*) as num FROM UserBaseInfo group by userstreet", null);
		return c;
	}

	private Cursor queryTheJdWdCursor(String userstreet){
		// In SQL a comparison with NULL is never true, so null streets need IS NULL instead of the
		// bound parameter form.
		if(userstreet==null){
			return db.rawQuery("SELECT jd,wd FROM UserBaseInfo where userstreet is null", null);
		}
		Cursor c = db.rawQuery("SELECT jd,wd FROM UserBaseInfo where userstreet = ?", new String[]{userstreet});
		return c;
	}
}
