/*
 * Reloads the mall list from page 0 after the refresh delay, clearing rows and their cached views
 * first.
 */
package com.dortelio.onsale.view.fragment;

import android.util.Log;

class MallRefreshRunnable implements Runnable {
    final MallFragment fragment;

    MallRefreshRunnable(MallFragment mallfragment)
    {
        fragment = mallfragment;
    }

    public void run()
    {
        // The spinner stays on until MallResponseCallback clears it.
        fragment.refreshLayout.setRefreshing(true);
        fragment.adapter.items.clear();
        fragment.adapter.viewCache.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.page = 0;
        fragment.loadMall(fragment.mallName, fragment.page);
        Log.d("onrefresh", "\u5237\u65B0\u5B8C\u6210\u5566");
    }
}
