/*
 * Splash screen that decides where the app goes after launch. It takes stored credentials, lets
 * query parameters from a launching URI replace them, and turns push on or off from a saved flag.
 * After a short delay it logs in online through the presenter when a network is present, checks
 * the local login database when offline, and otherwise opens the login screen. As the presenter's
 * view it supplies credentials, the database and server addresses, and receives the result.
 */
package com.solbevex.electric.login.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.NetworkUtil;
import com.solbevex.electric.db.CFS_loginDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.presenter.LoginPresenter;
import com.solbevex.electric.login.view.ILoginView;
import com.solbevex.electric.main.MainActivity;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

public class LoadingActivity extends MyBaseActivity implements ILoginView {
    /**
     * Credentials used by every login path; a successful login writes them back to shared data.
     */
    private String userAccount,userPwd;
    private Cfs119Class cfs119= Cfs119Class.getInstance();
    /**
     * Created on the main thread, so the delayed runnables in initData run there and may start
     * activities.
     */
    private Handler handler=new Handler();
    private CFS_loginDBManager db;
    private LoginPresenter presenter;
    /**
     * Passed to the main page as the nfc extra only when non-null and non-empty.
     */
    private String readResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initNew() {
        // The presenter receives this activity as its ILoginView, whose getters below supply
        // credentials, the login database, network info and server addresses.
        presenter=new LoginPresenter(this);
        userAccount= ShareData.getShareStringData("XMPP_USERNAME");
        userPwd= ShareData.getShareStringData("XMPP_PASSWORD");
        db=new CFS_loginDBManager(LoadingActivity.this);

        // A launching URI overrides stored credentials; a missing parameter becomes null, which
        // sends initData to the login page.
        Uri data = getIntent().getData();
        if (data!=null) {
            userAccount = data.getQueryParameter("userAccount");
            userPwd = data.getQueryParameter("userPwd");
        }

        // The flag defaults to true, so a fresh install enables push; it is rewritten only when
        // the agent reports success, and a failure leaves it unchanged.
        if(ShareData.getShareBooleanDefault("push", true)) {
            PushAgent.getInstance(getApplicationContext()).enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    ShareData.setShareBooleanData("push", true);
                }
                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }else{
            PushAgent.getInstance(getApplicationContext()).disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    ShareData.setShareBooleanData("push", false);
                }
                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //判断是否之前登录过，
        if(userAccount!=null&&!"".equals(userAccount)&&userPwd!=null&&!"".equals(userPwd)) {
            //有网络时在线登录，否则使用本地保存的用户数据
            handler.postDelayed(()->{
                // Runs one second later on the main thread: with a network the presenter logs in
                // and answers through login or setError; without one the pair must match a stored
                // row.
                if(NetworkUtil.isNetworkConnected(LoadingActivity.this)){
                    presenter.userLogin();
                }else{
                    // A null result means no stored row matches this account and password.
                    Cfs119Class cc=db.queryByuserAccount(userAccount,userPwd);
                    if(cc!=null){
                        //加载本地用户数据
                        CopyuserInfo(cc);
                        //进入主页
                        autoLogin(cc);
                    }else{
                        //跳转到登录页
                        startActivity(new Intent(this, LoginActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        // Finishing removes the splash so Back does not return to it.
                        finish();
                    }
                }
            },1000);
        }else {
            //跳转到登录页
            handler.postDelayed(()->{
                // Without stored credentials the splash waits two seconds, longer than the
                // one-second wait before a login attempt.
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            },2000);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public String getUsername() {
        return userAccount;
    }

    @Override
    public String getPassword() {
        return userPwd;
    }

    /**
     * Offline path to the main page: persists the credentials, marks the user logged in and clears
     * the abnormal-exit flag; unlike login it adds no cfs extra.
     */
    private void autoLogin(Cfs119Class cc) {
        ShareData.setShareStringData("XMPP_USERNAME", userAccount);
        ShareData.setShareStringData("XMPP_PASSWORD", userPwd);
        ShareData.setShareStringData("cfs_islogin", "是");

        //跳转到主页
        Intent intent=new Intent();
        intent.setClass(this, MainActivity.class);
        // If a main page instance already sits in the task, CLEAR_TOP drops the activities above
        // it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ShareData.setShareStringData("异常退出", "否");
        if (readResult != null && !readResult.equals("")) {
            intent.putExtra("nfc", readResult);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public void login(Cfs119Class cc) {
        ShareData.setShareStringData("XMPP_USERNAME", userAccount);
        ShareData.setShareStringData("XMPP_PASSWORD", userPwd);
        ShareData.setShareStringData("cfs_islogin", "是");

        //跳转到主页
        Intent intent=new Intent();
        // The comparison is case-sensitive: account cfs gives the extra cfs, while any other
        // account, including Cfs, gives 1.
        if ("cfs".equals(userAccount)) {
            intent.putExtra("cfs", "cfs");
        } else {
            intent.putExtra("cfs", "1");
        }
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ShareData.setShareStringData("异常退出", "否");
        if (readResult != null && !readResult.equals("")) {
            intent.putExtra("nfc", readResult);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public void setError(String value) {
        //跳转到登录页面
        Intent intent=new Intent();
        intent.setClass(this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public NetworkInfo getNetWorkInfo() {
        ConnectivityManager manager= (ConnectivityManager) getSystemService(LoadingActivity.CONNECTIVITY_SERVICE);
        // Null when the device has no active network.
        return manager.getActiveNetworkInfo();
    }

    @Override
    public CFS_loginDBManager getDB() {
        return db;
    }

    @Override
    public String getDianXinIp() {
        // The electric.master system property overrides this address; otherwise a fixed default is
        // returned.
        return System.getProperty("electric.master", "203.0.113.10:10001");
    }

    /**
     * 将重要数据复制到单例用户数据中
     */
    private void CopyuserInfo(Cfs119Class cc){
        // Fields are copied one by one onto the existing singleton rather than replacing it, so
        // holders of that instance see the stored user.
        cfs119.setComm_ip(cc.getComm_ip());
        cfs119.setUi_userCode(cc.getUi_userCode());      //登录账户编号
        cfs119.setUi_userAccount(cc.getUi_userAccount());                 //登录用户账号
        cfs119.setUi_userName(cc.getUi_userName());                     //责任人
        cfs119.setUi_userPwd(cc.getUi_userPwd());                      //登录账户密码
        cfs119.setUi_ZipCode(cc.getUi_ZipCode());                      //邮编
        cfs119.setUi_userAddress(cc.getUi_userAddress());                 //住址
        cfs119.setUi_userTel(cc.getUi_userTel());                      //登录用户联系固话
        cfs119.setUi_userMobile(cc.getUi_userMobile());     //登录用户联系移动电话
        cfs119.setUi_userFax(cc.getUi_userFax());                          //登录用户传真
        cfs119.setUi_userEmail(cc.getUi_userEmail());       //登录用户邮箱
        cfs119.setUi_userLevel(cc.getUi_userLevel());            //登录用户级别
        cfs119.setUi_userRegDateTime(cc.getUi_userRegDateTime());  //登记、注册、添加日期
        cfs119.setUi_userEffDate(cc.getUi_userEffDate());       //有效截止日期
        cfs119.setUi_positionCode(cc.getUi_positionCode());     //职位
        cfs119.setUi_purviewCode(cc.getUi_purviewCode());        //用户权限
        //判断模块权限中是否包含RFID管理模块，有则将其换成消防设施
        String moudleValue=cc.getUi_moduleCode();
        // The module code must be non-null because contains is called on it; every occurrence of
        // the entry is replaced, and a code without it is copied unchanged.
        if (moudleValue.contains("RFID管理:RFID管理;")){
            moudleValue=moudleValue.replace("RFID管理:RFID管理;","消防设施:消防设施;");
            cfs119.setUi_moduleCode(moudleValue);
        }else{
            cfs119.setUi_moduleCode(moudleValue);
        }
        cfs119.setUi_userNameQP(cc.getUi_userNameQP());               //责任人全拼
        cfs119.setUi_userNameJP(cc.getUi_userNameJP());               //责任人简拼
        //用户连接的单位setci_companyCode
        cfs119.setCi_companyCode(cc.getCi_companyCode());            //单位编号
        cfs119.setCi_companyFName(cc.getCi_companyFName());   //单位全称
        cfs119.setCi_companySName(cc.getCi_companySName());   //单位简称
        cfs119.setCi_companyFNameQP(cc.getCi_companyFNameQP());               //单位全称全拼
        cfs119.setCi_companyFNameJP(cc.getCi_companyFNameJP());  //单位全称简拼
        cfs119.setCi_companySNameQP(cc.getCi_companySNameQP());               //单位简称全拼
        cfs119.setCi_companySNameJP(cc.getCi_companySNameJP());  //单位简称简拼
        cfs119.setCi_companyTaxCode(cc.getCi_companyTaxCode());    //纳税人识别号
        cfs119.setCi_companyOrgCode(cc.getCi_companyOrgCode());    //组织机构代码证
        cfs119.setCi_companyZipCode(cc.getCi_companyZipCode());   //邮政编码
        cfs119.setCi_companyAddress(cc.getCi_companyAddress());       //单位地址
        cfs119.setCi_companyTel(cc.getCi_companyTel());          //固定电话
        cfs119.setCi_companyFax(cc.getCi_companyFax());        //传真
        cfs119.setCi_companyLegal(cc.getCi_companyLegal());     //法定代表人
        cfs119.setCi_companyContact(cc.getCi_companyContact());   //联系人
        cfs119.setCi_nation(cc.getCi_nation());        //国家
        cfs119.setCi_province(cc.getCi_province());      //省/直辖市
        cfs119.setCi_city(cc.getCi_city());          //地级市
        cfs119.setCi_township(cc.getCi_township());      //市/县/区
        cfs119.setCi_industry(cc.getCi_industry());  //所属行业
        cfs119.setCi_groups(cc.getCi_groups());      //所在小区
        cfs119.setCi_pcCode(cc.getCi_pcCode());      //分局
        cfs119.setCi_webSite(cc.getCi_webSite());  //公司网站
        cfs119.setCi_domain(cc.getCi_domain());    //域
        cfs119.setCi_companyType(cc.getCi_companyType());      //单位类型ID
        cfs119.setCi_companyTypeName(cc.getCi_companyTypeName());       //单位类型名称
        cfs119.setCi_companyTypeLevel(cc.getCi_companyTypeLevel());     //单位级别
        cfs119.setSp_xxhzpara1(cc.getSp_xxhzpara1());     //是否巡查模块权限
        cfs119.setLocation(cc.getLocation());
    }

    @Override
    public String getLianTongIp() {
        // A fixed address with no property override, unlike getDianXinIp.
        return "app.loadserver.example:10001";
    }
}
