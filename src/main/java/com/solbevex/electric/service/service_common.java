/*
 * Calls the account-related operations of the cfsSmart.asmx service: login check, NFC UID test,
 * customer info, password change, QR code check, version lookup and push-token update. Each method
 * fills index-paired name and value arrays and hands them to doWebService. Most methods return the
 * reply text unchanged, while testNfcUid and GetUser_Ts reduce it to a boolean by an exact string
 * match.
 */
package com.solbevex.electric.service;

import com.solbevex.electric.base.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_common {
	private String NAMESPACE = "http://inspect-service.example/";
	private String URL = "";
	
	public service_common(String IP) {
		URL = "http://"+IP+"/interface/cfsSmart.asmx";
	}
	/**
	 * 登陆验证
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String Login(String userAccount, String userPwd) {
		// The Java method Login maps to the server operation checkUser, and the reply string is
		// returned as received.
		String methodName = "checkUser";
		String[] propertyNames = new String[] { "userAccount", "userPwd"};
		String[] propertyValues = new String[] {userAccount,userPwd};
		String string = doWebService(methodName,propertyNames,propertyValues);
		if(string.contains("验证通过")){
		}
		return string;
	}
	/**
	 * 判断NFC的UID是否有效
	 * @param uid
	 * @return
	 */
	public boolean testNfcUid(String uid){
		String methodName = "testNfcUid";
		String[] propertyNames = new String[] { "uid" };
		String[] propertyValues = new String[] {  uid };
		String string = doWebService(methodName,propertyNames,propertyValues);
		// Only the exact reply "true" counts as a valid UID. The "" that doWebService returns on
		// failure gives false, as do "True" and any other text.
		if(string.equals("true")){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getCustomerInfoWeb(String userAccount, String userPwd){
		String methodName = "getCustomerInfoWeb";
		String[] propertyNames = new String[] { "userAccount", "userPwd"};
		String[] propertyValues = new String[] {  userAccount, userPwd};
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 修改密码
	 * @param userAccount
	 * @param userPwd
	 * @param newPwd
	 * @return
	 */
	public String UptUser(String userAccount,String userPwd,String newPwd){
		String methodName = "UptUser";
		String[] propertyNames = new String[] {"userAccount", "userPwd", "newPwd"};
		String[] propertyValues = new String[] {userAccount, userPwd,newPwd};
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 二维码扫描验证
	 * @param code
	 * @return
	 */
	public String QR(String code){
		String methodName = "QR";
		String[] propertyNames = new String[] {"code"};
		String[] propertyValues = new String[] {code};
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 返回当前最新版本
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String GetVersionByNew(String userAccount,String userPwd){
		String methodName = "getVersionByNew";
		String[] propertyNames = new String[] {"userAccount", "userPwd"};
		String[] propertyValues = new String[] {userAccount, userPwd};
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 更新推送用token
	 * @param username
	 * @param diccode
	 * @param istype
	 * @param company
	 * @param location
	 * @param dic_type
	 * @param device_tokens
	 * @return
	 */
	public boolean GetUser_Ts(String username,String diccode,String istype,String company,String location,String dic_type,String device_tokens){
		String methodName = "User_Ts";
		// The first parameter goes out as userAccount although the argument is called username,
		// and the operation invoked is User_Ts.
		String[] propertyNames = new String[] {"userAccount", "diccode", "istype", "company", "location","dic_type","device_tokens"};
		String[] propertyValues = new String[] {username,diccode,istype,company,location,dic_type,device_tokens};
		try {
			String str = doWebService(methodName, propertyNames, propertyValues);
			// Putting the literal first avoids a NullPointerException if str is null. Only the
			// exact reply "success" gives true, and a failed call's "" gives false.
			if("success".equals(str)){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	

	/**
	 * WebService方法调用，返回结果的第一个属性字符串，失败时返回空串
	 * 
	 * @param methodName
	 * @return String
	 */
	public String doWebService(String methodName, String[] propertyNames,
			String[] propertyValues) {
		String string = "";
		SoapObject soapObject = new SoapObject(NAMESPACE, methodName);
		// Names and values are paired by index, and the loop is bounded by propertyValues, so any
		// extra names are ignored.
		for (int i = 0; i < propertyValues.length; i++) {
			soapObject.addProperty(propertyNames[i], propertyValues[i]);
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = soapObject;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		// The second argument here is 10 * 1000 = 10000, against 30 * 1000 in the other service
		// classes of this package.
		AndroidHttpTransport httpTranstation = new AndroidHttpTransport(URL,
				10 * 1000);
		httpTranstation.debug = true;
		try {
			// For Login this sends NAMESPACE followed by checkUser as the SOAPAction.
			httpTranstation.call(NAMESPACE + methodName, envelope);
			Object result = envelope.bodyIn;
			SoapObject resultSO = (SoapObject) result;
			// Takes the first child of the response as text. A body that is not a SoapObject, or
			// one with no children, throws inside the try, and string stays "".
			string = resultSO.getProperty(0).toString();
		} catch (SoapFault soapFault) {
			soapFault.printStackTrace();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		} catch (XmlPullParserException xmlPullParserException) {
			xmlPullParserException.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}
}
