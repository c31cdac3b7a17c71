/*
 * Lists units from the fragment arguments, filters them locally by short name as the user types,
 * and hands taps and back presses to the hosting UnitInfoActivity as handler messages. initNew
 * must run before initView, because initView wires up the activity, adapter and full list that
 * initNew sets.
 */
package com.solbevex.electric.main.setting.fragment;

import android.os.Message;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.main.setting.activity.UnitInfoActivity;
import com.solbevex.electric.main.setting.adapter.UnitAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnitListFragment extends MyBaseFragment {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.search)
    SearchView search;

    private List<Map<String, Object>> mData;
    private UnitAdapter adapter;
    private UnitInfoActivity activity;
    private String back;

    @Override
    protected void initNew() {
        // Requires non-null arguments; "back" may be absent.
        back= getArguments().getString("back");
        activity = (UnitInfoActivity) getActivity();
        mData = (List<Map<String, Object>>) getArguments().getSerializable("unit");
        adapter = new UnitAdapter(getActivity(), mData);
    }

    @Override
    protected void initView() {
        // Only the exact string "false" hides the back view; a missing or different value shows
        // it.
        if(back != null && back.equals("false")){
            tv_back.setVisibility(View.GONE);
        }else {
            tv_back.setVisibility(View.VISIBLE);
        }
        // Back sends message 1, and a tapped unit sends message 2 with its userautoid.
        tv_back.setOnClickListener(view -> activity.handler.sendEmptyMessage(1));
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            String userautoid = ((Map) adapter.getItem(position)).get("userautoid").toString();
            Message message = new Message();
            message.what = 2;
            message.obj = userautoid;
            activity.handler.sendMessage(message);
        });
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full list.
                if (newText.length() == 0) {
                    adapter.setmData(mData);
                    adapter.notifyDataSetChanged();
                } else {
                    // Filtering always starts from the full mData, not from the previous result,
                    // and matching is a case-sensitive substring test. For example, typing ab
                    // against short names Cab and Dog keeps only Cab. An entry without a shortname
                    // would throw.
                    List<Map<String, Object>> data = new ArrayList<>();
                    for (Map<String, Object> map : mData) {
                        String shortname = map.get("shortname").toString();
                        if (shortname.contains(newText)) {
                            data.add(map);
                        }
                    }
                    adapter.setmData(data);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_list;
    }
}
