/*
 * Shows either the logged-in company's own detail page or, for other company type levels, an
 * overview that swaps the frame container between a street list, a unit list and a unit detail
 * fragment. Messages posted to the public handler rewrite three filter fields (street, userautoid,
 * keyword). The handler then either asks the presenter for data again or opens a detail fragment
 * directly. The presenter reports back through the IGetUnitBaseInfoView callbacks for progress,
 * data and errors, and getParams_2 hands out the current filters as a string map.
 */
package com.solbevex.electric.main.setting.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.fragment.StreetListFragment;
import com.solbevex.electric.main.setting.fragment.UnitInfoFragment;
import com.solbevex.electric.main.setting.fragment.UnitListFragment;
import com.solbevex.electric.main.setting.presenter.GetUnitBaseInfoPresenter;
import com.solbevex.electric.main.setting.view.IGetUnitBaseInfoView;
import com.solbevex.electric.view.DialogUtil2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitInfoActivity extends  MyBaseActivity implements IGetUnitBaseInfoView {

	ImageView iv_back;
	List<TextView> titles;
	
	private DialogUtil2 dialog;
	private GetUnitBaseInfoPresenter presenter;
	private Cfs119Class app = Cfs119Class.getInstance();
	private UnitListFragment unitListFragment ;
	private UnitInfoFragment unitInfoFragment ;
	private StreetListFragment streetListFragment ;
	/**
	 * Filters start as empty strings rather than null, so getParams_2 never puts a null value in
	 * its map.
	 */
	private String street = "",userautoid="", keyword="";
	@Override
	protected void initNew() {
		presenter = new GetUnitBaseInfoPresenter(this);
		unitInfoFragment=new UnitInfoFragment();
		unitListFragment=new UnitListFragment();
		streetListFragment = new StreetListFragment();
	
	}

	@Override
	protected void initData() {
		// Same company-type test as initView, and the level must be non-null for equals to be
		// called. A private enterprise gets its own detail fragment at once, with no arguments and
		// no presenter call; any other level loads the overview through the presenter.
		if(app.getCi_companyTypeLevel().equals("私营企业")){
			getSupportFragmentManager().beginTransaction().add(R.id.frame, unitInfoFragment).show(unitInfoFragment).commit();
		}else{
			presenter.showData();
		}
		
	}

	@Override
	protected void initView() {
		if(app.getCi_companyTypeLevel().equals("私营企业")){
			// titles holds tv_title at index 0 and tv_action at index 1, in the order
			// UnitInfoActivity_ViewBinding builds the list; only index 0 is set here.
			titles.get(0).setText(app.getCi_companySName());
		}else{
			titles.get(0).setText("联网单位总览");
		}
	}

	@Override
	protected void initListener() {
		iv_back.setOnClickListener(aty -> {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		});
	}
	
	private boolean flag = true;
	/**
	 * Dispatches on msg.what. 0 filters by the street in msg.obj, 1 clears every filter, and 2
	 * opens the detail fragment for the unit id in msg.obj. 3 clears unit and keyword but keeps
	 * the street, and 4 searches by the keyword in msg.obj across all streets. Other codes are
	 * ignored. Cases 0, 2 and 4 call toString on msg.obj, so it must be non-null for them.
	 */
	public Handler handler = new Handler(){
		
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				street = msg.obj.toString();
				userautoid="";
				keyword="";
				presenter.showData();
				break;
			case 1:
				street = "";
				userautoid="";
				keyword="";
				presenter.showData();
				break;
			case 2:
				keyword="";
				userautoid = msg.obj.toString();
				
				// The unit id reaches the new detail fragment as its "userautoid" string argument.
				Bundle bundle=new Bundle();
		   		bundle.putString("userautoid", userautoid);
				unitInfoFragment = new UnitInfoFragment();
				unitInfoFragment.setArguments(bundle);

				getSupportFragmentManager().beginTransaction().remove(unitInfoFragment).commit();
				getSupportFragmentManager().beginTransaction().remove(unitListFragment).commit();
				getSupportFragmentManager().beginTransaction().remove(streetListFragment).commit();
				
				getSupportFragmentManager().beginTransaction().add(R.id.frame, unitInfoFragment).show(unitInfoFragment).commit();
				
				break;
			case 3:
				userautoid = "";
				keyword=""; 
				presenter.showData();
				break;
			case 4:
				street = ""; 
				userautoid = "";
				keyword= msg.obj.toString();
				presenter.showData();
				break;
			}
		};
	};

	
	@Override
	public void showUserBaseInfoProgress() {
		// A new dialog is built on each show call and kept in the field, so
		// hideUserBaseInfoProgress dismisses the latest one.
		dialog =new DialogUtil2(this);
		dialog.show("正在加载..");
	}

	@Override
	public void hideUserBaseInfoProgress() {
		dialog.dismiss();
	}

	@Override
	public void showUserBaseInfoData(Map<String, Object> map) {		
		Bundle bundle=new Bundle();
		// The "street" key wins when both keys are present, and a map with neither key leaves the
		// current fragment in place.
		if(map.containsKey("street")){
			// The three removals, each its own committed transaction, clear whichever fragment
			// holds the frame before a fresh list fragment is built from the data.
			getSupportFragmentManager().beginTransaction().remove(unitInfoFragment).commit();
			getSupportFragmentManager().beginTransaction().remove(unitListFragment).commit();
			getSupportFragmentManager().beginTransaction().remove(streetListFragment).commit();
			streetListFragment = new StreetListFragment();
			List unitList = (List) map.get("street");
			// The list value must also be Serializable (for example an ArrayList), or this cast
			// throws ClassCastException.
			bundle.putSerializable("street", (Serializable)unitList);
			streetListFragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(R.id.frame, streetListFragment).show(streetListFragment).commit();
		}else if(map.containsKey("unit")){
			getSupportFragmentManager().beginTransaction().remove(unitInfoFragment).commit();
			getSupportFragmentManager().beginTransaction().remove(unitListFragment).commit();
			getSupportFragmentManager().beginTransaction().remove(streetListFragment).commit();
			unitListFragment = new UnitListFragment();
			List unitList = (List) map.get("unit");
			bundle.putSerializable("unit", (Serializable)unitList);
			if(flag!=true){
				bundle.putString("back", "false");
			}
			unitListFragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(R.id.frame, unitListFragment).show(unitListFragment).commit();
		}
	}

	@Override
	public void setUserBaseInfoError(String info) {
		ComApplicaUtil.show(info);
	}

	@Override
	public Map<String, String> getParams_2() {
		// A fresh map is built on every call from the current filter values, which the handler
		// sets before each presenter.showData().
		Map<String, String> params =new HashMap<>();
		params.put("street", street);
		params.put("userautoid", userautoid);
		params.put("keyword", keyword);
		return params;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_unit_info;
	}

}
