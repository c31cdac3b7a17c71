/*
 * Shows one period's alarm summary as two side-by-side lists, a label column and a value column,
 * that scroll together. initNew reads the period bounds and date_type from the launching intent
 * and creates the presenter with this activity as its view. initData starts the load, and
 * getParams_2 supplies the query. initView titles the screen from startDate. showData appends a
 * totals row and gives the same list to both adapters. A MyScrollListener on each list copies
 * every scroll onto all lists in viewList.
 */
package com.solbevex.electric.main.statistics;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.statistics.adapter.TitleAdapter;
import com.solbevex.electric.main.statistics.adapter.ValueAdapter;
import com.solbevex.electric.main.statistics.entity.MonthData;
import com.solbevex.electric.main.statistics.presenter.GetGatherDataPresenter;
import com.solbevex.electric.main.statistics.view.IGetGatherDataView;
import com.solbevex.electric.view.DialogUtil2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmStatisticsActivity extends MyBaseActivity implements IGetGatherDataView {
    ImageView iv_back;
    /**
     * Both lists show the same rows through different adapters, so row i in one must stay beside
     * row i in the other; the scroll listener keeps them aligned.
     */
    ListView lv_title, lv_value;
    /**
     * Bound in the order tv_title then tv_action, so index 0 is the header text that initView
     * sets.
     */
    List<TextView> titles;
    private DialogUtil2 dialog;
    private GetGatherDataPresenter presenter;
    /**
     * The lists that the scroll listener keeps in step. showData fills it.
     */
    List<ListView> viewList = new ArrayList<>();
    /**
     * Selects the title format in initView: 0 for a day, 1 for a month, 2 for a year. It defaults
     * to 0 when the intent has no value.
     */
    private int date_type;
    private String startDate;
    private String endDate;

    @Override
    protected void initNew() {
        presenter = new GetGatherDataPresenter(this);
        startDate=getIntent().getStringExtra("startDate");
        endDate=getIntent().getStringExtra("endDate");
        date_type=getIntent().getIntExtra("date_type",0);
    }

    @Override
    protected void initData() {
        // getParams_2 builds the query from startDate and endDate, so initNew must already have
        // read them.
        presenter.showData();
    }

    @Override
    protected void initView() {
        SimpleDateFormat simpleDateFormat;
        Date date = null;
        try {
            // Digits and colons are not pattern letters, so the time part is literal text. The
            // parse therefore needs the string to end in " 00:00:00", which the bounds built in
            // AlarmStatisticsFragment do, and only the date part is read.
            simpleDateFormat = new SimpleDateFormat(("yyyy-MM-dd 00:00:00"));
            date = simpleDateFormat.parse(startDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // date_type 0 titles the screen with year, month and day, 1 with year and month, and 2
        // with the year only. Any other value leaves the title text as the layout set it.
        switch (date_type){
            case 0:
                titles.get(0).setText(new SimpleDateFormat("yyyy年M月d日").format(date)+" 汇总统计");
                break;
            case 1:
                titles.get(0).setText( new SimpleDateFormat("yyyy年M月").format(date)+" 汇总统计");
                break;
            case 2:
                titles.get(0).setText( new SimpleDateFormat("yyyy年").format(date)+" 汇总统计");
                break;


        }

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener((view) -> {
            finish();
            // Called right after finish so that the closing transition uses the slide-out
            // animation.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // Each call makes a new dialog, and hideProgress dismisses the most recent one, so
        // showProgress must have run first.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<MonthData> list) {
        // Sums each column over all rows, and an empty list gives a totals row of zeros. For
        // example, rows with zxzj 3 and 4 give a totals row with zxzj 7.
        int sum_zxzj = 0;
        int sum_sb = 0;
        int sum_yg = 0;
        int sum_nb = 0;
        int sum_rq = 0;
        for (MonthData monthData : list) {
            sum_zxzj += monthData.getZxzj();
            sum_sb += monthData.getSb();
            sum_yg += monthData.getYg();
            sum_nb += monthData.getNb();
            sum_rq += monthData.getRq();
        }
        MonthData newMonthData = new MonthData();
        newMonthData.setTime("合计");
        newMonthData.setZxzj(sum_zxzj);
        newMonthData.setSb(sum_sb);
        newMonthData.setYg(sum_yg);
        newMonthData.setNb(sum_nb);
        newMonthData.setRq(sum_rq);
        // The totals row is added to the caller's own list, so it appears as the last row in both
        // columns.
        list.add(newMonthData);
        // Both adapters read one list, so label row i always matches value row i.
        ValueAdapter valueAdapter = new ValueAdapter(this, list);
        TitleAdapter titleAdapter = new TitleAdapter(this, list);
        lv_title.setAdapter(titleAdapter);
        lv_value.setAdapter(valueAdapter);
        viewList.add(lv_title);
        viewList.add(lv_value);
        // Each list gets its own listener instance, but every instance walks the same viewList.
        for (ListView listView : viewList)
            listView.setOnScrollListener(new MyScrollListener());
    }

    /**
     * Keeps all list views scrolled to the same position.
     */
    private class MyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // AbsListView reports 0 for idle and 1 for touch scrolling. State 2, fling, matches no
            // case here and is handled by onScroll.
            switch (scrollState) {

                case 0:
                case 1:
                    // 1.获取第1个item
                    View view2 = view.getChildAt(0);
                    // getChildAt(0) is null while a list shows no rows, and then nothing is
                    // synced.
                    if (view2 != null) {
                        // 2.获取item距离listview顶部的距离
                        int top = view2.getTop();
                        // 3.获取item的ID
                        int index = view.getFirstVisiblePosition();
                        // 4.让所有的listview都滑动
                        for (ListView listview : viewList) {
                            // Gives every list the same first position and pixel offset, including
                            // the list that scrolled.
                            listview.setSelectionFromTop(index, top);
                        }
                    }
                    break;


            }
        }


        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

            // 1.获取第1个item
            View view2 = view.getChildAt(0);
            // onScroll repeats the sync using firstVisibleItem on every scroll step (and while a list is
            // laid out), moving only the other lists that are elsewhere.
            if (view2 != null) {
                // 2.获取item距离listview顶部的距离
                int top = view2.getTop();
                // 3.获取item的ID
                int index = firstVisibleItem;
                // 4.让所有的listview都滑动
                for (ListView listview : viewList) {
                    // Skips the list that scrolled and any list already at the same position and
                    // offset. Moving another list fires that list's own onScroll, and this check
                    // lets the echo stop once all lists match.
                    if (listview != view && (listview.getFirstVisiblePosition() != index || listview.getChildAt(0) == null
                            || listview.getChildAt(0).getTop() != top)) {
                        listview.setSelectionFromTop(index, top);
                    }
                }
            }

        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_statistics;
    }


    @Override
    public Map<String, String> getParams_2() {
        // The period bounds go to the presenter exactly as they came from the intent.
        Map<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        return params;
    }

    @Override
    public void setError(String msg) {
       // The message is only shown through ComApplicaUtil.show, and the screen stays as it is.
       ComApplicaUtil.show(msg);
    }
}
