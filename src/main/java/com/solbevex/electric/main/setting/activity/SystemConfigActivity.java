/*
 * Builds the about-and-settings screen: it shows the installed and latest version, the cache size,
 * a QR code for the app download link and the saved push setting, and wires each row to an action.
 * The two version strings come from intent extras read in initNew, and initView and the rl_sys
 * listener both compare them, so those extras must be set before initView runs. The cache row, the
 * update row, sharing, the helper-tool download and logout each act only from their click
 * listeners, while the push switch calls the push agent and saves the new state only when the
 * agent reports success.
 */
package com.solbevex.electric.main.setting.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.app_update.BaseUpdateDialogFragment;
import com.solbevex.electric.base.app_update.SimpleUpdateFragment;
import com.solbevex.electric.base.app_update.VersionInfo;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.AdStrUtil;
import com.solbevex.electric.base.util.ApkUpload;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.CommonUtil;
import com.solbevex.electric.base.util.ShareUtil;
import com.solbevex.electric.db.DBHelper;
import com.solbevex.electric.login.activity.LoginActivity;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.io.File;

public class SystemConfigActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_sys)
    RelativeLayout rl_sys;
    @BindView(R.id.rl_cache)
    RelativeLayout rl_cache;
    @BindView(R.id.tv_soft_version)
    TextView tv_soft_version;
    @BindView(R.id.iv_new_version)
    ImageView iv_new_version;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.rl_quit)
    RelativeLayout rl_quit;
    @BindView(R.id.switch_push)
    Switch switch_push;
    /**
     * Installed version from the "old_version" extra; null if the extra is absent, in which case
     * the equals call in initView throws and its catch swallows the rest of the setup.
     */
    private String old_version;
    private String new_version;
    /**
     * Written by the background encoding thread and read in the runnable it posts to the UI
     * thread.
     */
    private Bitmap create2dCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_config;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initNew() {
        // Both extras are read once here; later code uses these fields, not the intent.
        old_version = getIntent().getStringExtra("old_version");
        new_version = getIntent().getStringExtra("new_version");

    }

    @Override
    protected void initView() {
        try {
            tv_title.setText("关于消防云");
            tv_version.setText("最新版本:" + new_version);
            tv_soft_version.setText("消防云-" + old_version);
            String cleanCache = getCleanCache();
            tv_cache.setText("缓存大小:" + cleanCache);
            // The new-version badge shows only when the strings differ and
            // CommonUtil.compareVersion(old, new) returns a negative number; equal strings skip
            // the comparison entirely.
            if (!old_version.equals(new_version)) {
                if (CommonUtil.compareVersion(old_version, new_version) < 0) {
                    iv_new_version.setVisibility(View.VISIBLE);
                } else {
                    iv_new_version.setVisibility(View.GONE);
                }
            } else {
                iv_new_version.setVisibility(View.GONE);
            }


            BitmapFactory.decodeResource(getResources(), R.drawable.startup_homepage_logo);
            // QR encoding runs off the UI thread, producing a 350-pixel square bitmap of the
            // download link; the host comes from the "electric.download" system property, with a
            // built-in default when it is unset.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    create2dCode = QRCodeEncoder.syncEncodeQRCode("http://" + System.getProperty("electric.download", "203.0.113.10:10001") + "/Interface/electric/cfs_electric.apk", 350);
                    // Views may only be touched on the UI thread, so the bitmap is handed back
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null result leaves the image view unchanged.
                            if (create2dCode != null) {
                                iv_code.setImageBitmap(create2dCode);
                            }
                        }
                    });
                }
            }).start();

            // The "push" preference defaults to true when it was never saved, so a fresh install
            // shows the switch on.
            boolean push = ShareData.getShareBooleanDefault("push", true);
            if (push) {
                switch_push.setChecked(true);
            } else {
                switch_push.setChecked(false);
            }
        }catch (Exception e){}
    }

    @Override
    protected void initListener() {
        // The saved "push" preference changes only in onSuccess; a failure leaves it at its old
        // value even though the switch has moved.
        switch_push.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked) {
                PushAgent.getInstance(getApplicationContext()).enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                        ShareData.setShareBooleanData("push", true);
                        ComApplicaUtil.show("打开推送");
                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            } else {
                PushAgent.getInstance(getApplicationContext()).disable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                        ShareData.setShareBooleanData("push", false);
                        ComApplicaUtil.show("关闭推送");

                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            }
        }));
        rl_cache.setOnClickListener((v) -> {
            // The confirmation dialog appears only when the formatted size differs from "0B";
            // otherwise the tap does nothing.
            if (!getCleanCache().equals("0B")) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否清理缓存?")
                        .setPositiveButton("确定", (dialogInterface, i) -> cleanCache())
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).create().show();
            }
        });
        rl_sys.setOnClickListener((v) -> {
            // Same test as the badge in initView: the update dialog opens only for a newer
            // version, and the tap does nothing otherwise.
            if (!old_version.equals(new_version)) {
                if (CommonUtil.compareVersion(old_version, new_version) < 0) {
                    SimpleUpdateFragment simpleUpdateFragment = new SimpleUpdateFragment();
                    Bundle data = new Bundle();
                    // The dialog fragment reads its VersionInfo from the arguments bundle under
                    // BaseUpdateDialogFragment.INTENT_KEY.
                    data.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012));
                    simpleUpdateFragment.setArguments(data);
                    simpleUpdateFragment.show(getFragmentManager(), "tag");
                }
            }
        });
        // The shared text names the logged-in account and ends with the same download link the QR
        // code encodes.
        rl_share.setOnClickListener((v) ->
                ShareUtil.ShareToOthersApp
                        (this,
                                "分享：",
                                "来自" + app.getUi_userAccount() + "的手机app账号给您的分享：" + "\n" +
                                        "http://" + System.getProperty("electric.download", "203.0.113.10:10001") + "/Interface/electric/cfs_electric.apk"));
        iv_back.setOnClickListener((v) -> {
            finish();
            // Called right after finish so the closing uses the slide-right animations instead of
            // the default.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        });
        tv_download.setOnClickListener((v) -> {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("需要下载CFS小微调试工具APP软件,是否下载?");
            builder.setPositiveButton("是", (dialog, which) -> {
                dialog.dismiss();
                // Downloads a separate helper APK, not this app, from the same host.
                ApkUpload apkUpload = new ApkUpload(this, "http://" + System.getProperty("electric.download", "203.0.113.10:10001") + "/Interface/dev_install/dev_install_ndh.apk");
                apkUpload.uploadApk();
            });
            builder.setNegativeButton("否", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();
        });
        rl_quit.setOnClickListener((v) -> {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否退出此账号?");
            builder.setPositiveButton("是", (dialog, which) -> {
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing LoginActivity in the
                // task are removed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // The "异常退出" preference is set to "否" before the login screen starts.
                ShareData.setShareStringData("异常退出", "否");
                startActivity(intent);
                finish();
            });
            builder.setNegativeButton("否", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();

        });

    }

    /**
     * Builds an optional update whose title names new_version and whose URL is the app download
     * link; style is passed through unchanged.
     */
    private VersionInfo initVersionData(int style) {
        VersionInfo info = new VersionInfo();
        info.setContent("版本更新内容" + "\n");
        info.setTitle("是否更新" + new_version + "版本?");
        info.setMustup(false);
        String imageUrl = "http://" + System.getProperty("electric.download", "203.0.113.10:10001") + "/Interface/electric/cfs_electric.apk";
        info.setUrl(imageUrl);
        info.setViewStyle(style);//设置样式
        return info;
    }

    /**
     * Sums the size of the ComApplicaUtil.ComFILE folder and formats it as text through
     * AdStrUtil.getSizeDesc.
     */
    private String getCleanCache() {
        File COMFILE = new File(ComApplicaUtil.ComFILE);

        return AdStrUtil.getSizeDesc(CommonUtil.getFolderSize(COMFILE));
    }

    private void cleanCache() {
        CommonUtil.deleteFolderFile(ComApplicaUtil.ComFILE, true);
        DBHelper.delete(this);
        // Glide's clearDiskCache must not run on the main thread, so it gets its own thread, while
        // clearMemory stays on the main thread.
        new Thread(() -> Glide.get(getApplicationContext()).clearDiskCache()/*清除缓存*/).start();
        Glide.get(getApplicationContext()).clearMemory();
        // Only the folder size is rechecked, so the label and toast change only if the folder is
        // now empty, and then after a 1000 ms delay.
        if (getCleanCache().equals("0B")) {
            new Handler().postDelayed(() -> {
                ComApplicaUtil.show("清理已经完成");
                tv_cache.setText("缓存大小：0B");
            }, 1 * 1000);

        }
    }
}
