package com.dortelio.onsale.view.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dortelio.onsale.model.ListItem;
import com.dortelio.onsale.model.ProductItem;
import com.dortelio.onsale.view.MainItemWithWebViewActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final ItemListFragment fragment;
	
	ItemClickListener(ItemListFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView adapter, View view, int position, long id) {
    	// Any exception is printed and the tap is ignored. One example is a tap on the footer,
    	// whose position lies past the adapter's rows.
    	try {
            ListItem listItem = fragment.adapter.getItemAt(position);
            if(listItem.getViewType() == 0) {
                String url = ((ProductItem)listItem).getUrl();
                Log.d("click_url", url);
                url = url.startsWith("https://") ? url: url.startsWith("http://") ? url : "http://" + url;
                Intent urlIntent = new Intent();
                urlIntent.putExtra("urldata", url);
                urlIntent.setClass(fragment.getActivity(), MainItemWithWebViewActivity.class); 
                fragment.startActivity(urlIntent);
            }
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }
}
