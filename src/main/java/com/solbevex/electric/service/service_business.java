/*
 * Wraps named operations of an electric-monitoring SOAP service. Each public method builds two
 * parallel arrays, one of parameter names and one of string values, and hands them with the
 * operation name to the inherited doWebService, returning its string result. The constructor sets
 * the namespace and endpoint that every call shares. Some methods read the current user's id,
 * account, password or location from the Cfs119Class singleton instead of taking them as
 * arguments. Integer paging arguments become decimal strings, and several methods send an argument
 * under a key whose name differs from its Java parameter.
 */
package com.solbevex.electric.service;

import com.solbevex.electric.base.BaseService;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.login.entity.Cfs119Class;

public class service_business extends BaseService {

	/**
	 * Session singleton read inside each method at call time, so a request carries whatever the
	 * singleton holds then, not what it held at construction.
	 */
	private Cfs119Class app;

	/**
	 * Sets the inherited NAMESPACE and URL fields before any method of this instance can run.
	 */
	public service_business() {
		app = Cfs119Class.getInstance();
		NAMESPACE ="http://cfs.electric.org/";
		URL = "http://" + LoginIP.IP + "/Interface/cfsElectricService.asmx";
	}

	/**
	 * electrice alarm info
	 * @param curPage
	 * @param pageSize
	 * @return
	 */
	public String getHomeUnitAlarmInfo(int curPage, int pageSize) {
		final String methodName = "getHomeUnitAlarmInfo";
		// The user id comes from the singleton, not from the caller. With curPage 2 and pageSize
		// 20, the values sent are "2" and "20".
		String _userCode = app.getUserautoid();
		// Names and values pair by position, so the two arrays must keep the same length and
		// order.
		String[] params = new String[] { "userautoid", "curPage", "pageSize" };
		String[] values = new String[] { _userCode, ""+curPage, ""+pageSize};
		return doWebService(methodName, params, values);
	}

	/**
	 * The jd and wd strings are passed through unchanged; any formatting is up to the caller.
	 */
	public String updateMonitorTude(String monitorid, String jd, String wd) {
		final String methodName = "updateMonitorTude";
		String[] params = new String[] { "monitorid", "jd",
				"wd" };
		String[] values = new String[] { monitorid, jd, wd};
		return doWebService(methodName, params, values);
	}

	/**
	 * 图片上传
	 * @param imageString
	 * @return
	 */
	public String uploadImage(String imageString) {
		// The image is sent as the single string argument, with no conversion in this method.
		final String methodName = "uploadImage";
		String[] params = new String[] { "imageString"};
		String[] values = new String[] { imageString};
		return doWebService(methodName, params, values);
	}

	/**
	 * Both JSON arguments are sent as plain strings; building them is left to the caller.
	 */
	public String operatePayment(String dev_detection_json, String payment_maintenance_record_json, String id) {
		final String methodName = "operatePayment";
		String[] params = new String[] { "dev_detection_json", "payment_maintenance_record_json", "id"};
		String[] values = new String[] { dev_detection_json, payment_maintenance_record_json, id};
		return doWebService(methodName, params, values);
	}

	public String getUnitNameByKeyWord(String keyword) {
		final String methodName = "getUnitNameByKeyWord";
		String[] params = new String[] { "keyword", "location" };
		// Location is read from the singleton, so the search is scoped by the session rather than
		// by an argument.
		String[] values = new String[] { keyword, app.getLocation() };
		return doWebService(methodName, params, values);
	}

	public String getMonitorAlarm(String monitorid, int curPage, int pageSize) {
		// This method authenticates with the account and password held in the singleton, while the
		// monitor id and paging come from the caller.
		String _userCode = app.getUi_userAccount();

		String _userPwd = app.getUi_userPwd();

		final String methodName = "getMonitorAlarm";
		String[] params = new String[] { "userAccount", "userPwd", "monitorid","curPage", "pageSize"};
		String[] values = new String[] { _userCode, _userPwd, monitorid, ""+curPage, ""+pageSize};
		return doWebService(methodName, params, values);
	}

	/**
	 *
	 * @param userautoid
	 * @param date_type
	 * @param date
	 * @return
	 */
	public String getCensusData(String userautoid, String date_type, String date) {
		// All three values come from the caller, including userautoid, which other methods read
		// from the singleton.
		final String methodName = "getCensusData";
		String[] params = new String[] { "userautoid", "date_type", "date"};
		String[] values = new String[] { userautoid, date_type, date};
		return doWebService(methodName, params, values);
	}

