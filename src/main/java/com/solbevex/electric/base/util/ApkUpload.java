/*
 * Downloads an APK from the given URL in a background AsyncTask into a fixed file under the packet
 * save path, shows progress in a status-bar notification and, on success, opens the system package
 * installer. uploadApk starts the task. onPreExecute posts the notification, doInBackground
 * streams 1 KB chunks and publishes byte counts, onProgressUpdate redraws the bar, and
 * onPostExecute installs or cancels. The task shares the notification builder, the byte counters
 * and the static interceptFlag with its outer object.
 */
package com.solbevex.electric.base.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.solbevex.electric.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载apk
 */

public class ApkUpload {

    private Context mContext;
    private NotificationManager manager;
    // 服务器上版本更新文件地址
    private String apkUrl = "";
    // 包存储的位置
    private static final String savePath = ComApplicaUtil.packet_SAVEPATH();
    // 包名
    private static String saveFileName = savePath + "cfs_update.apk";

    private Notification notification;
    private Notification.Builder builder;

    /**
     * Public and static so other code can set interceptFlag; the download loop then stops after
     * its current chunk and the task reports DownBad.
     */
    public static boolean interceptFlag = false,
            OtherPageFlag = false;
    // 通知栏的ID
    private int notication_ID;
    private int numread;
    /**
     * length is the Content-Length, or -1 when unknown. count totals the bytes written, and x is
     * the last percentage published, so progress is pushed only when the whole percent rises.
     */
    private int length = 0;
    private int count = 0;
    private int maxCent = 100;

    private final String DownCompete = "下载结束了";
    private final String DownBad = "下载出错了";
    private int x = 0;

    public ApkUpload(Context context, String Url) {
        this.mContext = context;
        this.apkUrl = Url;
        // 初始化通知栏参数
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /*
     * App升级Task，并发异步任务完成App的版本更新
     */
    private class UpdateAppTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            builder = new Notification.Builder(mContext);
            builder.setContentTitle(mContext.getString(R.string.app_name) + "下载更新中...");
            builder.setContentText("正在下载APP文件...");
            builder.setSmallIcon(R.drawable.startup_homepage_logo);
            notification = builder.build();
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.defaults = Notification.DEFAULT_LIGHTS;
            // notication_ID is never assigned, so every notify and cancel here uses id 0.
            manager.notify(notication_ID, notification);
        }

        @Override
        protected String doInBackground(String... arg0) {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                String txt = "";
                URL url = new URL(apkUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                length = conn.getContentLength();
                is = conn.getInputStream();

                // savePath是包的路径 saveFileName是包名
                CommonUtil.deleteFolderFile(savePath, true);
                ComApplicaUtil.packet_SAVEPATH();
                File file = new File(saveFileName);
                fos = new FileOutputStream(file);

                byte[] buf = new byte[1024];
                while (true) {
                    numread = is.read(buf);
                    if (numread == -1) {
                        // When length is not positive, progress never equals 100, so reaching end
                        // of stream counts as success. With a known length, ending before 100
                        // percent leaves txt empty.
                        if (length <= 0) {
                            txt = DownCompete;
                        }
                        break;
                    }
                    // The cast truncates, so 999 of 1000 bytes gives 99. With length 2048 and two
                    // 1024-byte reads, progress goes 50 then 100, and 2048 is published twice.
                    count += numread;
                    // 计算进度条位置
                    int progress = (int) ((double) count * maxCent / length);

                    fos.write(buf, 0, numread);
                    Log.v("continue", progress + "" + numread + "---" + count);

                    if (progress > x) {
                        x = progress;
                        publishProgress(count);
                    }

                    if (progress == maxCent) {
                        publishProgress(count);
                        txt = DownCompete;
                    } else if (!interceptFlag) {
                        continue;
                    }
                    break;
                }
                // interceptFlag wins, so a stopped download reports DownBad even if it completed.
                String result = interceptFlag ? DownBad : txt;
                fos.close();
                is.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException ignored) {
                }
                try {
                    if (is != null) is.close();
                } catch (IOException ignored) {
                }
                if (conn != null) conn.disconnect();
            }
            // Reached only after an exception, once finally has closed the streams and the
            // connection.
            return DownBad;
        }

        @Override
        protected void onPostExecute(String result) {
            // The string switch compiles because both labels are final fields set from literals.
            // An empty result falls to default and just removes the notification.
            switch (result) {
                case DownCompete:
                    installApk();
                    ComApplicaUtil.show("正在安装中...");
                    notification.defaults = Notification.DEFAULT_ALL;
                    manager.notify(notication_ID, notification);
                    // This Handler binds to the UI thread, so the notification, re-posted with all
                    // defaults, is removed there one second later.
                    new Handler().postDelayed(() -> manager.cancel(notication_ID), 1000);
                    break;
                case DownBad:
                    manager.cancel(notication_ID);
                    break;
                default:
                    manager.cancel(notication_ID);
                    break;
            }
        }

        // 更新进度条
        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.v("-运行次数-", values[0] + "");
            // Equality holds only on the final publish, which swaps in the done text instead of
            // moving the bar.
            if (length == values[0]) {
                builder.setContentTitle(mContext.getString(R.string.app_name) + "下载完成");
                builder.setContentText("APP文件下载完成!");
            } else {
                builder.setProgress(length, values[0], false);
            }
            manager.notify(notication_ID, builder.build());
            super.onProgressUpdate(values);
        }
    }

    /*
     * 通过异步处理下载最新版本的App
     */
    public void uploadApk() {
        // Each call makes a new task, since an AsyncTask instance runs only once; doInBackground
        // ignores the argument.
        new UpdateAppTask().execute("");
    }

    /*
     * 通过intent，安装下载的apk软件
     */
    private void installApk() {
        File file = new File(saveFileName);
        if (!file.exists())
            return;
        Intent intent = new Intent("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(mContext, "com.solbevex.electric", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }
}
