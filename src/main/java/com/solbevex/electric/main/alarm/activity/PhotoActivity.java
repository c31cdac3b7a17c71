/*
 * Shows one photo full-screen, loaded with Glide either from a local file path in the "file" extra
 * or from a URL in the "url" extra. A placeholder image is shown while loading, and the back icon
 * closes the screen with a slide animation.
 */
package com.solbevex.electric.main.alarm.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;

import java.io.File;

public class PhotoActivity extends MyBaseActivity {

    ImageView iv_photo;
    TextView tv_title;
    ImageView iv_back;


    private String filepath;
    private String image_url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initNew() {
        filepath = getIntent().getStringExtra("file");
        image_url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title.setText("拍照留证");
        // If both extras are set, the URL load below is requested last on the same ImageView, so
        // Glide shows the URL image. If neither is set, nothing is loaded.
        if (filepath != null) {
            Glide.with(this).load(new File(filepath)).placeholder(R.drawable.bitmap_img).into(iv_photo);
        }
        if (image_url != null) {
            Glide.with(this).load(image_url).placeholder(R.drawable.bitmap_img).into(iv_photo);
        }
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }
}
