// Stand-in for XRefreshView (not served here): a plain container that runs its listener when a refresh or load-more is started, and swaps its content for an empty view.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** No gestures here: a test starts a pull with {@link #startRefresh()} or {@link #startLoadMore()}. */
public class XRefreshView extends LinearLayout {
    public boolean mPullRefreshing;
    public boolean mPullLoading;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean loadComplete;
    private View emptyView;
    private XRefreshViewListener listener;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** A pull-down: ignored while disabled or already refreshing. */
    public void startRefresh() {
        if (!pullRefreshEnable || mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(true);
        }
    }

    public void stopRefresh() {
        mPullRefreshing = false;
    }

    /** A pull-up at the end of the list: ignored while disabled, loading or complete. */
    public void startLoadMore() {
        if (!pullLoadEnable || mPullLoading || loadComplete) {
            return;
        }
        mPullLoading = true;
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    public void stopLoadMore() {
        mPullLoading = false;
    }

    /** Complete: no more load-more until this is cleared. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            mPullLoading = false;
        }
    }

    public void setEmptyView(View view) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = view;
    }

    /** Shows the empty view in place of the content, or the content again. */
    public void enableEmptyView(boolean enable) {
        if (emptyView == null) {
            return;
        }
        if (emptyView.getParent() == null) {
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyView) == enable ? VISIBLE : GONE);
        }
    }

    public void setPinnedTime(int pinnedTime) { }

    public void setMoveForHorizontal(boolean enable) { }

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() { }

        @Override
        public void onRefresh(boolean isPullDown) { }

        @Override
        public void onLoadMore(boolean isSilence) { }

        @Override
        public void onRelease(float direction) { }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) { }
    }
}