	public String insertMonitor(String monitortype, String monitorid, String moitorname, String userautoid, String jd, String wd){
		final String methodName = "insertMonitor";
		// The key moitorname is sent exactly as spelled here; renaming it to match the Java
		// parameter would change the request the service receives.
		String[] params = new String[] { "monitortype", "monitorid", "moitorname", "userautoid", "jd", "wd"};
		String[] values = new String[] { monitortype, monitorid, moitorname, userautoid, jd, wd};
		return doWebService(methodName, params, values);
	}

	public String operateMonitorContacts(String operate, String json, String userautoid){
		final String methodName = "operateMonitorContacts";
		// The userautoid argument is sent under the key all, so the service sees it by that name.
		String[] params = new String[] { "operate", "json", "all"};
		String[] values = new String[] { operate, json, userautoid};
		return doWebService(methodName, params, values);
	}

	/**
	 * @param userautoid
	 * @param contacts_id
	 * @return
	 */
	public String getMonitorContactsInfo(String userautoid, String contacts_id){
		final String methodName = "getMonitorContactsInfo";
		String[] params = new String[] { "userautoid", "contacts_id"};
		String[] values = new String[] { userautoid, contacts_id};
		return doWebService(methodName, params, values);
	}

	/**
	 * json contacts info
	 * @param json
	 * @param operate
	 * @return
	 */
	public String operateContacts(String json, String operate){
		final String methodName = "operateContacts";
		String[] params = new String[] { "json", "operate"};
		String[] values = new String[] { json, operate};
		return doWebService(methodName, params, values);
	}

	/**
	 * home user data
	 * @return
	 */
	public String getHomeUserData(){
		final String methodName = "getHomeUserData";
		// The method takes no arguments; both credentials come from the singleton at call time.
		String _userCode = app.getUi_userAccount();

		String _userPwd = app.getUi_userPwd();

		String[] params = new String[] { "userAccount", "userPwd"};
		String[] values = new String[] { _userCode, _userPwd};
		return doWebService(methodName, params, values);
	}

	/**
	 * query electrice info
	 * @param userautoid
	 * @return
	 */
	public String getContacts(String userautoid){
		final String methodName = "getContacts";
		// Credentials come from the singleton while the unit id comes from the caller, so any unit
		// id is queried with the current login.
		String _userCode = app.getUi_userAccount();

		String _userPwd = app.getUi_userPwd();

		String[] params = new String[] { "userAccount", "userPwd", "userautoid"};
		String[] values = new String[] { _userCode, _userPwd, userautoid};
		return doWebService(methodName, params, values);
	}

	/**
	 * query alarm type
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getAlarmType(String userAccount, String userPwd) {
		// Unlike getHomeUserData, the credentials here are supplied by the caller.
		final String methodName = "getAlarmType";
		String[] params = new String[] { "userAccount", "userPwd" };
		String[] values = new String[] { userAccount, userPwd };
		return doWebService(methodName, params, values);
	}

	/**
	 * input info json string
	 * @param json
	 * @param id
	 * @return
     */
	public String insertUserBaseInfo(String json, String id) {
		final String methodName = "insertUserBaseInfo";
		// The id argument is sent under the key userAccount.
		String[] params = new String[] { "json", "userAccount"};
		String[] values = new String[] { json, id};
		return doWebService(methodName, params, values);
	}

	/**
	 * delete electrice
	 * @param monitorid
	 * @return
     */
	public String deleteMonitor(String monitorid) {
		final String methodName = "deleteMonitor";
		String[] params = new String[] { "monitorid" };
		String[] values = new String[] { monitorid };
		return doWebService(methodName, params, values);
	}

	/**
	 * unit notification person
	 * @param userautoid
	 * @return
     */
	public String getUnitNotificationInfo(String userautoid) {
		final String methodName = "getUnitNotificationInfo";
		String[] params = new String[] { "userautoid" };
		String[] values = new String[] { userautoid };
		return doWebService(methodName, params, values);
	}

	public String getStreetUnitInfo(String p_id, String street) {
		final String methodName = "getStreetUnitInfo";
		// p_id is sent as location.
		String[] params = new String[] { "location", "street"};
		String[] values = new String[] { p_id, street};
		return doWebService(methodName, params, values);
	}

