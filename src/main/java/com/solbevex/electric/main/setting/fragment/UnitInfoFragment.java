/*
 * Displays one unit's base information, pictures and monitoring points, fetched through
 * GetUnitBaseInfoPresenter for the userautoid given in the arguments. The presenter calls back
 * into this view: it reads the request parameters from getParams_2 and brackets the load with the
 * progress show and hide calls. It then passes the result to showUserBaseInfoData, which fills the
 * text views and attaches the picture grid and monitor list. Taps open the dialer, an image viewer
 * or the monitor detail screen, while the back view asks the hosting UnitInfoActivity to act
 * through handler message 3.
 */
package com.solbevex.electric.main.setting.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.activity.MonitorInfoActivity;
import com.solbevex.electric.main.patrol.equip_inspect.activity.ImageActivity;
import com.solbevex.electric.main.setting.activity.UnitInfoActivity;
import com.solbevex.electric.main.setting.adapter.MonitorInfoAdapter;
import com.solbevex.electric.main.setting.adapter.UnitPicAdapter;
import com.solbevex.electric.main.setting.entity.G_Pic;
import com.solbevex.electric.main.setting.entity.MonitorInfo;
import com.solbevex.electric.main.setting.entity.UserBaseInfo;
import com.solbevex.electric.main.setting.presenter.GetUnitBaseInfoPresenter;
import com.solbevex.electric.main.setting.view.IGetUnitBaseInfoView;
import com.solbevex.electric.view.DialogUtil2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitInfoFragment extends MyBaseFragment implements IGetUnitBaseInfoView {

    /**
     * The binding fills this with twelve text views. showUserBaseInfoData writes to them by index,
     * so their order must match the binding's order.
     */
    List<TextView> tvlist;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_back)
    TextView tv_back;

    /**
     * Stays empty when no "userautoid" argument is given, and is then sent as an empty parameter.
     */
    private String userautoid = "";
    private GetUnitBaseInfoPresenter presenter;
    private DialogUtil2 dialog;
    private UnitInfoActivity activity;

    private Cfs119Class app= Cfs119Class.getInstance();

    private UserBaseInfo info;

    @Override
    protected void initNew() {
        activity = (UnitInfoActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("userautoid")) {
            userautoid = bundle.getString("userautoid");
        }
        presenter = new GetUnitBaseInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // The back view is hidden only when the logged-in company's type level equals the
        // private-enterprise label; a null level would throw here.
        if(app.getCi_companyTypeLevel().equals("私营企业")){
            tv_back.setVisibility(View.GONE);
        }else {
            tv_back.setVisibility(View.VISIBLE);
        }
        tv_back.setOnClickListener(view -> activity.handler.sendEmptyMessage(3));
    }

    @Override
    public void showUserBaseInfoProgress() {
        // The dialog is created here, so hideUserBaseInfoProgress only works after this has run.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void showUserBaseInfoData(Map<String, Object> data) {
        // Uses only the first entry of the list under "UserBaseInfo"; an empty list or a missing
        // key throws.
        info = (UserBaseInfo) ((List) data.get("UserBaseInfo")).get(0);
        tvlist.get(0).setText(info.getShortName());
        tvlist.get(1).setText(info.getLocation());
        tvlist.get(2).setText(info.getUserStreet());
        tvlist.get(3).setText(info.getAddress());
        tvlist.get(4).setText(info.getArea() + "㎡");
        tvlist.get(5).setText(info.getBuild_area() + "㎡");
        tvlist.get(6).setText(info.getDeviceCount() + "个");
        tvlist.get(7).setText(info.getFireProofingLevel());
        tvlist.get(8).setText(info.getLegalPerson());
        tvlist.get(9).setText(info.getFireChief());
        // Indexes 10 and 11 hold the two phone numbers, so they are tinted and made tappable.
        tvlist.get(10).setTextColor(getResources().getColor(R.color.fresh));
        tvlist.get(11).setTextColor(getResources().getColor(R.color.fresh));
        tvlist.get(10).setText(info.getLegalPersonTel());
        tvlist.get(11).setText(info.getChiefTel());
        tvlist.get(10).setOnClickListener(view -> {
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + info.getLegalPersonTel()));
            startActivity(intent);
        });
        tvlist.get(11).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + info.getChiefTel()));
            startActivity(intent);
        });
        // The grid gets an adapter only when the unit has pictures, so an empty or null list
        // leaves it blank.
        if (info.getPlist() != null && info.getPlist().size() > 0) {
            Log.i("图片数量", info.getPlist().size() + "");
            UnitPicAdapter adapter = new UnitPicAdapter(getActivity(), info.getPlist());
            gv.setAdapter(adapter);
            gv.setOnItemClickListener((parent, view, position, id) -> {
                G_Pic pic = (G_Pic) info.getPlist().get(position);
                String path = "http://" + LoginIP.IP + pic.getPicfilename();
                try {
                    path = URLEncoder.encode(path, "utf-8").replaceAll("\\+", "%20");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Restore the scheme and path separators after encoding
                path = path.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%5C", "/");
                startActivity(new Intent(getActivity(), ImageActivity.class).putExtra("image", path));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }
        if (info.getMlist() != null && info.getMlist().size() > 0) {
            MonitorInfoAdapter adapter = new MonitorInfoAdapter(getActivity(), info.getMlist());
            lv.setAdapter(adapter);
            lv.setOnItemClickListener((parent, view, position, id) -> {
                MonitorInfo monitorInfo = (MonitorInfo) info.getMlist().get(position);
                // Copies five fields of the tapped setting-package MonitorInfo into the
                // home-package MonitorInfo that MonitorInfoActivity receives as the "info" extra.
                // This local shadows the info field inside the lambda.
                com.solbevex.electric.main.home.entity.MonitorInfo info = new com.solbevex.electric.main.home.entity.MonitorInfo();
                info.setMonitortypename(monitorInfo.getMonitortype_name());
                info.setMonitortype(monitorInfo.getMonitorname());
                info.setUserautoid(monitorInfo.getUserautoid());
                info.setShortname(monitorInfo.getShortname());
                info.setMonitorid(monitorInfo.getMonitorid());
                startActivity(new Intent(getActivity(), MonitorInfoActivity.class).putExtra("info", info));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }
    }

    /**
     * Errors are not shown to the user.
     */
    @Override
    public void setUserBaseInfoError(String info) {

    }

    @Override
    public void hideUserBaseInfoProgress() {
        // Throws if showUserBaseInfoProgress was never called, because dialog is then still null.
        dialog.dismiss();
    }

    @Override
    public Map<String, String> getParams_2() {
        // The request carries just userautoid, which may be the empty string.
        Map<String, String> map = new HashMap<>();
        map.put("userautoid", userautoid);
        return map;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_info;
    }
}
