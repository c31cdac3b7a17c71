/*
 * Shows a paged list of patrol tasks for one user or one company, filtered by the status and date
 * range passed in the launching intent, and caches the company's checkpoints in a local database.
 * initNew reads the extras and builds both presenters, so it must run before initData starts the
 * two requests. The presenters read their request maps from getTaskParams and getEquipParams and
 * return results through showTaskData and showEquipData. curPage is the shared page state: refresh
 * sets it to 1, loadMore raises it, setError lowers it, and showTaskData uses it to choose between
 * replacing and appending rows.
 */
package com.solbevex.electric.main.patrol.inspect_record.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.db.CFS_checkpointDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.TaskAdapter;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.main.patrol.equip_inspect.activity.EquipInspectActivity;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_equipPresenter;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_taskPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_equipView;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_taskView;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class UserInspectRecordActivity extends MyBaseActivity implements IGetCFS_F_taskView, IGetCFS_F_equipView, RefreshListView.OnRefreshOrLoadMoreListener {

    @BindView(R.id.rlv_inspect)
    RefreshListView rlv_inspect;
    @BindView(R.id.iv_back)
    ImageView ll_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Pages are numbered from 1, and page 1 is the only one that replaces the list instead of
     * appending to it.
     */
    private int curPage = 1;
    @BindViews({R.id.tv_title, R.id.tv_action})
    List<TextView> titles;
    private GetCFS_F_taskPresenter presenter;
    private String startDate;
    private String endDate;
    private String status;
    private String username;
    private String companyCode;
    private TaskAdapter adapter;
    /**
     * On page 1 this reference is swapped for the list the presenter returns, and later pages are
     * added into that same list.
     */
    private List<CFS_F_task> mData = new ArrayList<>();
    private GetCFS_F_equipPresenter ePresenter;
    private CFS_checkpointDBManager cpdb;
    private DialogUtil2 dialog;
    private Cfs119Class app = Cfs119Class.getInstance();//全局变量

    @Override
    protected void initNew() {
        dialog = new DialogUtil2(this);
        status = getIntent().getStringExtra("status");
        username = getIntent().getStringExtra("username");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        companyCode = getIntent().getStringExtra("companyCode");
        presenter = new GetCFS_F_taskPresenter(this);
        ePresenter = new GetCFS_F_equipPresenter(this);
        adapter = new TaskAdapter(this);
        cpdb = new CFS_checkpointDBManager(this);
    }

    @Override
    protected void initData() {
        // Both requests start together, and their results arrive through separate callbacks.
        presenter.showData(); // 请求数据
        ePresenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("员工巡查记录");
        titles.get(1).setVisibility(View.GONE);
        tv_name.setText(username);
        // Pulls on the list reach refresh and loadMore through the listener registered in
        // initListener.
        rlv_inspect.setEnablePullLoadMore(true);
        rlv_inspect.setEnablePullRefresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_inspect_record;
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            // Only these three company levels clear the checkpoint cache on leaving, and every
            // other level keeps it.
            if (app.getCi_companyTypeLevel().equals("总队") || app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("防火监督")) {
                cpdb.delete();
            }
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        rlv_inspect.setOnRefreshOrLoadMoreListener(this);
        rlv_inspect.setOnItemClickListener((parent, view, position, id) -> {
            // Row positions are offset by one, so row 1 opens mData index 0 and row 0 is not a
            // task.
            CFS_F_task f_task = mData.get(position - 1);
            startActivity(new Intent(this, EquipInspectActivity.class).putExtra("task", f_task).putExtra("action", "query"));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
        // Ends the list's pending refresh or load-more state together with the dialog.
        rlv_inspect.refreshOrLoadMoreFinish();
    }

    @Override
    public void setError(String msg) {
        // A failure on page 1 leaves curPage at 1 and keeps the rows already shown.
        ComApplicaUtil.show(msg);
        // A failed later page is asked for again on the next load-more.
        if (curPage > 1) curPage--;
    }

    @Override
    public Map<String, Object> getTaskParams() {
        // For a private enterprise the query is filtered by userName; any other type sends
        // companyCode under the key companyName. The status, start date and end date from the
        // intent are always sent.
        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        if (app.getCi_companyTypeLevel().equals("私营企业")) {//当前公司类型是私营企业
            map.put("userName", username);//用户名
        } else {//当前公司类型不是私营企业
            map.put("companyName", companyCode);//公司名称
        }
        map.put("result", status);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return map;
    }

    @Override
    public void showTaskData(List<CFS_F_task> mData) {
        // Page 1 replaces the rows even when the result is empty. An empty later page only shows
        // the end message and leaves the rows and curPage as they are.
        if (curPage == 1) {
            this.mData = mData;
        } else {
            if (mData.size() == 0) {
                ComApplicaUtil.show("数据已经到底了");
            } else {
                this.mData.addAll(mData);
            }
        }
        adapter.setmData(this.mData);
        // Page 1 attaches the adapter again; later pages only notify it, so the rows already shown
        // stay in place.
        if (curPage == 1) {
            rlv_inspect.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        // The reset must come before the request, because getTaskParams reads curPage when the
        // presenter asks for it.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // Raised before the request, so a list showing page 1 asks for page 2.
        curPage++;
        presenter.showData();
    }

    @Override
    public void setEquipError(String msg) {
        // Checkpoint errors are only logged and never shown to the user.
        Log.e("异常", msg);
    }

    @Override
    public void showEquipData(Map<String, Object> m) {
        // The cache is replaced only when the result holds clist. Deleting first keeps rows from
        // an earlier load from mixing with the new ones.
        if (m.containsKey("clist")) {
            List<CFS_F_checkpoint> clist = (List<CFS_F_checkpoint>) m.get("clist");
            cpdb.delete();
            for (CFS_F_checkpoint cp : clist) {
                cpdb.add(cp);
            }
        }
    }

    /**
     * The checkpoint load shows no progress, so only the task request drives the dialog.
     */
    @Override
    public void showEquipProgress() {

    }

    @Override
    public void hideEquipProgress() {

    }

    @Override
    public Map<String, Object> getEquipParams() {
        // The checkpoint request is scoped by companyCode alone and does not use the user, status
        // or dates.
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", "巡查点");
        map.put("companyCode", companyCode);
        return map;
    }

    @Override
    public void onBackPressed() {
        // Does the same as the back arrow in initListener, so both ways out treat the cache the
        // same.
        if (app.getCi_companyTypeLevel().equals("总队") || app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("防火监督")) {
            cpdb.delete();
        }
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
