package com.dortelio.onsale.view;

import android.app.Activity;
import android.os.Bundle;

import com.dortelio.onsale.view.fragment.ItemListFragment;

/**
 * Shows the deals of the category named by the "cate" extra.
 */
public class MainCateItemActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new ItemListFragment()).commit();
        }
    }
}
