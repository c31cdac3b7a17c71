/*
 * A press records its start y in onInterceptTouchEvent. Each move in onTouchEvent halves the drag
 * into pull and, while row 0 is visible, grows the header to that height. Release or cancel then
 * either starts a refresh (pull at least threshold) or hides the header. Load-more is triggered
 * from the scroll callback when scrolling stops with the last row visible. The refreshing and
 * loading flags block a second trigger until refreshOrLoadMoreFinish clears both flags and hides
 * both rows.
 */
package com.solbevex.electric.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down refresh header (row 0, so data rows start at position 1) and a
 * load-more footer shown when a scroll stops at the last row. refreshOrLoadMoreFinish ends both.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private OnRefreshOrLoadMoreListener listener;
    /**
     * Holds the caller's scroll listener, because this view registers itself as the real one and
     * forwards both callbacks.
     */
    private OnScrollListener scrollListener;
    private boolean enablePullRefresh = true;
    private boolean enablePullLoadMore = true;
    private boolean refreshing, loading;
    private TextView header, footer;
    private int threshold;
    private float downY;
    private int pull;

    public interface OnRefreshOrLoadMoreListener {
        void refresh();

        void loadMore();
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels. At density 2.0 that is 120 px, so a drag of 240 px (pull 120) is enough
        // to refresh.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = addRow(context, true);
        footer = addRow(context, false);
        // Calls super directly because the overridden setOnScrollListener only stores the
        // listener.
        super.setOnScrollListener(this);
    }

    // A row whose text is GONE while idle, so it takes no height.
    private TextView addRow(Context context, boolean isHeader) {
        LinearLayout row = new LinearLayout(context);
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        row.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isHeader) {
            // The final false makes the header and footer rows unselectable, so they don't act
            // like data rows.
            addHeaderView(row, null, false);
        } else {
            addFooterView(row, null, false);
        }
        return tv;
    }

    public void setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnablePullRefresh(boolean enable) {
        enablePullRefresh = enable;
    }

    public void setEnablePullLoadMore(boolean enable) {
        enablePullLoadMore = enable;
    }

    public void refreshOrLoadMoreFinish() {
        refreshing = false;
        loading = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Seen for every press, also one that lands on a row.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Resetting pull here stops a value left from the last gesture from starting a refresh
            // on a plain tap.
            pull = 0;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enablePullRefresh && listener != null && !refreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The cast applies to the difference before integer division. A drag of 101.6
                    // px becomes 101, and 101 / 2 gives a pull of 50.
                    pull = (int) (ev.getY() - downY) / 2;
                    // A pull counts only while row 0 is visible and the finger is below its start
                    // point. Otherwise the move falls through to normal scrolling.
                    if (getFirstVisiblePosition() == 0 && pull > 0) {
                        if (header.getVisibility() != VISIBLE) {
                            // A pull is no tap or long press on a row.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // The header text switches once pull reaches threshold, showing that a
                        // release will refresh.
                        header.setText(pull >= threshold ? "松开刷新" : "下拉刷新");
                        header.setHeight(pull);
                        header.setVisibility(VISIBLE);
                        return true;
                    }
                    // Dragging back up or scrolling away clears pull, so the following up event
                    // won't refresh.
                    pull = 0;
                    header.setVisibility(GONE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The header stays visible at threshold height until refreshOrLoadMoreFinish
                    // hides it. The event still goes on to super afterwards.
                    if (pull >= threshold) {
                        refreshing = true;
                        header.setText("正在刷新...");
                        header.setHeight(threshold);
                        listener.refresh();
                    } else {
                        header.setVisibility(GONE);
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so the trigger needs the footer row itself
        // to be the last visible one.
        if (scrollState == SCROLL_STATE_IDLE && enablePullLoadMore && listener != null && !loading
                && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
            listener.loadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