	/**
	 * query smoke alarm info
	 * @param location
	 * @param start_date
	 * @param end_date
     * @return
     */
	public String getSmokeAlarmInfo(String location, String start_date, String end_date) {
		final String methodName = "getSmokeAlarmInfo";
		// The location argument travels under the key companyCode.
		String[] params = new String[] { "companyCode", "start_date", "end_date"};
		String[] values = new String[] { location, start_date, end_date};
		return doWebService(methodName, params, values);
	}

	public String getElectricAlarmInfo(String location, String street) {
		final String methodName = "getElectricAlarmInfo";
		// The second argument, named street, is sent under the key date, so callers must put a
		// date string in that slot.
		String[] params = new String[] { "location", "date"};
		String[] values = new String[] { location, street};
		return doWebService(methodName, params, values);
	}

	public String getUnitBaseInfo(String userAccount, String userPwd, String location, String userautoid, String key_word) {
		final String methodName = "getUnitBaseInfo";
		// location goes out as street and key_word as keyword; the other three keys match their
		// arguments.
		String[] params = new String[] { "userAccount", "userPwd", "street", "userautoid", "keyword"};
		String[] values = new String[] { userAccount, userPwd, location, userautoid, key_word};
		return doWebService(methodName, params, values);
	}

	public String getLocationAlarmCount(String companyCode, String s_date, String e_date, String alarm_code) {
		final String methodName = "getLocationAlarmCount";
		// Every key matches its argument; the two dates and the alarm code are forwarded
		// unchanged.
		String[] params = new String[] { "companyCode", "s_date", "e_date", "alarm_code"};
		String[] values = new String[] { companyCode, s_date, e_date, alarm_code};
		return doWebService(methodName, params, values);
	}

	public String operateUnitBusinessHours(String s_date, String e_date, String userautoid) {
		final String methodName = "operateUnitBusinessHours";
		String[] params = new String[] { "s_date", "e_date", "userautoid"};
		String[] values = new String[] { s_date, e_date, userautoid};
		return doWebService(methodName, params, values);
	}

	/**
	 * @param userautoid
	 * @param id
	 * @param name
	 * @param date
     * @return
     */
	public String operateUnitNotificationPerson(String userautoid, String id, String name, String date) {
		final String methodName = "operateUnitNotificationPerson";
		// Keys differ from argument names: id is sent as userAccount and name as phone.
		String[] params = new String[] { "userautoid", "userAccount", "phone", "date"};
		String[] values = new String[] { userautoid, id, name, date};
		return doWebService(methodName, params, values);
	}

	/**
	 * query fault data info
	 * @param account
	 * @param pwd
	 * @param userautoid
	 * @param date
	 * @param query_content
	 * @param monitorid
	 * @param curPage
	 * @param pageSize
     * @return
     */
	public String getTodayAlarmInfo(String account, String pwd, String userautoid, String date, String query_content, String monitorid, int curPage, int pageSize) {
		final String methodName = "getTodayAlarmInfo";
		// The eight keys go in a fixed order. date becomes query_date, and the two ints become
		// strings; for example, curPage 1 and pageSize 15 are sent as "1" and "15".
		String[] params = new String[] { "userAccount", "userPwd", "userautoid", "query_date", "query_content", "monitorid", "curPage", "pageSize"};
		String[] values = new String[] { account, pwd, userautoid, date, query_content, monitorid, ""+curPage, ""+pageSize};
		return doWebService(methodName, params, values);
	}

	/**
	 * data query
	 * @param userAccount
	 * @param userPwd
	 * @param start_date
	 * @param end_date
     * @return
     */
	public String getGatherData(String userAccount, String userPwd, String start_date, String end_date) {
		final String methodName = "getGatherData";
		String[] params = new String[] { "userAccount", "userPwd", "start_date", "end_date"};
		String[] values = new String[] { userAccount, userPwd, start_date, end_date};
		return doWebService(methodName, params, values);
	}

	public String getTodayAlarmData(String userAccount, String userPwd, String start_date, String end_date) {
		// Same arguments and keys as getGatherData; only the operation name differs.
		final String methodName = "getTodayAlarmData";
		String[] params = new String[] { "userAccount", "userPwd", "start_date", "end_date"};
		String[] values = new String[] { userAccount, userPwd, start_date, end_date};
		return doWebService(methodName, params, values);
	}

	/**
	 * BJ100 electric fire alarm info
	 * @param curPage
	 * @param pageSize
     * @return
     */
	public String getBJ100AlarmUnit(int curPage, int pageSize) {
		final String methodName = "getBJ100AlarmUnit";
		// Only paging is sent; no user identity is attached to this request.
		String[] params = new String[] { "curPage", "pageSize"};
		String[] values = new String[] { ""+curPage, ""+pageSize};
		return doWebService(methodName, params, values);
	}

