/*
 * Lists the smoke detectors of one monitor and opens a detail screen for the row the user taps.
 * initNew reads monitorid and the date range and creates a GetMonitorNodeListPresenter with this
 * activity as its view. initData then asks the presenter to load. The activity implements
 * IGetMonitorNodeListView so the presenter can reach it: showProgress and hideProgress manage a
 * loading dialog, showData installs the nodes, setError shows a message, and getMonitorid supplies
 * the monitor id from the intent.
 */
package com.solbevex.electric.main.node.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.node.adapter.SmokeDetectorAdapter;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.presenter.GetMonitorNodeListPresenter;
import com.solbevex.electric.main.node.view.IGetMonitorNodeListView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.List;

public class SmokeDetectorListActivity extends MyBaseActivity implements IGetMonitorNodeListView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView ll_back;
    @BindView(R.id.lv_smoke)
    ListView lv_smoke;
    private GetMonitorNodeListPresenter presenter;
    /**
     * Only set in showProgress, so hideProgress must follow a showProgress call.
     */
    private DialogUtil2 dialog;
    private String monitorid;
    /**
     * The list last given to showData. Item clicks index into it, so it has to stay the same list
     * the adapter was built on.
     */
    private List<Node> nlist;
    private SmokeDetectorAdapter adapter;
    private String startDate;

    @Override
    protected void initData() {
        // Uses the presenter created in initNew.
        presenter.showData();
    }

    @Override
    protected void initNew() {
        monitorid = getIntent().getStringExtra("monitorid");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        presenter = new GetMonitorNodeListPresenter(this);
    }
    /**
     * Read in initNew together with startDate and forwarded unchanged to the detail screen.
     */
    private String endDate;

    @Override
    protected void initView() {
        tv_title.setText("智能烟感");
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        lv_smoke.setOnItemClickListener((parent, view, position, id) -> {
            // position is the row index in the adapter built on nlist, so it indexes nlist
            // directly. SmokeDetectorInfoActivity reads the node back with getSerializableExtra.
            Node node = nlist.get(position);
            startActivity(new Intent(this,SmokeDetectorInfoActivity.class)
                    .putExtra("node",node)
                    .putExtra("startDate",startDate)
                    .putExtra("endDate",endDate)
            );
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smoke_detector_list;
    }

    @Override
    public void showProgress() {
        // A new dialog is created on every call, and the field keeps only the latest one.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<Node> nlist) {
        this.nlist = nlist;
        // Each call replaces the previous adapter and the stored list together, so clicks and rows
        // stay in step.
        adapter = new SmokeDetectorAdapter(this, this.nlist);
        lv_smoke.setAdapter(adapter);
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public String getMonitorid() {
        return monitorid;
    }
}
