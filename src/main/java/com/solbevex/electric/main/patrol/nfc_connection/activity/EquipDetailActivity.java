/*
 * Shows, adds and edits either a fire-facility device or a patrol check point, and links either
 * one to an NFC tag. Intent extras pick the mode: with an entity, the matching panel is filled for
 * display only; without one, both panels are editable through popups, list pickers and a date
 * dialog. When a tag is tapped, it is either written with a "type,id,companyCode" string after a
 * server check, or read and split to query the record through GetCFS_F_equipPresenter, whose reply
 * arrives in showEquipData. The submit button builds a fresh entity from the panel chosen by
 * equipType and calls OperateCFS_F_equipPresenter. getEquipParams and getParams_2 supply the
 * request values for the two presenters, and sb and cp hold the shared record.
 */
package com.solbevex.electric.main.patrol.nfc_connection.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.Coverter;
import com.solbevex.electric.base.util.NetworkUtil;
import com.solbevex.electric.base.util.NfcUtil;
import com.solbevex.electric.db.CFS_F_cktpyeNewDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_cktpye;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_equipPresenter;
import com.solbevex.electric.main.patrol.presenter.OperateCFS_F_equipPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_equipView;
import com.solbevex.electric.main.patrol.view.IOperateCFS_F_equipView;
import com.solbevex.electric.service.service_common;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 设施设备详情
 * 添加设施设备
 */
