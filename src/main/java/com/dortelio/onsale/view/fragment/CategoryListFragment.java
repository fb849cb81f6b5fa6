/*
 * Shows the fixed list of category names and hands taps to CategoryClickListener. The layout is
 * inflated, the names are copied into a StringListAdapter in array order, and then the adapter and
 * the click listener are attached to the list.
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

public class CategoryListFragment extends Fragment {
	/**
	 * These are display names, and their order sets the row positions. Each entry needs a matching
	 * case in ItemListFragment.cateToCode, or it maps to an empty code.
	 */
	String[] categoryNames = {"囤货", "母婴用品", "日常用品", "数码产品", "家用电器", "食品", "服装鞋帽", "个护化妆、首饰珠宝", "运动户外", "汽车用品", "促销信息"};
	ListView listView;
	private StringListAdapter adapter;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.malltype_fragment, container, false);
		adapter = new StringListAdapter(rootView.getContext());
        for (String categoryName : categoryNames) {
        	adapter.items.add(categoryName);
        }
        listView = (ListView)rootView.findViewById(R.id.malltype_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CategoryClickListener(this));
        return rootView;
    }
}
