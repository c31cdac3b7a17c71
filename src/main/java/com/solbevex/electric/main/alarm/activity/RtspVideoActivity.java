/*
 * Plays a video from the path or address given in the "url" extra, using a VideoView with the
 * platform's MediaController. The back icon closes the screen with a slide animation.
 */
package com.solbevex.electric.main.alarm.activity;

import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;

public class RtspVideoActivity extends MyBaseActivity {

    VideoView video_view;
    TextView tv_title;
    ImageView iv_back;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rtsp_video;
    }

    @Override
    protected void initNew() {

    }

    /**
     * The controller and path are set before start. start may be called before the stream is
     * prepared; VideoView begins playback once it is ready.
     */
    @Override
    protected void initData() {
        // 设置视频控制器
        video_view.setMediaController(new MediaController(this));

        //设置视频路径
        video_view.setVideoPath(getIntent().getStringExtra("url"));

        //开始播放视频
        video_view.start();

        // Taking focus lets the view and its controller receive key events.
        video_view.requestFocus();
    }

    @Override
    protected void initView() {
        tv_title.setText("视频留证");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }
}
