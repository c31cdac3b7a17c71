/*
 * Screen for changing the signed-in user's password. Three text fields are checked locally in
 * changePwd, and only when every check passes does uploadPwd send the change to the server from an
 * AsyncTask. initView and the click handlers use the view fields filled by
 * NewPwdActivity_ViewBinding, so those fields must be bound first. The password stored in the
 * shared Cfs119Class instance is both the reference for the old-password check and the value
 * replaced after a successful upload.
 */
package com.solbevex.electric.main.setting.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_setting;

import java.util.List;

public class NewPwdActivity extends MyBaseActivity implements View.OnClickListener, TextWatcher {

    Button btn_ok_changepwd;
    ImageView iv_back;
    List<TextView> tvlist;
    List<EditText> edtlist;

    private Cfs119Class app;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_pwd;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();

    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        btn_ok_changepwd.setOnClickListener(this);

        // Index 0 is the title view and index 1 the action view, following the binding order; the
        // action view is hidden on this screen.
        tvlist.get(0).setText("修改密码");
        tvlist.get(1).setVisibility(View.GONE);
        // All three fields share this watcher, so typing in any of them triggers onTextChanged.
        edtlist.get(0).addTextChangedListener(this);
        edtlist.get(1).addTextChangedListener(this);
        edtlist.get(2).addTextChangedListener(this);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears the errors on all three fields, not just the edited one, so messages left by an
        // earlier failed submit disappear on the next keystroke.
        edtlist.get(0).setError(null);
        edtlist.get(1).setError(null);
        edtlist.get(2).setError(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok_changepwd) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the clicked button's window token to hide the keyboard before the checks run.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            changePwd();
        }
    }

    private void changePwd() {
        // Checks run in a fixed order and stop at the first failure, which gets the error text and
        // the focus: empty old, empty new, empty confirm, old not matching the stored password,
        // new differing from confirm, new equal to old. Example: correct old "abc", new "abc",
        // confirm "abc" passes the first five checks and fails only at the last, on the
        // new-password field.
        if (edtlist.get(0).getText().toString().equals("")) {
            edtlist.get(0).setError("请输入原始密码!");
            edtlist.get(0).requestFocus();
        } else if (edtlist.get(1).getText().toString().equals("")) {
            edtlist.get(1).setError("请输入新密码!");
            edtlist.get(1).requestFocus();
        } else if (edtlist.get(2).getText().toString().equals("")) {
            edtlist.get(2).setError("请再次输入新密码!");
            edtlist.get(2).requestFocus();
        } else if (!edtlist.get(0).getText().toString().equals(app.getUi_userPwd())) {
            edtlist.get(0).setError("原始密码输入错误!");
            edtlist.get(0).requestFocus();
        } else if (!edtlist.get(1).getText().toString().equals(edtlist.get(2).getText().toString())) {
            edtlist.get(2).setError("两次密码输入不一致!");
            edtlist.get(2).requestFocus();
        } else if (edtlist.get(0).getText().toString().equals(edtlist.get(1).getText().toString())) {
            edtlist.get(1).setError("新密码不可与旧密码一致!");
            edtlist.get(1).requestFocus();
        } else {
            uploadPwd();
        }
    }

    /**
     * 上传密码数据
     */
    private void uploadPwd() {
        AsyncTask<String, Integer, String> task = new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... params) {
                service_setting service_user;
                service_user = new service_setting(app.getComm_ip());
                // The old password sent is the stored one from app rather than the typed text;
                // changePwd has already required the two to be equal. The new password is read
                // from the field again on the background thread.
                String result = service_user.UptUser(app.getUi_userAccount(), app.getUi_userPwd(),
                        edtlist.get(1).getText().toString());
                Log.i("结果是", result + "");
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                // Only the exact string "success" counts as success; any other result shows the
                // network-failure message and keeps the screen open.
                if (result.equals("success")) {
                    ComApplicaUtil.show("修改成功");
                    // Replaces the stored password so later checks compare against the new value.
                    app.setUi_userPwd(edtlist.get(1).getText().toString());
                    finish();
                } else {
                    ComApplicaUtil.show("修改失败,请检查网络连接!");
                }
            }
        };
        // doInBackground ignores its parameters, so the single empty string passed here has no
        // effect.
        task.execute("");
    }

}
