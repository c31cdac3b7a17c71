/*
 * Shows the signed-in user's profile, lets the user pick a new head picture from the gallery or
 * the camera, and sends edits to the server. It implements the view interfaces of both presenters.
 * GetUserInfoPresenter's result arrives in showData, and the update button starts
 * OperateUserInfoPresenter, whose request body comes from getParams_2 and whose outcome arrives in
 * setResult or setError. onActivityResult stores the compressed picture string, its file name and
 * its server path in fields that getParams_2 reads later. A picture is therefore sent only if one
 * was chosen before the update is pressed.
 */
package com.solbevex.electric.main.setting.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.PictureUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.entity.UserInfo;
import com.solbevex.electric.main.setting.presenter.GetUserInfoPresenter;
import com.solbevex.electric.main.setting.presenter.OperateUserInfoPresenter;
import com.solbevex.electric.main.setting.view.IGetUserInfoView;
import com.solbevex.electric.main.setting.view.IOperateUserInfoView;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoActivity extends MyBaseActivity implements IGetUserInfoView, IOperateUserInfoView {
	/**
	 * Process-wide session holder that supplies the server host, account, password and company
	 * type level used below.
	 */
	private Cfs119Class app=Cfs119Class.getInstance();
	private GetUserInfoPresenter presenter;
	private OperateUserInfoPresenter oPresenter;

	/**
	 * The list keeps this order: 0 name, 1 phone, 2 email, 3 address. showData and getParams_2
	 * both use these positions.
	 */
	@BindViews({R.id.edt_username,R.id.edt_tel,R.id.edt_email,R.id.edt_address})
	List<EditText> edtlist;
	@BindView(R.id.iv_head)
	ImageView iv_head;
    @BindView(R.id.tv_enddate)
    TextView tv_enddate;
	@BindView(R.id.btn_update)
	Button btn_update;
    @BindView(R.id.toolbar)
	Toolbar toolbar;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
	
	/**
	 * Server-relative path of the new picture, /upload/personal/<account>/<filename>, sent as the
	 * json photo field.
	 */
	private String image;
	/**
	 * Compressed picture encoded by PictureUtil.bitmapToString. When it is null or empty,
	 * getParams_2 leaves out image, filename and photo.
	 */
	private String photoString;
	private String filename;

	/**
	 * The two request codes differ so onActivityResult can tell a gallery pick from a camera
	 * capture.
	 */
	private final int CHOOSE_PICTURE = 1;// 相册
	private final int CAMERANF_REQUEST = 3;// 拍照
    /**
     * MediaStore row the camera writes into. It is reset to null after a cancelled capture deletes
     * the row.
     */
    private Uri photoUri;// 图片路径

    @Override
    protected void initNew() {
        presenter = new GetUserInfoPresenter(this);
        oPresenter = new OperateUserInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();//显示数据
    }

    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.wb_text);
        // The refresh layout serves only as a progress spinner, so pull-to-refresh is turned off
        // while setRefreshing still works.
        fresh.setEnabled(false);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		});
    }

    @Override
    protected void initListener() {
        // Sends the current field text plus any pending picture; see getParams_2.
        btn_update.setOnClickListener(v -> oPresenter.operate());

        iv_head.setOnClickListener(v -> showPhotoWindow());
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_info;
	}


	@Override
	public void showData(UserInfo info) {
		edtlist.get(0).setText(info.getUserName());
		edtlist.get(3).setText(info.getUserAddress());
		edtlist.get(2).setText(info.getUserEmail());
		edtlist.get(1).setText(info.getUserMobile());
		//显示头像
		if(info.getUserPhoto()==null||"".equals(info.getUserPhoto())){
			// Exact string match on the company type level; any other value gets the second
			// default picture.
			switch (app.getCi_companyTypeLevel()){
				case "维保公司":
					iv_head.setImageResource(R.drawable.wb_person_logo);
					break;
				default:
					iv_head.setImageResource(R.drawable.wbwd_head_portrait);
			}
		}else {
			String photo_url="http://"+app.getComm_ip()+info.getUserPhoto();
			Glide.with(this).load(photo_url).into(iv_head);
		}
		// The effective date is filled in but kept hidden.
		tv_enddate.setText(app.getUi_userEffDate());
		tv_enddate.setVisibility(View.GONE);
	}

	/**
	 * Full-screen popup anchored at the bottom with gallery, camera and cancel entries; the file
	 * row is hidden. Tapping the outer layout also dismisses it.
	 */
	private void showPhotoWindow() {
		//引入窗口配置文件
		View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_userinfo, null);
		//选择相册
		LinearLayout ll_photo_window = (LinearLayout) view.findViewById(R.id.ll_photo_window);
		//拍照
		LinearLayout ll_camer_window = (LinearLayout) view.findViewById(R.id.ll_camer_window);
		//取消
		LinearLayout ll_cancel_window = (LinearLayout) view.findViewById(R.id.ll_cancel_window);
		//整个对话框布局
		LinearLayout ll_full_userinfo = (LinearLayout) view.findViewById(R.id.ll_full_userinfo);
		LinearLayout ll_file = (LinearLayout) view.findViewById(R.id.ll_file);
		ll_file.setVisibility(View.GONE);

		// 弹出窗体设置宽高
		final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		window.setTouchable(true);
		window.setFocusable(true);
		window.setBackgroundDrawable(getResources().getDrawable(R.color.rua));

		//相册
		ll_photo_window.setOnClickListener(v -> {
			// The intent starts first and then the popup closes, so the chooser opens over the
			// activity.
			pickPhoto();
			window.dismiss();
		});
		//拍照
		ll_camer_window.setOnClickListener(v -> {
			takePhoto();
			window.dismiss();
		});
		//取消
		ll_cancel_window.setOnClickListener(v -> window.dismiss());
		//整个对话框区域
		ll_full_userinfo.setOnClickListener(v -> window.dismiss());

		//显示窗口
		window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}


	//调起相册
	private void pickPhoto() {
		// 调用系统相册
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, CHOOSE_PICTURE);
	}

	// 调起照相
	private void takePhoto() {
		// Creates an empty MediaStore image row titled with the current time and asks the camera
		// to write into it through EXTRA_OUTPUT. photoUri keeps the row so onActivityResult can
		// read it or delete it.
		Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
		//用时间作为图片名
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		Date date = new Date();
		String time = dateFormat.format(date);
		//创建图片存放路径
		ContentValues values = new ContentValues();
		values.put( MediaStore.Images.Media.TITLE, time);
		photoUri = getContentResolver().insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(getImageByCamera, CAMERANF_REQUEST);
		overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed pick keeps any earlier chosen picture pending; a cancelled camera
		// capture also removes its empty MediaStore row.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// 调用系统相册返回
				case CHOOSE_PICTURE:
					// Gallery path: maps the picked content URI to a file path through the DATA
					// column, compresses that file and encodes the result as a string.
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
					String compress;
					try {
						actualimagecursor.moveToFirst();
						int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
						String img_path = actualimagecursor.getString(actual_image_column_index);
						compress = PictureUtil.compressFile(img_path);
						photoString = PictureUtil.bitmapToString(compress);
					} finally {
						// finally closes the cursor even when compression throws.
						actualimagecursor.close();
					}
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSSS"); // 这个是你要转成后的时间的格式
					// The four S letters pad milliseconds to four digits, so 45 ms becomes 0045 in
					// the name.
					filename = sdf.format(new Date(System.currentTimeMillis())) + ".jpg";
					image = "/upload/personal/" + app.getUi_userAccount() + "/" + filename;
					// The preview loads the compressed local file, not the server copy.
					Glide.with(this).load(new File(compress)).into(iv_head);
					break;
				// 拍照
				case CAMERANF_REQUEST:
					// Camera path: PictureUtil compresses the capture from the returned intent or
					// photoUri and returns the file. The rest mirrors the gallery case.
					File file = PictureUtil.compressPictures(data, photoUri, PersonalInfoActivity.this, "消防巡查");
					String compress_file = file.getAbsolutePath();
					photoString = PictureUtil.bitmapToString(compress_file);
					SimpleDateFormat sdf_ca = new SimpleDateFormat("yyyyMMddHHmmssSSSS"); // 这个是你要转成后的时间的格式
					filename = sdf_ca.format(new Date(System.currentTimeMillis())) + ".jpg";
					image = "/upload/personal/" + app.getUi_userAccount()+ "/" + filename;
					Glide.with(this).load(new File(compress_file)).into(iv_head);
					break;
			}
		} else if (requestCode == CAMERANF_REQUEST && photoUri != null) {
			getContentResolver().delete(photoUri, null, null);
			photoUri = null;
		}
	}

	@Override
	public void showProgress() {
		// post defers setRefreshing to the view's message queue, so the spinner can show even if
		// this runs before layout.
		fresh.post(() -> fresh.setRefreshing(true));
	}

	@Override
	public void hideProgress() {
		fresh.setRefreshing(false);
	}

	@Override
	public void setError() {
		ComApplicaUtil.show("服务器开小差了..请稍后重试");
	}

	@Override
	public void setResult(String result) {
		if(result.equals("true")){
			presenter.showData();
			setResult(RESULT_OK);
			ComApplicaUtil.show("个人信息已更新");
		}else {
			ComApplicaUtil.show("上传失败,请重试");
		}
	}

	@Override
	public Map<String, Object> getParams_2() {
		Map<String, Object> map=new HashMap<>();
		Map<String, String> json=new HashMap<>();
		if(photoString!=null&&!"".equals(photoString)){
			map.put("image",photoString);
			map.put("filename",filename);
			json.put("photo",image);
		}
		json.put("userAccount",app.getUi_userAccount());
		json.put("password",app.getUi_userPwd());
		json.put("address",edtlist.get(3).getText().toString());
		json.put("mobile",edtlist.get(1).getText().toString());
		json.put("userName",edtlist.get(0).getText().toString());
		json.put("email",edtlist.get(2).getText().toString());

		map.put("json",new Gson().toJson(json));
		return map;
	}
}
