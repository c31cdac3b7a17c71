/*
 * Uses BaseService to call the operations of cfsElectricService.asmx, such as exception logging,
 * company switching, registration, version lookup and login checking. The constructor only sets
 * the NAMESPACE and URL fields. Every method passes index-paired name and value arrays, plus an
 * operation name, to the inherited doWebService.
 */
package com.solbevex.electric.service;

import com.solbevex.electric.base.BaseService;
import com.solbevex.electric.base.LoginIP;

public class service_user extends BaseService{
	public service_user() {
		NAMESPACE = "http://power-service.example/";
		URL  = "http://" +LoginIP.IP + "/Interface/cfsElectricService.asmx";
	}
	/**
	 * 写入异常信息
	 * @param userAccount
	 * @param userPwd
	 * @param errorMessage
	 * @param version
	 * @return
	 */
	public String insertException(String userAccount,String userPwd, String errorMessage,String version){
		String methodName = "insertException";
		// errorMessage is sent under the parameter name exception, and version under version.
		String[] propertyNames = new String[] {"userAccount", "userPwd", "exception","version"};
		String[] propertyValues = new String[] { userAccount, userPwd, errorMessage,version};
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 修改登陆用户的当前客户ID
	 * @param companyCode
	 * @param userAccount
	 * @return
	 */
	public String updateCompamyCode(String companyCode,String userAccount){
		String methodName = "updateCompamyCode";
		String[] propertyNames = new String[] {"companyCode","userAccount" };
		String[] propertyValues = new String[] { companyCode,userAccount };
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
		String[] propertyNames = new String[] {"userAccount", "diccode", "istype", "company", "location","dic_type","device_tokens"};
		String[] propertyValues = new String[] {username,diccode,istype,company,location,dic_type,device_tokens};
		try {
			String str = doWebService(methodName, propertyNames, propertyValues);
			// Only the exact reply "success" gives true; any other text, including an empty reply,
			// gives false.
			if("success".equals(str)){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	public String register(String json){
		String methodName = "register";
		// The whole registration record goes as one JSON string in a single json parameter.
		String[] propertyNames = new String[] {"json"};
		String[] propertyValues = new String[] {json};
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**返回当前最新版本
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getVersionByNew(String userAccount,String userPwd){
		String methodName = "getVersionByNew";
		String[] propertyNames = new String[] {"userAccount", "userPwd"};
		String[] propertyValues = new String[] {userAccount, userPwd};
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getCustomerInfoWeb(String userAccount, String userPwd) {
		String methodName = "getCustomerInfoWeb";
		String[] propertyNames = new String[] {"userAccount", "userPwd" };
		String[] propertyValues = new String[] { userAccount, userPwd };
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 登陆验证
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String Login(String userAccount, String userPwd){
		// The Java method Login invokes the server operation checkUser, and the reply is returned
		// as received.
		String methodName = "checkUser";
		String[] propertyNames = new String[] { "userAccount", "userPwd"};
		String[] propertyValues = new String[] {userAccount,userPwd};
		String string = doWebService(methodName,propertyNames,propertyValues);
		if(string.contains("验证通过")){
		}
		return string;
	}
}
