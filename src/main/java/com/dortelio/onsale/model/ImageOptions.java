package com.dortelio.onsale.model;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * How the adapters show a row's thumbnail.
 */
public class ImageOptions {
    public static final DisplayImageOptions options = DisplayImageOptions.createSimple();
}
