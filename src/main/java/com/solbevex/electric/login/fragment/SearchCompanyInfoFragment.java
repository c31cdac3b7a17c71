/*
 * Lets the user search companies by name and link the current account to one picked from the
 * results. Each change in the search box is stored in query and starts
 * GetCompanyInfoPresenter.showData, and getCompanyName hands that stored text back. Result rows
 * arrive in showData as maps. Tapping a row opens a yes/no dialog, and yes stores the row's
 * companyCode in code. With a non-empty user code, that code is then sent through
 * UpdateCompanyCodePresenter, whose parameters come from getParams; otherwise it is only written
 * into the Cfs119Class singleton.
 */
package com.solbevex.electric.login.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.activity.UserRegActivity;
import com.solbevex.electric.login.adapter.CompanyInfoAdapter;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.presenter.GetCompanyInfoPresenter;
import com.solbevex.electric.login.view.IGetCompanyInfoView;
import com.solbevex.electric.main.setting.presenter.UpdateCompanyCodePresenter;
import com.solbevex.electric.main.setting.view.IUpdateCompanyCodeView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCompanyInfoFragment extends MyBaseFragment implements
		 		IGetCompanyInfoView,IUpdateCompanyCodeView{	
	
	/**
	 * flag comes from the fragment arguments, and code holds the company code chosen in the
	 * dialog, which getParams reads.
	 */
	private String flag,code;
	
	private UserRegActivity activity;
	
	private DialogUtil2 dialog;
	
	private GetCompanyInfoPresenter presenter;
	
	private UpdateCompanyCodePresenter uPresenter;
	
	TextView tv_title;
	ImageView iv_back;
	SearchView search_company;
	ListView lv_company;
	
	private String query;

	@Override
	protected int getlayoutId() {
		return R.layout.fragment_search_companyinfo;
	}

	@Override
	protected void initNew() {
		presenter=new GetCompanyInfoPresenter(this);
		uPresenter=new UpdateCompanyCodePresenter(this);
		// The arguments must hold a "flag" string, since equals is called on it; the host is cast
		// to UserRegActivity only when flag is "userreg".
		flag=getArguments().getString("flag");
		if(flag.equals("userreg"))		
		activity=(UserRegActivity) getActivity();
	}

	@Override
	protected void initView() {
		iv_back.setVisibility(View.GONE);
		tv_title.setText("查询单位");
		search_company.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			
			@Override
			public boolean onQueryTextSubmit(String newText) {
				// Submitting adds nothing, because the lookup already runs on every text change;
				// returning false keeps the default handling.
				return false;
			}
			
			@Override
			public boolean onQueryTextChange(String newText) {
				// query must be set before the presenter call because getCompanyName returns it;
				// every keystroke, including clearing the box to empty text, starts a new lookup.
				query=newText;
				presenter.showData();
				return false;
			}
		});
	}

	@Override
	protected void initData() {
		
	}

	@Override
	public String getCompanyName() {
		return query;
	}

	@Override
	public void showData(final List<Map<String, Object>> list) {
		// Each result replaces both the adapter and the click listener; list is final so the
		// handler reads the same rows the adapter shows.
		lv_company.setAdapter(new CompanyInfoAdapter(getActivity(), list));
		lv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("提示");
				builder.setMessage("是否将此账号关联到"+list.get(position).get("companySName").toString()+
						"?");
				builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Each row must have non-null "companySName" and "companyCode" values, since
					// both are read with toString.
					code=list.get(position).get("companyCode").toString();
					// A logged-in user is linked on the server; otherwise the code is only kept locally
					if(Cfs119Class.getInstance().getUi_userCode()!=null&&!"".equals(
								Cfs119Class.getInstance().getUi_userCode()))
						uPresenter.update();
					else{
						// On this branch no server call is made and the activity stays open with
						// no result set.
						Cfs119Class.getInstance().setCi_companyCode(code);
					}
				}
				});
				builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
				
			}
		});
	}

	@Override
	public void showProgeress() {
		// A new dialog is made on each call, and hideProgress dismisses only the latest one, so
		// the two calls must come in pairs.
		dialog=new DialogUtil2(getActivity());
		dialog.show("正在关联..");
	}

	@Override
	public void hideProgress() {
		dialog.dismiss();
	}

	@Override
	public void setError(String error) {
		ComApplicaUtil.show(error);
	}

	@Override
	public Map<String, String> getParams() {
		// The request carries the chosen company code and the account name currently held in the
		// Cfs119Class singleton.
		Map<String, String> map;
		map=new HashMap<String, String>();
		map.put("companyCode", code);
		map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
		return map;
	}

	@Override
	public void updateSuccess(String flag) {
		// Only the exact string "true" closes the activity with result -1 (RESULT_OK) and a slide
		// animation; any other value shows a retry message.
		if(flag.equals("true")){
			getActivity().setResult(-1);
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		else {
			ComApplicaUtil.show("关联失败,请重试");
		}
	}

}
