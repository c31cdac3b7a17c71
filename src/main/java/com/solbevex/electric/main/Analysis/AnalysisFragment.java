/*
 * Builds a swipeable list of monthly analysis pages, each an AnalysisItemNewFragment whose
 * argument bundle carries a startDate, an endDate and a month label. initNew fills flist with the
 * previous and the current month. initView relies on flist already being filled and on vp being
 * bound; it shows the pages through a HomePageAdapter opened at the newest page. Landing on the
 * first page prepends the month before it and rebuilds the adapter, so the list grows backwards.
 * The handler lets other code step one page back or forward by message, and both setup paths are
 * skipped when the company type level is null.
 */
package com.solbevex.electric.main.Analysis;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.Analysis.fragment.AnalysisItemNewFragment;
import com.solbevex.electric.view.HomePageAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AnalysisFragment extends MyBaseFragment {
    private HomePageAdapter adapter;
    private Calendar calendar;
    private Cfs119Class app;
    /**
     * Pages are ordered oldest first, so the newest month is the last index and new pages are only
     * inserted at index 0.
     */
    private ArrayList<Fragment> flist;
    /**
     * Target page computed by the handler; it is reloaded from the pager on each message, so it
     * starts from the page actually shown.
     */
    private int position;
    ViewPager vp;
    public Handler handler;

    @Override
    protected void initData() {
    }

    public AnalysisFragment() {
        this.flist = new ArrayList<>();
        this.calendar = Calendar.getInstance();
        this.app = Cfs119Class.getInstance();
        // what == 0 pages back, what == 1 pages forward
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AnalysisFragment analysisFragment = AnalysisFragment.this;
                // Reading the current item first makes each step relative to the visible page; a
                // what other than 0 or 1 leaves position unchanged and just reselects the same
                // page.
                analysisFragment.position = analysisFragment.vp.getCurrentItem();
                int i = msg.what;
                if (i != 0) {
                    if (i == 1) {
                        AnalysisFragment analysisFragment2 = AnalysisFragment.this;
                        analysisFragment2.position = analysisFragment2.position + 1;
                    }
                } else {
                    AnalysisFragment analysisFragment3 = AnalysisFragment.this;
                    analysisFragment3.position = analysisFragment3.position - 1;
                }
                // ViewPager clamps out-of-range indexes, so stepping back from page 0 or forward
                // from the last page stays put; stepping onto page 0 fires onPageSelected, which
                // prepends another month.
                AnalysisFragment.this.vp.setCurrentItem(AnalysisFragment.this.position);
            }
        };
    }

    @Override
    protected void initNew() {
        // Without a company type level no pages are built, and initView applies the same check
        // before creating the adapter.
        if (this.app.getCi_companyTypeLevel() != null) {
            this.calendar.setTime(new Date(System.currentTimeMillis()));
            // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH and 6 is DAY_OF_YEAR: day 1, forward a
            // month, back a day lands on the last day of the current month, e.g. any day in April
            // becomes 1 April, then 1 May, then 30 April.
            this.calendar.set(5, 1);
            this.calendar.add(2, 1);
            this.calendar.add(6, -1);
            Bundle bundle = new Bundle();
            AnalysisItemNewFragment analysisItemNewFragment = new AnalysisItemNewFragment();
            // The pattern writes a literal 01, so startDate is the first of the month at midnight
            // whatever the calendar's day, while endDate uses the real last day.
            bundle.putString("startDate", new SimpleDateFormat("yyyy-MM-01 00:00:00").format(this.calendar.getTime()));
            bundle.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(this.calendar.getTime()));
            bundle.putString("date", new SimpleDateFormat("M月").format(this.calendar.getTime()));
            analysisItemNewFragment.setArguments(bundle);
            // Stepping back a month from a month-end keeps the day where it can, e.g. 30 April
            // becomes 30 March, so the next line is needed to reach 31 March.
            this.calendar.add(2, -1);
            // move to the last day of the previous month
            this.calendar.set(5, this.calendar.getActualMaximum(5));
            AnalysisItemNewFragment analysisItemNewFragment2 = new AnalysisItemNewFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("startDate", new SimpleDateFormat("yyyy-MM-01 00:00:00").format(this.calendar.getTime()));
            bundle2.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(this.calendar.getTime()));
            bundle2.putString("date", new SimpleDateFormat("M月").format(this.calendar.getTime()));
            analysisItemNewFragment2.setArguments(bundle2);
            // The previous month goes in first so the current month is the last page, the one
            // initView opens.
            this.flist.add(analysisItemNewFragment2);
            this.flist.add(analysisItemNewFragment);
            // Moves the shared calendar forward a month again; the day may be clamped, e.g. 31
            // March gives 30 April.
            this.calendar.add(2, 1);
        }
    }

    @Override
    protected void initView() {
        if (this.app.getCi_companyTypeLevel() != null) {
            this.adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), this.flist);
            this.vp.setAdapter(this.adapter);
            this.vp.setCurrentItem(this.flist.size() - 1);
            this.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    // reaching the first page prepends the month before it
                    if (i == 0) {
                        // The first page holds the oldest month, so its startDate is the base for
                        // the month to prepend.
                        String startDate = ((AnalysisItemNewFragment) AnalysisFragment.this.flist.get(i)).getStartDate();
                        Calendar instance = Calendar.getInstance();
                        try {
                            // The 00:00:00 in the pattern is literal text to match; if parsing
                            // fails the stack trace is printed and instance keeps the current
                            // time, so the month before the current one is prepended instead.
                            instance.setTime(new SimpleDateFormat("yyyy-MM-dd 00:00:00").parse(startDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        ArrayList arrayList = new ArrayList();
                        // From a first page of March: day 1 and back one month gives 1 February as
                        // start; forward a month and back a day then gives the last day of
                        // February as end, which also supplies the label's month.
                        instance.set(5, 1);
                        instance.add(2, -1);
                        String format = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(instance.getTime());
                        instance.add(2, 1);
                        instance.add(6, -1);
                        String format2 = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(instance.getTime());
                        Bundle bundle = new Bundle();
                        bundle.putString("startDate", format);
                        bundle.putString("endDate", format2);
                        bundle.putString("date", new SimpleDateFormat("M月").format(instance.getTime()));
                        AnalysisItemNewFragment analysisItemNewFragment = new AnalysisItemNewFragment();
                        analysisItemNewFragment.setArguments(bundle);
                        arrayList.add(analysisItemNewFragment);
                        // A fresh list is built with the new page in front and the old pages after
                        // it, then replaces flist.
                        arrayList.addAll(AnalysisFragment.this.flist);
                        AnalysisFragment.this.flist = arrayList;
                        AnalysisFragment analysisFragment = AnalysisFragment.this;
                        // The adapter is rebuilt over the replaced list; selecting index 1 keeps
                        // the page the user reached in view, now shifted one place right, and as
                        // it is not index 0 it does not prepend again.
                        analysisFragment.adapter = new HomePageAdapter(analysisFragment.getActivity(), AnalysisFragment.this.getChildFragmentManager(), AnalysisFragment.this.flist);
                        AnalysisFragment.this.vp.setAdapter(AnalysisFragment.this.adapter);
                        AnalysisFragment.this.vp.setCurrentItem(1);
                    }
                }
            });
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_analysis;
    }
}
