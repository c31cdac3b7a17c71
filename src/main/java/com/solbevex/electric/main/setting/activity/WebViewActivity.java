/*
 * Hosts a WebView that loads the URL passed in the launching intent and titles the screen from the
 * intent's mode extra. initView and initData both use wv, so they rely on initNew having bound it
 * first. Back navigation walks the page history first and closes the activity only when there is
 * nothing left to go back to.
 */
package com.solbevex.electric.main.setting.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;

/**
 * Shows the page of extra "url"; extra "mode" names it: "hand_book" the handbook, otherwise the fire-eye devices.
 */
public class WebViewActivity extends MyBaseActivity {
    private WebView wv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initNew() {
        wv = findViewById(R.id.wv);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("hand_book".equals(getIntent().getStringExtra("mode")) ? "新手册" : "火眼设备");
        findViewById(R.id.tv_action).setVisibility(View.GONE);
        // JavaScript is switched on so that script-driven pages run.
        wv.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen, not in a browser.
        wv.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the view stays empty.
        if (url != null) {
            wv.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // History comes first: for example, after following two links, two presses go back and a
        // third closes the screen.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
