/*
 * Builds the "我的" settings screen from the logged-in user and company data held in the Cfs119Class
 * singleton. That data fills eight text fields, decides which rows are shown, and picks where some
 * rows lead. Each row opens another activity with a left-slide animation. initNew reads the
 * installed version and creates the presenter, initData asks the presenter for the latest release,
 * and the presenter answers through the IUpdateSoftwareView callbacks, which set softVersion and
 * the new-version badge. When OperateUnitInfoActivity returns RESULT_OK, initView runs again so
 * the screen reflects the updated company data.
 */
package com.solbevex.electric.main.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.CommonUtil;
import com.solbevex.electric.login.activity.LoginActivity;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.updateSoftwareClass;
import com.solbevex.electric.login.presenter.UpdateSoftwarePresenter;
import com.solbevex.electric.login.view.IUpdateSoftwareView;
import com.solbevex.electric.main.patrol.PatrolActivity;
import com.solbevex.electric.main.setting.activity.ContactsActivity;
import com.solbevex.electric.main.setting.activity.NewPwdActivity;
import com.solbevex.electric.main.setting.activity.OperateUnitInfoActivity;
import com.solbevex.electric.main.setting.activity.PersonalInfoActivity;
import com.solbevex.electric.main.setting.activity.PushConfigActivity;
import com.solbevex.electric.main.setting.activity.SystemConfigActivity;
import com.solbevex.electric.main.setting.activity.SystemPaymentActivity;
import com.solbevex.electric.main.setting.activity.UnitInfoActivity;
import com.solbevex.electric.main.setting.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/******************************************我*的******************************************/
public class MineFragment extends MyBaseFragment implements IUpdateSoftwareView {
    /**
     * MineFragment_ViewBinding assigns these views from the fragment_mine layout and sets them to
     * null on unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.rl_sys) RelativeLayout rl_sys;
    @BindView(R.id.iv_new_version) ImageView iv_new_version;
    @BindView(R.id.rl_video) RelativeLayout rl_video;
    @BindView(R.id.rl_update) RelativeLayout rl_update;
    @BindView(R.id.tv_update) TextView tv_update;//单位信息上传、单位信息录入
    @BindView(R.id.rl_main) RelativeLayout rl_main;
    @BindView(R.id.rl_pwd) RelativeLayout rl_pwd;
    @BindView(R.id.rl_patrol) RelativeLayout rl_patrol;
    @BindView(R.id.rl_contacts) RelativeLayout rl_contacts;
    @BindView(R.id.rl_message) RelativeLayout rl_message;
    @BindView(R.id.rl_payment) RelativeLayout rl_payment;
    @BindView(R.id.rl_push_config) RelativeLayout rl_push_config;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.btn_quit) Button btn_quit;
    @BindView(R.id.rl_handbook) RelativeLayout rl_handbook;
    /**
     * The list follows the order of the ids above, index 0 being tv_username and index 7
     * tv_center; initView writes by index, so reordering the ids moves text into different fields.
     */
    @BindViews({R.id.tv_username,R.id.tv_address,R.id.tv_phone,R.id.tv_email,
            R.id.tv_reg,R.id.tv_eff,R.id.tv_unit,R.id.tv_center})
    List<TextView> tvlist;
    /**
     * Shared login and company state, read fresh each time initView runs, including the re-run
     * after a successful unit upload.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * version is the installed versionName, or "" if the package lookup fails; softVersion stays
     * null until showUpdateDialog sets it from the presenter's result.
     */
    private String version,softVersion;
    private UpdateSoftwarePresenter presenter;
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_mine;
    }
    @Override
    protected void initNew() {
        // The presenter must exist before initData calls update(), so initNew has to run first; it
        // reports back through this fragment's IUpdateSoftwareView methods.
        presenter = new UpdateSoftwarePresenter(this);
        // Set before the lookup so version is "" rather than null when NameNotFoundException is
        // caught.
        version = "";
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initData() {
        // The reply arrives through showUpdateDialog, which fills softVersion and sets the badge.
        presenter.update();
    }
    @Override
    protected void initView() {
        // Logout asks for confirmation first; "否" just dismisses the dialog and nothing else
        // changes.
        btn_quit.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("是否退出当前账号?");
            builder.setPositiveButton("是", (dialog, which) -> {
                // On confirmation the login screen starts in a new, cleared task and the host
                // activity finishes, so Back cannot return to this screen; the ShareData write is
                // done before the switch.
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                ShareData.setShareStringData("异常退出","否");
                startActivity(intent);
                getActivity().finish();
            });
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
        /**根据单位信息设置模块的显示与隐藏*/
        if (app.getCi_companyTypeName()==null||
                app.getCi_companyTypeName().equals("九小场所")){//九小
            rl_video.setVisibility(View.GONE);
            rl_patrol.setVisibility(View.GONE);
            rl_message.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }else {
            rl_video.setVisibility(View.VISIBLE);
            rl_patrol.setVisibility(View.VISIBLE);
            rl_message.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        }
        // This row is only ever made visible here, never hidden, so its hidden state comes from
        // the layout, and once shown it stays shown when initView runs again.
        if(app.getCi_companyTypeLevel()!=null&&
                app.getCi_companyTypeLevel().equals("运维单位")){
            rl_payment.setVisibility(View.VISIBLE);
        }
        /**个人信息*/
        tvlist.get(0).setText(app.getCi_companySName());
        tvlist.get(1).setText(app.getCi_companyAddress());
        tvlist.get(2).setText(app.getUi_userMobile());
        tvlist.get(3).setText(app.getUi_userEmail());
        tvlist.get(4).setText(app.getUi_userRegDateTime());
        tvlist.get(5).setText(app.getUi_userEffDate());
        tvlist.get(6).setText(app.getCi_companySName());
        tvlist.get(7).setText(app.getLocation());
        /**大队隐藏单位信息修改模块*/
        if (app.getCi_companyTypeLevel()!=null&&app.getCi_companyTypeLevel().equals("大队")){
            rl_update.setVisibility(View.GONE);
        }
        /**系统设置*/
        rl_sys.setOnClickListener(v -> {
            // new_version is null if the row is tapped before the presenter has answered.
            startActivity(new Intent(getActivity(),SystemConfigActivity.class)
                    .putExtra("old_version",version).putExtra("new_version",softVersion));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**火眼设备*/
        rl_video.setOnClickListener(v -> {
            // WebViewActivity receives a mode key of "fire_eye" and a fixed page address.
            startActivity(new Intent(getActivity(), WebViewActivity.class)
                    .putExtra("mode","fire_eye")
                    .putExtra("url","https://mp.weixin.qq.com/s?__biz=MzAwNDE4MDg4OQ==&mid=516615749&idx=1&sn=787e63e40e38952732a1b13d29b89fcf&chksm=001190b3376619a5c83095a1396deb04b6f01c5c6c57716b8aa6cf5940942bae8acb4beffb78&mpshare=1&scene=1&srcid=0731MJ4OYPfbg5xnwkJPzKEX#rd"));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**单位信息上传、单位信息录入*/
        rl_update.setOnClickListener(v -> {
            // Started for a result under CONNECT_UNIT, so a RESULT_OK return makes
            // onActivityResult rebuild the screen.
            startActivityForResult(new Intent(getActivity(), OperateUnitInfoActivity.class),CONNECT_UNIT);
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**推送设置*/
        rl_push_config.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(),PushConfigActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**基础信息*/
        rl_main.setOnClickListener(v -> {
            // Three outcomes: a null or "九小场所" type opens PersonalInfoActivity; any other type
            // with a null or "" company code shows a prompt and opens the unit upload for a
            // result; otherwise UnitInfoActivity opens.
            if (app.getCi_companyTypeName()==null||"九小场所".equals(app.getCi_companyTypeName())){
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }else {
                if(app.getCi_companyCode()==null||"".equals(app.getCi_companyCode())){
                    ComApplicaUtil.show("请先上传单位信息");
                    startActivityForResult(new Intent(getActivity(), OperateUnitInfoActivity.class),CONNECT_UNIT);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }else {
                    startActivity(new Intent(getActivity(), UnitInfoActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                }
            }
        });
        /**修改密码*/
        rl_pwd.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), NewPwdActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**日常巡防*/
        rl_patrol.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PatrolActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**单位联系人*/
        rl_contacts.setOnClickListener(v -> {
            // Contacts need a company code, whatever the company type; a null or "" code takes the
            // same prompt-and-upload route as the base-info row.
            if (app.getCi_companyCode()==null||"".equals(app.getCi_companyCode())){
                ComApplicaUtil.show("请先上传单位信息");
                startActivityForResult(new Intent(getActivity(), OperateUnitInfoActivity.class),CONNECT_UNIT);
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }else {
                startActivity(new Intent(getActivity(), ContactsActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        /**入驻费用*/
        rl_payment.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SystemPaymentActivity.class)
            );
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**新手册*/
        rl_handbook.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), WebViewActivity.class)
                    .putExtra("mode","hand_book")
                            .putExtra("url","https://mp.weixin.qq.com/mp/homepage?__biz=MzIzNDg4Njk0NA==&hid=2&sn=e68d95e496bf27e17e629d3486b087ad&scene=1&devicetype=Windows+10+x64&version=62090529&lang=zh_CN&nettype=WIFI&ascene=1&session_us=gh_b4ba21d3c515&pass_ticket=PASS_TICKET_PLACEHOLDER&wx_header=1&from=singlemessage&uin=UIN_PLACEHOLDER&key=KEY_PLACEHOLDER")
            );
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        // The label depends only on the type level: "私营企业" gets "单位信息上传", and any other value,
        // including null, gets "单位信息录入".
        if (app.getCi_companyTypeLevel()!=null&&
                app.getCi_companyTypeLevel().equals("私营企业")){
            tv_update.setText("单位信息上传");
        }else {
            tv_update.setText("单位信息录入");
        }
    }
    @Override
    public void showProgress() {
    }
    @Override
    public void hideProgress() {
    }
    @Override
    public void setError(String msg) {
        // Presenter error messages are passed unchanged to ComApplicaUtil.show.
        ComApplicaUtil.show(msg);
    }
    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {
        // Only the first element is read, so an empty list throws IndexOutOfBoundsException before
        // the badge changes.
        softVersion = list.get(0).getSoftwareVersion();
        // Each dot-separated part is compared as an integer, left to right, and a missing part
        // counts as 0. A non-digit part makes parseInt throw NumberFormatException.
        // The badge shows only when the installed version is strictly lower. For example, an
        // installed "2.1.2" is lower than "2.1.3" and shows it. Equal or higher hides it.
        if (CommonUtil.compareVersion(version, softVersion) < 0){
            iv_new_version.setVisibility(View.VISIBLE);
        }else {
            iv_new_version.setVisibility(View.GONE);
        }
    }
    @Override
    public void startActivity(List<updateSoftwareClass> list) {
    }
    @Override
    public int getResult(List<updateSoftwareClass> list) {
        // Returns -1 on every path, whether or not the package lookup succeeds.
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            pi.versionName.compareTo(list.get(0).getSoftwareVersion());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * Starts as an empty list; setUpdateList stores the caller's list object itself, so the
     * caller's later changes show up through getUpdateList.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<>();
    /**
     * Request code used by the three launches of OperateUnitInfoActivity and checked in
     * onActivityResult.
     */
    private static final int CONNECT_UNIT = 99;
    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }
    @Override
    public void setUpdateList(List<updateSoftwareClass> updateList) {
        Luscs = updateList;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on the result code: only RESULT_OK paired with request CONNECT_UNIT
        // re-runs initView, and a cancelled return or any other code leaves the screen unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK://成功关联单位
                switch (requestCode) {
                    case CONNECT_UNIT:
                        /**更新基础信息中的单位信息*/
                        initView();
                        break;
                }
                break;
        }
    }
}
