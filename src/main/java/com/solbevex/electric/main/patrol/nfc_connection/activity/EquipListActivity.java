/*
 * Shows a paged, searchable list of either fire-protection equipment or patrol checkpoints, chosen
 * by the "type" extra, and opens a detail screen for the tapped row. Every path that loads data
 * sets curPage and then calls presenter.showData(): the first load, pull-to-refresh, search submit
 * or clear, picking a type filter, load-more and a successful return from the detail screen.
 * getEquipParams() builds the request from the current fields, and the view callbacks show or hide
 * progress, fill the list or report errors. curPage is the shared state that decides whether
 * results replace or extend slist and clist.
 */
package com.solbevex.electric.main.patrol.nfc_connection.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.db.CFS_F_cktpyeNewDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_cktpye;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;
import com.solbevex.electric.main.patrol.nfc_connection.adapter.EquipListAdapter;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_equipPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_equipView;
import com.solbevex.electric.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 设备列表操作类(包括 灭防设施和巡查点)
 */
public class EquipListActivity extends MyBaseActivity implements IGetCFS_F_equipView, RefreshListView.OnRefreshOrLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.search_equip)
    SearchView search_equip;//设备搜索条
    @BindView(R.id.fresh_equip)
    SwipeRefreshLayout fresh_equip;//上下拉
    @BindView(R.id.rlv_equip)
    RefreshListView rlv_equip;//设备列表集合
    @BindView(R.id.iv_back)
    ImageView ll_back;//返回键
    @BindViews({R.id.tv_title, R.id.tv_action})
    List<TextView> titles;
    /**
     * Row position shifted down by one, used to index slist or clist when a row is tapped.
     */
    private int index;
    private Cfs119Class app;
    private EquipListAdapter adapter;
    /**
     * Page 1 replaces the shown list and higher pages append to it. loadMore raises it before the
     * request, and setEquipError lowers it again if the request fails.
     */
    private int curPage = 1;//当前页数
    /**
     * Set on search submit and reset to an empty string when the search box is cleared.
     */
    private String keyword = "";//搜索关键字
    /**
     * Empty when the first dialog entry "全部" is chosen, otherwise the chosen name from types.
     */
    private String equipType = "";//设备类型
    private String type;//判断查询类型(灭防设施或巡查点)
    /**
     * Index 0 is always "全部" and the names from the local database follow it. The array stays null
     * when the database returns no rows for this type.
     */
    private String[] types;//类型数据集
    private String key;//跳转判断字段
    private String value;//跳转判断值
    private String companycode;//跳转的公司代码(为空则取登录公司)
    private CFS_F_cktpyeNewDBManager db;//一级2级数据库操作类
    private GetCFS_F_equipPresenter presenter;//设备请求类
    private List<CFS_RFID_SB> slist = new ArrayList<>();//灭防设施集合
    private List<CFS_F_checkpoint> clist = new ArrayList<>();//巡查点集合
    private CFS_RFID_SB sb;//灭防设施对象
    private CFS_F_checkpoint cp;//巡查点对象

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_list;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new GetCFS_F_equipPresenter(this);
        type = getIntent().getStringExtra("type");
        db = new CFS_F_cktpyeNewDBManager(this);
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");
        companycode = getIntent().getStringExtra("companycode");
    }

    @Override
    protected void initData() {
        //数据初始化
        presenter.showData();
        // With 3 rows for this type, types gets length 4: "全部" plus the 3 names at indexes 1 to 3.
        List<CFS_F_cktpye> list = db.queryByType(type);
        if (list.size() > 0) {
            types = new String[list.size() + 1];
            types[0] = "全部";
            for (int i = 0; i < list.size(); i++) {
                types[i + 1] = list.get(i).getCkt_name();
            }
        }
    }

    @Override
    protected void initView() {
        fresh_equip.setColorSchemeResources(R.color.fresh);
        // Pull-to-refresh is handled by the surrounding SwipeRefreshLayout through onRefresh, so
        // the list itself only does load-more.
        rlv_equip.setEnablePullRefresh(false);//设备刷新为false
        rlv_equip.setEnablePullLoadMore(true);
        adapter = new EquipListAdapter(this, type);
        //设置title名称
        titles.get(0).setText(type);
        titles.get(1).setText("类型");
        titles.get(1).setVisibility(View.VISIBLE);
        search_equip.setSubmitButtonEnabled(true);
    }

    @Override
    protected void initListener() {
        //返回键
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        fresh_equip.setOnRefreshListener(this);
        rlv_equip.setOnRefreshOrLoadMoreListener(this);
        //跳转详情页
        rlv_equip.setOnItemClickListener((parent, view, position, id) -> {
            // Only the exact string "消防设施" selects equipment. Any other type reads from the
            // checkpoint list.
            if (type.equals("消防设施")) {
                // The bound check ignores taps whose shifted index falls past the end of the
                // loaded list. Request code 1 is what onActivityResult waits for to reload.
                index = position - 1;
                if (index < slist.size()) {
                    sb = slist.get(index);
                    startActivityForResult(new Intent(EquipListActivity.this, EquipDetailActivity.class).putExtra("type", type).putExtra("entity", sb).putExtra("operate", "write"), 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else {
                index = position - 1;
                if (index < clist.size()) {
                    cp = clist.get(index);
                    startActivityForResult(new Intent(EquipListActivity.this, EquipDetailActivity.class).putExtra("type", type).putExtra("entity", cp).putExtra("operate", "write"), 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        //返回键
        titles.get(0).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //设备类型
        titles.get(1).setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(EquipListActivity.this);
            builder.setTitle("类型");
            // Nothing is preselected (-1). Choosing index 0 clears the filter, and choosing index
            // 2 filters by types[2].
            builder.setSingleChoiceItems(types, -1, (dialog, which) -> {
                if (which == 0) {
                    equipType = "";
                } else {
                    equipType = types[which];
                }
                // Going back to page 1 makes the filtered result replace the list instead of being
                // appended to it.
                curPage = 1;
                presenter.showData();
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            AlertDialog ad = builder.create();
            ad.show();
        });
        //搜索
        search_equip.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                curPage = 1;
                presenter.showData();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not query. Only clearing the box reloads page 1 without a keyword.
                if (newText.length() == 0) {
                    keyword = "";
                    curPage = 1;
                    presenter.showData();
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a row-tap launch (request code 1) reloads the first page.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            curPage = 1;
            presenter.showData();
        }
    }

    @Override
    public void showEquipProgress() {
        // The spinner appears only for first-page loads. It is posted so it runs on the view's
        // message queue rather than at once.
        if (curPage == 1) {
            fresh_equip.post(() -> fresh_equip.setRefreshing(true));
        }
    }

    @Override
    public void hideEquipProgress() {
        fresh_equip.setRefreshing(false);
        // Stops both the swipe spinner and the list's load-more state, whichever was active.
        rlv_equip.refreshOrLoadMoreFinish();
    }

    @Override
    public void setEquipError(String msg) {
        ComApplicaUtil.show(msg);
        // A later page that did not load is requested again on the next load-more.
        if (curPage > 1) {
            curPage--;
        }
        // An empty first page hides the list. showEquipData makes it visible again on the next
        // success.
        if (msg.equals("无数据") && curPage == 1) {
            rlv_equip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEquipData(Map<String, Object> equipList) {
        rlv_equip.setVisibility(View.VISIBLE);
        // The key present in the result map decides which list is updated.
        if (equipList.containsKey("slist")) {
            List<CFS_RFID_SB> list = (List<CFS_RFID_SB>) equipList.get("slist");
            // On later pages a non-empty result is appended. An empty one leaves the list
            // unchanged and reports that the end has been reached.
            if (curPage > 1) {
                if (list != null && list.size() > 0) {
                    slist.addAll(list);
                    adapter.setSlist(slist);
                    adapter.notifyDataSetChanged();
                } else {
                    ComApplicaUtil.show("数据已经到底了");
                }
            } else {
                if (list != null && list.size() > 0) {
                    // The returned list itself becomes slist, so later appends go into that same
                    // list object. The adapter is set again on the list view for the first page.
                    slist = list;
                    adapter.setSlist(slist);
                    rlv_equip.setAdapter(adapter);
                } else {
                    // A fresh empty list clears the rows the adapter showed before.
                    slist = new ArrayList<>();
                    adapter.setSlist(slist);
                    adapter.notifyDataSetChanged();
                    ComApplicaUtil.show("没有数据");
                }
            }
        }
        if (equipList.containsKey("clist")) {
            List<CFS_F_checkpoint> list = (List<CFS_F_checkpoint>) equipList.get("clist");
            if (curPage > 1) {
                if (list != null && list.size() > 0) {
                    clist.addAll(list);
                    adapter.setClist(clist);
                    adapter.notifyDataSetChanged();
                } else {
                    ComApplicaUtil.show("数据已经到底了");
                }
            } else {
                if (list != null && list.size() > 0) {
                    // Same handling as slist: the returned list is kept as clist and the adapter
                    // is set again.
                    clist = list;
                    adapter.setClist(clist);
                    rlv_equip.setAdapter(adapter);
                } else {
                    clist = new ArrayList<>();
                    adapter.setClist(clist);
                    adapter.notifyDataSetChanged();
                    ComApplicaUtil.show("没有数据");
                }
            }
        }
    }

    @Override
    public Map<String, Object> getEquipParams() {
        //参数初始化
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", type);
        map.put("curPage", curPage);
        map.put("keyword", keyword);
        // Without a passed company code, the logged-in company's code is used.
        if (companycode == null) {
            map.put("companyCode", app.getCi_companyCode());
        } else {
            map.put("companyCode", companycode);
        }
        map.put("equipType", equipType);
        // key and value are sent only when they came in as extras.
        if (key != null) {
            map.put("key", key);
        }
        if (value != null) {
            map.put("value", value);
        }
        return map;
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // For example, if page 3 fails, setEquipError drops curPage back to 2, so the next
        // load-more asks for page 3 again.
        curPage++;
        presenter.showData();
    }

    /**
     * Left empty because pull refresh on the list is disabled and onRefresh does the reloading.
     */
    @Override
    public void refresh() {

    }
}
