/*
 * Wraps the SOAP operations of the cfsSmart.asmx endpoint that deal with inspection plans, tasks,
 * hazards, checkpoints and equipment. Each public method fills two arrays, one of parameter names
 * and one of string values, paired by index. It passes them with an operation name to
 * doWebService, which builds a SOAP 1.1 request, posts it to the URL fixed by the constructor and
 * returns the first property of the reply as text. The only shared state is NAMESPACE and URL,
 * both set once per instance, so no call order is needed after construction.
 */
package com.solbevex.electric.service;

import com.solbevex.electric.base.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_checkout {
	/**
	 * Namespace of every request element; doWebService also puts it directly in front of the
	 * operation name to form the SOAPAction.
	 */
	private String NAMESPACE = "http://inspect-service.example/";
	private String URL = "";
	
	public service_checkout(String IP) {
		URL = "http://"+IP+"/interface/cfsSmart.asmx";
	}
	/**
	 * 取巡检点下相关任务明细
	 * @param userAccount
	 * @param userPwd
	 * @param p_uid
	 * @param dtime
	 * @param endtime
	 * @param curPage
	 * @param pageSize
	 * @return
	 */
	public String getCFS_F_task(String userAccount, String userPwd,String p_uid,String dtime,String endtime,int curPage, int pageSize){
		String methodName = "getCFS_F_task";
		String[] propertyNames = new String[] {"userAccount", "userPwd","p_uid","dtime","endtime","curPage","pageSize" };
		// The paging ints become decimal strings because doWebService sends only strings, so
		// curPage 3 and pageSize 20 go out as "3" and "20". The order must match propertyNames
		// exactly, since the two arrays are paired by index.
		String[] propertyValues = new String[] {  userAccount, userPwd,p_uid, dtime,endtime,curPage+"",pageSize+""};
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 取指定巡检任务下的隐患项目
	 * @param ck_uid
	 * @param t_uid
	 * @param fd_content
	 * @param curPage
	 * @param pageSize
	 * @param userid
	 * @param status
	 * @return
	 */
	public String getCFS_F_fd(String ck_uid,String t_uid,String fd_content, int curPage,int pageSize,String userid,String status){
		String methodName = "getCFS_F_fd";
		String[] propertyNames = new String[] { "ck_uid", "t_uid", "fd_content", "curPage", "pageSize", "userid","status" };
		// Here the ints sit fourth and fifth, after fd_content; moving a name without its value
		// would send each value under the wrong parameter name.
		String[] propertyValues = new String[] {ck_uid,t_uid, fd_content, curPage+"", pageSize+"", userid, status  };
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 取可巡检计划
	 * @param userAccount
	 * @param userPwd
	 * @return
	 */
	public String getCFS_F_plan(String userAccount, String userPwd){
		String methodName = "getCFS_F_plan";
		String[] propertyNames = new String[] { "userAccount", "userPwd"};
		String[] propertyValues = new String[] { userAccount, userPwd};
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * @param p_ck_uid
	 * @param dtime
	 * @param endtime
	 * @param content
	 * @return
	 */
	public String getCheckMark(String p_ck_uid,String dtime,String endtime, String content){
		String methodName = "getCheckMark";
		String[] propertyNames = new String[] { "p_ck_uid", "dtime", "endtime", "content"};
		String[] propertyValues = new String[] {p_ck_uid,dtime,endtime, content};
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 获取巡检任务信息
	 * @param t_uid
	 * @param ck_uid
	 * @param tf_ck_person
	 * @return
	 */
	public String getCFS_F_taskinfo(String t_uid,String ck_uid,String tf_ck_person){
		String methodName = "getCFS_F_taskinfo";
		String[] propertyNames = new String[] { "t_uid", "ck_uid", "tf_ck_person"};
		String[] propertyValues = new String[] { t_uid, ck_uid, tf_ck_person };
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 获取巡检任务的隐患类型
	 * @param ck_userid
	 * @return
	 */
	public String getCFS_F_fdmode(String ck_userid){
		String methodName = "getCFS_F_fdmode";
		String[] propertyNames = new String[] { "ck_userid" };
		String[] propertyValues = new String[] { ck_userid };
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	public String getCFS_F_checkpoint(String ck_userid){
		String methodName = "getCFS_F_checkpoint";
		String[] propertyNames = new String[] { "ck_userid" };
		String[] propertyValues = new String[] { ck_userid };
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 更新隐患
	 * @param dangerJson
	 * @return
	 */
	public String updateFireDanger(String dangerJson){
		String methodName = "updateFireDanger";
		String[] propertyNames = new String[] { "dangerJson" };
		String[] propertyValues = new String[] { dangerJson };
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 获取巡检类型
	 * @return
	 */
	public String getCFS_F_cktype(){
		String methodName = "getCFS_F_cktype";
		// doWebService loops over propertyValues, which is empty, so the single empty name is
		// never read and the request carries no parameters.
		String[] propertyNames = new String[] {  "" };
		String[] propertyValues = new String[] {};
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	public String uploadInspectTask(String userAccount, String userPwd,  String patrolJson,
			String taskinfoJson, String fdjson){
		String methodName = "uploadInspectTask";
		// The three JSON payloads travel as plain string parameters.
		String[] propertyNames = new String[] {	"userAccount", "userPwd", "patrolJson", "taskinfoJson", "fdjson" };
		String[] propertyValues = new String[] {userAccount, userPwd,  patrolJson, taskinfoJson, fdjson  };
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	
	/**
	 * 取巡检任务(按人员或单位、结果与日期范围, curPage为0时不分页)
	 * @param userName
	 * @param companyName
	 * @param result
	 * @param startDate
	 * @param endDate
	 * @param curPage
	 * @param pageSize
	 * @return
	 */
	public String getCFS_F_taskList(String userName, String companyName, String result, String startDate,
			String endDate, int curPage, int pageSize){
		String methodName = "getCFS_F_taskList";
		String[] propertyNames = new String[] { "userName", "companyName", "result", "startDate", "endDate", "curPage", "pageSize" };
		String[] propertyValues = new String[] { userName, companyName, result, startDate, endDate, curPage+"", pageSize+"" };
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 获取巡查点检查内容
	 * @return
	 */
	public String getCFS_F_ckmode(){
		String methodName = "getCFS_F_ckmode";
		String[] propertyNames = new String[] {};
		String[] propertyValues = new String[] {};
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 取巡查点或消防设施(curPage为0时不分页)
	 * @param queryType 巡查点/消防设施
	 * @param companyCode
	 * @param p_ck_uid
	 * @param keyword
	 * @param equipType
	 * @param key
	 * @param value
	 * @param curPage
	 * @param pageSize
	 * @return
	 */
	public String getCFS_F_equip(String queryType, String companyCode, String p_ck_uid, String keyword,
			String equipType, String key, String value, int curPage, int pageSize){
		String methodName = "getCFS_F_equip";
		String[] propertyNames = new String[] { "queryType", "companyCode", "p_ck_uid", "keyword", "equipType", "key", "value", "curPage", "pageSize" };
		// Nine values in name order, the last two being the stringified paging ints; curPage 0 is
		// sent as "0".
		String[] propertyValues = new String[] { queryType, companyCode, p_ck_uid, keyword, equipType, key, value, curPage+"", pageSize+"" };
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 新增或更新巡查点/消防设施
	 * @param equipType
	 * @param operateType add/update
	 * @param json
	 * @return
	 */
	public String operateCFS_F_equip(String equipType, String operateType, String json){
		String methodName = "operateCFS_F_equip";
		String[] propertyNames = new String[] { "equipType", "operateType", "json" };
		String[] propertyValues = new String[] { equipType, operateType, json };
		return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 更新隐患处理任务
	 * @param json
	 * @return
	 */
	public String operateDM_TASK_LIST(String json){
		String methodName = "operateDM_TASK_LIST";
		String[] propertyNames = new String[] { "json" };
		String[] propertyValues = new String[] { json };
		return doWebService(methodName,propertyNames,propertyValues);
	}

	/**
	 * Every method above goes through this call. It returns "" instead of throwing when anything
	 * fails, so a caller cannot tell a failed call from a reply whose first property is an empty
	 * string.
	 */
	public String doWebService(String methodName, String[] propertyNames,
			String[] propertyValues) {
		String string = "";
		SoapObject soapObject = new SoapObject(NAMESPACE, methodName);
		// The loop is bounded by propertyValues, so propertyNames must be at least as long. A
		// shorter names array would throw ArrayIndexOutOfBoundsException here, outside the try
		// block, and that exception reaches the caller.
		for (int i = 0; i < propertyValues.length; i++) {
			soapObject.addProperty(propertyNames[i], propertyValues[i]);
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = soapObject;
		// dotNet makes ksoap2 write the parameter elements in the namespace-qualified form that
		// ASMX services bind by name.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		AndroidHttpTransport httpTranstation = new AndroidHttpTransport(URL,
				30 * 1000);
		httpTranstation.debug = true;
		try {
			// The SOAPAction is NAMESPACE followed directly by the operation name, for example the
			// namespace plus getCFS_F_plan.
			httpTranstation.call(NAMESPACE + methodName, envelope);
			Object result = envelope.bodyIn;
			// If the reply body is not a SoapObject, this cast throws ClassCastException, which
			// the last catch absorbs. Otherwise getProperty(0) takes the first child of the
			// response element, and its text becomes the result.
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
		// Still "" if any step in the try block failed; the printed stack trace is the only record
		// of the failure.
		return string;
	}
}
