package com.dortelio.onsale.model;

/**
 * A row of a list screen. The adapters pick its layout by the view type: 0 for a product, 1 for an
 * ad.
 */
public class ListItem {
    private final int viewType;

    public ListItem(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
