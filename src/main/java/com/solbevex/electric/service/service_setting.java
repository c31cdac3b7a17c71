/*
 * Calls the profile operations of cfsSmart.asmx: reading the personal profile, uploading a photo,
 * changing one profile field and changing the password. Each method pairs parameter names with
 * values by index and returns whatever text doWebService gets back, which is "" when the call
 * fails.
 */
package com.solbevex.electric.service;

import com.solbevex.electric.base.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_setting {
	private String NAMESPACE = "http://inspect-service.example/";
	private String URL = "";
	
	public service_setting(String IP) {
		URL = "http://"+IP+"/interface/cfsSmart.asmx";
	}
	/**
	 * 获得个人信息
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getPersonalProfile(String userAccount,String userPwd){
		String methodName = "getPersonalProfile";
		String[] propertyNames = new String[] {"userAccount", "userPwd"};	
		String[] propertyValues = new String[] { userAccount, userPwd};	
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 增加个人照片信息
	 * @param userAccount
	 * @param userPwd
	 * @param photoString
	 * @return
	 */
	public String uploadPersonalPhoto(String userAccount,String userPwd,String photoString){
		String methodName = "uploadPersonalPhoto";
		String[] propertyNames = new String[] {"userAccount", "userPwd", "photoString"};	
		// photoString goes out as a single string parameter, so the photo must already be
		// text-encoded by the caller.
		String[] propertyValues = new String[] { userAccount, userPwd, photoString};	
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 修改个人信息
	 * @param userAccount
	 * @param userPwd
	 * @param sqlKey
	 * @param sqlValue
	 * @return
	 */
	public String changePersonalInfomation(String userAccount,String userPwd, String sqlKey, String sqlValue){
		String methodName = "changePersonalInfomation";
		String[] propertyNames = new String[] {"userAccount", "userPwd", "sqlKey", "sqlValue"};	
		// sqlKey and sqlValue are sent exactly as given, with no checking on this side.
		String[] propertyValues = new String[] { userAccount, userPwd, sqlKey, sqlValue};	
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 修改用户密码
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
	 * Builds a SOAP 1.1 request for methodName with one child element per value, posts it to the
	 * cfsSmart.asmx URL and returns the first property of the response as text, or "" on any
	 * failure.
	 */
	public String doWebService(String methodName, String[] propertyNames,
			String[] propertyValues) {
		String string = "";
		SoapObject soapObject = new SoapObject(NAMESPACE, methodName);
		// Bounded by propertyValues, so propertyNames must be at least as long. This loop runs
		// before the try, so a shorter names array throws to the caller.
		for (int i = 0; i < propertyValues.length; i++) {
			soapObject.addProperty(propertyNames[i], propertyValues[i]);
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = soapObject;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		AndroidHttpTransport httpTranstation = new AndroidHttpTransport(URL,
				30 * 1000);
		httpTranstation.debug = true;
		try {
			// The SOAPAction is NAMESPACE followed directly by methodName, for example the
			// namespace plus UptUser.
			httpTranstation.call(NAMESPACE + methodName, envelope);
			Object result = envelope.bodyIn;
			SoapObject resultSO = (SoapObject) result;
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
