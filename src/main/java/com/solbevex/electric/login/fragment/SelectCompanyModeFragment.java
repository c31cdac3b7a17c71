/*
 * Shows two buttons for choosing how to link a company. When the host is ConnectUnitActivity and
 * the Cfs119Class singleton has a non-empty user code, each button sends an empty message to that
 * activity's handler: 1 for the first button, 2 for the second. Otherwise the buttons do nothing.
 */
package com.solbevex.electric.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.login.activity.UserRegActivity;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.activity.ConnectUnitActivity;

import java.util.List;

public class SelectCompanyModeFragment extends MyBaseFragment	{	
	
	private UserRegActivity activity;
	
	TextView tv_title;
	ImageView iv_back;
	List<Button> btnlist;
	private String flag;
	
	private ConnectUnitActivity unitActivity;
	
	/**
	 * The singleton is read at click time, so the user code checked is the one current at the tap.
	 */
	private Cfs119Class app=Cfs119Class.getInstance();

	@Override
	protected int getlayoutId() {
		return R.layout.fragment_select_companymode;
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initNew() {
		// Any flag other than "userreg" casts the host to ConnectUnitActivity, so the host must be
		// one of these two types.
		flag=getArguments().getString("flag");
		if(flag.equals("userreg"))		
		activity=(UserRegActivity) getActivity();			
		else
			unitActivity=(ConnectUnitActivity) getActivity();				
	}

	@Override
	protected void initView() {
		iv_back.setVisibility(View.GONE);
		tv_title.setText("关联单位");
		// Index 0 is btn_connect, following the binding order.
		btnlist.get(0).setOnClickListener(new View.OnClickListener() {	
			
			@Override
			public void onClick(View v) {				
				// Under "userreg", unitActivity stays null, so this click does nothing; the same
				// happens when the user code is null or empty.
				if(unitActivity!=null&&app.getUi_userCode()!=null&&!"".equals(app.getUi_userCode())){					
						unitActivity.handler.sendEmptyMessage(1);
				}
			}
		});		
		// Index 1 is btn_skip and sends message 2 under the same conditions.
		btnlist.get(1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				if(unitActivity!=null&&app.getUi_userCode()!=null&&!"".equals(app.getUi_userCode())){					
					unitActivity.handler.sendEmptyMessage(2);
			}
			}
		});
	}

}
