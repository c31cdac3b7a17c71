/*
 * Builds ACTION_SEND intents for text or images and opens the system chooser. Text shares append a
 * timestamp from CommonUtil.dateToYMDHMS to the content. Picture shares run through
 * startPictureShare, which sets the static time, has dealBitmap draw the content onto a copy and
 * save it as screenshot_SAVEPATH/images<time>.jpg, then rebuilds that path and shares it as a file
 * Uri. The static time ties the two steps together, so it must be set before dealBitmap runs; a
 * direct dealBitmap call before any share writes "imagesnull.jpg". takeScreenShot captures the
 * current window without its status bar.
 */
package com.solbevex.electric.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.solbevex.electric.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtil {

	/**
	 * Millisecond timestamp string naming the most recent picture file, written by
	 * startPictureShare and read by dealBitmap.
	 */
	private static  String time;
	/***
	 * 分享文字到第三方应用
	 * 
	 * @param context
	 * @param Title
	 *            分享主题
	 * @param content
	 *            分享内容
	 * @param subject
	 *            一种标题，弹出分享到哪 的dialog标题
	 */
	public static final void ShareToOthersApp(Context context, String Title, String content, String subject) {
		// Title becomes EXTRA_SUBJECT, while subject only titles the chooser dialog.
		startShare(context, Title, content, subject);
	}

	/***
	 * 分享文字到第三方应用
	 * 
	 * @param context
	 * @param Title
	 *            分享主题
	 * @param content
	 *            分享内容
	 * 主題當做dialog的標題
	 */
	public static final void ShareToOthersApp(Context context, String Title, String content) {
		// Title serves as both the message subject and the chooser title.
		startShare(context, Title, content, Title);
	}

	/***
	 * 分享文字到第三方应用
	 * 
	 * @param context
	 * @param content
	 *            分享内容
	 * 
	 *            share当做主题，也当做dialog的标题
	 */
	public static final void ShareToOthersApp(Context context, String content) {
		// The localized R.string.share text is used for both subject and chooser title.
		String Title = context.getResources().getString(R.string.share);
		startShare(context, Title, content, Title);
	}

	/***
	 * 分享图片到第三方应用
	 * 
	 * @param context
	 * @param bitmap
	 *            分享图片
	 * @param content
	 *            分享内容
	 */
	public static final void SharePictureToOthers(Context context, Bitmap bitmap, String content) {
		// content is drawn into the image by dealBitmap and is not sent as EXTRA_TEXT.
		String subject = context.getResources().getString(R.string.share);
		startPictureShare(context, bitmap, subject, content);
	}

	/***
	 * 分享文字到第三方应用
	 * 
	 * @param context
	 * @param Title
	 *            分享主题
	 * @param content
	 *            分享内容
	 * @param subject
	 *            一种标题，弹出分享到哪 的dialog标题
	 */
	private static final void startShare(Context context, String Title, String content, String subject) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, Title);
		// The content gets " (<timestamp> )" appended, so "Hello" is sent as "Hello (" plus the
		// current time plus " )". FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity
		// context.
		sendIntent.putExtra(Intent.EXTRA_TEXT, content + " (" + CommonUtil.dateToYMDHMS() + " )");
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(sendIntent, subject));
	}

	/***
	 * 分享图片到第三方应用
	 * 
	 * @param context
	 * @param bitmap
	 *            分享图片
	 * @param subject
	 *            一种标题，弹出分享到哪 的dialog标题
	 * @param content
	 *            分享内容
	 */
	private static final void startPictureShare(Context context, Bitmap bitmap, String subject, String content) {

		String path = "";
		// Set before dealBitmap so both methods build the same file name.
		time =System.currentTimeMillis()+"";
		dealBitmap(context, bitmap, content);

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		// Must match the path dealBitmap writes. If that write failed, nothing is shared.
		path = ComApplicaUtil.screenshot_SAVEPATH() +"/images"+ time+ ".jpg";
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		Log.e("file  ", "file  path " + file.getPath() + "   "+context.getFilesDir().getPath());
		Uri uri = Uri.fromFile(file);
		sendIntent.putExtra(Intent.EXTRA_STREAM,uri);
		sendIntent.setType("image/jpeg");
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(sendIntent, subject));
	}

	/***
	 * 添加文字到图片中
	 * 
	 * @param context
	 * @param bitmap
	 * @param content
	 *            显示的文字
	 */
	public static final void dealBitmap(Context context, Bitmap bitmap, String content) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// The target has the same size as the source; the text is drawn over its bottom edge.
		Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图

		Canvas canvas = new Canvas(target);
		Paint p = new Paint();
		p.setDither(true);
		p.setFilterBitmap(false);
		canvas.drawBitmap(bitmap, new Rect(0, 0, width, height + 50), new Rect(0, 0, width, height), p);

		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		mPaint.setTextSize(15);
		mPaint.setTypeface(Typeface.DEFAULT_BOLD);
		mPaint.setColor(Color.WHITE);// 采用的颜色
		// Content over 20 characters is split once: the first 20 go at x 30, 25 px above the
		// bottom, and the rest at x 10, 5 px above the bottom. A 26-character text gives 20 and 6
		// characters, and a longer remainder stays on one line. Text size is 15 px.
		if (content.length() > 20) {
			canvas.drawText(content.substring(0, 20), 30, height - 25, mPaint);
			canvas.drawText(content.substring(20, content.length()), 10, height - 5, mPaint);
		} else {
			canvas.drawText(content, 30, height - 25, mPaint);// 绘制上去字，开始未知x,y采用那只笔绘制

		}

		canvas.save();
		canvas.restore();

		FileOutputStream fos = null;
		try {
			// If the file cannot be opened nothing is written, and startPictureShare then finds no
			// file and returns without sharing.
			String path = ComApplicaUtil.screenshot_SAVEPATH() +"/images"+ time + ".jpg";
			fos = new FileOutputStream(path);
			target.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
			// 文件无法创建时不保存
		} finally {
			try {
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			} catch (IOException e) {
				// 关闭失败时忽略
			}
		}
	}

	/***
	 * 分享信息，参数：标题，主题，内容，图片的路径
	 * 
	 * @param context
	 * @param activityTitle
	 *            选择分享应用的dialog标题
	 * @param msgTitle
	 *            分享主题
	 * @param msgText
	 *            分享内容
	 * @param imgPath
	 *            分享图片的路径
	 */
	public static void shareMsg(Context context, String activityTitle, String msgTitle, String msgText,
			String imgPath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// A null or empty imgPath sends plain text. A path that is not an existing regular file
		// leaves the intent with no MIME type, carrying only subject and text.
		if (imgPath == null || imgPath.equals("")) {
			intent.setType("text/plain"); // 纯文本
		} else {
			File f = new File(imgPath);
			if (f != null && f.exists() && f.isFile()) {
				// image/png is declared whatever the file's actual format.
				intent.setType("image/png");
				Uri u = Uri.fromFile(f);
				intent.putExtra(Intent.EXTRA_STREAM, u);
			}
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
		intent.putExtra(Intent.EXTRA_TEXT, msgText);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, activityTitle));
		return;

	}

	/**
	 * The decor view's drawing cache is cropped from the status-bar bottom to the display height.
	 * On a 1080x1920 display with a 63 px status bar, the result is 1080x1857 starting at y 63.
	 * The cache is destroyed after cropping.
	 */
	public static Bitmap takeScreenShot(Activity activity) {
        //这个是获取当前Activity的，View试图
        View view = activity.getWindow().getDecorView();

        //设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);

        //如果绘图缓存无法建立，强制构建绘图缓存
        view.buildDrawingCache();

        //返回这个缓存视图
        Bitmap bitmap = view.getDrawingCache();

        //获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusHeight = frame.top;

        Log.i("TAG", "" + statusHeight);

        //获取屏幕的长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        //去掉状态栏

        Bitmap b = Bitmap.createBitmap(bitmap, 0, statusHeight, width, height - statusHeight);

        //销毁绘图缓存
        view.destroyDrawingCache();

        return b;
    }
}
