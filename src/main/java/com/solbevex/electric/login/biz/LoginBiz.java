/*
 * Runs the login sequence. The saved rows from CFS_loginDBManager let getStringObserable choose
 * between a web-info request and a direct credential check. getObject turns a web-info reply into
 * a WebInfo, storing server addresses in ShareData, LoginIP and Constants, or turns a passing
 * check into user data. getCfs119 follows a WebInfo with the credential check at its address. Each
 * successful path copies the parsed user into the shared Cfs119Class instance and adds or updates
 * its database row.
 */
package com.solbevex.electric.login.biz;

import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.http.analyse.analyseXml;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.db.CFS_loginDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.WebInfo;
import com.solbevex.electric.service.service_user;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class LoginBiz implements ILoginBiz {

    /**
     * Obtained once at construction, so every method here writes into the same instance, which
     * CopyuserInfo overwrites and getObject returns.
     */
    private Cfs119Class cfs119 = Cfs119Class.getInstance();

    /**
     * With no database manager the result is an empty list, which sends getStringObserable down
     * the web-info path.
     */
    @Override
    public Observable<List<Cfs119Class>> queryData(final String userAccount, final String userCode, CFS_loginDBManager cfs_loginDBManager) {
        return Observable.create(new Observable.OnSubscribe<List<Cfs119Class>>() {
            @Override
            public void call(Subscriber<? super List<Cfs119Class>> subscriber) {
                List<Cfs119Class> cfslist = new ArrayList<Cfs119Class>();
                if (cfs_loginDBManager != null) {
                    cfslist = cfs_loginDBManager.query(userAccount, userCode);
                }
                subscriber.onNext(cfslist);
            }
        });
    }

    /**
     * Any reply other than the bare header, even an empty string, is emitted unchanged for getJson
     * and getObject to inspect.
     */
    @Override
    public Observable<String> queryWebInfo(final String userCode, final String userAccount, final String ip_address) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String customerInfoWeb = new service_user().getCustomerInfoWeb(userCode, userAccount);
                // a bare XML header means the server found no matching account
                if (customerInfoWeb.equals("<?xml version=\"1.0\" encoding=\"GB2312\"?>")) {
                    subscriber.onError(new Throwable("用户名密码错误"));
                } else {
                    subscriber.onNext(customerInfoWeb);
                }

            }
        });
    }

    /**
     * The success marker 验证通过 is tested first, so a passing reply wins even if it also contains 升级
     * or 过期. After that, an empty reply gives the server-busy error, those two keywords give their
     * own errors, and anything else gives the wrong-credentials error.
     */
    @Override
    public Observable<String> queryCfs119Class(final String userCode, final String userAccount, final String ip_address) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String customerInfoWeb = new service_user().Login(userCode, userAccount);
                if (customerInfoWeb.contains("验证通过")) {
                    subscriber.onNext(customerInfoWeb);
                } else if ("".equals(customerInfoWeb)) {
                    subscriber.onError(new Throwable("服务器开小差了,请稍后重试"));
                } else if (customerInfoWeb.contains("升级")) {
                    subscriber.onError(new Throwable("系统正在升级!"));
                } else if (customerInfoWeb.contains("过期")) {
                    subscriber.onError(new Throwable("账户已过期!"));
                } else {
                    subscriber.onError(new Throwable("用户名密码错误!"));
                }

            }
        });
    }

    /**
     * Only the list's size is read; the site value comes from Cfs119Class.getInstance(). A
     * non-empty list plus a ci_webSite holding ";" (the form getObject writes, e.g. "A;5222;")
     * goes straight to the credential check with the stored comm_ip. An empty list, or a null,
     * empty or ";"-free site, asks for web info at ip_address.
     */
    public Observable<String> getStringObserable(List<Cfs119Class> cfs119Classes, String userCode, String userAccount, String ip_address) {
        if (cfs119Classes.size() > 0) {
            // The null test sits before contains, so a null site short-circuits out before
            // contains is called.
            if ("".equals(Cfs119Class.getInstance().getCi_webSite()) || Cfs119Class.getInstance().getCi_webSite() == null || !Cfs119Class.getInstance().getCi_webSite().contains(";")) {
                return queryWebInfo(userCode, userAccount, ip_address);
            } else {
                return queryCfs119Class(userCode, userAccount, Cfs119Class.getInstance().getComm_ip());
            }
        } else {
            return queryWebInfo(userCode, userAccount, ip_address);
        }
    }

    /**
     * getObject only parses web info that contains "tomcat_port", so a reply without it makes this
     * point LoginIP.IP at ip_address and fetch once more. The second reply is returned whatever it
     * holds.
     */
    public String getJson(String xml, String userCode, String userAccount, String ip_address) {
        if (!xml.contains("tomcat_port")) {
            LoginIP.IP = ip_address;
            xml = new service_user().getCustomerInfoWeb(userCode, userAccount);
        }
        return xml;
    }

    public Object getObject(String customerInfoWeb, String userCode, CFS_loginDBManager cfs_loginDBManager) {
        if (customerInfoWeb.contains("验证通过")) {
            analyseXml xmlParser = new analyseXml();
            try {
                Cfs119Class cfs119Class = xmlParser.read_usercomInfo_XML(customerInfoWeb);
                // Rebuilt from the saved Comm_ip and XMPP_PORT, e.g. A and 5222 give "A;5222;".
                // CopyuserInfo then copies it into the shared instance, letting the next
                // getStringObserable skip the web-info step.
                cfs119Class.setCi_webSite(ShareData.getShareStringData("Comm_ip") + ";" + ShareData.getShareIntData("XMPP_PORT") + ";");
                if (cfs_loginDBManager.query(userCode).size() > 0) {
                    cfs_loginDBManager.update(cfs119Class);
                } else {
                    cfs_loginDBManager.add(cfs119Class);
                }
                CopyuserInfo(cfs119Class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cfs119;
        } else {
            // Stays empty when the reply lacks "tomcat_port" or the parse yields no entries.
            WebInfo webInfo = new WebInfo();
            if (customerInfoWeb.contains("tomcat_port")) {
                analyseXml xmlParser = new analyseXml();

                try {
                    List<WebInfo> webInfoList = xmlParser
                            .read_WebInfo_XML(customerInfoWeb);

                    // Only the first entry is used. Its web-service address becomes LoginIP.IP and
                    // the interface base URL, and ShareData keeps the values getObject later joins
                    // into ci_webSite.
                    if (webInfoList.size() > 0) {
                        webInfo = webInfoList.get(0);
                        LoginIP.IP = webInfo.getWebservice_ip_port();
                        Constants.BASE_URL_ELECTRIC = "http://" + LoginIP.IP + "/Interface/";
                        ShareData.setShareStringData("XMPP_HOST",
                                webInfo.getTomcat_ip());
                        ShareData.setShareStringData("Comm_ip",
                                webInfo.getWebservice_ip_port());
                        // parseInt throws on a non-numeric port; the catch prints it, and the keys
                        // already written stay set.
                        ShareData.setShareIntData("XMPP_PORT",
                                Integer.parseInt(webInfo.getTomcat_port()));
                        ShareData.setShareStringData("ipaddress",
                                webInfo.getWebservice_ip_port());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return webInfo;
        }

    }

    /**
     * A WebInfo result is followed by the credential check at the web-service address taken from
     * the webInfo argument, not from o. Any other object is treated as the user data getObject
     * already built and is emitted as is.
     */
    public Observable<Cfs119Class> getCfs119(Object o, WebInfo webInfo, String userCode, String userAccount, CFS_loginDBManager cfs_loginDBManager) {
        String string = o.getClass().getSimpleName();
        if (string.equals("WebInfo")) {


            return queryCfs119Class(userCode, userAccount, webInfo.getWebservice_ip_port())
                    .map(new Func1<String, Cfs119Class>() {
                        @Override
                        public Cfs119Class call(String customerInfoWeb) {
                            Cfs119Class parsed = analysisCfs119(customerInfoWeb, webInfo, userCode, cfs_loginDBManager);
                            // analysisCfs119 returns null when parsing threw; throwing inside map
                            // turns that into onError with the server-busy message.
                            if (parsed == null) {
                                throw new RuntimeException("服务器开小差了,请稍后重试");
                            }
                            return parsed;

                        }
                    });
        } else {
            return Observable.just((Cfs119Class) o);
        }
    }

    /**
     * Sets the shared instance's comm_ip, which CopyuserInfo leaves alone, copies the user into
     * it, then saves it under the given code. Returns the parsed object, or null if parsing threw;
     * a database failure still returns the parsed object.
     */
    private Cfs119Class analysisCfs119(String customerInfoWeb, WebInfo webInfo, String userAccount, CFS_loginDBManager cfs_loginDBManager) {
        analyseXml xmlParser = new analyseXml();
        Cfs119Class cfs119Class = null;
        try {
            cfs119Class = xmlParser.read_usercomInfo_XML(customerInfoWeb);

            cfs119.setComm_ip(webInfo.getWebservice_ip_port());

            CopyuserInfo(cfs119Class);
            if (cfs_loginDBManager.query(userAccount).size() > 0)
                cfs_loginDBManager.update(cfs119);
            else
                cfs_loginDBManager.add(cfs119);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cfs119Class;
    }

    /**
     * Copies user and company fields one by one from the parsed result into the shared instance,
     * so other holders of it see the new login.
     */
    private void CopyuserInfo(Cfs119Class cfs119Class) {
        cfs119.setUi_userCode(cfs119Class.getUi_userCode());
        cfs119.setUi_userAccount(cfs119Class.getUi_userAccount());
        cfs119.setUi_userName(cfs119Class.getUi_userName());
        cfs119.setUi_userPwd(cfs119Class.getUi_userPwd());
        cfs119.setUi_ZipCode(cfs119Class.getUi_ZipCode());
        cfs119.setUi_userAddress(cfs119Class.getUi_userAddress());
        cfs119.setUi_userTel(cfs119Class.getUi_userTel());
        cfs119.setUi_userMobile(cfs119Class.getUi_userMobile());
        cfs119.setUi_userFax(cfs119Class.getUi_userFax());
        cfs119.setUi_userEmail(cfs119Class.getUi_userEmail());
        cfs119.setUi_userLevel(cfs119Class.getUi_userLevel());
        cfs119.setUi_userRegDateTime(cfs119Class.getUi_userRegDateTime());
        cfs119.setUi_userEffDate(cfs119Class.getUi_userEffDate());
        cfs119.setUi_positionCode(cfs119Class.getUi_positionCode());
        cfs119.setUi_purviewCode(cfs119Class.getUi_purviewCode());
        // String.replace swaps every "RFID管理:RFID管理;" entry for "消防设施:消防设施;", e.g.
        // "X:X;RFID管理:RFID管理;" becomes "X:X;消防设施:消防设施;"; other codes pass through unchanged.
        String ocde = cfs119Class.getUi_moduleCode();
        if (ocde.contains("RFID管理:RFID管理;")) {
            String newCode = ocde.replace("RFID管理:RFID管理;", "消防设施:消防设施;");
            cfs119.setUi_moduleCode(newCode);
        } else {
            cfs119.setUi_moduleCode(ocde);
        }
        cfs119.setUi_userNameQP(cfs119Class.getUi_userNameQP());
        cfs119.setUi_userNameJP(cfs119Class.getUi_userNameJP());
        cfs119.setCi_nation(cfs119Class.getCi_nation());
        cfs119.setCi_province(cfs119Class.getCi_province());
        cfs119.setCi_city(cfs119Class.getCi_city());
        cfs119.setCi_township(cfs119Class.getCi_township());
        cfs119.setCi_industry(cfs119Class.getCi_industry());
        cfs119.setCi_groups(cfs119Class.getCi_groups());
        cfs119.setCi_pcCode(cfs119Class.getCi_pcCode());
        cfs119.setCi_webSite(cfs119Class.getCi_webSite());
        cfs119.setCi_domain(cfs119Class.getCi_domain());
        // With no company code, fixed type values are set and every other company field, plus
        // sp_xxhzpara1, location and userautoid, is blanked, so nothing from an earlier login
        // remains.
        if (cfs119Class.getCi_companyCode() == null) {
            cfs119.setCi_companyType("私营企业");
            cfs119.setCi_companyTypeName("九小场所");
            cfs119.setCi_companyTypeLevel("私营企业");
            cfs119.setCi_companyCode("");
            cfs119.setCi_companyFName("");
            cfs119.setCi_companySName("");
            cfs119.setCi_companyFNameQP("");
            cfs119.setCi_companyFNameJP("");
            cfs119.setCi_companySNameQP("");
            cfs119.setCi_companySNameJP("");
            cfs119.setCi_companyTaxCode("");
            cfs119.setCi_companyOrgCode("");
            cfs119.setCi_companyZipCode("");
            cfs119.setCi_companyAddress("");
            cfs119.setCi_companyTel("");
            cfs119.setCi_companyFax("");
            cfs119.setCi_companyLegal("");
            cfs119.setCi_companyContact("");
            cfs119.setSp_xxhzpara1("");
            cfs119.setLocation("");
            cfs119.setUserautoid("");
        } else {
            cfs119.setCi_companyType(cfs119Class.getCi_companyType());
            cfs119.setCi_companyTypeName(cfs119Class.getCi_companyTypeName());
            cfs119.setCi_companyTypeLevel(cfs119Class
                    .getCi_companyTypeLevel());
            cfs119.setCi_companyCode(cfs119Class.getCi_companyCode());
            cfs119.setCi_companyFName(cfs119Class.getCi_companyFName());
            cfs119.setCi_companySName(cfs119Class.getCi_companySName());
            cfs119.setCi_companyFNameQP(cfs119Class.getCi_companyFNameQP());
            cfs119.setCi_companyFNameJP(cfs119Class.getCi_companyFNameJP());
            cfs119.setCi_companySNameQP(cfs119Class.getCi_companySNameQP());
            cfs119.setCi_companySNameJP(cfs119Class.getCi_companySNameJP());
            cfs119.setCi_companyTaxCode(cfs119Class.getCi_companyTaxCode());
            cfs119.setCi_companyOrgCode(cfs119Class.getCi_companyOrgCode());
            cfs119.setCi_companyZipCode(cfs119Class.getCi_companyZipCode());
            cfs119.setCi_companyAddress(cfs119Class.getCi_companyAddress());
            cfs119.setCi_companyTel(cfs119Class.getCi_companyTel());
            cfs119.setCi_companyFax(cfs119Class.getCi_companyFax());
            cfs119.setCi_companyLegal(cfs119Class.getCi_companyLegal());
            cfs119.setCi_companyContact(cfs119Class.getCi_companyContact());
            cfs119.setSp_xxhzpara1(cfs119Class.getSp_xxhzpara1());
            cfs119.setLocation(cfs119Class.getLocation());
            cfs119.setUserautoid(cfs119Class.getUserautoid());
        }
    }

}
