/*
 * Runs a company-connection flow as three fragments in a NoSlipViewPager: mode selection, company
 * search and company registration. initNew builds the fragments, gives them all the same arguments
 * and wraps them in the pager adapter, which initView then attaches. Pages change only through
 * handler messages, whose what field is the page position. Leaving with back always reports
 * RESULT_OK to the caller.
 */
package com.solbevex.electric.main.setting.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.login.fragment.SearchCompanyInfoFragment;
import com.solbevex.electric.login.fragment.SelectCompanyModeFragment;
import com.solbevex.electric.main.adapter.FragmentPagerAdapter;
import com.solbevex.electric.main.setting.fragment.RegisterCompanyFragment;
import com.solbevex.electric.view.NoSlipViewPager;

import java.util.ArrayList;
import java.util.List;

public class ConnectUnitActivity extends MyBaseActivity {
    NoSlipViewPager vp_connect_unit;
    private SelectCompanyModeFragment selectModeFragment;
    private SearchCompanyInfoFragment searchInfoFragment;
    private RegisterCompanyFragment registerFragment;
    private List<Fragment> flist = new ArrayList<Fragment>();
    private FragmentPagerAdapter adapter;

    /**
     * msg.what is used directly as the pager position, so 0, 1 and 2 select the fragments in the
     * order they were added to flist in initNew.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            vp_connect_unit.setCurrentItem(msg.what);
        }
    };

    @Override
    protected void initNew() {
        selectModeFragment = new SelectCompanyModeFragment();
        searchInfoFragment = new SearchCompanyInfoFragment();
        registerFragment = new RegisterCompanyFragment();

        // A single Bundle instance is shared by all three fragments, so each one sees flag
        // "unitreg".
        Bundle b = new Bundle();
        b.putString("flag","unitreg");

        selectModeFragment.setArguments(b);
        searchInfoFragment.setArguments(b);
        registerFragment.setArguments(b);

        flist.add(selectModeFragment);
        flist.add(searchInfoFragment);
        flist.add(registerFragment);

        // initView attaches this adapter, so it relies on initNew having built it first.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        vp_connect_unit.setCurrentItem(0);
        vp_connect_unit.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_unit;
    }
}
