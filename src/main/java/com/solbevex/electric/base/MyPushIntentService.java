/*
 * Handles incoming push messages. The JSON body is parsed into a UMessage, the xtmc extra is
 * stored as sn, and known titles are mapped to an alarm_type in ShareData. The incoming intent is
 * pointed at NewAlarmInfoActivity, wrapped in a PendingIntent and attached to a high-priority
 * notification whose sound depends on the title. A sticky FreshEvent is then posted. isForeground
 * decides only whether sn is added to the intent.
 */
package com.solbevex.electric.base;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.solbevex.electric.R;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.home.entity.FreshEvent;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MyPushIntentService extends UmengMessageService {

    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * A fixed ID means each new push replaces the previous notification instead of stacking.
     */
    private int NOTIFICATION_ID = 1;

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String body = intent.getStringExtra("body");
            // A JSONException from here or from UMessage skips the whole notification and is only
            // printed.
            JSONObject jsonObject = new JSONObject(body);
            UMessage msg = new UMessage(jsonObject);
            String sn = msg.extra.get("xtmc");
            // A missing or empty xtmc keeps whatever sn was stored before.
            if(sn != null && !"".equals(sn)){
                ShareData.setShareStringData("sn",sn);
            }
            String type="";
            // A null title is read as empty: like any other unlisted title, it leaves type empty
            // and the stored alarm_type unchanged, and it gets the default sound below.
            String title = msg.title == null ? "" : msg.title;
            // Switching on a null String would throw a NullPointerException, so the empty-string
            // substitute is required here.
            switch (title){
                case "火警提醒":
                    type = "tmp";
                    break;
                case "真实火警":
                    type = "true";
                    break;
                case "故障提醒":
                    type = "fault_tmp";
                    break;
            }
            if(!type.equals("")){
                ShareData.setShareStringData("alarm_type",type);
            }
            // Both branches are the same except that the foreground one adds the sn extra.
            if(!isForeground(context)){
                // 点击跳转的Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The incoming intent object is reused, so extras already on it, such as body,
                // travel along to the activity.
                intent.setClass(context, NewAlarmInfoActivity.class).putExtra("type",type);
                ShareData.setShareStringData("ALARM","true");
                ShareData.setShareStringData("ALARM_ACTION", "QUERY");
            }else{
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, NewAlarmInfoActivity.class).putExtra("sn",sn).putExtra("type",type);
                ShareData.setShareStringData("ALARM","true");
                ShareData.setShareStringData("ALARM_ACTION", "QUERY");
            }
            // Added in both branches so the target activity can tell it was opened from this
            // notification.
            intent.putExtra("from_mainservice",true);
            // Request code 0 with FLAG_UPDATE_CURRENT makes each new push overwrite the extras of
            // the earlier pending intent. FLAG_IMMUTABLE stops the receiver from changing them.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

            //uri方式自定义铃声
            Uri sound;
            // Order matters here. Both 火警提醒 and 真实火警 contain 火警 and take the first sound, 故障提醒
            // takes the second, and any other title falls to the third.
            if(title.contains("火警")){
                 sound = Uri.parse("android.resource://com.solbevex.electric/2131623940");//获取铃声资源的uri格式
            }else if(title.contains("故障")){
                 sound = Uri.parse("android.resource://com.solbevex.electric/2131623937");//获取铃声资源的uri格式
            }else{
             sound = Uri.parse("android.resource://com.solbevex.electric/2131623938");//获取铃声资源的uri格式
            }

            // On Android 8 and later, the sound, vibration and importance come from the
            // PUSH_CHANNEL_ID channel, not from these builder calls.
            NotificationCompat.Builder nbuilder = new NotificationCompat.Builder(context.getApplicationContext(),LoginIP.PUSH_CHANNEL_ID);
            // Both branches configure the builder the same way.
            if(isForeground(context)){
                nbuilder.setSmallIcon(R.drawable.startup_homepage_logo)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text)
                        .setSound(sound)
                        .setVibrate(new long[]{0,300,500,700})
                        .setPriority(Notification.PRIORITY_MAX)
                        .setLights(Color.BLUE,300,0)
                        .setContentIntent(pendingIntent);
            }else{
                nbuilder.setSmallIcon(R.drawable.startup_homepage_logo)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text)
                        .setSound(sound)
                        .setVibrate(new long[]{0,300,500,700})
                        .setPriority(Notification.PRIORITY_MAX)
                        .setLights(Color.BLUE,300,0)
                        .setContentIntent(pendingIntent);
            }
            mNotification = nbuilder.build();
            // Assigning the field replaces any flags that build() set. Only auto-cancel remains,
            // so tapping the notification dismisses it.
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(NOTIFICATION_ID,mNotification);
            // Sticky posting lets subscribers that register after this message still receive the
            // refresh event.
            EventBus.getDefault().postSticky(new FreshEvent(true));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*******************************************判断应用是否在前台*************************************************/
    private boolean isForeground(Context context){
        if(context != null){
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is examined. The app counts as foreground when that task's top
            // activity has this app's package name.
            List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(1);
            if(list == null || list.isEmpty()){
                return false;
            }
            ActivityManager.RunningTaskInfo info = list.get(0);
            ComponentName topActivity = info.topActivity;
            String topName = topActivity.getPackageName();
            if(!TextUtils.isEmpty(topName) && topName.equals(context.getPackageName())){
                return true;
            }
        }
        return false;
    }


}