	/**
	 * query no alarm unit info
	 * @param sn
	 * @param date_type
     * @return
     */
	public String getBJ100Defence_NoAlarmUnit(String sn, String date_type) {
		final String methodName = "getBJ100Defence_NoAlarmUnit";
		// sn is sent as node_id.
		String[] params = new String[] { "node_id", "date_type"};
		String[] values = new String[] { sn, date_type};
		return doWebService(methodName, params, values);
	}

	public String getBJ100AlarmSummary(String defence_no, String channel, String alarmCode, String sDate, String eDate) {
		final String methodName = "getBJ100AlarmSummary";
		// Arguments are remapped by position: channel goes out as monitorid and alarmCode as
		// date_type.
		String[] params = new String[] { "defence_no", "monitorid", "date_type", "startDate", "endDate"};
		String[] values = new String[] { defence_no, channel, alarmCode, sDate, eDate};
		return doWebService(methodName, params, values);
	}

	/**
	 * query networking status info
     * @return
     */
	public String getNetWorkingStatisicsData(String userAccount, String userPwd) {
		// The caller passes the credentials; nothing is read from the singleton.
		final String methodName = "getNetWorkingStatisicsData";
		String[] params = new String[] { "userAccount", "userPwd"};
		String[] values = new String[] { userAccount, userPwd};
		return doWebService(methodName, params, values);
	}

	/**
	 * alarm info analysis
	 * @param p_id
	 * @return
     */
	public String getAlarmAnalysis(String userAccount, String userPwd, String p_id, String type) {
		final String methodName = "getAlarmAnalysis";
		// p_id and type are sent as s_date and e_date, so callers put the start and end date
		// strings in those two slots.
		String[] params = new String[] { "userAccount", "userPwd", "s_date", "e_date"};
		String[] values = new String[] { userAccount, userPwd, p_id, type};
		return doWebService(methodName, params, values);
	}

	/**
	 * query info by street
	 * @param userAccount
	 * @param userPwd
	 * @param start_date
	 * @param end_date
     * @return
     */
	public String getAnalysisData(String userAccount, String userPwd, String start_date, String end_date) {
		final String methodName = "getAnalysisData";
		// Same keys as getAlarmAnalysis, but here the argument names match them.
		String[] params = new String[] { "userAccount", "userPwd", "s_date", "e_date"};
		String[] values = new String[] { userAccount, userPwd, start_date, end_date};
		return doWebService(methodName, params, values);
	}

	/**
	 * query monitor state by location
	 * @param p_id
     * @return
     */
	public String getMonitorStateData(String p_id) {
		final String methodName = "getMonitorStateData";
		// p_id goes out as location.
		String[] params = new String[] { "location"};
		String[] values = new String[] { p_id};
		return doWebService(methodName, params, values);
	}

	/**
	 * This method and the other single-key queries below send only the monitor id under monitorid.
	 */
	public String getBJ100AlarmStatistics(String monitorid) {
		final String methodName = "getBJ100AlarmStatistics";
		String[] params = new String[] { "monitorid"};
		String[] values = new String[] { monitorid};
		return doWebService(methodName, params, values);
	}

	/**
	 * getMonitorNodeInfo
	 * @param monitorid
	 * @return
     */
	public String getMonitorNodeInfo(String monitorid) {
		final String methodName = "getMonitorNodeInfo";
		String[] params = new String[] { "monitorid"};
		String[] values = new String[] { monitorid};
		return doWebService(methodName, params, values);
	}

	public String getNBAlarmStatistics(String monitorid) {
		final String methodName = "getNBAlarmStatistics";
		String[] params = new String[] { "monitorid"};
		String[] values = new String[] { monitorid};
		return doWebService(methodName, params, values);
	}

	/**
	 * Both keys match their arguments; date_type is forwarded as given.
	 */
	public String getNBNodeAlarmUnit(String node_id, String date_type) {
		final String methodName = "getNBNodeAlarmUnit";
		String[] params = new String[] { "node_id", "date_type"};
		String[] values = new String[] { node_id, date_type};
		return doWebService(methodName, params, values);
	}

