/*
 * Carries an ad row's AdView; MainAdapter sets it as that row's tag.
 */
package com.dortelio.onsale.view.fragment;

import com.google.android.gms.ads.AdView;

class AdViewHolder {
    public AdView adView;
    final MainFragment fragment;

    AdViewHolder(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }
}
