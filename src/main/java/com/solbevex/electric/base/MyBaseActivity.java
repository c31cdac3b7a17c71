/*
 * Base activity for the app's screens. onCreate blackens the status and navigation bars, inflates
 * and binds the subclass layout, registers with the Cfs119Class singleton, locks portrait, may
 * reserve a MediaStore image row, then runs the four init hooks. Subclasses fill permissions and
 * call requestPermissions. A full grant leads to doAction, and any denial opens a settings dialog.
 * A CAMERANF_REQUEST result is compressed, encoded and added to maps. onDestroy unbinds the views
 * and drops the reserved row if no photo arrived.
 */
package com.solbevex.electric.base;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solbevex.electric.R;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.PictureUtil;
import com.solbevex.electric.login.entity.Cfs119Class;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MyBaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    /**
     * The hooks run in the order initNew, initView, initListener, initData, after the layout is
     * bound and the MediaStore row is reserved.
     */
    protected abstract void initNew();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    public Cfs119Class app = Cfs119Class.getInstance();

    /**
     * Set by setContentView(int) and unbound in onDestroy, so every subclass must pass through
     * setContentView(int), which onCreate does via getLayoutId.
     */
    public Unbinder unbinder;

    /**
     * The same code is passed to requestPermissions and matched in onRequestPermissionsResult.
     * Results with any other code are ignored there.
     */
    private  static  final  int  MY_PERMISSION_REQUEST_CODE = 10000;
    public  TextView  tv_desc;
    public  ImageView  iv_icon;
    public  Uri photo_uri;
    /**
     * onActivityResult processes results only for this request code.
     */
    public  static  final  int  CAMERANF_REQUEST = 3;
    /**
     * Replaced by a new map on each camera result, with the keys image (file path), photostring
     * and imagename.
     */
    public  Map<String,Object> photo_map;
    /**
     * Holds photo maps followed by a trailing {"type":"action"} placeholder while there are fewer
     * than six entries. Example: empty becomes [photo, action], and a second photo gives [photo,
     * photo, action].
     */
    public List<Map<String,Object>> maps = new ArrayList<>();

    //视频录制
    public static final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 4;


    //处理权限的数组   子类直接在oncreate 或者 ***创建的时候给数组 子类处理的权限在此赋值
    public String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21.
        if(Build.VERSION.SDK_INT >= 21){
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.black));
            window.setNavigationBarColor(this.getResources().getColor(R.color.black));
        }
        setContentView(getLayoutId());
        Cfs119Class.getInstance().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The timestamp becomes the TITLE of the MediaStore row inserted below.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);


        //获取照片地址保存
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            // Runs only if storage write is already granted; otherwise photo_uri stays null. Each
            // onCreate inserts a new MediaStore row titled with a yyyy_MM_dd_HH_mm_ss timestamp;
            // onDestroy removes it again unless a photo came back into it.
            photo_uri  = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
        }


        try {
            initNew();
            initView();
            initListener();
            initData();
        } catch (Exception e) {
            // Only the exception text is shown. Any hooks after the one that threw are skipped.
            ComApplicaUtil.show(e.toString());
        }
    }

    //----------------------------运行时权限申请--------------------------

    /****************************当缺少必要权限的时候申请*****************************/
    public void requestPermissions(){
        // permissions must be assigned before this call and before checkPermissionAllGranted,
        // because both read it directly.
        ActivityCompat.requestPermissions(this,permissions,MY_PERMISSION_REQUEST_CODE);
    }

    /*****************************检测所需权限组权限是否申请--是否通过*********************************/
    public boolean checkPermissionAllGranted(){
        // Returns false at the first permission not granted. An empty array returns true.
        for (String permission : permissions) {
            if(ContextCompat.checkSelfPermission(this,permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    /**
     * Called only after every requested permission is granted. It does nothing here unless a
     * subclass overrides it.
     */
    public void doAction() {
    }

    /*****************************拍照activity回调******************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so imageFile stays null and onDestroy deletes
        // the reserved row.
        if(resultCode != RESULT_OK){
            return;
        }
        final String photoString;

        // compressPictures gets the intent data and the photo_uri reserved in onCreate. Its File
        // is kept in imageFile, which onDestroy checks.
        if(requestCode == CAMERANF_REQUEST){
            //压缩图片
            imageFile = PictureUtil.compressPictures(data,photo_uri,this,"消防巡查");

            //图片转字符串 photostring
            String imagePath = imageFile.getAbsolutePath();
            photoString = PictureUtil.bitmapToString(imagePath);
            photo_map = new HashMap<>();
            photo_map.put("image",imagePath);
            photo_map.put("photostring",photoString);
            SimpleDateFormat  df=new SimpleDateFormat("yyyyMMdd_HHmmss");
            long time=System.currentTimeMillis();
            // The name follows the IMG_yyyyMMdd_HHmmss.jpg pattern, taken from the current time,
            // not from the row title.
            photo_map.put("imagename","IMG_"+df.format(new Date(time))+".jpg");

            // The last entry is removed and the photo is added, then a placeholder follows if
            // fewer than six entries remain. After five photos the list is five photos plus the
            // placeholder. A sixth photo replaces the placeholder, leaving six photos. Any later
            // photo replaces the sixth.
            if(maps.size()>=1){
                maps.remove(maps.size()-1);
            }
            maps.add(photo_map);
            if(maps.size()<6){
                Map<String,Object> map = new HashMap<>();
                map.put("type","action");
                maps.add(map);
            }
        }
    }
    

    /*******************************检查权限请求回调****************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true only if results exist, and the loop then settles it.
        boolean isAllGranted = grantResults.length > 0;
        if(requestCode == MY_PERMISSION_REQUEST_CODE){
            // Stops at the first denial. An empty grantResults counts as not granted, so doAction
            // is not called.
            for(int grantResult:grantResults){
                if(grantResult != PackageManager.PERMISSION_GRANTED){
                    isAllGranted = false;
                    break;
                }else{
                    isAllGranted = true;
                }
            }

            if(isAllGranted){
                doAction();
            }else{
                //有权限没有通过，需要到安全中心里面去设置权限
                openAppDetails();
            }
            return;
        }
    }
    /*************************备用权限****************************/
    private void openAppDetails() {
        // The positive button opens this package's system app-details screen in a new task, kept
        // out of history and recents. The negative button only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请到 应用信息 -> 权限 中授予所需权限");
        builder.setPositiveButton("去手动授权",(dialog,which)->{
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:"+getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        });
        builder.setNegativeButton("取消",null);
        builder.show();
    }





    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView so the views exist. Each call replaces the
        // previous unbinder.
        unbinder = ButterKnife.bind(this);
        Log.i("绑定view",unbinder.toString());
    }

    /**
     * Set only when a camera result is processed. When it is non-null, onDestroy keeps the
     * MediaStore row.
     */
    private File imageFile;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-out animation is applied to the transition that super.onBackPressed starts.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        // Views are released before super.onDestroy runs.
        unbinder.unbind();
        // The MediaStore row made in onCreate is removed again when no photo came back into it.
        if (photo_uri != null && imageFile == null)
            getContentResolver().delete(photo_uri, null, null);
        super.onDestroy();
    }


}
