/*
 * Lists the units that have alarms for one node and date type, with totals above the list. The
 * node ID, node name and date type come from the intent in initNew and are sent as the query
 * parameters. The presenter's result is kept in mData (the full list) and mData_search (the list
 * shown). Search and clearing the text swap mData_search, and a row tap reads it to open
 * NbAlarmUnitDetailActivity with that unit and the date type.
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
import com.solbevex.electric.main.statistics.adapter.NbNodeAlarmAdapter;
import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;
import com.solbevex.electric.main.statistics.presenter.GetNBNodeAlarmUnitPresenter;
import com.solbevex.electric.main.statistics.view.IGetNBNodeAlarmUnitView;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.RightIconClickEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class NbChannelAlarmCountActivity extends MyBaseActivity implements IGetNBNodeAlarmUnitView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edt_query)
    RightIconClickEditText edt_query;
    @BindViews({R.id.tv_single_count,R.id.tv_room_count,R.id.tv_alarm_count})
    List<TextView> tvlist;
    @BindView(R.id.lv_nb_alarm)
    ListView lv_nb_alarm;

    private NbNodeAlarmAdapter adapter;
    private GetNBNodeAlarmUnitPresenter presenter;
    private DialogUtil2 dialog;
    private String node_id;
    private String node_name;
    private String date_type;
    /**
     * Full server result and the list the adapter shows; both are null until the first result
     * arrives.
     */
    private List<NBNodeAlarmUnit> mData;
    private List<NBNodeAlarmUnit> mData_search;

    @Override
    protected void initNew() {
        node_id = getIntent().getStringExtra("node_id");
        node_name = getIntent().getStringExtra("node_name");
        date_type = getIntent().getStringExtra("date_type");
        adapter = new NbNodeAlarmAdapter(this);
        presenter = new GetNBNodeAlarmUnitPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nb_channel_alarm_count;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        tv_title.setText(date_type + node_name + "报警单位");
    }

    @Override
    protected void initListener() {
        // Keeps units whose short name or address contains the typed text. If nothing matches, the
        // full list comes back, so the clicked position matches what is shown.
        edt_query.setRightPicOnclickListener(()->{
            if (mData == null) {
                return;
            }
            String str = edt_query.getText().toString();
            mData_search = new ArrayList<>();
            for (NBNodeAlarmUnit nb:mData) {
                if(nb.getShortName().contains(str) || nb.getAddress().contains(str)){
                    mData_search.add(nb);
                }
            }
            if(mData_search.size()>0){
                adapter.setmData(mData_search);
                adapter.notifyDataSetChanged();
            }else {
                mData_search = mData;
                adapter.setmData(mData_search);
                adapter.notifyDataSetChanged();
            }
        });
        edt_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search text brings back the full list without pressing the search
                // icon.
                if(s.length() == 0){
                    mData_search = mData;
                    adapter.setmData(mData_search);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        lv_nb_alarm.setOnItemClickListener((parent, view, position, id) -> {
            // Indexes mData_search, so it must be the same list the adapter shows, or the wrong
            // unit opens.
            NBNodeAlarmUnit nb = mData_search.get(position);
            startActivity(new Intent(this,NbAlarmUnitDetailActivity.class)
                .putExtra("nb",nb)
                .putExtra("date_type",date_type));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        iv_back.setOnClickListener(v->{
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

    }

    @Override
    public void showNBNodeAlarmUnitProgress() {
        // Makes a new dialog on each show; hide dismisses the latest, so the calls must come in
        // pairs.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideNBNodeAlarmUnitProgress() {
        dialog.dismiss();
    }

    @Override
    public void setNBNodeAlarmUnitError(String result) {
        // The error text from the presenter is ignored in favour of a fixed message.
        ComApplicaUtil.show("无法连接到服务器..请检查网络后重试");
    }

    @Override
    public void showNBNodeAlarmUnitData(List<NBNodeAlarmUnit> result) {
        mData =result;
        mData_search = result;
        adapter.setmData(mData);
        // The adapter is attached only here, so the list stays empty until data arrives.
        lv_nb_alarm.setAdapter(adapter);
        int alarm_count = 0;
        int room_count = 0;
        int single_count = 0;

        // Integer.parseInt throws on text that is not a number. Example: two units with num "3"
        // and "1" and dev_num "2" and "5" give single_count 2, room_count 4 and alarm_count 7. The
        // second label shows 7 with 个房间 and the third shows 4 with 条报警.
        for (NBNodeAlarmUnit unit:mData_search) {
            single_count++;
            room_count = room_count + Integer.parseInt(unit.getNum());
            alarm_count = alarm_count + Integer.parseInt(unit.getDev_num());
        }
        tvlist.get(0).setText(single_count + "家单位");
        tvlist.get(1).setText(alarm_count + "个房间");
        tvlist.get(2).setText(room_count + "条报警");
    }

    @Override
    public Map<String, String> getNBNodeAlarmUnitParams() {
        // The server query uses only the node ID and date type taken from the intent.
        Map<String,String> map = new HashMap<>();
        map.put("node_id",node_id);
        map.put("date_type",date_type);
        return map;
    }
}
