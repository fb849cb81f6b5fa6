/*
 * Opens the store screen for a tapped row. The position indexes the fragment's storeNames, the
 * name is shown in a toast, and it is sent under the "mallname" extra to MainMallActivity.
 */
package com.dortelio.onsale.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dortelio.onsale.view.MainMallActivity;

class StoreClickListener implements AdapterView.OnItemClickListener {
	final StoreListFragment fragment;
	
	StoreClickListener(StoreListFragment fragment) {
		this.fragment = fragment;
	}
    	
	public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions match the array because StoreListFragment fills its adapter in array order.
        String mallname = fragment.storeNames[position];
		if(mallname != null) {
        	Toast.makeText(fragment.getActivity(), mallname, Toast.LENGTH_SHORT).show();
        	Intent mallIntent = new Intent();
        	mallIntent.putExtra("mallname", mallname);
            mallIntent.setClass(fragment.getActivity(), MainMallActivity.class);
            fragment.startActivity(mallIntent);
        }
	}
}
