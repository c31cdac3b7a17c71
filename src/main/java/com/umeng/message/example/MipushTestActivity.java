/*
 * Handles a notification click delivered through UmengNotifyClickActivity. It parses the JSON body
 * into a UMessage, saves the xtmc extra and an alarm type derived from the title into ShareData,
 * sets the ALARM flags, and forwards the same intent to LoadingActivity in a new task.
 */
package com.umeng.message.example;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solbevex.electric.R;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.activity.LoadingActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {
	private static String TAG = MipushTestActivity.class.getName();
	private int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	private Notification mNotification;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mipush_test);
	}

	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);

		String body = intent.getStringExtra("body");
		try {
			mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			JSONObject bodyjson = new JSONObject(body);
			UMessage msg1 = new UMessage(bodyjson);
			// A null or empty xtmc keeps whatever sn value was stored before.
			String s_xtmc = msg1.extra.get("xtmc");

			if (s_xtmc != null && !"".equals(s_xtmc)) {
				//保存推送多媒体体统名称
				ShareData.setShareStringData("sn", s_xtmc);
			}

			String s_alarm_type = "";

			String msgTitle = msg1.title;
			// Titles meaning fire alert reminder, real fire alarm and fault reminder map to tmp,
			// true and fault_tmp; any other title leaves the saved alarm_type unchanged.
			switch (msgTitle) {
				case "火警提醒":
					s_alarm_type = "tmp";
					break;
				case "真实火警":
					s_alarm_type = "true";
					break;
				case "故障提醒":
					s_alarm_type = "fault_tmp";
					break;
				default:
					break;
			}

			//保存消息类型
			if (!s_alarm_type.equals("")) {
				ShareData.setShareStringData("alarm_type", s_alarm_type);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// Reusing the incoming intent carries its extras, including body, on to
			// LoadingActivity together with from_mainservice.
			intent.setClass(MipushTestActivity.this, LoadingActivity.class);
			ShareData.setShareStringData("ALARM", "true");
			ShareData.setShareStringData("ALARM_ACTION", "QUERY");
			intent.putExtra("from_mainservice", true);
			startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.i("推送异常", e.toString());
		}
	}
}
