/*
 * Jumps the main list back to its first row when the floating button is tapped.
 */
package com.dortelio.onsale.view.fragment;

import android.view.View;

class MainScrollToTopListener implements View.OnClickListener {
    final MainFragment fragment;

    MainScrollToTopListener(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onClick(View view)
    {
        fragment.listView.setSelection(0);
    }
}
