/*
 * Runs the home screen: it fills the profile rows from the shared Cfs119Class singleton, wires
 * each row to the screen it opens, and acts as the view for two presenters. initNew builds the
 * presenters and reads the installed version name. initData then starts the update check, the push
 * registration and the home data load. The update presenter calls back into showUpdateDialog with
 * the server's version list. UmTask posts its server result back through the main-thread handler,
 * which records a success flag in shared preferences.
 */
package com.solbevex.electric.home.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.app_update.BaseUpdateDialogFragment;
import com.solbevex.electric.base.app_update.SimpleUpdateFragment;
import com.solbevex.electric.base.app_update.VersionInfo;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.home.main.entity.HomePageData;
import com.solbevex.electric.home.main.presenter.GetHomePageDataPresenter;
import com.solbevex.electric.home.main.view.IGetHomePageDataView;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.updateSoftwareClass;
import com.solbevex.electric.login.presenter.UpdateSoftwarePresenter;
import com.solbevex.electric.login.view.IUpdateSoftwareView;
import com.solbevex.electric.main.patrol.PatrolActivity;
import com.solbevex.electric.main.setting.activity.ContactsActivity;
import com.solbevex.electric.main.setting.activity.NewPwdActivity;
import com.solbevex.electric.main.setting.activity.OperateUnitInfoActivity;
import com.solbevex.electric.main.setting.activity.SystemConfigActivity;
import com.solbevex.electric.main.setting.activity.UnitInfoActivity;
import com.solbevex.electric.main.setting.activity.WebViewActivity;
import com.solbevex.electric.service.service_user;
import com.solbevex.electric.view.DialogUtil2;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeMainActivity extends MyBaseActivity implements IUpdateSoftwareView, IGetHomePageDataView {

    /**
     * The view fields are package-private so HomeMainActivity_ViewBinding can assign them, and it
     * sets them to null again on unbind.
     */
    NavigationView nav;
    DrawerLayout draw;
    RelativeLayout rl_sys;
    ImageView iv_new_version;
    RelativeLayout rl_video;
    RelativeLayout rl_update;
    TextView tv_update;
    RelativeLayout rl_main;
    private Cfs119Class app = Cfs119Class.getInstance();
    private UpdateSoftwarePresenter presenter;
    private GetHomePageDataPresenter hPresenter;
    RelativeLayout rl_pwd;
    RelativeLayout rl_patrol;
    RelativeLayout rl_contacts;
    /**
     * Holds the update list that the presenter stores through setUpdateList and reads back through
     * getUpdateList.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<updateSoftwareClass>();
    /**
     * Latest server version, set by showUpdateDialog. It is null until the update check has
     * answered, and it is passed to SystemConfigActivity as "new_version".
     */
    private String softVersion;
    private String version;
    XRefreshView fresh;
    RecyclerView rv;
    List<TextView> tvlist;
    private DialogUtil2 dialog;
    private PushAgent mPushAgent;

    @Override
    protected void initNew() {
        presenter = new UpdateSoftwarePresenter(this);
        hPresenter = new GetHomePageDataPresenter(this);
        version = "";
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0表示不附加额外标志
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, version stays the empty string set above, and
            // compareVersion treats that as all zero segments.
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Starts the update check, the push tagging and the home data request in this order;
        // presenter and hPresenter must already exist from initNew.
        presenter.update();
        UmTask();
        hPresenter.showData();
    }

    @Override
    protected void initView() {
        // The indexes follow the binding's list order: tv_username, tv_address, tv_phone,
        // tv_email, tv_reg, tv_eff, tv_unit, tv_center. Indexes 0 and 6 both show the company
        // short name.
        tvlist.get(0).setText(app.getCi_companySName());
        tvlist.get(1).setText(app.getCi_companyAddress());
        tvlist.get(2).setText(app.getUi_userMobile());
        tvlist.get(3).setText(app.getUi_userEmail());
        tvlist.get(4).setText(app.getUi_userRegDateTime());
        tvlist.get(5).setText(app.getUi_userEffDate());
        tvlist.get(6).setText(app.getCi_companySName());
        tvlist.get(7).setText(app.getLocation());
        // Companies whose type level equals this literal do not see the unit information upload
        // row.
        if (app.getCi_companyTypeLevel() != null && app.getCi_companyTypeLevel().equals("\u5927\u961f")) {
            rl_update.setVisibility(View.GONE);
        }

        rl_sys.setOnClickListener(v -> {
            startActivity(new Intent(this, SystemConfigActivity.class)
                    .putExtra("old_version", version)
                    .putExtra("new_version", softVersion));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rl_video.setOnClickListener(v -> {
            startActivity(new Intent(this, WebViewActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rl_update.setOnClickListener(v -> {
            // Request code 99 is shared by every entry that leads to OperateUnitInfoActivity.
            startActivityForResult(new Intent(this, OperateUnitInfoActivity.class), 99);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rl_main.setOnClickListener(v -> {
            // Without a company code the unit must be registered first, so the user is sent to the
            // upload screen instead of the info screen; rl_contacts applies the same guard.
            if (app.getCi_companyCode() == null || "".equals(app.getCi_companyCode())) {
                ComApplicaUtil.show("请先上传单位信息");
                startActivityForResult(new Intent(this, OperateUnitInfoActivity.class), 99);
            } else {
                startActivity(new Intent(this, UnitInfoActivity.class));
            }
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rl_pwd.setOnClickListener(v -> {
            startActivity(new Intent(this, NewPwdActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rl_patrol.setOnClickListener(v -> {
            startActivity(new Intent(this, PatrolActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rl_contacts.setOnClickListener(v -> {
            if (app.getCi_companyCode() == null || "".equals(app.getCi_companyCode())) {
                ComApplicaUtil.show("请先上传单位信息");
                startActivityForResult(new Intent(this, OperateUnitInfoActivity.class), 99);
            } else {
                startActivity(new Intent(this, ContactsActivity.class));
            }
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // A null type level, or any value other than this literal, gets the entry label; only this
        // literal gets the upload label.
        if (app.getCi_companyTypeLevel() == null || !app.getCi_companyTypeLevel().equals("\u79c1\u8425\u4f01\u4e1a")) {
            tv_update.setText("单位信息录入");
        } else {
            tv_update.setText("单位信息上传");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {
        // Only the first entry of the list is used, and an empty list throws
        // IndexOutOfBoundsException here.
        softVersion = list.get(0).getSoftwareVersion();
        // The versions are compared segment by segment as numbers, e.g. "2.10.0" is newer than
        // "2.9.1"; missing segments count as 0.
        // The badge and the dialog appear only when the server number is strictly greater. An
        // equal version hides the badge.
        if (compareVersion(version, softVersion) < 0) {
            iv_new_version.setVisibility(View.VISIBLE);
            SimpleUpdateFragment simpleUpdateFragment = new SimpleUpdateFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY
                    , initVersionData(10012, list.get(0)));
            simpleUpdateFragment.setArguments(bundle);
            simpleUpdateFragment.show(getFragmentManager(), "tag");
        } else {
            iv_new_version.setVisibility(View.GONE);
        }
    }


    //getResult 比较当前安装包与服务器上最新包的版本，比较结果未被使用，始终返回 -1
    @Override
    public int getResult(List<updateSoftwareClass> list) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(getPackageName(), 0).versionName.compareTo(list.get(0).getSoftwareVersion());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int resultCode = -1;
        return resultCode;
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> lusc) {
        Luscs = lusc;
    }

    @Override
    public void startActivity(List<updateSoftwareClass> list) {

    }

    @Override
    public void setError(String error) {

    }

    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("[.]");
        String[] b = v2.split("[.]");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // The pattern \\D.* cuts each segment at its first non-digit, and leading zeros are
            // then dropped, so "3rc1" reads as "3" and "007" as "7". A zero segment becomes empty,
            // the same as a missing one.
            String x = i < a.length ? a[i].trim().replaceAll("\\D.*", "").replaceFirst("^0+", "") : "";
            String y = i < b.length ? b[i].trim().replaceAll("\\D.*", "").replaceFirst("^0+", "") : "";
            // With leading zeros gone, a longer digit string is the larger number, and strings of
            // equal length compare correctly as text. For "1.12" against "1.9", the second segment
            // returns 2 - 1 = 1. No number is parsed, so long segments cannot overflow.
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * viewStyle is stored as given. The download URL is the server path with the file name
     * appended directly, with no separator added.
     */
    private VersionInfo initVersionData(int viewStyle, updateSoftwareClass usc) {
        VersionInfo info = new VersionInfo();
        info.setContent("版本更新内容\n" + usc.getUpdateHint());
        info.setTitle("是否更新" + usc.getSoftwareVersion() + "版本?");
        info.setMustup(false);
        info.setUrl(usc.getDownloadPath() + usc.getSoftwareName());
        info.setViewStyle(viewStyle);
        return info;
    }

    private void UmTask() {
        mPushAgent = PushAgent.getInstance(getApplicationContext());
        String DeviceToken = mPushAgent.getRegistrationId();
        // Both server calls need the push registration id: an empty id skips them, while a null id
        // still passes this check.
        if (!"".equals(DeviceToken)) {
            new Thread(() -> {
                try {
                    // Each value is concatenated with "", so a null field is sent as the tag text
                    // "null".
                    mPushAgent.getTagManager().addTags((isSuccess, result) -> {
                    }, app.getCi_companyOrgCode() + "", app.getCi_companyTypeLevel() + "", app.getCi_companySName() + "", app.getLocation() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        try {
            if (!"".equals(DeviceToken)) {
                new Thread(() -> {
                    service_user user = new service_user();
                    // The network call runs off the main thread, and its boolean result is handed
                    // to handler, so the preference write happens on the thread that owns handler.
                    boolean flag = user.GetUser_Ts(app.getUi_userAccount(),app.getCi_companyOrgCode(), app.getCi_companyTypeLevel(), app.getCi_companySName(), app.getLocation(), "1", DeviceToken);
                    Message msg = new Message();
                    msg.obj = flag;
                    handler.sendMessage(msg);
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This is created while the activity is constructed, using the no-argument constructor, so it
     * binds to the main thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = msg.obj + "";
            Log.v("友盟", "--判断是否插入数据--" + result);
            // msg.obj holds the boolean from GetUser_Ts, turned into text here. Only a true result
            // sets the flag, and a false one leaves any earlier value in place.
            if ("true".equals(result)) {
                ShareData.setShareBooleanData("umengBoolean",true);
            }
        }
    };

    @Override
    public void showGetDataProgress() {
        // While fresh reports a pull refresh in progress, no loading dialog is created.
        if (!fresh.mPullRefreshing) {
            dialog = new DialogUtil2(this);
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideGetDataProgress() {
        // Dismisses the dialog created by the latest showGetDataProgress call.
        dialog.dismiss();
    }

    @Override
    public void showGetDataData(List<HomePageData> data) {

    }

    @Override
    public void setGetDataError(String error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_main;
    }

    @Override
    protected void initListener() {

    }
}
