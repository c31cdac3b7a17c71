/*
 * Lets the user page through alarm statistics by day, month or year, with one StatisticsFragment
 * per period in a ViewPager. flist holds the pages oldest first with the current period last, and
 * the pager opens on that last page. Each radio button rebuilds flist as the previous and current
 * period for its unit and sets date_type. Reaching page 0 makes onPageSelected put one earlier
 * period in front, so history grows only as the user swipes back. Every page gets startDate and
 * endDate strings with fixed midnight and 23:59:59 time parts, and the page-change listener reads
 * the oldest page's start to work out the next earlier period.
 */
package com.solbevex.electric.main.statistics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.view.HomePageAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmStatisticsFragment extends MyBaseFragment {
    ViewPager vp;
    /**
     * Index 0 switches to days, 1 to months and 2 to years, as the click handlers below show.
     */
    List<RadioButton> rbnlist;
    private int index;
    private HomePageAdapter adapter;
    /**
     * Each rebuild assigns a new list instead of changing the old one, and a new adapter is then
     * made over it.
     */
    private ArrayList<Fragment> flist = new ArrayList<>();
    int date_type = 0;//0代表日，1代表月，2代表年
    /**
     * A shared cursor for the day pages. Each use steps it back one day and then forward again, so
     * it ends on the time it was set to.
     */
    private Calendar dayCalendar = Calendar.getInstance();
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initNew() {
        flist = new ArrayList<>();
        dayCalendar.setTime(new Date(System.currentTimeMillis()));
        StatisticsFragment currentDayFrag = new StatisticsFragment();
        Bundle currentDayBundle = new Bundle();
        // The time parts are literal text, so any instant within a day gives that day's 00:00:00
        // as the start and 23:59:59 as the end.
        currentDayBundle.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(dayCalendar.getTime()));
        currentDayBundle.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(dayCalendar.getTime()));
        currentDayFrag.setArguments(currentDayBundle);
        // Moves to yesterday for the second page, and the step forward below returns the cursor to
        // today.
        dayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        StatisticsFragment onBeforeDayFrag = new StatisticsFragment();
        Bundle onBeforeDayBundle = new Bundle();
        onBeforeDayBundle.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(dayCalendar.getTime()));
        onBeforeDayBundle.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(dayCalendar.getTime()));
        onBeforeDayFrag.setArguments(onBeforeDayBundle);
        // The earlier page is added first so that today is the last index, the page initView opens
        // on.
        flist.add(onBeforeDayFrag);
        flist.add(currentDayFrag);
        dayCalendar.add(Calendar.DAY_OF_YEAR, 1);
    }

    @Override
    protected void initView() {
        adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
        vp.setAdapter(adapter);
        // Opens on the current period, so the earlier one lies to the left.
        vp.setCurrentItem(flist.size() - 1);
        // Checks the day button to match the day pages that initNew built.
        rbnlist.get(0).setChecked(true);
        // Rebuilds the same yesterday and today pages as initNew, with date_type 0 in both
        // bundles, then makes a new adapter over the new list.
        rbnlist.get(0).setOnClickListener((view) -> {
            date_type = 0;
            flist = new ArrayList<>();
            dayCalendar.setTime(new Date(System.currentTimeMillis()));
            StatisticsFragment currentDayFrag = new StatisticsFragment();
            Bundle currentDayBundle = new Bundle();
            currentDayBundle.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(dayCalendar.getTime()));
            currentDayBundle.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(dayCalendar.getTime()));
            currentDayBundle.putInt("date_type",date_type);
            currentDayFrag.setArguments(currentDayBundle);
            dayCalendar.add(Calendar.DAY_OF_YEAR, -1);
            StatisticsFragment onBeforeDayFrag = new StatisticsFragment();
            Bundle onBeforeDayBundle = new Bundle();
            onBeforeDayBundle.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(dayCalendar.getTime()));
            onBeforeDayBundle.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(dayCalendar.getTime()));
            onBeforeDayBundle.putInt("date_type",date_type);
            onBeforeDayFrag.setArguments(onBeforeDayBundle);
            flist.add(onBeforeDayFrag);
            flist.add(currentDayFrag);
            dayCalendar.add(Calendar.DAY_OF_YEAR, 1);
            adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
            vp.setAdapter(adapter);
            vp.setCurrentItem(flist.size() - 1);

        });
        rbnlist.get(1).setOnClickListener(view -> {
            date_type = 1;
            flist = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            // Sets day 1, moves forward a month, then back a day to reach the month's last day.
            // For example, from the 1st of February it reaches the 1st of March and then the last
            // day of February, the 28th or 29th as the year has it.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // "01" is literal in this pattern, so the start is always the 1st of the month at
            // midnight.
            String startDate = new SimpleDateFormat("yyyy-MM-01 00:00:00").format(calendar.getTime());
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            String endDate = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime());
            StatisticsFragment currentMonthFrag = new StatisticsFragment();
            Bundle cbundle = new Bundle();
            cbundle.putString("startDate", startDate);
            cbundle.putString("endDate", endDate);
            cbundle.putInt("date_type",date_type);
            currentMonthFrag.setArguments(cbundle);
            // Resets to now because the calendar was left on the current month's last day.
            calendar.setTime(new Date(System.currentTimeMillis()));
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // With the day already set to 1, stepping back a month lands on the 1st of the
            // previous month. The forward month and backward day that follow then give that
            // month's last day.
            calendar.add(Calendar.MONTH, -1);
            String onBeforeMonthDate = new SimpleDateFormat("yyyy-MM-01 00:00:00").format(calendar.getTime());
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            String endBeforeMonthDate = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime());
            StatisticsFragment onBeforeMonthFrag = new StatisticsFragment();
            Bundle orbundle = new Bundle();
            orbundle.putString("startDate", onBeforeMonthDate);
            orbundle.putString("endDate", endBeforeMonthDate);
            orbundle.putInt("date_type",date_type);
            onBeforeMonthFrag.setArguments(orbundle);
            flist.add(onBeforeMonthFrag);
            flist.add(currentMonthFrag);
            adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
            vp.setAdapter(adapter);
            vp.setCurrentItem(flist.size() - 1);
        });
        rbnlist.get(2).setOnClickListener(view -> {
            date_type = 2;
            flist = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            // Month and day are literal in both patterns, so only the year comes from the
            // calendar: the start is the 1st of January at midnight and the end is the 31st of
            // December at 23:59:59.
            String startDate = new SimpleDateFormat("yyyy-01-01 00:00:00").format(calendar.getTime());
            String endDate = new SimpleDateFormat("yyyy-12-31 23:59:59").format(calendar.getTime());
            StatisticsFragment currentMonthFrag = new StatisticsFragment();
            Bundle cbundle = new Bundle();
            cbundle.putString("startDate", startDate);
            cbundle.putString("endDate", endDate);
            cbundle.putInt("date_type",date_type);
            currentMonthFrag.setArguments(cbundle);
            // One year back gives the previous year's bounds from the same two patterns.
            calendar.add(Calendar.YEAR, -1);
            String startYear = new SimpleDateFormat("yyyy-01-01 00:00:00").format(calendar.getTime());
            String endYear = new SimpleDateFormat("yyyy-12-31 23:59:59").format(calendar.getTime());
            StatisticsFragment onBeforeYearFrag = new StatisticsFragment();
            Bundle orbundle = new Bundle();
            orbundle.putString("startDate", startYear);
            orbundle.putString("endDate", endYear);
            orbundle.putInt("date_type",date_type);
            onBeforeYearFrag.setArguments(orbundle);
            flist.add(onBeforeYearFrag);
            flist.add(currentMonthFrag);
            adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
            vp.setAdapter(adapter);
            vp.setCurrentItem(flist.size() - 1);
        });
        // Swiping back only adds pages in front, so the current period always stays last.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only landing on the first page adds a page. Other selections change nothing.
                if (i == 0) {//滑动到了前面
                    // The start of the oldest page's period. Every mode writes a start ending in
                    // 00:00:00, whether it is a day, a 1st of the month or the 1st of January, so
                    // this pattern parses all of them.
                    String startdate = ((StatisticsFragment) flist.get(i)).getStratDate();
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd 00:00:00").parse(startdate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if(date_type==0){
                        // Day mode: the new page is the day before the oldest one.
                        calendar.add(Calendar.DAY_OF_YEAR, -1);
                        List<Fragment> frags = new ArrayList<>();
                        Bundle nextFrag = new Bundle();
                        nextFrag.putString("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime()));
                        nextFrag.putString("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime()));
                        nextFrag.putInt("date_type",date_type);
                        StatisticsFragment frag = new StatisticsFragment();
                        frag.setArguments(nextFrag);
                        frags.add(frag);
                        frags.addAll(flist);
                        // frags was created as an ArrayList, so the cast holds.
                        flist = (ArrayList<Fragment>) frags;
                        adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
                        vp.setAdapter(adapter);
                        // The new page sits at 0, and the page just shown moves to 1. Selecting 1
                        // keeps the user on that page with the earlier one to its left, and it
                        // does not trigger another prepend.
                        vp.setCurrentItem(1);
                    }else if(date_type==1){
                        List<Fragment> frags = new ArrayList<>();
                        // Month mode steps back from the oldest month's 1st. For example, an
                        // oldest page starting on the 1st of March gives a new page running from
                        // the 1st of February to the last day of February.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.add(Calendar.MONTH, -1);
                        String onBeforeMonthDate = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime());
                        calendar.add(Calendar.MONTH, 1);
                        calendar.add(Calendar.DAY_OF_YEAR, -1);
                        String endBeforeMonthDate = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime());

                        Bundle nextFrag = new Bundle();
                        nextFrag.putString("startDate", onBeforeMonthDate);
                        nextFrag.putString("endDate", endBeforeMonthDate);
                        nextFrag.putInt("date_type",date_type);
                        StatisticsFragment frag = new StatisticsFragment();
                        frag.setArguments(nextFrag);
                        frags.add(frag);
                        frags.addAll(flist);
                        flist = (ArrayList<Fragment>) frags;
                        adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
                        vp.setAdapter(adapter);
                        vp.setCurrentItem(1);
                    }else if(date_type==2){
                        // Year mode steps back one year from the oldest page's year, and the
                        // literal patterns then fill in the 1st of January and the 31st of
                        // December.
                        calendar.add(Calendar.YEAR, -1);
                        List<Fragment> frags = new ArrayList<>();
                        Bundle nextFrag = new Bundle();
                        nextFrag.putString("startDate", new SimpleDateFormat("yyyy-01-01 00:00:00").format(calendar.getTime()));
                        nextFrag.putString("endDate", new SimpleDateFormat("yyyy-12-31 23:59:59").format(calendar.getTime()));
                        nextFrag.putInt("date_type",date_type);
                        StatisticsFragment frag = new StatisticsFragment();
                        frag.setArguments(nextFrag);
                        frags.add(frag);
                        frags.addAll(flist);
                        flist = (ArrayList<Fragment>) frags;
                        adapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
                        vp.setAdapter(adapter);
                        vp.setCurrentItem(1);
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_alarm_statistics;
    }

    @Override
    protected void initData() {

    }

    /**
     * what 0 moves the pager one page left and 1 one page right, and other codes are ignored.
     * Moving left onto page 0 fires onPageSelected, which adds an earlier page just as a swipe
     * does.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // ViewPager clamps the index to its page range, so at either end the page
                    // stays the same.
                    int i = vp.getCurrentItem() - 1;
                    vp.setCurrentItem(i);
                    break;
                case 1:
                    int i1 = vp.getCurrentItem() + 1;
                    vp.setCurrentItem(i1);
                    break;
                default:
                    break;
            }
        }
    };

}
