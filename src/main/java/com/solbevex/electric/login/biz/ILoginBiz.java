/*
 * Login operations, each returned as an Observable: reading saved logins from the local database,
 * fetching server-address info, and running the credential check.
 */
package com.solbevex.electric.login.biz;

import com.solbevex.electric.db.CFS_loginDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;

import java.util.List;

import rx.Observable;

public interface ILoginBiz {

    Observable<List<Cfs119Class>> queryData(String userCode, String userAccount, CFS_loginDBManager manager);

    Observable<String> queryWebInfo(String userCode, String userAccount, String ip_address);

    Observable<String> queryCfs119Class(String userCode, String userAccount, String webServiceIp);

}
