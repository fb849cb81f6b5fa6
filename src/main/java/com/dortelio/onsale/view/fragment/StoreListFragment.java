/*
 * Shows the fixed list of store names and passes taps to StoreClickListener. It reuses the
 * category list layout, copies the names into a StringListAdapter in array order, and attaches the
 * adapter and the listener.
 */
package com.dortelio.onsale.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortelio.onsale.R;
import com.dortelio.onsale.util.StringListAdapter;

public class StoreListFragment extends Fragment {
	/**
	 * Display names sent as the "mallname" extra. The array order sets each row's position.
	 */
	String[] storeNames = {"京东商城", "苏宁易购", "易迅", "亚马逊中国", "1号店", "国美在线", "当当网", "顺丰优选", "天猫", "聚划算", "日本亚马逊", "京东全球购", "考拉海购", 
			"Amazon", "6pm", "ebay", "Woot", "sasa"
	};
	ListView listView;
	private StringListAdapter adapter;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.malltype_fragment, container, false);
		adapter = new StringListAdapter(rootView.getContext());
        for (String storeName : storeNames) {
        	adapter.items.add(storeName);
        }
        listView = (ListView)rootView.findViewById(R.id.malltype_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StoreClickListener(this));
        return rootView;
    }
}
