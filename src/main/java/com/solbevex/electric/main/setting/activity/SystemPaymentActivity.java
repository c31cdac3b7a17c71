/*
 * Lets a user search for units, pick one from a result list, and record its yearly maintenance
 * payment together with an inspection result, photos and site details. Submitting a search asks
 * GetPaymentMaintenacePresenter for data. That presenter reads getKeyword and hands the rows to
 * showPaymentData. Tapping a row stores it in payment and fills the form through freshUI. Each
 * camera tap sets camera and launches a capture, and the photo is then compressed, encoded into
 * photoString and uploaded, with showUploadResult filing the returned id by slot. Submit validates
 * the form, then OperatePaymentPresenter pulls getParams_2 and reports back through
 * showOperatePaymentResult.
 */
package com.solbevex.electric.main.setting.activity;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.PictureUtil;
import com.solbevex.electric.base.util.UUIDutil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.equip_inspect.activity.ImageActivity;
import com.solbevex.electric.main.setting.adapter.PaymentUnitAdapter;
import com.solbevex.electric.main.setting.entity.Dev_detection;
import com.solbevex.electric.main.setting.entity.Payment_maintenace;
import com.solbevex.electric.main.setting.entity.Payment_maintenance_record;
import com.solbevex.electric.main.setting.presenter.GetPaymentMaintenacePresenter;
import com.solbevex.electric.main.setting.presenter.OperatePaymentPresenter;
import com.solbevex.electric.main.setting.presenter.UploadImagePresenter;
import com.solbevex.electric.main.setting.view.IGetPaymentMaintenaceView;
import com.solbevex.electric.main.setting.view.IOperatePaymentView;
import com.solbevex.electric.main.setting.view.IUploadImageView;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemPaymentActivity extends MyBaseActivity implements IGetPaymentMaintenaceView, IUploadImageView, IOperatePaymentView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.cl_payment)
    ConstraintLayout cl_payment;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.switch_is_pay)
    Switch switch_is_pay;
    @BindView(R.id.cl_camera1)
    ConstraintLayout cl_camera1;
    @BindView(R.id.cl_camera2)
    ConstraintLayout cl_camera2;
    @BindView(R.id.iv_photo1)
    ImageView iv_photo1;
    @BindView(R.id.iv_photo2)
    ImageView iv_photo2;
    @BindView(R.id.edt_charge)
    EditText edt_charge;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.switch_title)
    TextView switch_title;
    @BindView(R.id.tv_payment_end)
    TextView tv_payment_end;
    @BindView(R.id.tv_edt_title)
    TextView tv_edt_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_fire_chief)
    TextView tv_fire_chief;
    @BindView(R.id.tv_chief_tel)
    TextView tv_chief_tel;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * The five edit fields are addressed by index throughout: 0 install date, 1 building count, 2
     * floor count, 3 room count, 4 module location; the order of ids in the annotation fixes these
     * indexes.
     */
    @BindViews({R.id.edt_install_date,R.id.edt_build_num,R.id.edt_floor_num,R.id.edt_room_num,R.id.edt_electric_location})
    List<EditText> edtlist;

    /**
     * Replaced by each show*Progress call, and each hide*Progress dismisses whichever dialog was
     * created last, so a hide before any show would hit a null field.
     */
    private DialogUtil2 dialog;
    private GetPaymentMaintenacePresenter presenter;
    /**
     * Last submitted search text, handed to the load presenter through getKeyword.
     */
    private String keyword;
    private PaymentUnitAdapter adapter;
    /**
     * Which photo slot the pending capture and upload belong to: 1 for the first camera area, 2
     * for the second, 0 after a reset. It must stay unchanged between takePhoto and
     * showUploadResult, since both branch on it.
     */
    private int camera = 0;
    private UploadImagePresenter uPresenter;
    /**
     * Encoded form of the most recent photo, read by the upload presenter through getImageString.
     */
    private String photoString;
    /**
     * Server id returned for the first photo upload; getParams_2 sends it as the detection's
     * report attachment.
     */
    private String attchment_payment_id;
    /**
     * Server id returned for the second photo upload; submission is refused while it is null or
     * empty, and it becomes the record's payment attachment.
     */
    private String attchment_report_id;
    private OperatePaymentPresenter oPresenter;
    private Cfs119Class app = Cfs119Class.getInstance();
    private Dev_detection detection;
    /**
     * Unit currently shown in the form; set only by a list item click, and read by freshUI, the
     * dial listener and getParams_2.
     */
    private Payment_maintenace payment;
    private Payment_maintenance_record record;
    /**
     * Compressed photo files, kept so the thumbnails can be loaded after upload and opened full
     * screen.
     */
    private File imageFile1,imageFile2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_payment;
    }

    @Override
    protected void initNew() {
        presenter = new GetPaymentMaintenacePresenter(this);
        uPresenter = new UploadImagePresenter(this);
        oPresenter = new OperatePaymentPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The search plate and submit area backgrounds are cleared so the SearchView blends into
        // the toolbar; setBackground needs API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            search.findViewById(R.id.search_plate).setBackground(null);
            search.findViewById(R.id.submit_area).setBackground(null);
        }
        toolbar.setTitle("系统缴费");
        toolbar.setNavigationIcon(R.drawable.return_icon);
        rv.setLayoutManager(new LinearLayoutManager(this));
        search.setSubmitButtonEnabled(true);
        // Starting checked with its label keeps the switch text non-empty, which the submit check
        // and getParams_2 rely on.
        switch_is_pay.setChecked(true);
        switch_is_pay.setText("合格");
        scroll.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // The switch label doubles as its value: getParams_2 compares this text to decide the
        // detection result.
        switch_is_pay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switch_is_pay.setText("合格");
            } else {
                switch_is_pay.setText("不合格");
            }
        });
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new search drops the attachment ids from any earlier unit and hides the form
                // before reloading, so photos cannot carry over to a different unit.
                keyword = query;
                attchment_report_id = null;
                attchment_payment_id = null;
                presenter.showData();
                cl_payment.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
                // Returning false lets the SearchView run its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query empties and hides the list; typing other text does nothing
                // until submit.
                if (newText.length() == 0) {
                    rv.setAdapter(null);
                    rv.setVisibility(View.GONE);
                }
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        tv_back.setOnClickListener(v -> {
            // Going back resets the photo state and shows the existing result list again without
            // reloading it.
            attchment_report_id = null;
            attchment_payment_id = null;
            camera = 0;
            rv.setVisibility(View.VISIBLE);
            cl_payment.setVisibility(View.GONE);
            scroll.setVisibility(View.GONE);
        });
        cl_camera1.setOnClickListener(v -> {
            camera = 1;
            takePhoto();
        });
        cl_camera2.setOnClickListener(v -> {
            camera = 2;
            takePhoto();
        });
        btn_update.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure, so the user sees one message at a
            // time, and only when all pass is the submit presenter called. The second check needs
            // attchment_report_id, which only an upload from the second camera area sets.
            if (switch_is_pay.getText().length()==0) {
                ComApplicaUtil.show("请选择实测状态");
            } else if (attchment_report_id == null || "".equals(attchment_report_id)){
                ComApplicaUtil.show("请上传付款记录截图");
            }else if (edtlist.get(0).getText().length()==0){
                ComApplicaUtil.show("请选择设备初始安装时间");
            }else if (edtlist.get(1).getText().length()==0){
                ComApplicaUtil.show("请输入单位楼栋数");
            }else if (edtlist.get(2).getText().length()==0){
                ComApplicaUtil.show("请输入单位楼层数");
            }else if (edtlist.get(3).getText().length()==0){
                ComApplicaUtil.show("请输入单位房间数");
            }else if (edtlist.get(4).getText().length()==0){
                ComApplicaUtil.show("请输入单位用电模块安装位置");
            }else {
                oPresenter.operate();
            }

        });
        edtlist.get(0).setOnClickListener(v -> {
            // The dialog opens on today's date. Calendar and DatePickerDialog both use zero-based
            // months, so the picked month goes straight into instance, and month 0 formats as 01.
            Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR);
            int month = instance.get(Calendar.MONTH);
            int day = instance.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(SystemPaymentActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,int month, int day) {
                    instance.set(year,month,day);
                    String format = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime());
                    edtlist.get(0).setText(format);
                }
            }, year, month, day).show();
        });
        iv_photo1.setOnClickListener(v -> {
            // nothing to show until a photo has been taken
            if (imageFile1 == null) {
                return;
            }
            startActivity(new Intent(this, ImageActivity.class).putExtra("file", imageFile1.getAbsolutePath()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        iv_photo2.setOnClickListener(v -> {
            if (imageFile2 == null) {
                return;
            }
            startActivity(new Intent(this, ImageActivity.class).putExtra("file", imageFile2.getAbsolutePath()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        tv_chief_tel.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            // Dials the selected unit's chief number; ACTION_DIAL opens the dialer without placing
            // the call.
            intent.setData(Uri.parse("tel:" + payment.getChieftel()));
            startActivity(intent);
        });
    }

    @Override
    public void showGetPaymentProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideGetPaymentProgress() {
        dialog.dismiss();
    }

    @Override
    public void setGetPaymentError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void showPaymentData(List<Payment_maintenace> payments) {
        // A new adapter is built for each result set, and the click listener captures this
        // payments list, so data is the row position within it.
        rv.setVisibility(View.VISIBLE);
        adapter = new PaymentUnitAdapter(this, payments);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((data, view) -> {
            // Only clicks on the row container with id cl open the form.
            if (view.getId() == R.id.cl) {
                payment = payments.get(data);
                rv.setVisibility(View.GONE);
                scroll.setVisibility(View.VISIBLE);
                cl_payment.setVisibility(View.VISIBLE);
                freshUI();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the one takePhoto uses, and a cancelled capture leaves all state
        // unchanged. Any camera value other than 1 writes to the second file.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            String s;
            if (camera == 1) {
                imageFile1 = PictureUtil.compressPictures(data, photo_uri, this, "消防巡查");
                s = imageFile1.getAbsolutePath();
            } else {
                imageFile2 = PictureUtil.compressPictures(data, photo_uri, this, "消防巡查");
                s = imageFile2.getAbsolutePath();
            }
            // Upload starts only after encoding, because the presenter reads photoString through
            // getImageString.
            if (s != null) {
                photoString = PictureUtil.bitmapToString(s);
                uPresenter.upload();
            }
        }
    }

    /**
     * Copies the selected unit into the form. A unit whose is_payment is "1" is treated as already
     * paid: every input and camera control is hidden and only the paid notice shows. Otherwise the
     * controls show and the thumbnails are blanked for the new unit. edt_charge and tv_edt_title
     * stay hidden in both cases.
     */
    private void freshUI() {
        tv_name.setText(payment.getShortname());
        tv_year.setText(payment.getPayment_maintenance_year() + "年运维费用");
        tv_charge.setText(payment.getPayment_maintenance_charge() + "元");
        tv_address.setText(payment.getAddress());
        tv_fire_chief.setText(payment.getFirechief());
        tv_chief_tel.setText(payment.getChieftel());
        edtlist.get(0).setText(payment.getInstall_date());
        edtlist.get(1).setText(payment.getBuild_num());
        edtlist.get(2).setText(payment.getFloor_num());
        edtlist.get(3).setText(payment.getRoom_num());
        edtlist.get(4).setText(payment.getElectric_location());
        if (payment.getIs_payment().equals("1")) {
            btn_update.setVisibility(View.GONE);
            cl_camera2.setVisibility(View.GONE);
            cl_camera1.setVisibility(View.GONE);
            switch_is_pay.setVisibility(View.GONE);
            switch_title.setVisibility(View.GONE);
            iv_photo2.setVisibility(View.GONE);
            iv_photo1.setVisibility(View.GONE);
            edt_charge.setVisibility(View.GONE);
            tv_payment_end.setVisibility(View.VISIBLE);
            tv_edt_title.setVisibility(View.GONE);
        } else {
            btn_update.setVisibility(View.VISIBLE);
            cl_camera2.setVisibility(View.VISIBLE);
            cl_camera1.setVisibility(View.VISIBLE);
            switch_is_pay.setVisibility(View.VISIBLE);
            switch_title.setVisibility(View.VISIBLE);
            iv_photo2.setVisibility(View.VISIBLE);
            iv_photo1.setVisibility(View.VISIBLE);
            edt_charge.setVisibility(View.GONE);
            tv_payment_end.setVisibility(View.GONE);
            tv_edt_title.setVisibility(View.GONE);
            iv_photo1.setImageDrawable(null);
            iv_photo2.setImageDrawable(null);
        }
    }

    /**
     * Inserts an empty MediaStore image entry titled with the current time and asks the camera app
     * to write into it. photo_uri keeps that entry so onActivityResult can hand it to compression.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");//设置日期格式
        String name = df.format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, name);
        photo_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showUploadImageProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideUploadImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUploadImageError(String error) {
        // The presenter's error text is not shown; instead the user is told to retake and
        // re-upload the photo.
        ComApplicaUtil.show("照片上传失败,请重新拍摄后上传");
    }

    /**
     * Files the returned id under the slot recorded in camera and only then shows the thumbnail,
     * so a failed upload leaves the slot empty. When camera is 0 the id is dropped.
     */
    @Override
    public void showUploadResult(String result) {

        if (camera == 1) {
            attchment_payment_id = result;
            Glide.with(this).load(imageFile1).into(iv_photo1);
        } else if (camera == 2) {
            attchment_report_id = result;
            Glide.with(this).load(imageFile2).into(iv_photo2);
        }
    }

    @Override
    public String getImageString() {
        return photoString;
    }

    @Override
    public void showOperatePaymentProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideOperatePaymentProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperatePaymentError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Builds the submission: the payment id plus two JSON strings. A new detection and a new
     * record each get a fresh UUID per call, so two calls yield two different ids. Both timestamps
     * come from the current clock in yyyy-MM-dd HH:mm:ss.
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        Gson gson = new Gson();
        params.put("id", payment.getPayment_maintenance_id());
        detection = new Dev_detection();
        detection.setDev_detection_id(UUIDutil.getUUID());
        detection.setUserautoid(payment.getUserautoid());
        detection.setDetection_operator(app.getUi_userName());
        detection.setDetection_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        // The checked label maps to "1", the other label to "0".
        if (switch_is_pay.getText().equals("合格")) {
            detection.setDetection_result("1");
        } else {
            detection.setDetection_result("0");
        }
        // The report flag and attachment are set only when the first photo was uploaded; otherwise
        // those fields keep their defaults.
        if (attchment_payment_id != null && !"".equals(attchment_payment_id)) {
            detection.setIs_report("1");
            detection.setReport_attachment_id(attchment_payment_id);
        }
        params.put("dev_detection_json", gson.toJson(detection));
        record = new Payment_maintenance_record();
        record.setPayment_maintenance_record_id(UUIDutil.getUUID());
        record.setPayment_maintenance_id(payment.getPayment_maintenance_id());
        record.setPayment_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        record.setPayment_operator(app.getUi_userName());
        // Payment value is sent as 0.0 whatever charge is displayed.
        record.setPayment_value(0.0F);
        record.setPayment_attachment_id(attchment_report_id);
        record.setInstall_date(edtlist.get(0).getText().toString());
        // The count fields are parsed as integers, for example "12" becomes 12.
        record.setBuild_num(Integer.parseInt(edtlist.get(1).getText().toString()));
        record.setFloor_num(Integer.parseInt(edtlist.get(2).getText().toString()));
        record.setRoom_num(Integer.parseInt(edtlist.get(3).getText().toString()));
        record.setElectric_location(edtlist.get(4).getText().toString());
        params.put("payment_maintenance_record_json", new Gson().toJson(record));
        return params;
    }

    @Override
    public void showOperatePaymentResult(String result) {
        // Only the exact text "true" counts as success; any other result leaves the form and
        // attachments as they are.
        if (result.equals("true")) {
            ComApplicaUtil.show("缴费信息已上传");
            cl_payment.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            attchment_payment_id = null;
            attchment_report_id = null;
            camera = 0;
        }
    }
}
