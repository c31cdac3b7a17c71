package com.solbevex.electric.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.node.entity.Node;

/**
 * Floor-plan picture kept within the screen size; with a node set it also shows the node's mark.
 */
public class FctImageView extends ImageView {
    private Bitmap marker;
    private float[] mark;

    public FctImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    public void setScreen_H(int screen_H) {
        setMaxHeight(screen_H);
    }

    public void setScreen_W(int screen_W) {
        setMaxWidth(screen_W);
    }

    /**
     * The mark is placed as PictureUtil.bitmapCanvas places it (mark / 15 in picture pixels), with
     * the same marker choice by type.
     */
    public void setmActivity(Context mActivity, Node node, String type) {
        try {
            mark = new float[]{Float.parseFloat(node.getMark_x()) / 15, Float.parseFloat(node.getMark_y()) / 15};
        } catch (NullPointerException | NumberFormatException e) {
            mark = null;
        }
        marker = BitmapFactory.decodeResource(mActivity.getResources(), "火警".equals(type) ? R.drawable.hzbj0 : R.drawable.gzbj1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mark != null && marker != null && getDrawable() != null) {
            float[] point = mark.clone();
            getImageMatrix().mapPoints(point);
            canvas.drawBitmap(marker, point[0] + getPaddingLeft(), point[1] + getPaddingTop(), null);
        }
    }
}
