package com.dortelio.onsale.view;

import android.app.Activity;
import android.os.Bundle;

import com.dortelio.onsale.view.fragment.MallFragment;

/**
 * Shows the deals of the store named by the "mallname" extra.
 */
public class MainMallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MallFragment()).commit();
        }
    }
}