	/**
	 * get nb current value
	 *
	 * @param monitorid
	 * @return
	 */
	public String getNBCurrentValue(String monitorid) {
		final String methodName = "getNBCurrentValue";
		String[] params = new String[] { "monitorid"};
		String[] values = new String[] { monitorid};
		return doWebService(methodName, params, values);
	}

	/**
	 * query electric alarm info
	 * @param curPage
	 * @param pageSize
     * @return
     */
	public String getNbAlarmUnit(int curPage, int pageSize) {
		// Like getBJ100AlarmUnit, only the two paging numbers are sent as strings.
		final String methodName = "getNbAlarmUnit";
		String[] params = new String[] { "curPage", "pageSize"};
		String[] values = new String[] { ""+curPage, ""+pageSize};
		return doWebService(methodName, params, values);
	}

	public String getNbAlarmSummary(String monitorid, String sn, String alarmCode, String sDate, String eDate) {
		final String methodName = "getNbAlarmSummary";
		// sn is sent as node_id and alarmCode as date_type.
		String[] params = new String[] { "monitorid", "node_id", "date_type", "startDate", "endDate"};
		String[] values = new String[] { monitorid, sn, alarmCode, sDate, eDate};
		return doWebService(methodName, params, values);
	}

	public String getUnRegEquipData() {
		final String methodName = "getUnRegEquipData";
		String[] params = new String[] { ""};
		String[] values = new String[] {};
		return doWebService(methodName, params, values);
	}

	public String getCompanyInfo(String companyName) {
		final String methodName = "getCompanyInfo";
		String[] params = new String[] { "companyName"};
		String[] values = new String[] { companyName};
		return doWebService(methodName, params, values);
	}

	public String getNodeType() {
		final String methodName = "getNodeType";
		// Both arrays are empty, so no name-value pairs are supplied with this operation.
		String[] params = new String[] {};
		String[] values = new String[] {};
		return doWebService(methodName, params, values);
	}

	public String getUserInfo(String userAccount) {
		final String methodName = "getUserInfo";
		String[] params = new String[] { "userAccount"};
		String[] values = new String[] { userAccount};
		return doWebService(methodName, params, values);
	}

	public String getMonitorStatus(String userAccount, String userPwd, String companyCode, String pageSize) {
		final String methodName = "getMonitorStatus";
		// No key matches its argument: userAccount goes as location, userPwd as type, companyCode
		// as state and pageSize as all.
		String[] params = new String[] { "location", "type", "state", "all"};
		String[] values = new String[] { userAccount, userPwd, companyCode, pageSize};
		return doWebService(methodName, params, values);
	}

	/**
	 * input node info data
	 * @param userAccount
	 * @param userPwd
	 * @param json
     * @return
     */
	public String insertNode(String userAccount, String userPwd, String json) {
		// The credentials accompany the node JSON, which is forwarded as one string.
		final String methodName = "insertNode";
		String[] params = new String[] { "userAccount", "userPwd", "json"};
		String[] values = new String[] { userAccount, userPwd, json};
		return doWebService(methodName, params, values);
	}

	public String getUserBaseInfo(String userAccount, String userPwd, String p_id, String street, String pageSize, String userautoid) {
		final String methodName = "getUserBaseInfo";
		// p_id is sent as queryType, street as location and pageSize as userStreet; only the
		// credentials and userautoid keep their names.
		String[] params = new String[] { "userAccount", "userPwd", "queryType", "location", "userStreet", "userautoid"};
		String[] values = new String[] { userAccount, userPwd, p_id, street, pageSize, userautoid};
		return doWebService(methodName, params, values);
	}

	/**
	 * node alarm info
	 * @param userAccount
	 * @param userPwd
	 * @param companyCode
	 * @param start_date
	 * @param end_date
	 * @param pageIndex
	 * @param pageSize
     * @return
     */
	public String getNodeAlarmInfo(String userAccount, String userPwd, String companyCode, String start_date, String end_date, int pageIndex, int pageSize) {
		final String methodName = "getNodeAlarmInfo";
		// Keys are remapped: userAccount travels as node_id, userPwd as monitorid and companyCode
		// as type. pageIndex 3 is sent as curPage "3".
		String[] params = new String[] { "node_id", "monitorid", "type", "startDate", "endDate", "curPage", "pageSize"};
		String[] values = new String[] { userAccount, userPwd, companyCode,start_date, end_date, ""+pageIndex, ""+pageSize};
		return doWebService(methodName, params, values);
	}

