/*
 * Shows a single image full screen and closes when it is tapped. The main image source is chosen
 * in priority order: the "image" URI string through Glide with full disk caching, else the "file"
 * path through Glide, else a Parcelable "bitmap" extra. Separately, when a "node" extra is
 * present, the file is decoded and shown in FctImageView, which also receives the node. Status and
 * navigation bars are set to black on Lollipop and later.
 */
package com.solbevex.electric.main.patrol.equip_inspect.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solbevex.electric.R;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.view.FctImageView;

import java.io.File;

public class ImageActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar-colour calls exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
        }
        setContentView(getLayoutId());
        String uri = getIntent().getStringExtra("image");
        String file = getIntent().getStringExtra("file");
        Node node = (Node) getIntent().getSerializableExtra("node");
        ImageView iv_icon = findViewById(R.id.iv_icon_full);
        FctImageView iv_fct = findViewById(R.id.iv_fctimageview);

        // This runs independently of the source choice below, so both views can be filled from the
        // same file.
        if (node!=null){
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            iv_fct.setmActivity(this,node,"1");
            iv_fct.setImageBitmap(bitmap);
        }
        if (uri!=null){
            // DiskCacheStrategy.ALL lets Glide cache the remote image on disk for repeat views.
            Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_icon);
        }else if (file!=null){
            File file1 = new File(file);
            Glide.with(this).load(file1).into(iv_icon);
        }
        else {
            // Used only when neither "image" nor "file" was passed.
            iv_icon.setImageBitmap((Bitmap) getIntent().getParcelableExtra("bitmap"));
        }
        iv_icon.setOnClickListener((v->{
            finish();
        }));
    }

    /**
     * Kept as a method so the layout can be swapped by overriding it.
     */
    protected int getLayoutId(){
        return R.layout.activity_image;
    }
}
