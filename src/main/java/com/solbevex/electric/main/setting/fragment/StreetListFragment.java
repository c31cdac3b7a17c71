/*
 * Shows the street list handed in through the fragment arguments and reports user actions to the
 * hosting UnitInfoActivity through its handler. initNew reads the list and builds the adapter, and
 * initView wires the list taps and the search box. Both taps and non-empty searches become handler
 * messages rather than local work.
 */
package com.solbevex.electric.main.setting.fragment;

import android.os.Message;
import android.support.v7.widget.SearchView;
import android.widget.ListView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.main.setting.activity.UnitInfoActivity;
import com.solbevex.electric.main.setting.adapter.StreetAdapter;

import java.util.List;
import java.util.Map;

public class StreetListFragment extends MyBaseFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.search)
    SearchView search;

    private List<Map<String, Object>> mData;
    private StreetAdapter adapter;
    private UnitInfoActivity activity;

    @Override
    protected void initNew() {
        // The cast fails unless the host is UnitInfoActivity; initView depends on this field and
        // on the adapter, so initNew has to run first.
        activity = (UnitInfoActivity) getActivity();
        // Requires arguments with a serializable list under "street". This list is kept as the
        // full list that an empty query restores.
        mData = (List<Map<String, Object>>) getArguments().getSerializable("street");
        adapter = new StreetAdapter(getActivity(), mData);
    }

    @Override
    protected void initView() {
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Message code 0 carries the tapped street's name to the activity.
            String name = ((Map) adapter.getItem(position)).get("name").toString();
            Message message = new Message();
            message.what = 0;
            message.obj = name;
            activity.handler.sendMessage(message);
        });
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query puts the original list back on the adapter, undoing any
                // narrower list shown before.
                if (newText.length() == 0) {
                    adapter.setmData(mData);
                    adapter.notifyDataSetChanged();
                } else {
                    // The activity performs the street search
                    Message message = new Message();
                    message.what = 4;
                    message.obj = newText;
                    activity.handler.sendMessage(message);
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
        return R.layout.fragment_street_list;
    }
}
