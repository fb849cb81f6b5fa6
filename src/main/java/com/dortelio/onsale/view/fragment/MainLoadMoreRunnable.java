/*
 * Requests the fragment's current page after the load-more delay, then ends the loading state
 * right after loadPage returns.
 */
package com.dortelio.onsale.view.fragment;

class MainLoadMoreRunnable implements Runnable {
    final MainFragment fragment;

    MainLoadMoreRunnable(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void run()
    {
        fragment.loadPage(fragment.page);
        fragment.listView.onLoadComplete();
    }
}
