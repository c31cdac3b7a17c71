// Stand-in for MobSDK (not served here): fetches a message's images before it is shown; images are not fetched here, so it goes on at once.
package com.mob.elp.d;

import com.mob.elp.a.d;

import java.util.ArrayList;

public class f {
    public void a(ArrayList<String> images, int width, int height, d then) {
        then.run();
    }
}
