/*
 * Binds the title, back icon, search box and result list of SearchCompanyInfoFragment by resource
 * id into its package-visible fields, and nulls them again on unbind.
 */
package com.solbevex.electric.login.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class SearchCompanyInfoFragment_ViewBinding implements Unbinder {
  private SearchCompanyInfoFragment target;

  @UiThread
  public SearchCompanyInfoFragment_ViewBinding(SearchCompanyInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.search_company = Utils.findRequiredViewAsType(source, R.id.search_company, "field 'search_company'", SearchView.class);
    target.lv_company = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lv_company'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchCompanyInfoFragment target = this.target;
    // unbind works only once, because target is cleared and a second call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.search_company = null;
    target.lv_company = null;
  }
}
