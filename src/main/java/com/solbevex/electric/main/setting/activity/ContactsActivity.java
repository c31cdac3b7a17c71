/*
 * Shows either a list of units or the phone/SMS contacts of one unit, chosen by whether userautoid
 * is set. For private enterprises it is always set to the logged-in user. GetContactsPresenter
 * loads the list into showData, and opening a unit starts another ContactsActivity for that unit's
 * id. Adding, editing, toggling or deleting a contact first stores operate, contacts_operate and
 * index. OperateContactsPresenter.operate then reads them through getOperateParams and reports
 * back through showOperateResult or setOperateError. Updates change the listed item in place
 * before upload and are rolled back from contacts_old if the upload fails.
 */
package com.solbevex.electric.main.setting.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.presenter.GetContactsPresenter;
import com.solbevex.electric.login.view.IGetContactsView;
import com.solbevex.electric.main.setting.adapter.UnitContactsAdapter;
import com.solbevex.electric.main.setting.entity.Contacts;
import com.solbevex.electric.main.setting.entity.Unit;
import com.solbevex.electric.main.setting.entity.UnitInfo;
import com.solbevex.electric.main.setting.presenter.OperateContactsPresenter;
import com.solbevex.electric.main.setting.view.IOperateContactsView;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsActivity extends MyBaseActivity implements IGetContactsView, IOperateContactsView {
    RecyclerView rv;
    XRefreshView fresh;
    SearchView search;

    private com.solbevex.electric.view.DialogUtil2 dialog;

    ImageView iv_icon;

    TextView tv_desc;

    private String userautoid;

    android.support.v7.widget.Toolbar toolbar;


    private GetContactsPresenter presenter;
    private UnitContactsAdapter adapter;

    private List<Unit> mData;

    private OperateContactsPresenter oPresenter;

    /**
     * Either "add", "update" or "delete". It goes to the presenter and also decides how
     * showOperateResult and setOperateError change the list.
     */
    private String operate;

    private Cfs119Class app = Cfs119Class.getInstance();

    /**
     * Adapter position of the item under operation, used to redraw or remove it once the result
     * arrives.
     */
    private int index = 0;

    private android.support.v7.app.AlertDialog dialog_contacts;

    /**
     * For updates and deletes this is the same object the adapter shows, so changing it alters the
     * visible row directly.
     */
    private Contacts contacts_operate;

    /**
     * Snapshot taken before an update, used only by setOperateError to restore the item.
     */
    private Contacts contacts_old;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initNew() {
        userautoid = getIntent().getStringExtra("userautoid");
        presenter = new GetContactsPresenter(this);
        oPresenter = new OperateContactsPresenter(this);

        // At the private-enterprise level the intent extra is replaced by the logged-in user's id,
        // so such users always land on their own contacts.
        if(app.getCi_companyTypeLevel().equals("私营企业")){
            userautoid = app.getUserautoid();
        }
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.return_icon);
        toolbar.setTitle("电话/短信联系人");

        ViewUtil.searchViewInit(this,search);
        // Search is only offered at the "支队" level on the top-level list, where every item is a
        // unit. The filter casts each item to UnitInfo.
        if(app.getCi_companyTypeLevel().equals("支队") && userautoid == null){
            search.setVisibility(View.VISIBLE);
        }else{
            search.setVisibility(View.GONE);
        }



        // One empty view is inflated here. Its icon and text are switched between "no data"
        // (showData) and "network error" (setError).
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_desc = view.findViewById(R.id.tv_desc);
        fresh.setEmptyView(view);

        fresh.setPullRefreshEnable(true);
        // Only pull-down refresh is enabled; the whole list comes back in one load.
        fresh.setPullLoadEnable(false);

        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });

        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads the full list; hideProgress later stops the refresh header.
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing before the first load has nothing to filter.
                if(adapter == null || mData == null){
                    return false;
                }
                // An empty query restores the full list. Otherwise a new list keeps units whose
                // short name or address contains the text; for example "路" keeps every unit with
                // that character in its address. mData itself is never filtered, so clearing the
                // query brings everything back.
                if(newText.length() == 0){
                    adapter.setmData(mData);
                    adapter.notifyDataSetChanged();
                }else{
                    List<Unit> _mData = new ArrayList<>();
                    for(Unit u : mData){
                        UnitInfo unitInfo = (UnitInfo) u;
                        if(unitInfo.getShortname().contains(newText) || unitInfo.getAddress().contains(newText)){
                            _mData.add(unitInfo);
                        }
                    }
                    adapter.setmData(_mData);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog, and hideProgress dismisses the most recent one.
        dialog= new DialogUtil2(this);

        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();

        // Also closes a pull-to-refresh header if the load was triggered by a pull.
        if(fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
    }

    //短信/电话联系人
    @Override
    public void showData(List<Unit> mData) {
        // An empty top-level list (null userautoid) shows the empty view. A unit's contacts always
        // get the adapter, even when empty.
        if(mData.size() == 0 && userautoid == null){
            // The empty list is kept in mData as well, so the field always refers to the latest
            // load.
            this.mData = mData;
            iv_icon.setImageResource(R.drawable.no_data);
            tv_desc.setText("无单位信息");
            fresh.enableEmptyView(true);
        }else{
            // Each load replaces the adapter and its click listener.
            fresh.enableEmptyView(false);
            this.mData = mData;
            // The click listener dispatches on the id of the clicked child view, so one row layout
            // can carry several actions.
            adapter = new UnitContactsAdapter(this,mData);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((view, position) -> {
                switch (view.getId()){
                    // A unit row opens this same screen with that unit's id, which then loads that
                    // unit's contacts.
                    case R.id.cl:
                        UnitInfo unitInfo = (UnitInfo) adapter.getItem(position);
                        startActivity(new Intent(this,ContactsActivity.class).putExtra("userautoid",unitInfo.getUserautoid()));
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        break;
                    case R.id.cb_msg:
                        // The flag is flipped on the listed object before upload, for example
                        // enable_msg 1 becomes 0. The snapshot lets setOperateError flip it back.
                        operate = "update";
                        index = position;
                        contacts_operate = (Contacts) adapter.getItem(position);
                        contacts_old = copyContacts(contacts_operate);
                        if(contacts_operate.getEnable_msg() == 0){
                            contacts_operate.setEnable_msg(1);
                        }else{
                            contacts_operate.setEnable_msg(0);
                        }

                        oPresenter.operate();
                        break;
                    case R.id.cb_tel:
                        operate = "update";
                        index = position;
                        contacts_operate = (Contacts) adapter.getItem(position);
                        contacts_old = copyContacts(contacts_operate);
                        if(contacts_operate.getEnable_tel() == 0){
                            contacts_operate.setEnable_tel(1);
                        }else{
                            contacts_operate.setEnable_tel(0);
                        }
                        oPresenter.operate();
                        break;
                    // Opening the edit dialog does not set operate yet; that happens only when the
                    // user confirms.
                    case R.id.cl_contacts:
                        index = position;
                        contacts_operate = (Contacts) adapter.getItem(position);
                        showUpdateDialog();
                        break;
                    case R.id.iv_monitor://处理联系人关联的设备
                        // The device-link screen needs both the unit id and this contact's id.
                        contacts_operate = (Contacts) adapter.getItem(position);
                        startActivity(new Intent(this,MonitorContactsActivity.class).putExtra("userautoid",contacts_operate.getUserautoid()).putExtra("contacts_id",contacts_operate.getId()));
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        break;
                    case R.id.iv_remove: //处理联系人删除
                        // Deletion waits for confirmation in the dialog; the row is removed only
                        // in showOperateResult.
                        index = position;
                        contacts_operate = (Contacts) adapter.getItem(position);
                        showDeleteDialog();
                        break;
                    case R.id.btn://处理联系人插入
                        // index is not needed here, because showOperateResult appends new contacts
                        // at the end.
                        showInsertDialog();
                        break;
                }

            });
        }
    }

    private void showDeleteDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除此联系人?");
        // Confirming marks the operation as a delete and uploads contacts_operate, which was set
        // when the row's remove icon was tapped.
        builder.setPositiveButton("确定", (dialog, which) -> {
            operate = "delete";
            oPresenter.operate();

        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Edit dialog prefilled with the contact's name and phone. It stays open after a failed upload
     * and is closed only by showOperateResult.
     */
    private void showUpdateDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.window_contacts,null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        EditText edt_name = view.findViewById(R.id.edt_name);
        EditText edt_tel = view.findViewById(R.id.edt_tel);

        edt_name.setText(contacts_operate.getContacts_name());
        edt_tel.setText(contacts_operate.getContacts_tel());

        builder.setView(view);
        dialog_contacts = builder.create();
        tv_cancel.setOnClickListener(v -> {
            dialog_contacts.dismiss();
        });
        tv_ok.setOnClickListener(v -> {
            // Both fields must be non-empty; a toast names the first empty one and nothing is
            // sent.
            if(edt_name.getText().length() == 0){
                ComApplicaUtil.show("请输入联系人姓名");
            }else if(edt_tel.getText().length() == 0){
                ComApplicaUtil.show("请输入联系人电话");
            }else{
                operate = "update";
                // The snapshot is taken just before the fields are overwritten, so a failed upload
                // restores the old name and phone.
                contacts_old = copyContacts(contacts_operate);
                contacts_operate.setContacts_name(edt_name.getText().toString());
                contacts_operate.setContacts_tel(edt_tel.getText().toString());
                oPresenter.operate();
            }
        });

        dialog_contacts.show();
    }

    /**
     * Same dialog layout as editing, but empty, and confirming builds a brand-new contact instead
     * of changing a listed one.
     */
    private void showInsertDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.window_contacts,null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        EditText edt_name = view.findViewById(R.id.edt_name);
        EditText edt_tel = view.findViewById(R.id.edt_tel);

        builder.setView(view);
        dialog_contacts = builder.create();
        tv_cancel.setOnClickListener(v -> {
            dialog_contacts.dismiss();
        });
        tv_ok.setOnClickListener(v -> {
            if(edt_name.getText().length() == 0){
                ComApplicaUtil.show("请输入联系人姓名");
            }else if(edt_tel.getText().length() == 0){
                ComApplicaUtil.show("请输入联系人电话");
            }else{
                operate = "add";
                contacts_operate = new Contacts();
                // New contacts belong to the unit being viewed and start with both SMS and phone
                // alerts enabled (1).
                contacts_operate.setUserautoid(userautoid);
                contacts_operate.setContacts_name(edt_name.getText().toString());
                contacts_operate.setContacts_tel(edt_tel.getText().toString());
                contacts_operate.setEnable_msg(1);
                contacts_operate.setEnable_tel(1);
                oPresenter.operate();
            }
        });

        dialog_contacts.show();
    }

    @Override
    public String getParams_2() {
        // A null id, meaning the top-level unit list, is sent as an empty string.
        return userautoid == null?"":userautoid;
    }

    @Override
    public void setError() {
        // Reuses the shared empty view with the network-error icon and message.
        iv_icon.setImageResource(R.drawable.net_error);
        tv_desc.setText("网络异常,请重试");
        fresh.enableEmptyView(true);
    }

    @Override
    public void showOperateProgress() {
        dialog= new DialogUtil2(this);

        dialog.show("正在上传");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    /**
     * Copies exactly the four fields that edits and toggles can change, which are the ones
     * setOperateError restores.
     */
    private Contacts copyContacts(Contacts c) {
        Contacts copy = new Contacts();
        copy.setContacts_name(c.getContacts_name());
        copy.setContacts_tel(c.getContacts_tel());
        copy.setEnable_msg(c.getEnable_msg());
        copy.setEnable_tel(c.getEnable_tel());
        return copy;
    }

    @Override
    public void setOperateError(String msg) {
        // Only updates need rolling back, because adds and deletes do not touch the list until
        // they succeed. The item is restored field by field so the adapter keeps the same object.
        if(operate.equals("update") && contacts_old != null){
            contacts_operate.setContacts_name(contacts_old.getContacts_name());
            contacts_operate.setContacts_tel(contacts_old.getContacts_tel());
            contacts_operate.setEnable_msg(contacts_old.getEnable_msg());
            contacts_operate.setEnable_tel(contacts_old.getEnable_tel());
            adapter.notifyItemChanged(index);
        }
        // A message containing "网络错误" (network error) gives a retry toast; any other failure is
        // reported as the phone number already being linked to a unit.
        if(msg.contains("网络错误")){
            ComApplicaUtil.show("上传失败,请重试");
        }else{
            ComApplicaUtil.show("此手机号已关联单位");
        }
    }

    @Override
    public Map<String, Object> getOperateParams() {
        // Read by OperateContactsPresenter: "operate" names the action, and "contacts" is the
        // contact to send.
        Map<String,Object> map = new HashMap<>();
        map.put("operate",operate);
        map.put("contacts",contacts_operate);
        return map;
    }

    @Override
    public void showOperateResult(Contacts t) {
        // Closes an open edit or insert dialog, which is left showing until the upload succeeds.
        if(dialog_contacts!=null){
            dialog_contacts.dismiss();
        }
        if(operate.equals("add")){
            // The contact returned by the server is appended. With three rows, for example, it
            // becomes position 3, which is mData.size() - 1.
            mData.add(t);
            adapter.notifyItemInserted(mData.size()-1);
        }else if(operate.equals("update")){
            // The item was already changed in place, so the row only needs redrawing.
            adapter.notifyItemChanged(index);
        }else{
            // Any other operate value is a delete; the row at index is removed from the list and
            // the adapter.
            mData.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }
}
