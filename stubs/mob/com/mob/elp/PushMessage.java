// Stand-in for MobSDK (not served here): a pushed message: its text and how it unfolds (layout type and images).
package com.mob.elp;

import android.os.Bundle;

import java.util.ArrayList;

public class PushMessage {
    public final String content;
    public final Unfold unfold = new Unfold();

    /** Read from the pushed bundle's "content", "showType", "image" and "images". */
    public PushMessage(Bundle bundle) {
        content = bundle.getString("content");
        unfold.showType = bundle.getInt("showType");
        unfold.image = bundle.getString("image");
        ArrayList<String> images = bundle.getStringArrayList("images");
        if (images != null) {
            unfold.images = images;
        }
    }

    public static class Unfold {
        /** 1: a row of images, 2-4: one image in other sizes. */
        public int showType;
        public String image;
        public ArrayList<String> images = new ArrayList<>();
    }
}
