/*
 * Runs a camera-backed ZBar scanner and returns the first decoded text to the activity that
 * started it. The scanner view gets this class as its delegate in initView, the camera runs
 * between onStart and onStop, and the view is released in onDestroy. A decode sets the result with
 * RESULT_OK under the extra qr_scan_result and finishes. Brightness callbacks add or remove a
 * low-light hint in the scan box.
 */
package com.solbevex.electric.main.ConnectNode.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.ConnectNode.util.FlashlightUtils;

public class MonitorCodeScanActivity extends MyBaseActivity implements QRCodeView.Delegate {
    ///扫码的记录是qr_scan_result

    private static final String TAG = MonitorCodeScanActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.zbar)
    ZBarView mZBarView;

    private Camera camera = null; //摄像头
    private Camera.Parameters parameters = null;//相机参数
    private boolean flag = false;//闪光灯开关标记

    private FlashlightUtils utils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_code_scan;
    }

    @Override
    protected void initNew() {
        utils = new FlashlightUtils();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mZBarView.setDelegate(this);
    }

    @Override
    protected void initListener() {
        // Toolbar back closes without setting a result, so the caller receives the default
        // canceled result.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });

    }

    /**
     * 扫码成功回调
     * @param result
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);

        ComApplicaUtil.show("扫描成功");

        // The caller must read the text from the qr_scan_result extra. Finishing right after
        // setResult means only one scan is delivered per launch.
        Intent intent = new Intent();
        intent.putExtra("qr_scan_result", result);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * 扫码相机暗码回调
     * @param isDark
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The hint is appended only if it is absent and cut only if it is present, so repeated
        // callbacks with the same flag leave the text unchanged.
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at the hint's start drops the hint and anything after it: "Scan the
                // code" followed by the hint goes back to "Scan the code".
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * 扫码相机错误回调
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Spotting needs a running camera, so startCamera comes first.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop, so it is freed whenever the screen leaves
        // view; onStart restarts it on return.
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's own resources before the activity is torn down.
        mZBarView.onDestroy();
        super.onDestroy();
    }


}