public class EquipDetailActivity extends MyBaseActivity
		implements View.OnClickListener, IGetCFS_F_equipView,IOperateCFS_F_equipView{
	@BindView(R.id.ll_back)
	ImageView ll_back;
	/**
	 * Index 0 is the page title. Index 1 is the right-hand action that opens the location editor,
	 * and it is shown only when both coordinates are present.
	 */
	@BindViews({R.id.tv_title,R.id.tv_right})
	List<TextView> titles;
	@BindView(R.id.ll_option)
	LinearLayout ll_option;
    /**
     * The left and right tabs, devices first and then check points. tvlist holds their labels in
     * the same order.
     */
    @BindViews({R.id.rl_1,R.id.rl_2})
	List<RelativeLayout> rlist;
	@BindViews({R.id.tv_1,R.id.tv_2})
	List<TextView> tvlist;
	/**
	 * The code addresses these views by index in the order of the ids listed, so reordering the
	 * list changes which field each index reads and writes. A text equal to the 请输入 placeholder
	 * marks that field as unfilled.
	 */
	@BindViews({
			R.id.tv_sbname,R.id.tv_sbsys,R.id.tv_sbtype,R.id.tv_sbnum,
			R.id.tv_sbunitcode,R.id.tv_building,R.id.tv_sbpinpai,R.id.tv_sbcj,
			R.id.tv_sbccdate,R.id.tv_sbbfdate,R.id.tv_sblxr,R.id.tv_sblxdh,
			R.id.tv_floor
	})
	List<TextView> rfidtxt;
	/**
	 * Index 2 shows the company short name and has no case in onClick, so clicking it changes
	 * nothing; the other fields are edited through popups.
	 */
	@BindViews({
		R.id.tv_ck_type_name,R.id.tv_ck_mode,R.id.tv_btn_sb_name,
		R.id.tv_ck_seat,R.id.tv_ck_department,R.id.tv_ck_person,R.id.tv_ck_address,
		R.id.tv_ck_floor
	})
	List<TextView> cptxt;
	@BindView(R.id.btn_update)
	Button btn_update;
	@BindView(R.id.ll_rfid)
	ScrollView scroll_rfid;
	@BindView(R.id.ll_cp)
	ScrollView scroll_cp;
	@BindView(R.id.tv_tips)
	TextView tv_tips;

	/**
	 * The device or check point being shown or submitted. changeRFIDUI, changeCPUI, the submit
	 * handler and success each null one or both, so after any load or submit at most one of them
	 * is set.
	 */
	private CFS_RFID_SB sb;
	private CFS_F_checkpoint cp;
	private DialogUtil2 dialog;
	private Cfs119Class app ;
    private String type;
	//当前日期
	private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Starting date for the picker, kept as yyyy-MM-dd. A picked date replaces it, so the next
	 * picker opens on the last choice.
	 */
	private String date;
	private CFS_F_cktpyeNewDBManager db;
	/**
	 * Type names from the local table, built only in add mode. The same condition guards the click
	 * listeners, so the pickers that use these arrays are reachable only when the arrays were
	 * built.
	 */
	private String sbtypes[],cptypes[]; //列表专用数组
	/**
	 * p_ck_uid is the record id read from a tag and becomes the code of an entity submitted
	 * outside add mode. companyCode is the owner code put on submitted entities; it comes from the
	 * login in add mode or from the tag.
	 */
	private String p_ck_uid="",companyCode="";
	private GetCFS_F_equipPresenter presenter;
	private OperateCFS_F_equipPresenter ePresenter;
	/**
	 * queryType is the first tag field and goes into the query. operateType, add or update, goes
	 * with each submit.
	 */
	private String queryType="",operateType="";//数据库查询类型
	/**
	 * Chooses which panel is validated, built and reset. Tab clicks and loaded records switch it.
	 */
	private String equipType="消防设施" ; //操作设备类型
	/**
	 * Set to query when the screen opens with an entity; onBackPressed then returns no result.
	 */
	private String operate_type="";//操作类别
    private String jd="",wd="";
	//nfc写入参数
	private String operate,nfcCode;

	@Override
	protected void initNew() {
		app=Cfs119Class.getInstance();
		dialog=new DialogUtil2(this);
		presenter=new GetCFS_F_equipPresenter(this);
		ePresenter=new OperateCFS_F_equipPresenter(this);
		db=new CFS_F_cktpyeNewDBManager(this);
		// type names the class of the entity extra: 消防设施 means a device, any other non-null value
		// means a check point. With no type, the screen starts empty for adding.
		this.type=getIntent().getStringExtra("type");
		this.operate=getIntent().getStringExtra("operate");
		date=format.format(new Date(System.currentTimeMillis()));
		//判断操作类型
		if(type!=null) {
			if(type.equals("消防设施")){
				this.sb= (CFS_RFID_SB) getIntent().getSerializableExtra("entity");
				// The coordinates taken from the entity decide in initView whether the location
				// action is offered.
				jd=sb.getSbjd();
				wd=sb.getSbwd();
			}else{
				this.cp= (CFS_F_checkpoint) getIntent().getSerializableExtra("entity");
				jd=cp.getCk_jd();
				wd=cp.getCk_wd();
			}
			operate_type="query";
		}
	}

	@Override
	protected void initData() {
		//新增的时候才需要调用
		if(sb==null&&cp==null){
			//设施设备 数据查询
			List<CFS_F_cktpye> sblist=db.queryByType("消防设施");
			// Relies on initNew having set sb and cp. For example, three device types in the table
			// give a three-item picker, and an empty table gives an empty one.
			sbtypes=new String[sblist.size()];
			for(int i=0;i<sblist.size();i++){
				sbtypes[i]=sblist.get(i).getCkt_name();
			}
			//巡查点 数据查询
			List<CFS_F_cktpye> cplist=db.queryByType("巡查点");
			cptypes=new String[cplist.size()];
			for(int i=0;i<cplist.size();i++){
				cptypes[i]=cplist.get(i).getCkt_name();
			}
		}
	}

	@Override
	protected void initView() {
		if(type!=null){
			// Viewing an existing record hides the submit button, so only the screen opened empty
			// can submit.
			titles.get(0).setText(type+"信息");
			btn_update.setVisibility(View.GONE);
		}else{
			titles.get(0).setText("信息编辑");
			btn_update.setVisibility(View.VISIBLE);
		}
		// Location editing is offered only when both coordinates are non-empty. In add mode they
		// stay empty, so the action is hidden.
		if(jd!=null&&!"".equals(jd)&&wd!=null&&!"".equals(wd)){
			titles.get(1).setText("地理位置");
			titles.get(1).setVisibility(View.VISIBLE);
		}else{
			titles.get(1).setVisibility(View.GONE);
		}
		titles.get(1).setTextSize(16f);
		//根据数据判断是新增还是更新
		if(sb!=null||cp!=null){
			operateType="update";
			ll_option.setVisibility(View.GONE);
			tv_tips.setVisibility(View.VISIBLE);
		}else{
			operateType="add";
			companyCode=app.getCi_companyCode();
			tv_tips.setVisibility(View.GONE);
			ll_option.setVisibility(View.VISIBLE);
		}
		// The one entity that is set picks its panel. With none set, the device panel is shown and
		// both panels get the company short name.
		if(sb!=null&&cp==null){
		    changeRFIDUI();
        }else if(cp!=null&&sb==null){
			changeCPUI();
        }else {
			//进入新增界面
			scroll_rfid.setVisibility(View.VISIBLE);
            scroll_cp.setVisibility(View.GONE);
            //首先添加默认单位名称
			rfidtxt.get(4).setText(app.getCi_companySName());
            cptxt.get(2).setText(app.getCi_companySName());
		}
	}
	
	//修改为设施设备界面
	private void changeRFIDUI(){
        // Highlights the device tab, fills the device panel from sb, resets the check-point panel
        // to placeholders and builds nfcCode. For example, code 42 for company C1 gives
        // 消防设施,42,C1.
        rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_blue);
        tvlist.get(0).setTextColor(getResources().getColor(R.color.white));
        rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_white);
        tvlist.get(1).setTextColor(getResources().getColor(R.color.fresh));
        scroll_rfid.setVisibility(View.VISIBLE);
        scroll_cp.setVisibility(View.GONE);
        rfidtxt.get(0).setText(sb.getSbname());
        rfidtxt.get(1).setText(sb.getSbtype());
        rfidtxt.get(2).setText(sb.getSblx());
        rfidtxt.get(3).setText(sb.getSbnum());
        rfidtxt.get(4).setText(sb.getSbunitcode());
        rfidtxt.get(5).setText(sb.getSbunitname());
        rfidtxt.get(6).setText(sb.getSbpinpai());
        rfidtxt.get(7).setText(sb.getSbcj());
        rfidtxt.get(8).setText(sb.getSbccdate());
        rfidtxt.get(9).setText(sb.getSbbfdate());
        rfidtxt.get(10).setText(sb.getSblxr());
        rfidtxt.get(11).setText(sb.getSblxdh());
        rfidtxt.get(12).setText(sb.getSblc());
        cptxt.get(0).setText("请输入");
        cptxt.get(1).setText("请输入");
        cptxt.get(2).setText(app.getCi_companySName());
        cptxt.get(3).setText("请输入");
        cptxt.get(4).setText("请输入");
        cptxt.get(5).setText("请输入");
        cptxt.get(6).setText("请输入");
        cptxt.get(7).setText("请输入");
        nfcCode="消防设施,"+sb.getSbcode()+","+app.getCi_companyCode();
        // Nulling cp leaves only the device set, so getParams_2 and the location and back actions
        // use sb.
        cp=null;
    }

    //修改为巡查点界面
    private void changeCPUI(){
        // Mirror of changeRFIDUI for a check point: fills the check-point panel from cp, resets
        // the device panel and clears sb.
        rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_white);
        tvlist.get(0).setTextColor(getResources().getColor(R.color.fresh));
        rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_blue);
        tvlist.get(1).setTextColor(getResources().getColor(R.color.white));
        scroll_cp.setVisibility(View.VISIBLE);
        scroll_rfid.setVisibility(View.GONE);
        cptxt.get(0).setText(cp.getCk_type_name());
        cptxt.get(1).setText(cp.getCk_mode());
        cptxt.get(2).setText(cp.getCk_companyName());
        cptxt.get(3).setText(cp.getCk_seat());
        cptxt.get(4).setText(cp.getCk_department());
        cptxt.get(5).setText(cp.getCk_person());
        cptxt.get(6).setText(cp.getCk_address());
        cptxt.get(7).setText(cp.getCk_floor());
        rfidtxt.get(0).setText("请输入");
        rfidtxt.get(1).setText("请输入");
        rfidtxt.get(2).setText("请输入");
        rfidtxt.get(3).setText("请输入");
        rfidtxt.get(4).setText(app.getCi_companySName());
        rfidtxt.get(5).setText("请输入");
        rfidtxt.get(6).setText("请输入");
        rfidtxt.get(7).setText("请输入");
        rfidtxt.get(8).setText("请输入");
        rfidtxt.get(9).setText("请输入");
        rfidtxt.get(10).setText("请输入");
        rfidtxt.get(11).setText("请输入");
        rfidtxt.get(12).setText("请输入");
        // Check points go onto the tag by uid, while devices go on by sbcode.
        nfcCode="巡查点,"+cp.getUid()+","+app.getCi_companyCode();
        sb=null;
    }

	@Override
	protected void initListener() {
		// Sends whichever entity is set to the location editor; the result comes back in
		// onActivityResult under request code 1.
		titles.get(1).setOnClickListener(v->{
			//进入编辑
			Intent intent=new Intent(EquipDetailActivity.this,EquipAddressEditActivity.class);
			if(sb!=null){
				intent.putExtra("sb",sb);
			}else{
				intent.putExtra("cp",cp);
			}
			startActivityForResult(intent,1);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		});
		//新增或者更新
		btn_update.setOnClickListener(v->{
			// formConfirmation must pass first. The entity is rebuilt from the visible texts
			// rather than edited in place, so values not shown in the form are not carried into
			// it.
			if(formConfirmation()){
				if(equipType.equals("消防设施")){
					cp=null;
					sb=new CFS_RFID_SB();
					sb.setSbname(rfidtxt.get(0).getText().toString());
					sb.setSbtype(rfidtxt.get(1).getText().toString());
					sb.setSblx(rfidtxt.get(2).getText().toString());
					sb.setSbnum(rfidtxt.get(3).getText().toString());
					// The unit code holds companyCode, not the short name displayed at index 4.
					sb.setSbunitcode(companyCode);
					sb.setSbunitname(rfidtxt.get(5).getText().toString());

					sb.setSblc(rfidtxt.get(12).getText().toString());
					sb.setSbpinpai(rfidtxt.get(6).getText().toString());
					sb.setSbcj(rfidtxt.get(7).getText().toString());
					sb.setSbccdate(rfidtxt.get(8).getText().toString());
					sb.setSbbfdate(rfidtxt.get(9).getText().toString());
					sb.setSblxr(rfidtxt.get(10).getText().toString());
					sb.setSblxdh(rfidtxt.get(11).getText().toString());
                    // Outside add mode, the id read from the tag becomes the code, so the update
                    // is submitted under the scanned id.
                    if(!operate.equals("add")){
                    	sb.setSbcode(p_ck_uid);
					}
				}else{
					sb=null;
					cp=new CFS_F_checkpoint();
					cp.setCk_type_name(cptxt.get(0).getText().toString());
					cp.setCk_mode(cptxt.get(1).getText().toString());
					if(!operate.equals("add")){
						cp.setCk_code(p_ck_uid);
					}
					// The type id found by name in the local table becomes the type code. The name
					// itself came from the same table through the picker.
					CFS_F_cktpye type=db.queryByTypeName(cp.getCk_type_name()); //id作为type_code
					cp.setCk_type_code(type.getIdx());
					cp.setCk_userid(companyCode);
					cp.setCk_address(cptxt.get(6).getText().toString());
					cp.setCk_floor(cptxt.get(7).getText().toString());
					cp.setCk_seat(cptxt.get(3).getText().toString());
					cp.setCk_department(cptxt.get(4).getText().toString());
					cp.setCk_person(cptxt.get(5).getText().toString());
				}
				// getParams_2 supplies the request values, and a reply is reported through
				// success.
				ePresenter.operate();
			}else{
				ComApplicaUtil.show("信息录入不全，无法提交数据");
			}
		});
		//返回
		ll_back.setOnClickListener(v->{
			// Always returns the current entity, unlike onBackPressed, which skips this in query
			// mode. With neither entity set, a null check point is put.
			Intent intent=new Intent();
			if(sb!=null){
				intent.putExtra("sb",sb);
			}else{
				intent.putExtra("cp",cp);
			}
			setResult(RESULT_OK,intent);
			finish();
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		});
		//设置tab点击事件
        rlist.get(0).setOnClickListener(v->{
			// Switching tabs sets operateType back to add and keeps what was typed in both panels;
			// it does not touch sb or cp.
			equipType="消防设施" ;
			operateType="add";
            rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_blue);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.white));
            rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_white);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.fresh));
            scroll_rfid.setVisibility(View.VISIBLE);
            scroll_cp.setVisibility(View.GONE);
        });
        rlist.get(1).setOnClickListener(v->{
			equipType="巡查点" ;
			operateType="add";
            rlist.get(0).setBackgroundResource(R.drawable.tab_bg_left_white);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.fresh));
            rlist.get(1).setBackgroundResource(R.drawable.tab_bg_right_blue);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.white));
            scroll_cp.setVisibility(View.VISIBLE);
            scroll_rfid.setVisibility(View.GONE);
        });
		//给每个textview添加click 监听事件
		if(sb==null&&cp==null){
			rfidtxt.get(0).setOnClickListener(this);
			rfidtxt.get(1).setOnClickListener(this);
			rfidtxt.get(2).setOnClickListener(this);
			rfidtxt.get(3).setOnClickListener(this);
			rfidtxt.get(4).setOnClickListener(this);
			rfidtxt.get(5).setOnClickListener(this);
			rfidtxt.get(6).setOnClickListener(this);
			rfidtxt.get(7).setOnClickListener(this);
			rfidtxt.get(8).setOnClickListener(this);
			rfidtxt.get(9).setOnClickListener(this);
			rfidtxt.get(10).setOnClickListener(this);
			rfidtxt.get(11).setOnClickListener(this);
			rfidtxt.get(12).setOnClickListener(this);
			cptxt.get(0).setOnClickListener(this);
			cptxt.get(1).setOnClickListener(this);
			cptxt.get(2).setOnClickListener(this);
			cptxt.get(3).setOnClickListener(this);
			cptxt.get(4).setOnClickListener(this);
			cptxt.get(5).setOnClickListener(this);
			cptxt.get(6).setOnClickListener(this);
			cptxt.get(7).setOnClickListener(this);
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_equip_detail;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Both NDEF and tech discovery intents are handled; the action decides whether the tag is
		// written or read.
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
				|| NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction()))
		{
			Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);//拿到被动执行时的TAG，此对象就包含了芯片的所有数据包括ID

			Ndef.get(tag);
			if(operate.equals("write")){
				// Users at level 01 may read tags but not write them.
				if(app.getUi_userLevel().equals("01")){
					ComApplicaUtil.show("低级权限无法写入标签");
				}else{
					if (nfcCode!=null) {
						if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
								|| NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
							// The tag uid is checked with the server on a worker thread, and the
							// write runs back on the UI thread only when the check passes. With no
							// network connection, the tap does nothing.
							String uurl=Coverter.getUid(intent);
							if(NetworkUtil.isNetworkConnected(this)){
								//连接服务器
								new Thread(()->{
									service_common service=new service_common(app.getComm_ip());
									boolean flag=service.testNfcUid(uurl);
									runOnUiThread(()->{
										if(flag){
											nfcCode=nfcCode+",";
											if(NfcUtil.getInstance().writeToTag(intent,nfcCode)){
												ComApplicaUtil.show("数据写入成功");
											}else{
												ComApplicaUtil.show("数据写入失败");
											}
										}else{
											ComApplicaUtil.show("该NFC标签未经过验证");
										}
									});
								}).start();
							}
						}
					}else{
						ComApplicaUtil.show("没有获取到nfc编号,无法写入标签!");
					}
				}
			}else{
				//读取nfc标签数据
				String ndefStr= NfcUtil.getInstance().readFromTag(intent);
				// For example, 巡查点,17,C1 splits into queryType 巡查点, record id 17 and company code
				// C1. An empty read or fewer than three parts is ignored without a message.
				String json[]=ndefStr.split(",");
				if(!ndefStr.equals("")&&json.length>=3){
					// Tags written for another company are rejected before any query is made, and
					// their type, record id and company code are not kept for a later submit.
					if(!json[2].equals(app.getCi_companyCode())){
						ComApplicaUtil.show("无法扫描非本单位标签");
					}else{
						queryType=json[0];
						p_ck_uid=json[1];
						companyCode=json[2];
						//进行查询操作
						presenter.showData();
					}
				}
			}
		}
	}
	
	//封装的dialog 弹出输入window
	private void showEditWindow(CFS_RFID_SB sb,CFS_F_checkpoint cp,String title, TextView textView){
		// Full-screen popup with one input. The placeholder is not copied into it, and confirming
		// an empty input puts the placeholder back, so formConfirmation treats that field as
		// unfilled.
		View view=LayoutInflater.from(this).inflate(R.layout.popupwindow_entry_edit,null);
		PopupWindow popupWindow=new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,true);
		LinearLayout ll_bg=view.findViewById(R.id.ll_bg);
		TextView tv_ok=view.findViewById(R.id.tv_ok);
		TextView tv_cancel=view.findViewById(R.id.tv_cancel);
		TextView tv_ct=view.findViewById(R.id.tv_content);
		TextView tv_title=view.findViewById(R.id.tv_title);
		tv_title.setText("请输入");
		tv_ct.setText(title+":");
		EditText edt_content=view.findViewById(R.id.edt_content);
		String str=textView.getText().toString();
		// Contact phone and quantity get the phone keypad; every other field gets text input.
		if(title.equals("联系电话")||title.equals("设备数量")){
			edt_content.setInputType(InputType.TYPE_CLASS_PHONE);
		}else{
			edt_content.setInputType(InputType.TYPE_TEXT_VARIATION_PHONETIC);
		}
		if(str.length()>0&&!"请输入".equals(str)){
			edt_content.setText(str);
			edt_content.setSelection(str.length());
		}
		tv_ok.setOnClickListener(v->{
			if (edt_content.getText().toString().length() > 0) {
				textView.setText(edt_content.getText().toString());
			} else {
				textView.setText("请输入");
			}
			popupWindow.dismiss();
		});
		tv_cancel.setOnClickListener(v-> popupWindow.dismiss());
		// Tapping the dimmed background closes the popup without saving.
		ll_bg.setOnClickListener(v->popupWindow.dismiss());
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
		popupWindow.showAtLocation(ll_bg, Gravity.CENTER,0,0);
	}

	private String getValue(String str,CFS_RFID_SB sb,CFS_F_checkpoint checkpoint){
		// Maps a form label to the matching field of whichever entity is set. It returns an empty
		// string when both or neither entity is set, or when the label is unknown; for 所属单位 it
		// yields the unit code rather than a name.
		String value="";
		if(sb!=null&&checkpoint==null){
			switch (str){
				case "设备名称":value=sb.getSbname();break;
				case "所属系统":value=sb.getSbtype();break;
				case "设备类型":value=sb.getSblx();break;
				case "设备数量":value=sb.getSbnum();break;
				case "所属单位":value=sb.getSbunitcode();break;
				case "所属建筑":value=sb.getSbunitname();break;
				case "所在楼层":value=sb.getSblc();break;
				case "设备品牌":value=sb.getSbpinpai();break;
				case "设备厂家":value=sb.getSbcj();break;
				case "出厂日期":value=sb.getSbccdate();break;
				case "报废日期":value=sb.getSbbfdate();break;
				case "联系人":value=sb.getSblxr();break;
				case "联系电话":value=sb.getSblxdh();break;
			}
		}else if(sb==null&&checkpoint!=null){
			switch (str){
				case "巡查点类型":value=checkpoint.getCk_type_name();break;
				case "巡查点名称":value=checkpoint.getCk_mode();break;
				case "所属单位":value=checkpoint.getCk_userid();break;
				case "所属大楼":value=checkpoint.getCk_address();break;
				case "所在楼层":value=checkpoint.getCk_floor();break;
				case "具体位置":value=checkpoint.getCk_seat();break;
				case "责任部门":value=checkpoint.getCk_department();break;
				case "责任人":value=checkpoint.getCk_person();break;
			}
		}
		return value;
	}

	//信息为空验证
	private boolean formConfirmation(){
		// Only the panel named by equipType is checked, so the other panel may still hold
		// placeholders. A field counts as filled whenever its text differs from 请输入, so an empty
		// text would pass.
		if(equipType.equals("消防设施")){
			if(rfidtxt.get(0).getText().toString().equals("请输入")
					||rfidtxt.get(1).getText().toString().equals("请输入")
					||rfidtxt.get(2).getText().toString().equals("请输入")
					||rfidtxt.get(3).getText().toString().equals("请输入")
					||rfidtxt.get(4).getText().toString().equals("请输入")
					||rfidtxt.get(5).getText().toString().equals("请输入")
					||rfidtxt.get(6).getText().toString().equals("请输入")
					||rfidtxt.get(7).getText().toString().equals("请输入")
					||rfidtxt.get(8).getText().toString().equals("请输入")
					||rfidtxt.get(9).getText().toString().equals("请输入")
					||rfidtxt.get(10).getText().toString().equals("请输入")
					||rfidtxt.get(11).getText().toString().equals("请输入")
					||rfidtxt.get(12).getText().toString().equals("请输入")){
				return false;
			}
		}else{
			if(cptxt.get(0).getText().toString().equals("请输入")
					||cptxt.get(1).getText().toString().equals("请输入")
					||cptxt.get(2).getText().toString().equals("请输入")
					||cptxt.get(3).getText().toString().equals("请输入")
					||cptxt.get(4).getText().toString().equals("请输入")
					||cptxt.get(5).getText().toString().equals("请输入")
					||cptxt.get(6).getText().toString().equals("请输入")
					||cptxt.get(7).getText().toString().equals("请输入")){
				return false;
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Each id opens an editor bound to its own TextView. The two list pickers use the local
		// type names for index 2 and the systype string array for index 1.
		switch (v.getId()){
			// rfid 点击事件
			case R.id.tv_sbname:showEditWindow(sb,cp,"设备名称",rfidtxt.get(0));break;
			case R.id.tv_sbtype:showMultipleWindow(sbtypes,"所属系统",rfidtxt.get(2));break;
			case R.id.tv_sbsys:showMultipleWindow(getResources().getStringArray(R.array.systype),"所属系统",rfidtxt.get(1));break;
			case R.id.tv_sbnum:showEditWindow(sb,cp,"设备数量",rfidtxt.get(3));break;
			case R.id.tv_sbcj:showEditWindow(sb,cp,"设备厂家",rfidtxt.get(7));break;
			case R.id.tv_building:showEditWindow(sb,cp,"所属建筑",rfidtxt.get(5));break;
			case R.id.tv_sbpinpai:showEditWindow(sb,cp,"设备品牌",rfidtxt.get(6));break;
			// Both date fields go through showDatePicker, which writes yyyy-MM-dd.
			case R.id.tv_sbccdate:showDatePicker(rfidtxt.get(8));break;
			case R.id.tv_sbbfdate:showDatePicker(rfidtxt.get(9));break;
			case R.id.tv_floor:showEditWindow(sb,cp,"所在楼层",rfidtxt.get(12));break;
			case R.id.tv_sblxr:showEditWindow(sb,cp,"联系人",rfidtxt.get(10));break;
			case R.id.tv_sblxdh:showEditWindow(sb,cp,"联系电话",rfidtxt.get(11));break;
			// 巡查点 点击事件
			case R.id.tv_ck_type_name:showMultipleWindow(cptypes,"巡查点类型",cptxt.get(0));break;
			case R.id.tv_ck_mode:showEditWindow(sb,cp,"巡查点名称",cptxt.get(1));break;
			case R.id.tv_ck_seat:showEditWindow(sb,cp,"具体位置",cptxt.get(3));break;
			case R.id.tv_ck_address:showEditWindow(sb,cp,"所属建筑",cptxt.get(6));break;
			case R.id.tv_ck_department:showEditWindow(sb,cp,"责任部门",cptxt.get(4));break;
			case R.id.tv_ck_floor:showEditWindow(sb,cp,"所在楼层",cptxt.get(7));break;
			case R.id.tv_ck_person:showEditWindow(sb,cp,"责任人",cptxt.get(5));break;
		}
	}

	//日期选择框
	private void showDatePicker(TextView textView){
		// date is always yyyy-MM-dd here, whether set by format or by the listener below, so the
		// split yields year, month and day in that order.
		String[] ds =date.split("-");
		int year =Integer.parseInt(ds[0]);
		int month=Integer.parseInt(ds[1]);
		int day  =Integer.parseInt(ds[2]);
		Calendar calendar=Calendar.getInstance();
		DatePickerDialog datePickerDialog=new DatePickerDialog(this, R.style.MyDatePickerDialog,
				(view, year1, month1, dayOfMonth) -> {
					// DatePicker months start at zero: index 2 becomes 3 and is padded to 03, and
					// day 5 is padded to 05.
					month1=month1+1;
					String mStr=(month1<10?"0"+month1:""+month1);
					String dStr=(dayOfMonth<10?"0"+dayOfMonth:""+dayOfMonth);
					date=year1+"-"+mStr+"-"+dStr;
					textView.setText(date);
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// The calendar values above only construct the dialog; this call moves it to the stored
		// date, shifting the month back to zero-based.
		datePickerDialog.updateDate(year, month-1, day);
		datePickerDialog.show();
	}

	//封装的 弹出多选框
	private void showMultipleWindow(String data[],String title,TextView textView){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle(title);
		// No item is preselected (-1). Picking one writes it and closes the dialog, and an empty
		// array shows only the title and the cancel button.
		builder.setSingleChoiceItems(data, -1, (dialog, which) -> {
			textView.setText(data[which]);
			dialog.dismiss();
		});
		builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
		builder.create().show();
	}


	@Override
	public void showEquipProgress() {
		dialog.show("正在加载..");
	}

	@Override
	public void hideEquipProgress() {
		dialog.dismiss();
	}

	@Override
	public Map<String, Object> getParams_2() {
		// Packs the submit request: equipType, operateType and the entity as JSON. If both
		// entities were set, the check point would win; with neither set, json stays an empty
		// string.
		Map<String,Object> map=new HashMap<>();
		map.put("equipType",equipType);
		map.put("operateType",operateType);
		Gson gson=new Gson();
		String json="";
		if(sb!=null){
			json=gson.toJson(sb, CFS_RFID_SB.class);
		}
		if(cp!=null){
			json=gson.toJson(cp,CFS_F_checkpoint.class);
		}
		map.put("json",json);
		return map;
	}

	@Override
	public void success(String result) {
        // Only the literal string true counts as success. The submitted panel is reset to
        // placeholders, its entity is nulled and the tag id is cleared, while operateType and
        // equipType keep their values.
        if(result.equals("true")){
        	//上传成功后进行sb或者cp重置
			if(equipType.equals("消防设施")){
				rfidtxt.get(0).setText("请输入");
				rfidtxt.get(1).setText("请输入");
				rfidtxt.get(2).setText("请输入");
				rfidtxt.get(3).setText("请输入");
				rfidtxt.get(4).setText(app.getCi_companySName());
				rfidtxt.get(5).setText("请输入");
				rfidtxt.get(6).setText("请输入");
				rfidtxt.get(7).setText("请输入");
				rfidtxt.get(8).setText("请输入");
				rfidtxt.get(9).setText("请输入");
				rfidtxt.get(10).setText("请输入");
				rfidtxt.get(11).setText("请输入");
				rfidtxt.get(12).setText("请输入");
				sb=null;
			}else{
				cptxt.get(0).setText("请输入");
				cptxt.get(1).setText("请输入");
				cptxt.get(2).setText(app.getCi_companySName());
				cptxt.get(3).setText("请输入");
				cptxt.get(4).setText("请输入");
				cptxt.get(5).setText("请输入");
				cptxt.get(6).setText("请输入");
				cptxt.get(7).setText("请输入");
				cp=null;
			}
			p_ck_uid="";
			ComApplicaUtil.show("上传成功");
		}else{
			ComApplicaUtil.show("上传失败");
		}
	}

	@Override
	public void setError(String msg) {
		ComApplicaUtil.show(msg);
	}

	@Override
	public void setEquipError(String msg) {
		ComApplicaUtil.show(msg);
	}

	@Override
	public void showEquipData(Map<String, Object> map) {
		// Any reply switches the next submit to update, even when a list turns out empty.
		operateType="update";
		// The map may carry "clist" for check points or "slist" for devices. If both are present,
		// the device is applied last and wins.
		if(map.containsKey("clist")){
			List<CFS_F_checkpoint> dlist=(List<CFS_F_checkpoint>)map.get("clist");
			if(dlist!=null&&dlist.size()>0){
				equipType="巡查点";
				// Only the first record in the list is used.
				this.cp=dlist.get(0);
				changeCPUI();
			}else{
				ComApplicaUtil.show("没有数据");
			}
		}
		if(map.containsKey("slist")){
			List<CFS_RFID_SB> dlist=(List<CFS_RFID_SB>)map.get("slist");
			if(dlist!=null&&dlist.size()>0){
				equipType="消防设施";
				this.sb=dlist.get(0);
				changeRFIDUI();
			}else{
				ComApplicaUtil.show("没有数据");
			}
		}
	}

	@Override
	public Map<String, Object> getEquipParams() {
		// Query request values: the record id and type from the last accepted tag, plus the
		// logged-in company code. That code equals the tag's code, because tags of other companies
		// are rejected before this is reached.
		Map<String,Object> map=new HashMap<>();
		map.put("p_ck_uid",p_ck_uid);
		map.put("queryType",queryType);
		map.put("companyCode",app.getCi_companyCode());
		return map;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled edit leaves the entity unchanged.
		if(resultCode!=RESULT_OK){
			return;
		}
		if(requestCode==1){
			// The returned copy replaces whichever entity was sent, chosen the same way as in the
			// location click handler.
			if(sb!=null){
				sb=(CFS_RFID_SB)data.getSerializableExtra("sb");
			}else{
				cp=(CFS_F_checkpoint)data.getSerializableExtra("cp");
			}
		}
	}

	@Override
	public void onBackPressed() {
		//非查询页面进入时返回数据
		if(!operate_type.equals("query")){
			Intent intent=new Intent();
			if(sb!=null){
				intent.putExtra("sb",sb);
			}else{
				intent.putExtra("cp",cp);
			}
			setResult(RESULT_OK,intent);
		}
		finish();
		overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
	}
}
