/*
 * Runs the delayed load-more step. It requests the fragment's current page, then at once hides the
 * footer and clears the list view's loading flag.
 */
package com.dortelio.onsale.view.fragment;

class LoadMoreRunnable implements Runnable {
	final ItemListFragment fragment;
	
	LoadMoreRunnable(ItemListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadItems(fragment.cate, fragment.page);
        
        fragment.listView.onLoadComplete();
	}
}
