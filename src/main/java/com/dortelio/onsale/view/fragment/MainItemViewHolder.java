/*
 * Holds the five views of a product row, filled by MainAdapter.getView and set as the row's tag.
 */
package com.dortelio.onsale.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class MainItemViewHolder {
    public ImageView thumbnail;
    public TextView type;
    public TextView title;
    public TextView detail;
    public TextView time;
}
