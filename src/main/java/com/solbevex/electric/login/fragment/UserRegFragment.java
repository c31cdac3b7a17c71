/*
 * Collects password, confirmation, nickname and an optional address, checks them, and fills a map
 * of registration fields before asking RegisterPresenter to register. getData hands that map over
 * as JSON. returnMap copies the account and password from the returned map into the Cfs119Class
 * singleton and closes the activity with result -1.
 */
package com.solbevex.electric.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.presenter.RegisterPresenter;
import com.solbevex.electric.login.view.IRegisterView;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRegFragment extends MyBaseFragment implements IRegisterView{
	
	private String userAccount;
	
	private DialogUtil2 dialog;
	
	private Cfs119Class app=Cfs119Class.getInstance();
	
	private RegisterPresenter presenter;
	
	/**
	 * All eight keys are seeded in initNew, so the JSON always carries every field, with empty
	 * strings for those the form does not fill.
	 */
	private Map<String, Object> map=new HashMap<String, Object>();
		
	TextView tv_title;
	ImageView iv_back;
	Button btn_reg;
	List<EditText> edtlist;

	@Override
	protected int getlayoutId() {
		return R.layout.fragment_user_reg;
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initNew() {
		presenter=new RegisterPresenter(this);
		// The account from the arguments is sent both as userAccount and, on submit, as
		// userMobile.
		userAccount=getArguments().getString("userAccount");		
		map.put("userAccount", userAccount);
		map.put("userPwd", "");
		map.put("userName", "");
		map.put("userZipCode","");
		map.put("userAddress", "");
		map.put("userMobile", "");
		map.put("userEmail", "");
		map.put("companyCode", "");
	}

	@Override
	protected void initView() {
		iv_back.setVisibility(View.GONE);
		tv_title.setText("用户注册");
		btn_reg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String firstpwd=edtlist.get(0).getText().toString();
				String confirmpwd=edtlist.get(1).getText().toString();
				// The checks run in order: password, confirmation, nickname, then whether the two
				// passwords match. The first failure takes focus, shows an error and stops. For
				// example, "abc" and "abd" with a nickname fail only on the match check, with the
				// error on the first field.
				if(firstpwd.length()==0){
					edtlist.get(0).requestFocus();
					edtlist.get(0).setError("请输入登录密码");
					return;
				}
				if(confirmpwd.length()==0){
					edtlist.get(1).requestFocus();
					edtlist.get(1).setError("请再次输入登录密码");
					return;
				}
				if(edtlist.get(2).getText().length()==0){
					edtlist.get(2).requestFocus();
					edtlist.get(2).setError("请输入用户昵称");
					return;
				}
				if(!firstpwd.equals(confirmpwd)){
					edtlist.get(0).requestFocus();
					edtlist.get(0).setError("两次密码输入不一致");
					return;
				}
				map.put("userAccount", userAccount);
				map.put("userPwd", firstpwd);
				map.put("userName", edtlist.get(2).getText().toString());
				map.put("companyCode", "");
				// The address is written only when non-empty; otherwise the map keeps its earlier
				// value, which is the empty string from initNew unless an earlier submit set it.
				if(edtlist.get(3).getText().length()>0)
				map.put("userAddress", edtlist.get(3).getText().toString());
				map.put("userMobile", userAccount);
				presenter.register();
			}
		});
	}

	@Override
	public void showProgress() {
		dialog=new DialogUtil2(getActivity());
		dialog.show("正在注册..");
		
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
	public String getData() {
		// The map is serialized fresh on each call, so it reflects the latest submit.
		return new Gson().toJson(map);
	}

	@Override
	public void returnMap(Map<String, Object> map) {
		app.setUi_userAccount(map.get("userAccount").toString());
		app.setUi_userPwd(map.get("userPwd").toString());
		getActivity().setResult(-1);
		getActivity().finish();
		getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
