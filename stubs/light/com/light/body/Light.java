// Stand-in for the Light image-compression library (not served here): decodes an image file scaled down.
package com.light.body;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Light {
    private static final int MAX_SIDE = 1280;
    private static final Light INSTANCE = new Light();

    public static Light getInstance() {
        return INSTANCE;
    }

    /** The image at path, halved until its longer side is at most 1280 px; null if it cannot be decoded. */
    public Bitmap compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
