/*
 * Lists the alarm units of one defence-zone node with totals and a search box. The Intent supplies
 * node_id, node_name and date_type. initView derives the title from the zone name, and the
 * presenter's data lands in showBj100DefenceAlarmUnitData. That method keeps the full list in
 * mData and sums the totals. mData_search always points at the list the adapter currently shows,
 * and row clicks index it, so each filter step updates both together.
 */
package com.solbevex.electric.main.statistics.item;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.statistics.adapter.BJ100DefenceAlarmAdapter;
import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;
import com.solbevex.electric.main.statistics.presenter.GetBj100DefenceAlarmUnitPresenter;
import com.solbevex.electric.main.statistics.view.IGetBj100DefenceAlarmUnitView;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.RightIconClickEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 按防区统计的报警单位列表
 */
public class BJ100AlarmUnitActivity extends MyBaseActivity implements IGetBj100DefenceAlarmUnitView {


    @BindView(R.id.edt_query)
    RightIconClickEditText edt_query;
    @BindView(R.id.lv_bj100_alarm)
    ListView lv_bj100_alarm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    List<TextView> tvlist;


    private GetBj100DefenceAlarmUnitPresenter presenter;
    private String node_id;
    private DialogUtil2 dialog;
    /**
     * Full result from the last load; search never modifies it.
     */
    private List<BJ100DefenceAlarmUnit> mData;
    /**
     * List currently shown; it is either mData itself or a filtered copy.
     */
    private List<BJ100DefenceAlarmUnit> mData_search;
    private BJ100DefenceAlarmAdapter adapter;
    private String node_name;
    private String date_type;

    @Override
    protected void initNew() {
        presenter = new GetBj100DefenceAlarmUnitPresenter(this);
        node_id = getIntent().getStringExtra("node_id");
        node_name = getIntent().getStringExtra("node_name");
        date_type = getIntent().getStringExtra("date_type");
        // Created once here so the search handlers can swap its data before or after the ListView
        // gets it.
        adapter = new BJ100DefenceAlarmAdapter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        String str = "";
        // A String switch throws NullPointerException when node_name is null, so the Intent must
        // carry it.
        switch (node_name) {
            case "97防区":
                str = "用电安全探测器";
                break;
            case "98防区":
                str = "可燃气体探测器";
                break;
            case "99防区":
                str = "无线智能安居报警器";
                break;
        }

        // For a node name outside the three cases, str stays empty and the title is just date_type
        // followed by the fixed suffix.
        tv_title.setText(date_type+str + "报警单位");
    }

    @Override
    protected void initListener() {
        edt_query.setRightPicOnclickListener(() -> {
            String key = edt_query.getText().toString();
            // Searching before the first load finishes does nothing.
            if (mData == null) {
                return;
            }
            // Filtering into a new list leaves mData intact, so clearing the search can restore
            // it.
            mData_search = new ArrayList<>();
            for (BJ100DefenceAlarmUnit unit : mData) {
                // Plain case-sensitive substring match on either field; an empty key matches every
                // unit because contains("") is true.
                if (unit.getShortName().contains(key) || unit.getAddress().contains(key)) {
                    mData_search.add(unit);
                }
            }
            // Any hit narrows the list shown to the matches.
            if (mData_search.size() > 0) {
                adapter.setmData(mData_search);
                adapter.notifyDataSetChanged();

            } else {
                // 无匹配结果时恢复完整列表，保持点击位置与显示内容一致
                mData_search = mData;
                adapter.setmData(mData_search);
                adapter.notifyDataSetChanged();
            }

        });


        edt_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully cleared box restores the list; partial edits keep the last filter
                // until the icon is tapped again.
                if (editable.length() == 0) {
                    mData_search = mData;
                    adapter.setmData(mData_search);
                    adapter.notifyDataSetChanged();
                }

            }
        });


        lv_bj100_alarm.setOnItemClickListener((parent, view, position, id) -> {
            // Indexes mData_search, not mData, because that is what the adapter is showing after a
            // filter.
            BJ100DefenceAlarmUnit unit = mData_search.get(position);
            // The unit goes out under the key "nb", together with the same date_type this screen
            // was opened with.
            startActivity(new Intent(BJ100AlarmUnitActivity.this, Bj100AlarmUnitDetailActivity.class).putExtra("nb", unit).putExtra("date_type",date_type));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        iv_back.setOnClickListener( view -> {
            finish();
           // Reverse slide, mirroring the push-left transition used when opening screens.
           overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bj100_alarm_unit;
    }


    @Override
    public void showBj100DefenceAlarmUnitProgress() {
        // A new dialog is created per load, so the matching hide call dismisses the most recent
        // one.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideBj100DefenceAlarmUnitProgress() {
        // dialog is only assigned in the show callback, so this must follow it.
        dialog.dismiss();
    }

    @Override
    public void setBj100DefenceAlarmUnitError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, String> getBj100DefenceAlarmUnitParams() {
        Map<String, String> map = new HashMap<>();
        map.put("node_id", node_id);
        map.put("date_type", date_type);
        return map;
    }

    @Override
    public void showBj100DefenceAlarmUnitData(List<BJ100DefenceAlarmUnit> data) {
        mData = data;
        // Both fields start as the same list, so clicks before any search index the full data.
        mData_search = mData;
        int alarmNum = 0;
        int dev_num = 0;
        int danyuan_num = 0;
        for (BJ100DefenceAlarmUnit nb : data) {
            // num and dev_num arrive as strings; a non-numeric value throws NumberFormatException
            // here and nothing is shown.
            alarmNum += Integer.parseInt(nb.getNum());
            dev_num += Integer.parseInt(nb.getDev_num());
            // Counts units, so it ends equal to data.size(). For example, two units with num
            // "3","5" and dev_num "1","2" show 2 units, 3 rooms and 8 alarms.
            danyuan_num++;
        }

        // Indexes follow the order of the ids in the BindViews annotation: tv_1, tv_2, tv_3.
        tvlist.get(0).setText(danyuan_num + "家单位");
        tvlist.get(1).setText(dev_num + "个房间");
        tvlist.get(2).setText(alarmNum + "条报警");

        adapter.setmData(mData_search);
        // The adapter is attached only here; the search paths just refresh it with
        // notifyDataSetChanged.
        lv_bj100_alarm.setAdapter(adapter);
    }
}
