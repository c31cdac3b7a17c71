/*
 * Treats an ACTION_UP inside the right padding area as a tap on the right icon: it calls the
 * listener and consumes the event. Every other touch goes to EditText as usual.
 */
package com.solbevex.electric.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText whose right compound drawable acts as a button.
 */
public class RightIconClickEditText extends EditText {
    private RightPicOnclickListener listener;

    public interface RightPicOnclickListener {
        void rightPicClick();
    }

    public RightIconClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightPicOnclickListener(RightPicOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable. getTotalPaddingRight includes its
        // width, so with a width of 300 and total right padding of 48, any x from 252 counts.
        if (listener != null && getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            listener.rightPicClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
