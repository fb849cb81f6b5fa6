/*
 * Jumps the mall list back to its first row when the floating button is tapped.
 */
package com.dortelio.onsale.view.fragment;

import android.view.View;

class MallScrollToTopListener implements View.OnClickListener {
    final MallFragment fragment;

    MallScrollToTopListener(MallFragment mallfragment)
    {
        fragment = mallfragment;
    }

    public void onClick(View view)
    {
        fragment.listView.setSelection(0);
    }
}
