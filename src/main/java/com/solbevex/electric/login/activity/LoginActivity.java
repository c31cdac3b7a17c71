/*
 * Runs the login screen. It prefills the account fields from saved preferences and the local login
 * database, checks the two fields, and hands the login itself to LoginPresenter, which calls back
 * through the ILoginView methods here. Each verification link opens the SMS SDK register page. On
 * success it stores the phone number and a mode of "register" or "login", and GetUserInfoPresenter
 * looks the number up and answers through showResult. A drop-down popup lists remembered accounts
 * and lets the user pick or delete one. A successful login saves the credentials back to
 * preferences and replaces this screen with MainActivity.
 */
package com.solbevex.electric.login.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.RegisterPage;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.db.CFS_loginDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.presenter.GetUserInfoPresenter;
import com.solbevex.electric.login.presenter.LoginPresenter;
import com.solbevex.electric.login.view.IGetUserInfoView;
import com.solbevex.electric.login.view.ILoginView;
import com.solbevex.electric.main.MainActivity;
import com.solbevex.electric.view.DialogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends MyBaseActivity implements ILoginView, IGetUserInfoView {
    /**
     * Request code for UserRegActivity, matched in onActivityResult so that a registration
     * returning RESULT_OK logs in at once.
     */
    private static final int USER_REG = 100;
    private CFS_loginDBManager db;
    private LoginPresenter presenter;
    private ProgressDialog dialog_auth;
    private DialogUtil2 dialog;
    /**
     * Hold the credentials read from preferences in initNew; the login button later overwrites
     * them with whatever is typed.
     */
    private String userAccount = "", userPwd = "";
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long time = 0;
    private MyLoginListAdapter adapter;
    /**
     * Rows for the account popup, one map per stored login with keys "account" and "pwd"; the
     * adapter holds this same list, so its removals show here too.
     */
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Index in list of the account last picked from the popup, or -1 when none; static, so all
     * instances of this activity share it.
     */
    public static int currentSelectedPosition = -1;
    GetUserInfoPresenter uPresenter;
    /**
     * Phone number from the SMS verification page; given to GetUserInfoPresenter through
     * getUserAccount and passed to UserRegActivity.
     */
    String thrid_useraccount = "";
    /**
     * "register" or "login" depending on which link started verification, and it decides what
     * showResult does; empty until a verification completes.
     */
    String sms_type = "";
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.iv_password_can_see)
    ImageView iv_password_can_see;
    @BindView(R.id.iv_weixin_login)
    ImageView iv_weixin_login;
    @BindView(R.id.iv_userAccount_list)
    ImageView iv_userAccount_list;
    /**
     * Index 0 is the username field and index 1 the password field, in id order; every method
     * below relies on this order.
     */
    @BindViews({R.id.edt_username, R.id.edt_pwd})
    List<EditText> edtlist;
    /**
     * Index 0 starts verification in register mode, index 1 in login mode.
     */
    @BindViews({R.id.tv_reg, R.id.tv_tel})
    List<TextView> tv_reg_list;

    /**
     * Creates both presenters and the database helper, then reads the saved credentials and
     * removes them from preferences at once, so they live only in these fields until a successful
     * login writes them again.
     */
    @Override
    protected void initNew() {
        presenter = new LoginPresenter(this);
        uPresenter = new GetUserInfoPresenter(this);
        db = new CFS_loginDBManager(LoginActivity.this);
        userAccount = ShareData.getShareStringData("XMPP_USERNAME");
        userPwd = ShareData.getShareStringData("XMPP_PASSWORD");
        ShareData.remove("XMPP_USERNAME");
        ShareData.remove("XMPP_PASSWORD");
        dialog_auth = new ProgressDialog(LoginActivity.this);
    }

    @Override
    protected void initData() {
        // One map per row, in the order db.query() returns them; the adapter is built over this
        // same list.
        List<Cfs119Class> obt = db.query();
        for (int i = 0; i < obt.size(); i++) {
            Cfs119Class model = obt.get(i);
            HashMap<String, Object> map = new HashMap<>();
            map.put("account", model.getUi_userAccount());
            map.put("pwd", model.getUi_userPwd());
            list.add(map);
        }
        adapter = new MyLoginListAdapter(LoginActivity.this, list);
    }

    @Override
    protected void initView() {
        // Prefills only when both saved values are non-empty. The password shown comes from the
        // database row for that account, and if there is no such row only the username is filled.
        if (userAccount != null && !"".equals(userAccount) && userPwd != null && !"".equals(userPwd)) {
            edtlist.get(0).setText(userAccount);
            edtlist.get(0).setSelection(userAccount.length());
            List<Cfs119Class> obt = db.query(userAccount);
            if (obt.size() > 0) {
                userPwd = obt.get(0).getUi_userPwd();
                edtlist.get(1).setText(userPwd);
                edtlist.get(1).setSelection(userPwd.length());
            }
        }
    }

    @Override
    protected void initListener() {
        // Only empty fields are rejected, so whitespace-only input still goes through; the
        // presenter reads the fields itself through getUsername and getPassword.
        btn_login.setOnClickListener(view -> {
            userAccount = edtlist.get(0).getText().toString();
            userPwd = edtlist.get(1).getText().toString();
            if (userAccount.length() == 0) {
                ComApplicaUtil.show("请输入用户名");
                edtlist.get(0).requestFocus();
                return;
            }
            if (userPwd.length() == 0) {
                ComApplicaUtil.show("请输入密码");
                edtlist.get(1).requestFocus();
                return;
            }
            presenter.userLogin();
        });
        iv_password_can_see.setOnClickListener(view -> {
            // Toggles the password field between input types 129 and 1, swapping the eye icon and
            // putting the cursor back at the end; any other input type makes the click do nothing.
            switch (edtlist.get(1).getInputType()) {
                case 129:
                    iv_password_can_see.setImageResource(R.drawable.eye_on);
                    edtlist.get(1).setInputType(1);
                    edtlist.get(1).setSelection(edtlist.get(1).getText().length());
                    break;
                case 1:
                    iv_password_can_see.setImageResource(R.drawable.eye_off);
                    edtlist.get(1).setInputType(129);
                    edtlist.get(1).setSelection(edtlist.get(1).getText().length());
                    break;
            }
        });
        tv_reg_list.get(0).setOnClickListener(view -> {
            RegisterPage registerPage = new RegisterPage();
            registerPage.setRegisterCallback(new EventHandler() {
                @Override
                public void afterEvent(int i, int i1, Object o) {
                    // Only RESULT_COMPLETE is handled, and its data object is read as a map
                    // holding the verified "phone".
                    if (i1 == SMSSDK.RESULT_COMPLETE) {
                        HashMap<Object, Object> phoneMap = (HashMap<Object, Object>) o;
                        //用户信息
                        thrid_useraccount = (String) phoneMap.get("phone");
                        sms_type = "register";
                        // The lookup answer arrives in showResult, which branches on sms_type.
                        uPresenter.showData();
                    }
                }
            });
            registerPage.show(LoginActivity.this);
        });
        tv_reg_list.get(1).setOnClickListener(view -> {
            RegisterPage registerPage = new RegisterPage();
            registerPage.setRegisterCallback(new EventHandler() {
                @Override
                public void afterEvent(int i, int i1, Object o) {
                    if (i1 == SMSSDK.RESULT_COMPLETE) {
                        HashMap<Object, Object> phoneMap = (HashMap<Object, Object>) o;
                        //用户信息
                        thrid_useraccount = (String) phoneMap.get("phone");
                        sms_type = "login";
                        // Same flow as the register link, but in login mode showResult logs in
                        // with the account found.
                        uPresenter.showData();
                    }
                }
            });
            registerPage.show(LoginActivity.this);
        });
        // The iv_weixin_login image is hidden and gets no listener.
        iv_weixin_login.setVisibility(View.GONE);
        iv_userAccount_list.setOnClickListener(view -> {
            showPopupWindow(edtlist.get(0));
        });
    }

    /**
     * 显示PopupWindow
     */
    private void showPopupWindow(View view) {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(LoginActivity.this).inflate(
                R.layout.window_login_useraccount_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_useraccount);
        listView.setAdapter(adapter);
        // A new window is built on every tap, but it reuses the one adapter and list.
        final PopupWindow popWindow = new PopupWindow(LoginActivity.this);
        popWindow.setContentView(contentView);
        // Copies the picked row's account and password into both fields and records its index, so
        // that deleting that row later clears the fields.
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            Map<String, Object> map = list.get(i);
            edtlist.get(0).setText(map.get("account").toString());
            edtlist.get(1).setText(map.get("pwd").toString());
            currentSelectedPosition = i;
            popWindow.dismiss();
        });
        // 设置popupWindow点击外部可以关闭
        popWindow.setOutsideTouchable(true);
        // 设置popupWindow背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 将popupWindow显示在所点击控件的下面
        popWindow.showAsDropDown(view);
    }

    // Presenter回调接口方法
    @Override
    public String getUsername() {
        // Returns the raw text, not trimmed, while login trims before saving.
        return edtlist.get(0).getText().toString();
    }

    @Override
    public String getPassword() {
        return edtlist.get(1).getText().toString();
    }

    @Override
    public void showProgress() {
        // Each call makes a new DialogUtil2 in the shared dialog field, which both hide methods
        // dismiss, so only the latest dialog is reachable.
        dialog = new DialogUtil2(LoginActivity.this);
        dialog.show("正在登录..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void login(Cfs119Class model) {
        // Saving the trimmed credentials lets initNew prefill them on the next launch.
        ShareData.setShareStringData("XMPP_USERNAME", edtlist.get(0).getText().toString().trim());
        ShareData.setShareStringData("XMPP_PASSWORD", edtlist.get(1).getText().toString().trim());
        ShareData.setShareStringData("cfs_islogin", "是");
        Intent intent = new Intent();
        // Only the exact trimmed account "cfs" gets the extra "cfs"; every other account gets "1".
        if ("cfs".equals(edtlist.get(0).getText().toString().trim())) {
            intent.putExtra("cfs", "cfs");
        } else {
            intent.putExtra("cfs", "1");
        }
        intent.setClass(LoginActivity.this, MainActivity.class);
        // Starts MainActivity with these flags, and finishing this activity afterwards keeps Back
        // from returning to the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ShareData.setShareStringData("异常退出", "否");
        startActivity(intent);
        LoginActivity.this.finish();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public NetworkInfo getNetWorkInfo() {
        // getActiveNetworkInfo returns null when no network is active, so callers receive null in
        // that case.
        ConnectivityManager connectivity = (ConnectivityManager) LoginActivity.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo();
    }

    @Override
    public CFS_loginDBManager getDB() {
        return this.db;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses within 2000 ms exit. For example, a press at 10000 stores the time; a press
        // at 11500 (gap 1500) exits, while one at 12500 (gap 2500) shows the hint again and resets
        // the time.
        if ((currentTimeMillis - time) > 2000) {
            ComApplicaUtil.show("再按一次返回键退出");
            time = currentTimeMillis;
        } else {
            Cfs119Class.exitApp_nomal();
        }
    }

    @Override
    public String getUserAccount() {
        return thrid_useraccount;
    }

    @Override
    public void showResult(Map<String, Object> obt) {
        // Both keys present means the phone number already has an account. In login mode that
        // account is filled in and logged in; in register mode only a toast is shown.
        if (obt.containsKey("userAccount") && obt.containsKey("userPwd")) {
            if (sms_type.equals("login")) {
                edtlist.get(0).setText(obt.get("userAccount").toString());
                edtlist.get(1).setText(obt.get("userPwd").toString());
                presenter.userLogin();
            } else {
                ComApplicaUtil.show("该手机号已注册");
            }
        } else {
            // Without an account, login mode first shows a toast, then both modes open
            // registration with the verified number.
            if (sms_type.equals("login")) {
                ComApplicaUtil.show("该账号不存在");
            }
            // The outcome comes back to onActivityResult under USER_REG.
            startActivityForResult(new Intent(LoginActivity.this, UserRegActivity.class).putExtra("userAccount", thrid_useraccount), USER_REG);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void showError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showUserInfoProgress() {
        // Shares the dialog field with showProgress, so hideUserInfoProgress dismisses whichever
        // was shown last.
        dialog = new DialogUtil2(LoginActivity.this);
        dialog.show("正在验证..");
    }

    @Override
    public void hideUserInfoProgress() {
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a cancelled registration, is ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case USER_REG:
                // Fills both fields from app's account and password getters and logs in with them.
                edtlist.get(0).setText(app.getUi_userAccount());
                edtlist.get(1).setText(app.getUi_userPwd());
                presenter.userLogin();
                break;
        }
    }

    @Override
    public String getDianXinIp() {
        // The system property "electric.master" overrides the address; otherwise the fixed default
        // is returned.
        return System.getProperty("electric.master", "203.0.113.10:10001");
    }

    @Override
    public String getLianTongIp() {
        return "server.example:10001";
    }

    /**
     * 列表显示登录用户
     */
    private class MyLoginListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;// LayoutInflater类是代码实现中获取布局界面的方法(下面有用到)
        protected Context context;// 声明一个上下文对象
        protected ArrayList<HashMap<String, Object>> list; // 声明一个ArrayList集合(该集合一般放一些动态数据集让他显示到item中)

        /**
         * 自定义的构造器
         *
         * @param context 上下文
         * @param list    (集合作为参数是因为要显示动态数据)
         */
        private MyLoginListAdapter(Context context,
                                   ArrayList<HashMap<String, Object>> list) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, so rows removed in showQuitDialog disappear after
            // notifyDataSetChanged.
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when no recycled row is given and caches the child views in the tag,
            // so reused rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_login_list_item, null);
                holder = new ViewHolder();
                holder.login_user = (TextView) convertView.findViewById(R.id.login_user);
                holder.deleteButton = (ImageButton) convertView.findViewById(R.id.login_deleteButton);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 设置
            String userAccount = (String) list.get(position).get("account");
            holder.login_user.setText(userAccount);
            // The listener is set again on every bind, so a recycled row always deletes the
            // position it now shows.
            holder.deleteButton.setOnClickListener(v -> showQuitDialog(position, (String) list.get(position).get("account")));
            return convertView;
        }

        /**
         * 创建删除账号确认对话框
         */
        void showQuitDialog(final int position, final String account) {
            // On confirm, deletes the account from the database and the list, then keeps
            // currentSelectedPosition pointing at the same row. With 3 selected, deleting 1 makes
            // it 2, deleting 3 clears both fields and sets -1, and deleting 5 leaves it unchanged.
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("点击确定将会删除此账号下的所有用户信息")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        db.deleteOldPerson(account);
                        list.remove(position);
                        if (position == currentSelectedPosition) {
                            edtlist.get(0).setText("");
                            edtlist.get(0).setHint("请输入账号：");
                            edtlist.get(0).setHintTextColor(Color.GRAY);
                            edtlist.get(1).setText("");
                            currentSelectedPosition = -1;
                        } else if (position < currentSelectedPosition) {
                            currentSelectedPosition--;
                        }
                        // Redraws the popup list with the row removed.
                        notifyDataSetChanged();
                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .create().show();
        }

        /**
         * Caches one row's name text and delete button between binds.
         */
        class ViewHolder {
            TextView login_user;
            ImageButton deleteButton;
        }
    }
}