	/**
	 * upload names, size, string json
	 * @param username
	 * @param password
	 * @param code
	 * @param filename
	 * @param filedata
     * @return
     */
	public String UploadImageandAmr(String username, String password, String code,
									String filename, String filedata) {
		// Credentials and file content go together in one call; filedata is sent unchanged, so the
		// caller supplies it in the form the service expects.
		final String methodName = "UploadImageandAmr";
		String[] params = new String[] {"username", "password", "code", "filename", "filedata"};
		String[] values = new String[] { username, password, code, filename, filedata};
		return doWebService(methodName, params, values);
	}

	/**
	 * get date invest home page info
	 * @param location
	 * @param street
     * @return
     */
	public String getDateInstallData(String location, String street) {
		final String methodName = "getDateInstallData";
		// Both keys match their arguments; compare getStreetUnitInfo, which sends the same keys
		// from differently named parameters.
		String[] params = new String[] { "location", "street"};
		String[] values = new String[] { location, street};
		return doWebService(methodName, params, values);
	}

	public String getDateInstallStatistics(String location) {
		final String methodName = "getDateInstallStatistics";
		String[] params = new String[] { "location"};
		String[] values = new String[] { location};
		return doWebService(methodName, params, values);
	}

	/**
	 * need upload pic name to sn_photos;
	 * @param json
     * @return
     */
	public String insertSN_Photos(String json) {
		// The whole payload is the json argument; this method does no per-item work.
		final String methodName = "insertSN_Photos";
		String[] params = new String[] { "json"};
		String[] values = new String[] { json};
		return doWebService(methodName, params, values);
	}

	/**
	 * The key is sn, the same value other methods send under node_id.
	 */
	public String getSn_photo(String sn) {
		final String methodName = "getSn_photo";
		String[] params = new String[] { "sn"};
		String[] values = new String[] { sn};
		return doWebService(methodName, params, values);
	}

	/**
	 * userautoid and the two date strings are forwarded with matching keys.
	 */
	public String getNodeInfo(String userautoid, String startDate, String endDate) {
		final String methodName = "getNodeInfo";
		String[] params = new String[] { "userautoid", "startDate", "endDate"};
		String[] values = new String[] { userautoid, startDate, endDate};
		return doWebService(methodName, params, values);
	}

	public String getMonitorInfo(String userautoid) {
		final String methodName = "getMonitorInfo";
		String[] params = new String[] { "userautoid"};
		String[] values = new String[] { userautoid};
		return doWebService(methodName, params, values);
	}

	/**
	 * Both identifiers are sent together, node_id first and then monitorid.
	 */
	public String resettingNode(String node_id, String monitorid) {
		final String methodName = "resettingNode";
		String[] params = new String[] { "node_id", "monitorid"};
		String[] values = new String[] { node_id, monitorid};
		return doWebService(methodName, params, values);
	}

	/**
	 * query alarm info
	 * @param userAccount
	 * @param userPwd
	 * @param monitorId
	 * @param channelId
     * @return
     */
	public String getCFS_mnl_qx(String userAccount, String userPwd, String monitorId, String channelId) {
		final String methodName = "getCFS_mnl_qx";
		// The keys MonitorID and ChannelID are sent with the capitalization written here; the
		// service sees them exactly so.
		String[] params = new String[] { "userAccount", "userPwd", "MonitorID", "ChannelID"};
		String[] values = new String[] {  userAccount, userPwd, monitorId, channelId};
		return doWebService(methodName, params, values);
	}

	public String getAlarmInfo(String userAccount, String userPwd, String monitorId, String channelId, String sn, int pageIndex, int pageSize) {
		final String methodName = "getAlarmInfo";
		// monitorId is sent as type and channelId as alarm_type. pageIndex becomes curPage; for
		// example, 4 is sent as "4".
		String[] params = new String[] {"userAccount", "userPwd", "type", "alarm_type", "sn", "curPage", "pageSize"};
		String[] values = new String[] {userAccount, userPwd, monitorId, channelId, sn, "" + pageIndex, "" + pageSize };
		return doWebService(methodName, params, values);
	}

	public String getCFS_sn_Disposal_Info(String userAccount, String userPwd, String sn, String smoke, String current) {
		final String methodName = "getCFS_sn_Disposal_Info";
		// smoke is sent as Disposal_Info and current as operato, with the key operato spelled as
		// written here.
		String[] params = new String[] {"userAccount", "userPwd", "sn", "Disposal_Info", "operato"};
		String[] values = new String[] {userAccount, userPwd, sn, smoke, current};
		return doWebService(methodName, params, values);
	}

}
