package com.dortelio.onsale.view;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.dortelio.onsale.R;
import com.dortelio.onsale.view.fragment.CategoryListFragment;
import com.dortelio.onsale.view.fragment.MainFragment;
import com.dortelio.onsale.view.fragment.StoreListFragment;

/**
 * The launcher: the home feed, the categories and the stores, one at a time under three buttons.
 * It opens on the home feed.
 */
public class MainActivity extends Activity {
    private final Fragment[] screens = {new MainFragment(), new CategoryListFragment(), new StoreListFragment()};
    private final int[] buttons = {R.id.button_home, R.id.button_categories, R.id.button_stores};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < buttons.length; i++) {
            final Fragment screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(screen);
                }
            });
        }
        show(screens[0]);
    }

    private void show(Fragment screen) {
        getFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
