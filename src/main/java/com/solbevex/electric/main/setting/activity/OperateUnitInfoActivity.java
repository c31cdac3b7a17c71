/*
 * An Android form screen that shows, edits and submits one unit's basic information record.
 * initData picks a mode: "add" starts from an empty UserBaseInfo, while "update" asks
 * GetUserBaseInfoPresenter to load the saved record, which showUserBaseInfoData stores before
 * redrawing. The three presenters are built with this activity as their view. They read their
 * input from it through getUserBaseInfoParams, getJson and getInsertJson, and report progress and
 * results back through the callbacks below. The submit button copies the form into the shared info
 * field, then calls oPresenter.operate() in update mode or iPresenter.insert() in add mode.
 * freshUI fills the form and hides sections based on info and the company type values held by the
 * Cfs119Class singleton.
 */
package com.solbevex.electric.main.setting.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.entity.UserBaseInfo;
import com.solbevex.electric.main.setting.presenter.GetUserBaseInfoPresenter;
import com.solbevex.electric.main.setting.presenter.InsertUserBaseInfoPresenter;
import com.solbevex.electric.main.setting.presenter.OperateBaseInfoPresenter;
import com.solbevex.electric.main.setting.view.IGetUserBaseInfoView;
import com.solbevex.electric.main.setting.view.IInsertUserBaseInfoView;
import com.solbevex.electric.main.setting.view.IOperateBaseInfoView;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class OperateUnitInfoActivity extends MyBaseActivity implements IGetUserBaseInfoView, IOperateBaseInfoView, IInsertUserBaseInfoView {

    @BindView(R.id.iv_back)
    ImageView ll_back;
    @BindView(R.id.btn_update)
    Button btn_upate;
    @BindView(R.id.tv_fire_level)
    TextView tv_fire_level;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.rl_street)
    RelativeLayout rl_street;
    @BindView(R.id.ll_mid)
    LinearLayout ll_mid;
    @BindView(R.id.ll_buttom)
    LinearLayout ll_buttom;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Index 0 is the screen title and index 1 is the action view whose click toggles update_falg.
     */
    @BindViews({R.id.tv_title, R.id.tv_action})
    List<TextView> titles;
    /**
     * Code reads these by position, so the ID order is part of the contract: 0 name, 1 address, 2
     * area, 3 build area, 4 device count, 5 legal person, 6 legal tel, 7 fire chief, 8 chief tel,
     * 9 full name, 10 edt_center (read as location), 11 edt_location (read as user street), 12 jd,
     * 13 wd.
     */
    @BindViews({R.id.edt_name, R.id.edt_address, R.id.edt_area, R.id.edt_build_area, R.id.edt_dev_count, R.id.edt_legal_person, R.id.edt_legal_tel,
            R.id.edt_fire_chief, R.id.edt_chief_tel, R.id.edt_full_name,R.id.edt_center, R.id.edt_location, R.id.edt_jd, R.id.edt_wd})
    List<EditText> edtlist;
    @BindViews({R.id.rbn1,R.id.rbn2})
    List<RadioButton> rbnlist;
    /**
     * Relabelled by freshUI when the company type level is null.
     */
    @BindViews({R.id.tv_title1,R.id.tv_title3})
    List<TextView> tv_titles;

    /**
     * Replaced by each show*Progress call and dismissed by the matching hide*Progress, so a hide
     * call needs a show call before it.
     */
    private DialogUtil2 dialog;
    /**
     * Shared singleton that supplies company type level and name, company code, user name, account
     * and location; freshUI also writes values back into it in full update mode.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private GetUserBaseInfoPresenter presenter;
    private OperateBaseInfoPresenter oPresenter;
    private InsertUserBaseInfoPresenter iPresenter;
    /**
     * The record being edited. It is replaced when data loads and rebuilt on each add submit, and
     * is serialized whenever a presenter asks for JSON.
     */
    private UserBaseInfo info;
    /**
     * Either "add" or "update". It is set in initData, can be reset to "add" by a load error, and
     * selects both the submit path and the freshUI branch.
     */
    private String operate_type;
    /**
     * Flipped by the action title, passed to freshUI, and reset to false after a successful
     * update.
     */
    private boolean update_falg = false;


    @Override
    protected void initNew() {
        // presenter must exist before initData calls showData on it.
        presenter = new GetUserBaseInfoPresenter(this);
        oPresenter = new OperateBaseInfoPresenter(this);
        iPresenter=new InsertUserBaseInfoPresenter(this);
    }

    @Override
    protected void initData() {
        // Add mode is chosen when the level is null, when it is anything other than "私营企业", or
        // when the company code is empty; for example, level "私营企业" with code "" still gives add
        // mode.
        if (app.getCi_companyTypeLevel()==null||!app.getCi_companyTypeLevel().equals("私营企业")||app.getCi_companyCode().equals("")) {
            info = new UserBaseInfo();
            // Set before freshUI, because freshUI reads operate_type to choose its branch.
            operate_type = "add";
            freshUI(true);
        } else {
            // The form is filled later, when the loaded record reaches showUserBaseInfoData.
            presenter.showData();
            operate_type = "update";
        }
    }

    @Override
    protected void initView() {
        titles.get(0).setText("基础信息");
        titles.get(1).setVisibility(View.GONE);
        // A null type name or "九小场所" gets the short form, with location, street, middle and bottom
        // sections hidden.
        if(app.getCi_companyTypeName()==null||"九小场所".equals(app.getCi_companyTypeName())) {
            rl_location.setVisibility(View.GONE);
            rl_street.setVisibility(View.GONE);
            ll_mid.setVisibility(View.GONE);
            ll_buttom.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_unit_info;
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        titles.get(1).setOnClickListener(view -> {
            // Each click flips the flag and redraws with the new value.
            if (update_falg == true) {
                update_falg = false;
                freshUI(false);
            } else {
                update_falg = true;
                freshUI(true);
            }
        });
        btn_upate.setOnClickListener(view -> {
            if (operate_type.equals("update")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否更新单位信息?");
                // On confirm, all fourteen fields plus the fire level label are copied into the
                // existing info before operate(), since the presenter pulls the JSON through
                // getJson at that point.
                builder.setPositiveButton("是", (dialogInterface, which) -> {
                    info.setShortName(edtlist.get(0).getText().toString());
                    info.setAddress(edtlist.get(1).getText().toString());
                    info.setArea(edtlist.get(2).getText().toString());
                    info.setBuild_area(edtlist.get(3).getText().toString());
                    info.setDeviceCount(edtlist.get(4).getText().toString());
                    info.setLegalPerson(edtlist.get(5).getText().toString());
                    info.setLegalPersonTel(edtlist.get(6).getText().toString());
                    info.setFireChief(edtlist.get(7).getText().toString());
                    info.setChiefTel(edtlist.get(8).getText().toString());
                    info.setFireProofingLevel(tv_fire_level.getText().toString());
                    info.setFullName(edtlist.get(9).getText().toString());
                    info.setLocation(edtlist.get(10).getText().toString());
                    info.setUserStreet(edtlist.get(11).getText().toString());
                    info.setJd(edtlist.get(12).getText().toString());
                    info.setWd(edtlist.get(13).getText().toString());
                    oPresenter.operate();
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("否", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                });
                builder.create().show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                // Any non-null level other than "私营企业" gets the longer prompt that explains how
                // the chief's phone becomes the app account.
                if(app.getCi_companyTypeLevel()!=null&&!app.getCi_companyTypeLevel().equals("私营企业")){
                    builder.setMessage("是否提交单位信息?(单位消防负责人电话即为此单位手机APP账号,密码默认123456)");
                }else {
                    builder.setMessage("是否提交单位信息?");
                }
                builder.setPositiveButton("是", (dialogInterface, which) -> {
                        // A new record is built on every confirm, so a level picked earlier
                        // reaches it only through the tv_fire_level text.
                        info=new UserBaseInfo();
                        // For a null level only name, address, coordinates, location and street
                        // come from the form. The person and phone fields are taken from the
                        // logged-in user, full name repeats the short name, the area fields are
                        // empty and the fire level is fixed to "一级".
                        if(app.getCi_companyTypeLevel()==null) {
                            info.setShortName(edtlist.get(0).getText().toString());
                            info.setAddress(edtlist.get(1).getText().toString());
                            info.setArea("");
                            info.setBuild_area("");
                            info.setDeviceCount("");
                            info.setLegalPerson(app.getUi_userName());
                            info.setLegalPersonTel(app.getUi_userAccount());
                            info.setFireChief(app.getUi_userName());
                            info.setChiefTel(app.getUi_userAccount());
                            info.setFullName(edtlist.get(0).getText().toString());
                            info.setJd(edtlist.get(12).getText().toString());
                            info.setWd(edtlist.get(13).getText().toString());
                            info.setLocation(edtlist.get(10).getText().toString());
                            info.setUserStreet(edtlist.get(11).getText().toString());


                            info.setFireProofingLevel("一级");
                        }else {

                            info.setShortName(edtlist.get(0).getText().toString());
                            info.setAddress(edtlist.get(1).getText().toString());
                            info.setArea(edtlist.get(2).getText().toString());
                            info.setBuild_area(edtlist.get(3).getText().toString());
                            info.setDeviceCount(edtlist.get(4).getText().toString());
                            info.setLegalPerson(edtlist.get(5).getText().toString());
                            info.setLegalPersonTel(edtlist.get(6).getText().toString());
                            info.setFireChief(edtlist.get(7).getText().toString());
                            info.setChiefTel(edtlist.get(8).getText().toString());
                            info.setFullName(edtlist.get(9).getText().toString());
                            info.setJd(edtlist.get(12).getText().toString());
                            info.setWd(edtlist.get(13).getText().toString());
                            info.setLocation(edtlist.get(10).getText().toString());
                            info.setUserStreet(edtlist.get(11).getText().toString());

                            info.setFireProofingLevel(tv_fire_level.getText().toString());
                        }
                    // Only null is tested. Form text is never null, so these branches are reached
                    // through the user name or account copied from app in the null-level case.
                    if(info.getFireChief()==null) {
                        edtlist.get(7).requestFocus();
                        ComApplicaUtil.show("请填写单位消防负责人信息,否则无法开通APP");
                    }else if(info.getChiefTel()==null){
                        edtlist.get(8).requestFocus();
                        ComApplicaUtil.show("请填写单位消防负责人信息,否则无法开通APP");
                    }
                    else {
                        iPresenter.insert();
                    }
                    // The dialog closes whether or not the insert was started.
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("否", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                });
                builder.create().show();
            }
        });
        tv_fire_level.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择防火等级");
            // Five fixed choices with none preselected (-1); tapping index 1, for example, sets
            // "二级" on both the label and info.
            final String[] ss = new String[]{"一级", "二级", "三级", "四级", "特级"};
            builder.setSingleChoiceItems(ss, -1, (dialogInterface, which) -> {
                dialogInterface.dismiss();
                // info can still be null in update mode before the record loads or after a load
                // error.
                if (info != null) info.setFireProofingLevel(ss[which]);
                tv_fire_level.setText(ss[which]);
            });
            builder.setNegativeButton("取消", (dialogInterface, which) -> {
                dialogInterface.dismiss();
            });
            builder.create().show();
        });
        iv_location.setOnClickListener(view -> {
            Intent intent = new Intent(this, UpdateLocationActivity.class);
            // Existing coordinates are passed on only when both jd and wd are non-empty; otherwise
            // the picker opens without them.
            if(edtlist.get(12).getText().length()>0&&edtlist.get(13).getText().length()>0) {
                intent.putExtra("jd", edtlist.get(12).getText().toString());
                intent.putExtra("wd", edtlist.get(13).getText().toString());
            }
            // Request code 1 is matched in onActivityResult.
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // rbn1 hides the location and street rows, and any other choice shows them.
            if(checkedId==R.id.rbn1){
                rl_location.setVisibility(View.GONE);
                rl_street.setVisibility(View.GONE);
            }else {
                rl_location.setVisibility(View.VISIBLE);
                rl_street.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or another request code leaves the coordinate fields unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            edtlist.get(12).setText(intent.getStringExtra("jd"));
            edtlist.get(13).setText(intent.getStringExtra("wd"));
        }
    }

    @Override
    public void showUserBaseInfoProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideUserBaseInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void showUserBaseInfoData(UserBaseInfo info) {
        // The redraw keeps the current edit flag, so loading data does not change edit mode.
        this.info = info;
        freshUI(update_falg);
    }

    @Override
    public void setUserBaseInfoError(String error) {
        //放弃读取错误
        operate_type = "add";
    }

    @Override
    public String getUserBaseInfoParams() {
        return app.getUserautoid();
    }

    @Override
    public void showOperateProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String error) {
        // In add mode a missing or empty location gets a "district not found" message and focus on
        // field 10; every other case gets a generic retry message.
        if (operate_type.equals("add")) {
            if(info.getLocation()!=null&&!info.getLocation().equals("")) {
                ComApplicaUtil.show("上传失败,请重试");
            }
            else {
                ComApplicaUtil.show("无此辖区,请重新填写");
                edtlist.get(10).requestFocus();
            }
        } else ComApplicaUtil.show("上传失败,请重试");
    }

    @Override
    public void operateSuccess(String result) {
        // Only the exact string "true" counts as success. The screen stays open, leaves edit mode
        // and sets RESULT_OK for the caller.
        if (result.equals("true")) {
            update_falg = false;
            freshUI(false);
            setResult(RESULT_OK);
            ComApplicaUtil.show("成功更新单位信息");
        } else ComApplicaUtil.show("上传数据失败,请重试");
    }

    @Override
    public String getJson() {
        // Serializes info as it is at call time, so it includes the values copied in the confirm
        // handler.
        return new Gson().toJson(info);
    }


    private void freshUI(boolean editable) {
        // Three cases: add mode or a short-form company type; update mode with location "cfs",
        // which shows name, address and coordinates only; and full update mode, which fills every
        // field.
        if (!operate_type.equals("update") || app.getCi_companyTypeName() == null || app.getCi_companyTypeName().equals("九小场所")) {
            if (app.getCi_companyTypeName() != null && app.getCi_companyTypeName().equals("九小场所")) {
                edtlist.get(0).setText(info.getShortName());
                edtlist.get(1).setText(info.getAddress());
                edtlist.get(12).setText(info.getJd());
                edtlist.get(13).setText(info.getWd());
                rl_location.setVisibility(View.GONE);
                rl_street.setVisibility(View.GONE);
                ll_mid.setVisibility(View.GONE);
                ll_buttom.setVisibility(View.GONE);
            } else {
                // A null level also hides the radio group, bottom and middle sections, checks rbn1
                // so the location rows match its hidden state, and relabels the title views.
                if (app.getCi_companyTypeLevel() == null) {
                    rg.setVisibility(View.GONE);
                    ll_buttom.setVisibility(View.GONE);
                    ll_mid.setVisibility(View.GONE);
                    rbnlist.get(0).setChecked(true);
                    tv_titles.get(0).setText("场所名称");
                    tv_titles.get(1).setText("场所地址");
                }
                // A known location from app prefills field 10 and locks it.
                if (app.getLocation() != null && !"".equals(app.getLocation())) {
                    edtlist.get(10).setText(app.getLocation());
                    edtlist.get(10).setEnabled(false);
                }
            }
        } else if ("cfs".equals(info.getLocation())) {
            edtlist.get(0).setText(info.getShortName());
            edtlist.get(1).setText(info.getAddress());
            edtlist.get(12).setText(info.getJd());
            edtlist.get(13).setText(info.getWd());
            rl_location.setVisibility(View.GONE);
            rl_street.setVisibility(View.GONE);
            ll_mid.setVisibility(View.GONE);
            ll_buttom.setVisibility(View.GONE);
        } else {
            edtlist.get(0).setText(info.getShortName());
            edtlist.get(9).setText(info.getFullName());
            // Field 10 is locked, so the loaded location is shown but cannot be edited.
            edtlist.get(10).setText(info.getLocation());
            edtlist.get(10).setEnabled(false);
            edtlist.get(11).setText(info.getUserStreet());

            edtlist.get(1).setText(info.getAddress());
            edtlist.get(2).setText(info.getArea());
            edtlist.get(3).setText(info.getBuild_area());
            edtlist.get(4).setText(info.getDeviceCount());
            edtlist.get(5).setText(info.getLegalPerson());
            edtlist.get(6).setText(info.getLegalPersonTel());
            edtlist.get(7).setText(info.getFireChief());
            edtlist.get(8).setText(info.getChiefTel());
            edtlist.get(12).setText(info.getJd());
            edtlist.get(13).setText(info.getWd());
            tv_fire_level.setText(info.getFireProofingLevel());
            // Pushes the loaded names, address and location into the app singleton.
            app.setCi_companySName(info.getShortName());
            app.setCi_companyFName(info.getFullName());
            app.setUi_userAddress(info.getAddress());
            app.setCi_companyAddress(info.getAddress());
            app.setLocation(info.getLocation());
        }
    }


    @Override
    public void showInsertProgress() {
        dialog=new DialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideInsertProgress() {
        dialog.dismiss();
    }

    @Override
    public void setInsertError(String error) {
        // Error text is shown through ComApplicaUtil.error rather than show.
        ComApplicaUtil.error(error);
    }

    @Override
    public void showInsertResult(String result) {
        if(result.equals("true")){
            // A non-null level other than "私营企业" clears the form so another unit can be entered;
            // otherwise the screen closes with RESULT_OK.
            if(app.getCi_companyTypeLevel()!=null&&!"私营企业".equals(app.getCi_companyTypeLevel())) {
                ComApplicaUtil.show("上传成功");
                edtlist.get(0).setText("");
                edtlist.get(1).setText("");
                edtlist.get(2).setText("");
                edtlist.get(3).setText("");
                edtlist.get(4).setText("");
                edtlist.get(5).setText("");
                edtlist.get(6).setText("");
                edtlist.get(7).setText("");
                edtlist.get(8).setText("");
                edtlist.get(9).setText("");
                // Field 10 is refilled from app and stays locked, unlike the fields that are
                // cleared.
                edtlist.get(10).setText(app.getLocation());
                edtlist.get(10).setEnabled(false);
                edtlist.get(11).setText("");
                edtlist.get(12).setText("");
                edtlist.get(13).setText("");

                // A fresh record for the next unit, whose fire level may be picked before submit.
                info = new UserBaseInfo();
            }else {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }else ComApplicaUtil.show("上传失败,请重试");
    }

    @Override
    public String getInsertJson() {
        // Same serialization as getJson; this one is read by the insert presenter.
        return new Gson().toJson(info);
    }
}
