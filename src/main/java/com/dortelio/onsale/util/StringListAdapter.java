package com.dortelio.onsale.util;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each string of items as one text row.
 */
public class StringListAdapter extends ArrayAdapter<String> {
    public final List<String> items;

    public StringListAdapter(Context context) {
        this(context, new ArrayList<String>());
    }

    private StringListAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }
}
