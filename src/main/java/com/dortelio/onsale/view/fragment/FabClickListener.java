/*
 * Scrolls the item list of an ItemListFragment back to its first row when the floating button is
 * tapped.
 */
package com.dortelio.onsale.view.fragment;

import android.view.View;

class FabClickListener implements View.OnClickListener {
	final ItemListFragment fragment;
	
	FabClickListener(ItemListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listView.setSelection(0);
	}

}
