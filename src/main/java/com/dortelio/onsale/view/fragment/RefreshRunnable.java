/*
 * Performs the delayed pull-to-refresh. It shows the spinner, empties the adapter's rows and
 * position cache, resets page to 0 and requests the first page again.
 */
package com.dortelio.onsale.view.fragment;

import android.util.Log;

class RefreshRunnable implements Runnable {
	final ItemListFragment fragment;
	
	RefreshRunnable(ItemListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.adapter.items.clear();
        // Cleared along with items because cached views are keyed by position and would otherwise
        // show the old rows.
        fragment.adapter.viewCache.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.page = 0;
        fragment.loadItems(fragment.cate, fragment.page);
        Log.d("onrefresh", "刷新完成啦");
	}
}
