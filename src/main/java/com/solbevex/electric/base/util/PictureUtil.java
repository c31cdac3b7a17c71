/*
 * Loads, downsamples, converts and stores images for the app. Most decoding takes two passes: a
 * bounds-only decode reads the size, then a sampled decode follows, either through getSmallBitmap
 * with calculateInSampleSize or through adjustImage, which scales to the display and returns a
 * mutable copy. showFCTImage builds the layered-picture flow on a background task. It looks for a
 * cached file under external storage /com.electric/分层图/, downloads it through url2Bitmap on a
 * miss, decodes it with adjustImage, and then shows it in an FctImageView; bitmapCanvas can paint
 * an alarm marker onto such a mutable bitmap. Photos are compressed through Light and written as
 * timestamped JPEGs into album folders under /com.cfs119 chosen by getAlbumName, and
 * bitmapToString base64-encodes images and certain media or document files.
 */
package com.solbevex.electric.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solbevex.electric.R;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.main.alarm.entity.nodeinfo;
import com.solbevex.electric.view.FctImageView;
import com.light.body.Light;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class PictureUtil {

    // 同步方式压缩图片
    public static String compressFile(String filePath) {
        // Compression runs on the calling thread. The result is written as a quality-100 JPEG into
        // the "消防巡查" album (CFS_FireDanger under /com.cfs119), and the timestamped path is
        // returned even if the write fails, because the IOException is only printed.
        Bitmap bm = Light.getInstance().compress(filePath);
        File file=PictureUtil.createImageFile("消防巡查");
         OutputStream stream = null;

        try {
            // Uses the same directory and name as the File from createImageFile, so the stream
            // writes exactly the path that is returned.
            stream = new FileOutputStream(new File(PictureUtil.getAlbumDir("消防巡查"), file.getName()));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }


    public static Bitmap geturlBitmap(String posturl) {
        Bitmap bmp = null;
        try {
            // 根据图片的url路径获得Bitmap对象
            URL url = null;
            // Backslashes become forward slashes so a Windows-style path such as "a\b.jpg" forms a
            // valid URL path. Any failure (bad URL, network error, undecodable data) is printed
            // and null is returned, and this network I/O must not run on the Android main thread.
            String imgUrl=posturl.replace("\\","/");
            url = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                bmp = BitmapFactory.decodeStream(is);
            } finally {
                // Runs in finally so the stream is closed and the connection released even when
                // decoding throws.
                is.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /*
     * 自适应绘制图片
     */
    public static Bitmap bitmapCanvas(Bitmap bitmap, nodeinfo bean, Context context, ImageView ivNodeDetailImage, String type) {
        try {

            // Blocks the calling thread for 500 ms. An interruption is printed and the bitmap is
            // returned without a marker listener being registered.
            Thread.sleep(500);
            // Canvas needs a mutable bitmap, such as the copy from adjustImage; an immutable one
            // makes this constructor throw IllegalStateException, which is not caught here.
            final Canvas canvas = new Canvas(bitmap);
            final Bitmap sourceBitmap;
            // Only the exact string "火警" selects the hzbj0 marker, every other type gets gzbj1,
            // and a null type throws NullPointerException.
            if(type.equals("火警")){
                sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.hzbj0);
            }else {
                sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gzbj1);
            }

            final int vwidth1 = bitmap.getWidth();
            final int vheight1 = bitmap.getHeight();
            // The marker is not drawn before this method returns. It is painted into the same
            // bitmap later, on the first global layout pass of the view, so the caller sees it only
            // after layout.
            ivNodeDetailImage.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {            //获取图片高宽，用于在方框中绘制位置
                        @Override
                        public void onGlobalLayout() {
                            int vwidth = ivNodeDetailImage.getWidth();
                            int vheight = ivNodeDetailImage.getHeight();

                            //计算不同分辨率下，以及原始图片不同像素对应位置
                            float newX = vwidth1 * ((Float.parseFloat(bean.getMark_X())/1/15) / vwidth1) * vwidth / vwidth;
                            float newY = vheight1 * ((Float.parseFloat(bean.getMark_Y())/1/15) / vheight1) * vheight / vheight;
                            // A zero on either axis is treated as having no position, so no marker
                            // is drawn.
                            if (newX != 0 && newY != 0) {
                                canvas.drawBitmap(sourceBitmap, newX, newY, null);
                            }
                            // Removing the listener after its first call paints the marker once;
                            // left registered, every later layout pass would draw it again onto
                            // the same bitmap.
                            ivNodeDetailImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        }
                    });

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap adjustImage(Activity mactivity, String uri) {

        BitmapFactory.Options infoOpt = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without allocating pixels.
        infoOpt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, infoOpt);
        int picHeigth = infoOpt.outHeight;
        int picWidth = infoOpt.outWidth;

        Display display = mactivity.getWindowManager().getDefaultDisplay();
        int greyWidth = display.getWidth();
        int greyHeight = display.getHeight();
        // The factor defaults to 2 when the image fits the display. Otherwise the longer image
        // side is divided by the matching display side with integer division: a 4000x3000 image on
        // a display 1080 wide gives 4000/1080 = 3, which the decoder rounds down to the power of
        // two 2, and 1500x1000 gives 1.
        infoOpt.inSampleSize = 2;
        if (picWidth > picHeigth) {

            if (picWidth > greyWidth) {
                infoOpt.inSampleSize = picWidth / greyWidth;
            }
        } else {
            if (picHeigth > greyHeight) {
                infoOpt.inSampleSize = picHeigth / greyHeight;
            }
        }
        // The chosen factor is stored under the key "size".
        ShareData.setShareIntData("size", infoOpt.inSampleSize);
        infoOpt.inJustDecodeBounds = false;
        Bitmap mbitmap = BitmapFactory.decodeFile(uri, infoOpt);
        // Decoded bitmaps are immutable by default, so this mutable ARGB_8888 copy is what lets
        // bitmapCanvas draw on it. An undecodable file leaves mbitmap null, and the copy then
        // throws NullPointerException.
        Bitmap btp = mbitmap.copy(Bitmap.Config.ARGB_8888, true);
        return btp;
    }

    public static String bitmapToString(String filePath) {
        String strBase64 = "";
        // Extensions must match exactly in all-lower or all-upper case, so "a.Jpg" or "a.jpeg"
        // falls into the non-image branch below.
        if (filePath==null || (!filePath.endsWith(".png") && !filePath.endsWith(".PNG") && !filePath.endsWith(".jpg")
                && !filePath.endsWith(".JPG"))) {
                // This is a substring test anywhere in the lower-cased path, so "/mp4dir/x.bin"
                // qualifies. A null path or any path with none of these substrings returns null.
                if (filePath != null && (filePath.toLowerCase().contains("mp4".toLowerCase())
                        || filePath.toLowerCase().contains("wmv".toLowerCase())
                        || filePath.toLowerCase().contains("avi".toLowerCase())
                        || filePath.toLowerCase().contains("3gp".toLowerCase())
                        || filePath.toLowerCase().contains("amr".toLowerCase())
                    ||filePath.toLowerCase().contains("doc".toLowerCase())
                        ||filePath.toLowerCase().contains("docx".toLowerCase())
                        ||filePath.toLowerCase().contains("xls".toLowerCase())
                        ||filePath.toLowerCase().contains("xlsx".toLowerCase())
                        ||filePath.toLowerCase().contains("pdf".toLowerCase())
                        )) {

                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(filePath);
                        // The buffer is sized from available() before reading, and the base64 text
                        // is built from this buffer. An open or read failure is printed and leaves
                        // the result "".
                        byte[] buffer = new byte[fis.available()];
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream(1000);
                        int length;

                        while ((length = fis.read(buffer)) > 0) {

                            // 将Buffer中的数据写到outStream对象中
                            outStream.write(buffer, 0, length);
                        }
                        strBase64 = Base64.encodeToString(buffer, android.util.Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return strBase64;

                }else {
                    return null;
            }
        }else {

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                // 将输出流中的数据转成二进制流
                if (bitmap != null) {
                    // Every image is re-encoded as a quality-100 JPEG whatever its original
                    // format. Flag 0 is Base64.DEFAULT, which inserts line breaks into the output.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    strBase64 = Base64.encodeToString(baos.toByteArray(), 0);
                    return strBase64;
                }

        }
        // Reached only when the image file cannot be decoded, so the result is "".
        return strBase64;
    }

    //将图片解码成Bitmap的java类
    public static Bitmap getBitmap(String filePath) {
        Bitmap bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Samples toward about 480x800 through calculateInSampleSize. An undecodable file makes
        // getSmallBitmap return null, and the next line then throws NullPointerException.
        bitmap = getSmallBitmap(filePath, 480, 800);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return bitmap;
    }

    public static Bitmap createVideoThumbnail(String uri, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // On API 14 and later the header overload is used with an empty map.
            if (Build.VERSION.SDK_INT >= 14) {
                SystemUtil.getSystemModel();
                HashMap<String, String> headers = new HashMap<String, String>();
                retriever.setDataSource(uri, headers);
            } else {
                retriever.setDataSource(uri);
            }
            // getFrameAtTime() with no argument returns a representative frame chosen by the
            // retriever. An IllegalArgumentException is swallowed silently and other runtime
            // errors are logged, so every failure yields null.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {

        } catch (RuntimeException ex) {
            Log.i("异常", ex.toString());

        } finally {
            try {
                // Releasing in finally frees the native retriever on every path, and any error
                // while releasing is ignored.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {

            }
        }
        return bitmap;
    }





    //将图片解码成Bitmap的java类
    public static Bitmap getBitmapCamer(String filePath) {
        Bitmap bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Example: a 4000x3000 photo gives a height ratio of round(3000/80) = 38 and a width ratio
        // of round(4000/110) = 36, so 36 is used, which the decoder treats as 32.
        bitmap = getSmallBitmap(filePath, 110, 80);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return bitmap;
    }


    //根据路径获得图片并压缩返回bitmap用于显示
    public static Bitmap getSmallBitmap(String filePath, final int screenWidth, final int screenHeight) {
        // One options object is reused for both passes, so inJustDecodeBounds must be reset before
        // the second decode or it would return no bitmap.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只采集信息
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, screenWidth, screenHeight);//采样
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static boolean checkReadPermissionAllGranted(Context context) {
        String[] readPermissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Both read and write storage permissions are required, and the loop returns false at the
        // first one that is not granted.
        for (String permission : readPermissionArray) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 展示分层图
     */
    public static void showFCTImage(String file_name, final Activity mactivity,String strYear,String strMonth,final FctImageView iv_node_pic,final int screen_H, final int screen_W,RelativeLayout layout_no_pic, SwipeRefreshLayout refreshPic){
        AsyncTask<String, Integer, Bitmap> task_image = new AsyncTask<String, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {

                // Separators are normalised so that both "\" and "/" split the path.
                String file_name1 = file_name.replace("\\","/");
                String[] arrPatrol = file_name1.split("/");
                // At least three segments are needed. "/img/floor/1.png" splits into "", "img",
                // "floor" and "1.png", so dir becomes "floor1.png", the local cache file name;
                // shorter paths yield null and show the no-picture layout.
                if (arrPatrol.length>=3){
                    String dir = arrPatrol[arrPatrol.length-2] + arrPatrol[arrPatrol.length-1] ;

                    File file_tem = new File(dir);
                    if (!file_tem.exists())
                        file_tem.mkdirs();
                    if (!dir.equals("")) {
                        // This is the same folder url2Bitmap writes into, so a downloaded picture
                        // is found here as a cache hit next time.
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/com.electric"+ "/分层图/" + dir;

                        File fileDir = new File(path);
                        // Without both storage permissions nothing is loaded and the task returns
                        // null.
                        if (PictureUtil.checkReadPermissionAllGranted(mactivity)) {
                            Bitmap bitmap = null;

                            if (fileDir.exists()) {
                                bitmap = PictureUtil.adjustImage(mactivity, path);
                            } else {
                                // The URL is built from LoginIP.IP and the raw file_name, so
                                // file_name must begin with a separator for the host and path to
                                // join; url2Bitmap turns encoded backslashes into "/".
                                String strApiUrl = "http://" + LoginIP.IP + file_name;
                                bitmap = PictureUtil.url2Bitmap(strApiUrl, dir);
                                if (bitmap != null) {
                                    // The saved file is decoded again through adjustImage, so a
                                    // fresh download ends up sampled and mutable just like a cache
                                    // hit.
                                    bitmap = PictureUtil.adjustImage(mactivity, path);
                                }
                            }
                            return bitmap;
                        }
                    }
                }
                return  null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // onPreExecute runs on the UI thread, and the spinner is started through post.
                if (refreshPic != null) {
                    refreshPic.post(() -> refreshPic.setRefreshing(true));
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                // A null result from any branch hides the image view and shows layout_no_pic
                // instead.
                if (bitmap != null) {
                    iv_node_pic.setScreen_H(screen_H);
                    iv_node_pic.setScreen_W(screen_W);
                    iv_node_pic.setImageBitmap(bitmap);
                    iv_node_pic.setVisibility( View.VISIBLE);
                    layout_no_pic.setVisibility(View.GONE);
                } else{
                    iv_node_pic.setVisibility( View.GONE);
                    layout_no_pic.setVisibility(View.VISIBLE);
                }
                if (refreshPic != null) {
                    refreshPic.post(() -> refreshPic.setRefreshing(false));
                }
            }
        };

        // The "" argument is not read; doInBackground uses the captured file_name.
        task_image.execute("");
    }

    //拍照
    public static Intent takePhotoIntent(Uri imageUri) {
        // With EXTRA_OUTPUT set, the camera app writes the full-size photo to imageUri, and
        // compressPictures falls back to that Uri when the result has no data.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //将拍照结果保存至imageUri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }
    private String mCurrentPhotoPath;

    public static Bitmap url2Bitmap(String url,String fn) {
        InputStream is = null;
        BufferedInputStream bis;
        FileOutputStream outStream = null;
        Bitmap bitmap=null;
        try
        {
            URL imgUrl = new URL(URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%5C", "/"));
            URLConnection uc = imgUrl.openConnection();
            HttpURLConnection connection = (HttpURLConnection) uc;
            int lengthOfFile = connection.getContentLength();//获得要下载的文件的大小
            uc.connect();
            is = uc.getInputStream();
            // This is the cache folder showFCTImage reads, created if missing. A file already
            // named fn is overwritten.
            String path=Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.electric"+  "/分层图/";
            File dir=new File(path);
            if (!dir.exists()){
                dir.mkdirs();
            }
            File f = new File(dir, fn);
            outStream = new FileOutputStream(f);

            byte[] buffer = new byte[1024*2]; //创建内部存储器，缓存
            int count = 0; //定义读取长度
            // Copies in 2 KB chunks until read returns -1 at end of stream.
            while ((count = is.read(buffer)) != -1) { //读数据到缓存
                outStream.write(buffer, 0, count); //写入文件
            }
            is.close();
            outStream.close();
            bis = lengthOfFile > 0 ? new BufferedInputStream(is, lengthOfFile) : new BufferedInputStream(is);
            // Decodes from the saved file at full resolution, with no sampling. Any exception in
            // the try block makes the method return null after the finally block closes the
            // streams.
            bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());//解码下载的文件


            bis.close();
            is.close();

            outStream.close();
            return bitmap;


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (is != null) is.close();
                if (outStream != null) outStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Returns 1 when both sides already fit. Otherwise it returns the smaller of the two
        // rounded ratios: a 3000x4000 image against 480x800 gives a height ratio of 5 and a width
        // ratio of round(6.25) = 6, so 5 is used. Both requested sizes must be positive.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            //选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            //一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    private static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只采集信息
        BitmapFactory.decodeFile(filePath, options);
        // The same two-pass decode as the public overload, with a fixed 1080x1920 target.
        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);//采样
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static File getAlbumDir(String name) {
        // The album directory is created if missing. An unrecognised name makes getAlbumName
        // return null, and File rejects a null child with NullPointerException.
        String dirPath = Environment.getExternalStorageDirectory() + "/com.cfs119";
        File directory = new File(dirPath, PictureUtil.getAlbumName(name));

        if (!directory.exists())
            directory.mkdirs();
        return directory;
    }

    // 创建图像文件名
    private static File createImageFile(String name) {
        // The timestamp has one-second resolution, so two calls within the same second give the
        // same name and the later write overwrites the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "cfs_" + timeStamp + ".jpg";
        // Only builds the path; the image file itself is not created here, although getAlbumDir
        // creates the album folder.
        File imageFile = new File(getAlbumDir(name), imageFileName);

        return imageFile;
    }

    private static String getAlbumName(String name) {
        String albumName = null;

        // "消防巡查" and "消防隐患" share the CFS_FireDanger folder, and any other name leaves albumName
        // null. A null name makes the switch throw NullPointerException.
        switch (name) {
            case "火警监测":
                albumName = "CFS_Fire";
                break;
            case "消防隐患":
                albumName = "CFS_FireDanger";
                break;
            case "消防巡查":
                albumName = "CFS_FireDanger";
                break;
        }

        return albumName;
    }

    /*
    * 读取图片的旋转角度
    * */
    private static int getBitmapDegree(String path) {
        int digree = 0;
        ExifInterface exifInterface = null;

        try {
            exifInterface = new ExifInterface(path);

            // A missing tag defaults to ORIENTATION_NORMAL. Flips, transposes and a failed read of
            // the EXIF data all give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return digree;
    }

    /*
    * 旋转图像
    * */
    private static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        try {
            // Filtering smooths the rotated pixels. createBitmap may hand back the source itself
            // when no change is needed, as with degree 0, which is why the identity check below
            // exists.
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {}

        // After an OutOfMemoryError the original bitmap is returned unrotated.
        if (returnBm == null)
            returnBm = bm;

        // The source is recycled only when a new bitmap replaced it, so callers must not use bm
        // afterwards.
        if (bm != returnBm)
            bm.recycle();

        return returnBm;
    }

    //压缩图片
    public static File compressPictures(Intent intent, Uri cameraUri, Context context, String flag) {
        // 如果拍照成功，加载图片，否则使用从相册中加载图片的Uri地址
        Uri uri;

        // A gallery pick returns its Uri in the result data; otherwise the camera Uri passed in is
        // used.
        if (intent != null && intent.getData() != null)
            uri = intent.getData();
        else
            uri = cameraUri;

        // 解析图片地址
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String pathResult = null;

        if (cursor != null && cursor.moveToFirst())
            pathResult = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        if (cursor != null)
            cursor.close();

        // Follows the same compress-and-write pattern as compressFile, with flag choosing the
        // album through getAlbumName.
        Bitmap bm = Light.getInstance().compress(pathResult);
        File takeImagePath = PictureUtil.createImageFile(flag);
        OutputStream stream = null;

        try {
            stream = new FileOutputStream(new File(PictureUtil.getAlbumDir(flag), takeImagePath.getName()));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The File is returned even when the write failed, because the IOException is only
        // printed.
        return takeImagePath;
    }

    /*
    * 保存Bitmap图像
    * */
    public static File saveBitmapFile(Bitmap bmp, String pathName){
        // The file is placed directly under /com.cfs119 and its directory is not created here. If
        // the directory is absent, opening the stream fails, the error is printed, and the File is
        // still returned.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + "com.cfs119" , pathName);//将要保存图片的路径

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }
}
