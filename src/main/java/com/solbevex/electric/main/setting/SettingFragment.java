/*
 * Builds the "设置" screen. It shows the user name, opens the user-info screen, and offers three
 * statistics entries that are visible only when both the configured server and the company level
 * match. Each entry opens its activity with a left-slide animation. The alarm entry also sends
 * today's date range. Logout asks for confirmation, then returns to the login screen in a cleared
 * task.
 */
package com.solbevex.electric.main.setting;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.activity.LoginActivity;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.activity.UserInfoActivity;
import com.solbevex.electric.main.statistics.AlarmStatisticsActivity;
import com.solbevex.electric.main.statistics.OnLineActivity;
import com.solbevex.electric.main.statistics.StatisticsActivity;
import com.solbevex.electric.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

/*************************************设置****************************************/
public class SettingFragment extends MyBaseFragment {
    @BindView(R.id.iv_userphoto) CircleImageView iv_userphoto;
    @BindView(R.id.tv_companytName) TextView tv_companytName;
    @BindView(R.id.ll_setting) LinearLayout ll_setting;
    @BindView(R.id.ll_statistics) LinearLayout ll_statistics;
    @BindView(R.id.ll_online) LinearLayout ll_online;
    @BindView(R.id.btn_quit) Button btn_quit;
    @BindView(R.id.ll_alarm) LinearLayout ll_alarm;
    /**
     * Request code sent with all three statistics launches; no onActivityResult override in this
     * class handles it.
     */
    private static final int CONNECT_UNIT = 99;
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    protected void initView() {
        // Despite the field name, this shows the user's name (getUi_userName), not a company name.
        tv_companytName.setText(app.getUi_userName());
        ll_setting.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), UserInfoActivity.class)
            );
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**只有该服务器上的支队才能看到设备统计、在线率统计和报警统计*/
        if(app.getComm_ip().equals(System.getProperty("electric.register", "203.0.113.10:10019"))&&app.getCi_companyTypeLevel().equals("支队")){
            ll_statistics.setVisibility(View.VISIBLE);
            ll_online.setVisibility(View.VISIBLE);
            ll_alarm.setVisibility(View.VISIBLE);
        }else {
            ll_statistics.setVisibility(View.GONE);
            ll_online.setVisibility(View.GONE);
            ll_alarm.setVisibility(View.GONE);
        }
        /**设备统计*/
        ll_statistics.setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(),StatisticsActivity.class),CONNECT_UNIT);
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**在线率统计*/
        ll_online.setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(),OnLineActivity.class),CONNECT_UNIT);
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        /**报警统计*/
        ll_alarm.setOnClickListener(v -> {
            // startDate and endDate span the current day from its first to its last second,
            // formatted in the device's default time zone, with date_type 0; for example, a day
            // formats as "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59".
            startActivityForResult(new Intent(getActivity(),AlarmStatisticsActivity.class)
                    .putExtra("startDate",new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new Date()))
                    .putExtra("endDate",new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(new Date()))
                    .putExtra("date_type",0),CONNECT_UNIT);
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        // Same logout flow as MineFragment: ShareData stores "否" under "异常退出", the login screen
        // opens in a new, cleared task, and the host activity finishes.
        btn_quit.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("是否退出此账号?");
            builder.setPositiveButton("是", (dialog, which) -> {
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
    }
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_setting;
    }
    /**
     * This screen loads no data and creates no helper objects, so both hooks are empty.
     */
    @Override
    protected void initData() {
    }
    @Override
    protected void initNew() {
    }
}
