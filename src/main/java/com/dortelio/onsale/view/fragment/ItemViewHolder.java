/*
 * Holds the thumbnail and four text views of one product row built by MallAdapter, kept as that
 * row view's tag.
 */
package com.dortelio.onsale.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    public ImageView thumbnail;
    public TextView titleView;
    public TextView detailView;
    public TextView typeView;
    public TextView timeView;
}
