/*
 * Shows one layered picture for a node, which is named by the launching intent, with a panel to
 * show when no picture is available. initNew reads the file name and the two mark coordinates as
 * strings and records the display size. initData passes these values, together with the picture
 * view, the no-picture panel and the refresh layout, to PictureUtil.showFCTImage, so it depends on
 * initNew having run first. Back closes the screen with the push_right animations.
 */
package com.solbevex.electric.main.node.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.PictureUtil;
import com.solbevex.electric.view.FctImageView;

public class NodePicActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The file name and the marks are kept as the strings read from the intent and are passed on
     * unparsed.
     */
    private String file_name;
    private String mark_x;
    private String mark_y;
    private int window_width;
    private int window_height;
    @BindView(R.id.iv_node_pic)
    FctImageView iv_node_pic;
    @BindView(R.id.fresh_pic)
    SwipeRefreshLayout fresh_pic;
    @BindView(R.id.rl_no_pic)
    RelativeLayout rl_no_pic;


    @Override
    protected void initNew() {
        file_name =getIntent().getStringExtra("file");
        mark_x =getIntent().getStringExtra("mark_x");
        mark_y =getIntent().getStringExtra("mark_y");
        WindowManager wm = getWindowManager();
        // These are the default display's width and height in pixels. showFCTImage receives the
        // height first and the width second.
        window_width = wm.getDefaultDisplay().getWidth();
        window_height = wm.getDefaultDisplay().getHeight();
    }

    @Override
    protected void initData() {
        PictureUtil.showFCTImage(file_name,this,mark_x,mark_y,iv_node_pic,window_height,window_width,rl_no_pic,fresh_pic);
    }

    @Override
    protected void initView() {
        fresh_pic.setColorSchemeColors(getResources().getColor(R.color.fresh));
        // Pull-to-refresh is turned off here, but the layout is still handed to showFCTImage.
        fresh_pic.setEnabled(false);
        tv_title.setText("分层图");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_pic;
    }
}
