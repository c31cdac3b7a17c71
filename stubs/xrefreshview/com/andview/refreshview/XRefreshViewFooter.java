// Stand-in for XRefreshView (not served here): the load-more row shown under a list.
package com.andview.refreshview;

import android.content.Context;
import android.widget.LinearLayout;

public class XRefreshViewFooter extends LinearLayout {
    public XRefreshViewFooter(Context context) {
        super(context);
    }
}
