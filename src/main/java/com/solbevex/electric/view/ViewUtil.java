package com.solbevex.electric.view;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.widget.EditText;

import com.solbevex.electric.R;

public class ViewUtil {

    /**
     * Drops the underline plates of a support SearchView and uses 14sp text, as the list screens do.
     */
    public static void searchViewInit(Context context, SearchView search) {
        search.findViewById(R.id.search_plate).setBackground(null);
        search.findViewById(R.id.submit_area).setBackground(null);
        EditText editText = search.findViewById(R.id.search_src_text);
        editText.setTextSize(14);
    }
}
