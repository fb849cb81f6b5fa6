/*
 * Requests the current page of the fragment's mall after the load-more delay, then ends the
 * loading state without waiting for the response.
 */
package com.dortelio.onsale.view.fragment;

class MallLoadMoreRunnable implements Runnable {
    final MallFragment fragment;

    MallLoadMoreRunnable(MallFragment mallfragment)
    {
        fragment = mallfragment;
    }

    public void run()
    {
        fragment.loadMall(fragment.mallName, fragment.page);
        fragment.listView.onLoadComplete();
    }
}
