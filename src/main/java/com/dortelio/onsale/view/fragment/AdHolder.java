/*
 * Holds the ad view of one ad row that MallAdapter builds, together with the MallFragment that
 * owns the list.
 */
package com.dortelio.onsale.view.fragment;

import com.google.android.gms.ads.AdView;

class AdHolder {
    AdHolder(MallFragment fragment) {
        owner = fragment;
    }
    public AdView adView;
    final MallFragment owner;
}
