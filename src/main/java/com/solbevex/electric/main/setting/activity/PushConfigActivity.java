/*
 * Loads and edits per-device push settings, keyed by the push agent's registration id.
 * GetPushEnableTask fetches the current settings off the UI thread, copies the JSON reply into the
 * enable, alarm, fault, start and end fields, and sets the switches and rows to match. Switch
 * listeners and the time dialog keep those same fields in step with later edits. The update button
 * runs OperatePushConfigTask, which sends the five fields with the token. The flag strings use 0
 * for on and 1 for off.
 */
package com.solbevex.electric.main.setting.activity;

import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_cfsSmart_new;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushConfigActivity extends MyBaseActivity {
	/**
	 * Registration id from the push agent, passed to both server calls to identify this device.
	 */
	private String device_token;
	private PushAgent agent;
	/**
	 * Values sent on update: enable, alarm and fault are 0 when their switch is on and 1 when it
	 * is off. start and end hold HH:mm text, and empty means all day.
	 */
	private String start;
	private String fault;
	private String end;
	private String alarm;
	private String enable;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.btn_update)
	Button btn_update;
	/**
	 * Index order: 0 master push, 1 all-day, 2 alarm, 3 fault.
	 */
	@BindViews({R.id.switch_push_enable,R.id.switch_push_all,R.id. switch_push_enable_alarm,R.id.switch_push_enable_fault})
	List<Switch> slist;
	@BindViews({R.id.tv_start,R.id.tv_end})
	List<TextView> tlist;
	/**
	 * Index order: 0 all-day row, 1 start-time row, 2 end-time row.
	 */
	@BindViews({R.id.push_all_day,R.id.push_start,R.id.push_end})
	List<RelativeLayout>  pushlist;

	@Override
	protected void initNew() {
		agent=PushAgent.getInstance(this);
		device_token=agent.getRegistrationId();

	}

	@Override
	protected void initData() {
		new GetPushEnableTask().execute("");
	}

	@Override
	protected void initView() {
		toolbar.setNavigationIcon(R.drawable.back);
		toolbar.setTitle("推送设置");
		toolbar.setNavigationOnClickListener(v -> {
			finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
	}

	/**
	 * Opens a 24-hour time picker. OK pads hour and minute to two digits each (7 and 5 give
	 * 07:05), writes the text into the given view, then copies it into start or end depending on
	 * that view's id.
	 */
	public void setTime(TextView view){
		final AlertDialog.Builder builder=new AlertDialog.Builder(this);
		LayoutInflater inflater=getLayoutInflater();
		View dialog=inflater.inflate(R.layout.time_dialog, null);
		final TimePicker time=(TimePicker) dialog.findViewById(R.id.time_picker);
		// Atomic holders act as mutable boxes the OK lambda can write to.
		final AtomicInteger hour =new AtomicInteger();
		final AtomicInteger  minute=new AtomicInteger() ;

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		time.setIs24HourView(true);
		time.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		time.setCurrentMinute(12);

		builder.setView(dialog);
		builder.setTitle("设置时间信息");
		builder.setPositiveButton("确定", (dialogInterface, i) -> {
			hour.set(time.getCurrentHour());
			minute.set(time.getCurrentMinute());
			//拼接时间
			Integer h =hour.get();
			Integer m =minute.get();
			String time1=(h<10 ? "0"+h : h)+ ":"+(m<10?"0"+m:m);
			view.setText(time1);
			if (view.getId()==R.id.tv_start){
				start = view.getText().toString();
			}
			if (view.getId()==R.id.tv_end){
				end = view.getText().toString();
			}

			dialogInterface.cancel();
		});
		builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.cancel());
		builder.create().show();
	}

	@Override
	protected void initListener() {
		toolbar.setNavigationOnClickListener(v -> {
			finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
		//提交设置
		btn_update.setOnClickListener(v -> new OperatePushConfigTask().execute(""));

		//消息推送开关
		slist.get(0).setOnCheckedChangeListener((compoundButton1, b) -> {
            // On sets enable to 0, clears the time window, forces all-day on and shows the all-day
            // row. Off sets 1 and hides that row. The start and end rows hide in both cases.
            if (b){
                enable="0";
                start="";
                end="";
                // This fires the all-day listener only if that switch was off, and that listener
                // clears start and end again.
                slist.get(1).setChecked(true);
                pushlist.get(0).setVisibility(View.VISIBLE);
            }else {
                enable="1";
                pushlist.get(0).setVisibility(View.GONE);
            }
            pushlist.get(1).setVisibility(View.GONE);
            pushlist.get(2).setVisibility(View.GONE);
		});
		//全天推送开关
        slist.get(1).setOnCheckedChangeListener((compoundButton, b) -> {
            // All-day on empties start and end so no window is sent; off shows both rows so times
            // can be picked.
            if(b){
                start="";
                end="";
                pushlist.get(1).setVisibility(View.GONE);
                pushlist.get(2).setVisibility(View.GONE);
            }else {
                pushlist.get(1).setVisibility(View.VISIBLE);
                pushlist.get(2).setVisibility(View.VISIBLE);
            }
        });
        //警情设置
        slist.get(2).setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                alarm="0";
            }else {
                alarm="1";
            }
        });
        //故障设置
        slist.get(3).setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                fault="0";
            }else {
                fault="1";
            }
        });
		//开始时间
		pushlist.get(1).setOnClickListener(view -> setTime(tlist.get(0)));
		//结束时间
		pushlist.get(2).setOnClickListener(view -> setTime(tlist.get(1)));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_push_config;
	}

	//操作推送设置
	class OperatePushConfigTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... strings) {
			// Runs off the UI thread and sends the current five settings with the token.
			service_cfsSmart_new sm=new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip());
			String res=sm.operatePushEnable(enable,start,end,alarm,fault,device_token);
			return res;
		}

		@Override
		protected void onPostExecute(String s) {
			// Only the exact reply true is treated as success.
			if(s.equals("true")){
				ComApplicaUtil.show("设置成功");
			}else {
				ComApplicaUtil.show("服务器开小差了..请稍后重试");
			}

		}
	}

	//获取推送设置
	class GetPushEnableTask extends AsyncTask<String,Integer,String>{

		@Override
		protected String doInBackground(String... strings) {
			service_cfsSmart_new sm=new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip());
			String res=sm.getPushEnable(device_token);
			return res;
		}

		@Override
		protected void onPostExecute(String s) {
			// The reply is parsed into a raw map whose values are cast to String below.
			Map map= new Gson().fromJson(s,HashMap.class);
			// An empty reply leaves the switches as they are.
			if (map == null) return;
			enable=(String) map.get("enable");
			alarm=(String) map.get("alarm");
			fault=(String) map.get("fault");
			if (alarm.equals("0")){
			    slist.get(2).setChecked(true);
			}else {
			    slist.get(2).setChecked(false);
			}
            if (fault.equals("0")){
			    slist.get(3).setChecked(true);
			}else {
			    slist.get(3).setChecked(false);
			}
			// start and end are read only when push is on. If either is missing or empty, all-day
			// is switched on; otherwise both rows show the stored times.
			if (enable.equals("0")){
				slist.get(0).setChecked(true);
				pushlist.get(0).setVisibility(View.VISIBLE);
				start=(String)map.get("start");
				end=(String)map.get("end");
				if (start==null||"".equals(start)||end==null||"".equals(end)){
                    slist.get(1).setChecked(true);
				}else {
                   slist.get(1).setChecked(false);
				   pushlist.get(1).setVisibility(View.VISIBLE);
				   pushlist.get(2).setVisibility(View.VISIBLE);
                    tlist.get(0).setText(start);
                    tlist.get(1).setText(end);
				}
			}else {
                // With push off, all three rows are hidden.
                slist.get(0).setChecked(false);
                pushlist.get(0).setVisibility(View.GONE);
                pushlist.get(1).setVisibility(View.GONE);
                pushlist.get(2).setVisibility(View.GONE);
			}
		}
	}
}
