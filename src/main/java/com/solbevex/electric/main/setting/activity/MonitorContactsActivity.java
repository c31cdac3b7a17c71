/*
 * Lists the devices that can be linked to one contact, loaded by GetMonitorContactsInfoPresenter
 * using the userautoid and contacts_id extras. A row tap links or unlinks that device. The header
 * button sends one bulk link or unlink request, flagged by all = "true".
 * OperateMonitorContactsPresenter reads operate, contacts and all through getOperateParams. A
 * success reloads the whole list from the server, and a failure undoes the local change through
 * revertOperate.
 */
package com.solbevex.electric.main.setting.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.setting.adapter.MonitorContactsAdapter;
import com.solbevex.electric.main.setting.entity.MonitorContacts;
import com.solbevex.electric.main.setting.presenter.GetMonitorContactsInfoPresenter;
import com.solbevex.electric.main.setting.presenter.OperateMonitorContactsPresenter;
import com.solbevex.electric.main.setting.view.IGetMonitorContactsInfoView;
import com.solbevex.electric.main.setting.view.IOperateMonitorContactsView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorContactsActivity extends MyBaseActivity implements IGetMonitorContactsInfoView,IOperateMonitorContactsView {
    RecyclerView rv;
    TextView tv_all;

    android.support.v7.widget.Toolbar toolbar;

    private com.solbevex.electric.view.DialogUtil2 dialog;

    private GetMonitorContactsInfoPresenter presenter;
    private OperateMonitorContactsPresenter oPresenter;

    private MonitorContactsAdapter adapter;

    private String userautoid;
    private String contacts_id;

    private List<MonitorContacts> mData;

    private String operate;

    private boolean checked = true;

    private boolean fresh = true;

    /**
     * Kept as a string and sent as-is: "true" for the bulk button, "false" for a single-row
     * change.
     */
    private String all = "false";

    private MonitorContacts contacts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_contacts;
    }

    @Override
    protected void initNew() {
        presenter = new GetMonitorContactsInfoPresenter(this);
        oPresenter = new OperateMonitorContactsPresenter(this);
        userautoid = getIntent().getStringExtra("userautoid");
        contacts_id = getIntent().getStringExtra("contacts_id");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.return_icon);
        toolbar.setTitle("关联设备");

        rv.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });

        tv_all.setOnClickListener(view -> {
            // An empty list gives nothing to change, and the bulk request needs the first item's
            // monitorid.
            if(mData == null || mData.isEmpty()){
                return;
            }
            // The button text is the state switch: "全选" sends a bulk add, the other text a bulk
            // delete. The text flips immediately, and revertOperate flips it back if the request
            // fails.
            if(tv_all.getText().equals("全选")){
                all = "true";
                operate = "add";
                contacts = new MonitorContacts();
                contacts.setContacts_id(contacts_id);
                contacts.setMonitorid(mData.get(0).getMonitorid());
                oPresenter.operate();
                checked = false;
                fresh = true;
                tv_all.setText("反选");
            }else{
                all = "true";
                operate = "delete";
                contacts = new MonitorContacts();
                contacts.setContacts_id(contacts_id);
                contacts.setMonitorid(mData.get(0).getMonitorid());
                oPresenter.operate();
                checked = true;
                fresh = false;
                tv_all.setText("全选");
            }
        });
    }

    @Override
    public void showProgress() {
        dialog= new DialogUtil2(this);

        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<MonitorContacts> mData) {
        this.mData = mData;
        adapter = new MonitorContactsAdapter(this,mData);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // A row with no contacts_id is unlinked, so it gets an add request and this contact's
            // id is written onto the item. A linked row gets a delete, and the button returns to
            // "全选" because not every device is linked any more.
            contacts = this.mData.get(position);
            all = "false";
            if(this.mData.get(position).getContacts_id() == null || "".equals(this.mData.get(position).getContacts_id())){
                fresh = true;
                operate = "add";
                contacts.setContacts_id(contacts_id);
            }else{
                checked = true;
                operate = "delete";
                tv_all.setText("全选");
            }
            oPresenter.operate();
        });

        // This local flag is true only when every item has a non-empty contacts_id. For example,
        // three items with one blank give "全选"; an empty list leaves it true and gives "反选".
        boolean fresh = true;
        for(MonitorContacts m : mData){
            if(m.getContacts_id() == null || "".equals(m.getContacts_id())){
                fresh = false;
                break;
            }
        }

        if(fresh){
            tv_all.setText("反选");
        }else{
            tv_all.setText("全选");
        }
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map = new HashMap<>();
        map.put("userautoid",userautoid);
        map.put("contacts_id",contacts_id);
        return map;
    }

    @Override
    public void setError() {

    }

    @Override
    public void showOperateProgress() {

    }

    @Override
    public void hideOperateProgress() {

    }

    @Override
    public void setOperateError() {
        // The user is told the upload failed, and the local change is undone.
        ComApplicaUtil.show("上传失败,请重试");
        revertOperate();
    }

    private void revertOperate() {
        // For a bulk request only the button text changed, so an add returns it to "全选" and a
        // delete to "反选". For a single add, the contact id written onto the row is cleared again.
        if("true".equals(all)){
            tv_all.setText("add".equals(operate) ? "全选" : "反选");
        }else if("add".equals(operate) && contacts != null){
            contacts.setContacts_id(null);
        }
    }

    @Override
    public void showOperateResult(String t) {
        // The presenter reports success as the string "true". The list is then reloaded so every
        // row's link state comes from the server.
        if(t.equals("true")){
            presenter.showData();
        }else{
            ComApplicaUtil.show("上传失败,请重试");
            revertOperate();
        }
    }

    @Override
    public Map<String, Object> getOperateParams() {
        // Read by OperateMonitorContactsPresenter: the action, the MonitorContacts to change, and
        // the bulk flag.
        Map<String,Object> map = new HashMap<>();
        map.put("operate",operate);
        map.put("monitorContacts",contacts);
        map.put("all",all);
        return map;
    }
}
