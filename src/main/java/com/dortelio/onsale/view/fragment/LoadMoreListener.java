/*
 * Callback that LoadMoreListView calls when scrolling comes to rest at the end of the list.
 */
package com.dortelio.onsale.view.fragment;

public interface LoadMoreListener {
	public void onLoadMore();
}
