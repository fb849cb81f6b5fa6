package com.dortelio.onsale.model;

/**
 * The row added after each page, shown as an ad.
 */
public class LoadingItem extends ListItem {
    public LoadingItem(int viewType) {
        super(viewType);
    }
}
