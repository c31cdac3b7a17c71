package com.solbevex.electric.service;

import com.solbevex.electric.base.http.AndroidHttpTransport;
import com.solbevex.electric.login.entity.Cfs119Class;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_cfsSmart_new {


	private String NAMESPACE;
	private String URL;

	public service_cfsSmart_new(String asmx) {
		NAMESPACE ="http://ynd.cfsSmartNew.org/";
		URL = "http://" + Cfs119Class.getInstance().getComm_ip() + "/interface/cfsSmartNew.asmx";
	}

	public String getMonitorIDCount(String monitorid, String pushToken){
		final String methodName = "getMonitorIDCount";
		String[] params = new String[] {"monitorid", "imei"};
		String[] values = new String[] {monitorid, pushToken};
		return doWebService(methodName, params, values);
	}

	/**
	 * update user push enable && add user push enable
	 * @param enable
	 * @param start_date
	 * @param end_date
	 * @param pwd
	 * @param repwd
	 * @param pushToken
	 * @return
     */
	public String operatePushEnable(String enable, String start_date, String end_date, String pwd, String repwd, String pushToken){
		final String methodName = "operatePushEnable";
		String[] params = new String[] {"enable", "start", "end", "alarm", "fault", "device_token"};
		String[] values = new String[] {enable, start_date, end_date, pwd, repwd, pushToken};
		return doWebService(methodName, params, values);
	}

	/**
	 * query push enable info
	 * @param pushToken
	 * @return
     */
	public String getPushEnable(String pushToken){
		final String methodName = "getPushEnable";
		String[] params = new String[] {"device_token"};
		String[] values = new String[] {pushToken};
		return doWebService(methodName, params, values);
	}


	/**
	 * operate user info : insert or update json string
	 * @param json
	 * @return
     */
	public String operateUserInfo(String json){
		final String methodName = "operateUserInfo";
		String[] params = new String[] {"json"};
		String[] values = new String[] {json};
		return doWebService(methodName, params, values);
	}

    /**
     * query user info
     * @param userCode
     * @param push_id
     * @return
     */
	public String getUserInfo(String userCode, String push_id){
		final String methodName = "getUserInfo";
		String[] params = new String[] {"userAccount", "userPwd"};
		String[] values = new String[] {userCode, push_id};
		return doWebService(methodName, params, values);
	}

	/**
	 * upload user photo
	 * @param userCode
	 * @param filename
	 * @param photoString
     * @return
     */
	public String uploadPersonalPhoto(String userCode, String filename, String photoString){
		final String methodName = "uploadPersonalPhoto";
		String[] params = new String[] {"userAccount", "filename", "photoString"};

		String[] values = new String[] {userCode, filename, photoString};
		return doWebService(methodName, params, values);
	}

	/**
	 * confirm true fire
	 * @param json
	 * @return
     */
	public String confirmTrueFire(String json){
		final String methodName = "confirmTrueFire";
		String[] params = new String[] {"json"};
		String[] values = new String[] {json};
		return doWebService(methodName, params, values);
	}

	/**
	 * sys_type alarm info
	 * @param userId
	 * @param date
	 * @param sys_id
	 * @return
     */
	public String getSysTypeAlarmInfo(String userId, String date, String sys_id){
		final String methodName = "getSysTypeAlarmInfo";
		String[] params = new String[] {"userautoid", "date", "sys_id"};
		String[] values = new String[] {userId, date, sys_id};
		return doWebService(methodName, params, values);
	}

	/**
	 * fire sys data
	 * @param userId
	 * @return
     */
	public String getFireSysData(String userId){
		final String methodName = "getFireSysData";
		String[] params = new String[] {"companyCode"};
		String[] values = new String[] {userId};
		return doWebService(methodName, params, values);
	}

	/**
	 * water sys data
	 * @return
     */
	public String getWaterSystemData(){
		final String methodName = "getWaterSystemData";
		String[] params = new String[] {""};
		String[] values = new String[] {};
		return doWebService(methodName, params, values);
	}

	/**
	 * query json string unit
	 * @param userId
	 * @return
     */
	public String getNetWrokingUnit(String userId){
		final String methodName = "getNetWrokingUnit";
		String[] params = new String[] {"location"};
		String[] values = new String[] {userId};
		return doWebService(methodName, params, values);
	}

	/**
	 *
	 * @param userId
	 * @param start_date
	 * @param end_date
     * @return
     */
	public String getReportFroms(String userId, String start_date, String end_date){
		final String methodName = "getReportFroms";
		String[] params = new String[] {"location", "startDate", "endDate"};
		String[] values = new String[] {userId, start_date, end_date};
		return doWebService(methodName, params, values);
	}

	/**
	 * get unit info
	 * @param location
	 * @return
     */
	public String getLocationInfo(String location){
		final String methodName = "getHomePageData";
		String[] params = new String[] {"companyCode"};
		String[] values = new String[] {location};
		return doWebService(methodName, params, values);
	}

	/**
	 * json data update user info
	 * @param json
	 * @return
     */
	public String updateUserBaseInfo(String json){
		final String methodName = "updateUserBaseInfo";
		String[] params = new String[] {"json"};
		String[] values = new String[] {json};
		return doWebService(methodName, params, values);
	}

	/**
	 * query user info by autoid and place
	 * @param place
	 * @return
     */
	public String getUserBaseInfo(String place){
		final String methodName = "getUserBaseInfo";
		String[] params = new String[] {"companyCode"};
		String[] values = new String[] {place};
		return doWebService(methodName, params, values);
	}

	/**
	 * query gis picture unit
	 * @param companyCode
	 * @return
     */
	public String getG_Pic(String companyCode){
		final String methodName = "getG_Pic";
		String[] params = new String[] {"userautoid"};
		String[] values = new String[] {companyCode};
		return doWebService(methodName, params, values);
	}

	/**
	 * water alarm info
	 * @param location
	 * @param curPage
	 * @param pageSize
	 * @return
     */
	public String getElseAlarmInfo(String location, int curPage, int pageSize){
		final String methodName = "getElseAlarmInfo";
		String[] params = new String[] {"companyCode", "curPage", "pageSize"};
		String[] values = new String[] {location, curPage + "", pageSize+""};
		return doWebService(methodName, params, values);
	}

	/**
	 * invoke webservice method unity
	 *
	 * @param methodName
	 * @param params
	 * @param values
	 * @return
	 */
	public String doWebService(String methodName, String[] params,
								String[] values) {

		SoapObject rpc = new SoapObject(NAMESPACE, methodName);
		for (int i = 0; i < values.length; i++) {
			rpc.addProperty(params[i], values[i]);
		}
		// Construct the entire SOAP request message
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		envelope.bodyOut = rpc;
		envelope.dotNet = true;

		envelope.setOutputSoapObject(rpc);

		AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(
				URL, 60 * 1000);
		androidHttpTransport.debug = true;
		try {
			androidHttpTransport.call(NAMESPACE + methodName, envelope);
			SoapObject objResult = (SoapObject) envelope.bodyIn;
			return objResult.getProperty(0).toString();
		} catch (SoapFault e1) {
			e1.printStackTrace();
			return "";
		} catch (IOException e2) {
			e2.printStackTrace();
			return "";
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}


}
