/*
 * Keeps the ad view of one ad row built by ItemAdapter, together with the ItemListFragment that
 * owns the list.
 */
package com.dortelio.onsale.view.fragment;

import com.google.android.gms.ads.AdView;

class FragmentAdHolder {
    FragmentAdHolder(ItemListFragment fragment) {
		owner = fragment;
    }
    public AdView adView;
	final ItemListFragment owner;
}
