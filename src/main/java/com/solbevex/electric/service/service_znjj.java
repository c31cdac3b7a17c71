/*
 * Calls the cfsZnjj web service on the given host. The constructor fills the inherited NAMESPACE
 * and URL fields; getUserBaseInfo sends one userautoid parameter and returns the reply string.
 */
package com.solbevex.electric.service;

import com.solbevex.electric.base.BaseService;

public class service_znjj extends BaseService {

	public service_znjj(String IP) {
		NAMESPACE = "http://cfs.electric.org/";
		// IP is inserted as given, so it may include a port, as in "host:8080".
		URL = "http://" + IP + "/interface/cfsZnjj.asmx";
	}

	/**
	 * 获得单位基本信息
	 * @param userautoid
	 * @return
	 */
	public String getUserBaseInfo(String userautoid) {
		String methodName = "getUserBaseInfo";
		String[] propertyNames = new String[] {"userautoid"};
		String[] propertyValues = new String[] {userautoid};
		return doWebService(methodName, propertyNames, propertyValues);
	}
}
