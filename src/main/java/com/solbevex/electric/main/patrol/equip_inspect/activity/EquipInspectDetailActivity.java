/*
 * Shows the details of one inspected item in a header and a tabbed pager of fragments; the item is
 * either an RFID fire facility (CFS_RFID_SB) or a checkpoint (CFS_F_checkpoint). When the intent
 * carries "type", initNew builds the header and pages straight from the passed entity; when it
 * carries only "nfc", initData asks GetCFS_F_equipPresenter to load the item and showEquipData
 * builds the same screen from the first result. Tab titles come from one of four string arrays and
 * pages from flist, and EquipPageAdapter pairs them by position, so each array's order and length
 * must match the flist built beside it. Confirming the action title appends a completed process
 * record to dm_task and sends an update for sb; success then caches sb locally and returns dm_task
 * to the caller as RESULT_OK.
 */
package com.solbevex.electric.main.patrol.equip_inspect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.db.CFS_RFID_SBDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;
import com.solbevex.electric.main.patrol.entity.DM_TASK_LIST;
import com.solbevex.electric.main.patrol.equip_inspect.fragment.CheckPointDangerFragment;
import com.solbevex.electric.main.patrol.equip_inspect.fragment.CheckRecordFragment;
import com.solbevex.electric.main.patrol.equip_inspect.fragment.EquipDetailFragment;
import com.solbevex.electric.main.patrol.equip_inspect.fragment.EquipFdListFragment;
import com.solbevex.electric.main.patrol.equip_inspect.fragment.EquipRoleFragment;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_equipPresenter;
import com.solbevex.electric.main.patrol.presenter.OperateCFS_F_equipPresenter;
import com.solbevex.electric.main.patrol.presenter.OperateDM_TASK_LISTPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_equipView;
import com.solbevex.electric.main.patrol.view.IOperateCFS_F_equipView;
import com.solbevex.electric.main.patrol.view.IOperateDM_TASK_LISTView;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipInspectDetailActivity extends MyBaseActivity implements IGetCFS_F_equipView,IOperateDM_TASK_LISTView,
        IOperateCFS_F_equipView{
    ImageView ll_back;
    ImageView iv_icon;
    TabLayout tab_equip;
    ViewPager vp_equip;

    /**
     * Bound by the view binding in a fixed order: index 0 is the header title and index 1 the
     * action text; tvlist holds name, type and address at indexes 0 to 2.
     */
    List<TextView> titles;
    List<TextView> tvlist;

    private OperateCFS_F_equipPresenter ePresneter;


    private String name;
    private String sbtype;
    private String sbaddr;
    private int drawable;
    private EquipDetailFragment f1;
    private EquipFdListFragment f2;
    private EquipRoleFragment f3;
    private CheckRecordFragment f4;
    private CheckPointDangerFragment f5;
    private String type;
    private String nfc;

    private CFS_RFID_SB sb;
    private Cfs119Class app;
    private CFS_F_task task;
    private String queryType;
    private GetCFS_F_equipPresenter presenter;
    private DM_TASK_LIST.DM_TASK_PROCESS progress;
    private DialogUtil2 dialog;
    private CFS_RFID_SBDBManager db;
    private DM_TASK_LIST dm_task;
    private OperateDM_TASK_LISTPresenter dPresenter;

    /**
     * Each title array pairs with one flist layout: names with f1, f2, f4 (facility with task);
     * names_query with f1, f4; names_cp with f3, f1, f5, f4; names_cp_query with f1, f5, f4.
     */
    private String[] names = {"详细信息", "设施检查","检查记录"};
    private String[] names_query = {"详细信息","检查记录"};
    private String[] names_cp = {"检查内容", "详细信息", "隐患整改","检查记录"};
    private String[] names_cp_query = {"详细信息","隐患整改","检查记录"};
    private CFS_F_checkpoint cp;
    /**
     * Page source for EquipPageAdapter; getCount returns its size, so the chosen title array must
     * have at least as many entries.
     */
    private List<Fragment> flist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_inspect_detail;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();

        type = getIntent().getStringExtra("type");
        nfc = getIntent().getStringExtra("nfc");
        queryType = getIntent().getStringExtra("queryType");

        task = (CFS_F_task) getIntent().getSerializableExtra("task");
        dm_task = (DM_TASK_LIST) getIntent().getSerializableExtra("dm_task");
        // A non-null type selects the direct path; the "entity" extra is cast to a facility only
        // when type equals "消防设施", otherwise to a checkpoint.
        if (type!=null){
            if(type.equals("消防设施"))
                sb = (CFS_RFID_SB) getIntent().getSerializableExtra("entity");
            else
                cp = (CFS_F_checkpoint) getIntent().getSerializableExtra("entity");
            Bundle bundle = new Bundle();
            if (task!=null)
                bundle.putSerializable("task",task);
            // The facility branch runs only when sb was set; every other case takes the checkpoint
            // branch and reads cp.
            if (sb!=null){
                bundle.putSerializable("rfid",sb);
                name = sb.getSbname();
                sbtype = sb.getSblx();
                // The unit name and floor are joined with no separator.
                sbaddr = sb.getSbunitname()+sb.getSblc();
                drawable = getDrawable(sb.getSbtype());
                f1 = new EquipDetailFragment();
                f1.setArguments(bundle);

                f4 = new CheckRecordFragment();
                f4.setArguments(bundle);
                flist.add(f1);
                // The facility-check page (f2) exists only when a task was passed, which is why
                // the three-title array is used only in that case.
                if (task!=null){
                    f2 = new EquipFdListFragment();
                    f2.setArguments(bundle);
                    flist.add(f2);
                }

                flist.add(f4);
                if (task!=null)
                    vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(),names));
                else
                    vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(),names_query));
            }
            else{
                bundle.putSerializable("cp",cp);
                name = cp.getCk_mode();
                sbtype = cp.getCk_type_name();
                sbaddr = cp.getCk_address()+cp.getCk_floor()+cp.getCk_seat();
                drawable = R.drawable.firespot_task;
                f1 = new EquipDetailFragment();
                f1.setArguments(bundle);
                f5 = new CheckPointDangerFragment();
                f5.setArguments(bundle);
                f3 = new EquipRoleFragment();
                f3.setArguments(bundle);
                f4 = new CheckRecordFragment();
                f4.setArguments(bundle);
                // Checkpoint pages go in the order f3, f1, f5, f4 to line up with names_cp.
                flist.add(f3);
                flist.add(f1);
                flist.add(f5);
                flist.add(f4);
                vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(), names_cp));
            }
            titles.get(0).setText(type+"信息");
            // The action title is hidden on this path and on both showEquipData paths.
            titles.get(1).setVisibility(View.GONE);
            tvlist.get(0).setText(name);
            tvlist.get(1).setText(sbtype);
            tvlist.get(2).setText(sbaddr);
            iv_icon.setImageResource(drawable);

            // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the
            // adapter must be set first.
            tab_equip.setupWithViewPager(vp_equip);
            vp_equip.setCurrentItem(0);
        }else if (nfc!=null){
            dialog = new DialogUtil2(this);
            presenter = new GetCFS_F_equipPresenter(this);
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (type==null && nfc!=null)
            presenter.showData();
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view->{
            EquipInspectDetailActivity.this.finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        // On "是", builds a completed process record for dm_task and marks sb as passed, then sends
        // both updates.
        titles.get(1).setOnClickListener(view->{
            new AlertDialog.Builder(EquipInspectDetailActivity.this)
                    .setTitle("提示")
                    .setMessage("该设备是否已完成维保?")
                    .setPositiveButton("是", (dialogInterface, i) -> {
                        // DM_TASK_PROCESS is an inner class, so it needs an enclosing DM_TASK_LIST
                        // instance to be created.
                        progress = new DM_TASK_LIST().new DM_TASK_PROCESS();
                        progress.setDm_task_list_id(dm_task.getID());
                        progress.setRecorder(app.getUi_userName());
                        progress.setExecuter(app.getUi_userName());
                        // Each of the three timestamps formats the current time separately with
                        // the pattern "yyyy-MM-dd HH:mm", down to the minute.
                        progress.setExecute_desc(app.getUi_userName()+"于"+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()))+"对"+sb.getSbname()+"进行了维保");
                        progress.setExecute_time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis())));
                        progress.setRecord_type("1");
                        progress.setCompleted("1");
                        progress.setRecord_time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis())));
                        // The record is appended to dm_task itself, so the dm_task returned from
                        // success carries it.
                        dm_task.getPlist().add(progress);
                        dPresenter.operate();

                        // getParams_2 serializes sb when it is called, so the status has to be
                        // changed before the update request is started.
                        sb.setSbstatus("合格");
                        ePresneter.operate();
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton("否",(dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .create().show();
        });
        // Keeps the pager in step with a tapped tab.
        tab_equip.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                EquipInspectDetailActivity.this.vp_equip.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 1 are forwarded; f2 and f5 are null-checked because f2
        // exists only for a facility with a task and f5 only on checkpoint screens.
        if (resultCode==Activity.RESULT_OK){
            if (requestCode == 1){
                if (f2!=null)
                    f2.onActivityResult(requestCode,resultCode,data);
                if (f5!=null)
                    f5.onActivityResult(requestCode,resultCode,data);
            }
        }
    }

    @Override
    public void showEquipProgress() {
        // A new dialog is made on every call, replacing any earlier one, so hideEquipProgress
        // dismisses the most recent.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideEquipProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        // Update request for the current facility: a fixed operate type, a fixed equipment type
        // and sb as Gson JSON.
        Map<String,Object> map =  new HashMap<>();
        map.put("operateType","update");
        map.put("equipType","消防设施");
        map.put("json",new Gson().toJson(sb));
        return map;
    }

    @Override
    public void setEquipError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showEquipData(Map<String,Object> map) {
        // The "clist" and "slist" checks are independent; if both keys are present the slist
        // branch runs last and its header and adapter replace the checkpoint ones.
        if (map.containsKey("clist")){
            // Only the first element is used; an empty list throws IndexOutOfBoundsException.
            cp = ((List<CFS_F_checkpoint>)(map.get("clist"))).get(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cp",cp);
            name = cp.getCk_mode();
            sbtype = cp.getCk_type_name();
            sbaddr = cp.getCk_address()+cp.getCk_floor()+cp.getCk_seat();
            drawable = R.drawable.firespot_task;
            f1 = new EquipDetailFragment();
            f1.setArguments(bundle);
            f5 = new CheckPointDangerFragment();
            f5.setArguments(bundle);
            f4 = new CheckRecordFragment();
            f4.setArguments(bundle);
            // Order f1, f5, f4 matches names_cp_query.
            flist.add(f1);
            flist.add(f5);
            flist.add(f4);
            vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(), names_cp_query));
            titles.get(0).setText(queryType+"信息");
            titles.get(1).setVisibility(View.GONE);
            tvlist.get(0).setText(name);
            tvlist.get(1).setText(sbtype);
            tvlist.get(2).setText(sbaddr);
            iv_icon.setImageResource(drawable);

            tab_equip.setupWithViewPager(vp_equip);
            vp_equip.setCurrentItem(0);
        }if (map.containsKey("slist")){
            sb = ((List<CFS_RFID_SB>)(map.get("slist"))).get(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("rfid",sb);
            // flist is replaced before the two pages are added, so the adapter sees only f1 and
            // f4, matching names_query.
            flist = new ArrayList<>();
            name = sb.getSbname();
            sbtype = sb.getSblx();
            // Here the address is sb's own address field rather than unit name plus floor as in
            // initNew.
            sbaddr = sb.getSbaddr();
            drawable = getDrawable(sb.getSbtype());
            f1 = new EquipDetailFragment();
            f1.setArguments(bundle);
            f4 = new CheckRecordFragment();
            f4.setArguments(bundle);
            flist.add(f1);
            flist.add(f4);
            vp_equip.setAdapter(new EquipPageAdapter(getSupportFragmentManager(), names_query));
            titles.get(0).setText(queryType+"信息");
            titles.get(1).setVisibility(View.GONE);
            tvlist.get(0).setText(name);
            tvlist.get(1).setText(sbtype);
            tvlist.get(2).setText(sbaddr);
            iv_icon.setImageResource(drawable);
            tab_equip.setupWithViewPager(vp_equip);
            vp_equip.setCurrentItem(0);
        }

    }


    @Override
    public Map<String, Object> getEquipParams() {
        // Query for the scanned item: first page (0), the NFC value as p_ck_uid, the query type
        // and the user's company code.
        Map<String,Object> map = new HashMap<>();
        map.put("curPage",0);
        map.put("p_ck_uid",nfc);
        map.put("queryType",queryType);
        map.put("companyCode",app.getCi_companyCode());
        return map;
    }

    @Override
    public void success(String msg) {
        // Deleting any row with the same sbcode before adding keeps one cached copy per device.
        if (db.queryById(sb.getSbcode())!=null){
            db.deleteById(sb.getSbcode());
        }
        db.add(sb);
        Intent intent = new Intent();
        // The updated dm_task, including the appended process record, goes back to the caller with
        // RESULT_OK.
        intent.putExtra("dm_task",dm_task);
        setResult(Activity.RESULT_OK,intent);
        finish();
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);

    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Serves pre-built fragments from flist and labels from the given array by the same position,
     * so a title array shorter than flist throws ArrayIndexOutOfBoundsException in getPageTitle.
     */
    private class EquipPageAdapter extends FragmentStatePagerAdapter {

        private String[] titles;

        EquipPageAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }
        EquipPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Maps a system type string to its icon; any unmatched string falls back to left_top_logo, and
     * a null type throws NullPointerException because Java switch on a null String does.
     */
    public int getDrawable(String type){
        int draw;
        switch (type){
            case "消防联动控制器":
                draw = R.drawable.xiaofangliandong;
                break;
            case "火灾报警系统":
                draw = R.drawable.huozaibaojing;
                break;
            case "消火栓系统":
                draw = R.drawable.xiaohuoshuan;
                break;
            case "自动喷水与灭火系统":
                draw = R.drawable.zidong;
                break;
            case "气体自动灭火系统":
                draw = R.drawable.qiti;
                break;
            case "水喷雾自动灭火系统":
                draw = R.drawable.penwu;
                break;
            case "泡沫灭火系统":
                draw = R.drawable.paomo;
                break;
            case "干粉灭火系统":
                draw = R.drawable.ganfen;
                break;
            case "防烟排烟系统":
                draw = R.drawable.fangyan;
                break;
            case "防火门及卷帘门系统":
                draw = R.drawable.fanghuomen;
                break;
            case "消防电梯":
                draw = R.drawable.dianti;
                break;
            case "消防应急广播":
                draw = R.drawable.guangbo;
                break;
            case "消防电话":
                draw = R.drawable.dianhua;
                break;
                default:
                    draw = R.drawable.left_top_logo;
                    break;
        }
        return draw;
    }
}
