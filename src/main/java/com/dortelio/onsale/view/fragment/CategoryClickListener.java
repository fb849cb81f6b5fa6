/*
 * Opens the item list for a tapped category. The row position indexes the fragment's
 * categoryNames, the name is shown in a toast, and it is passed under the "cate" extra to
 * MainCateItemActivity.
 */
package com.dortelio.onsale.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dortelio.onsale.view.MainCateItemActivity;

class CategoryClickListener implements AdapterView.OnItemClickListener {
    final CategoryListFragment fragment;
    	
    CategoryClickListener(CategoryListFragment fragment) {
    	this.fragment = fragment;
    }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position matches the array index because CategoryListFragment fills its adapter in
		// array order.
		String cateName = fragment.categoryNames[position];
        if(cateName != null) {
        	Toast.makeText(fragment.getActivity(), cateName, Toast.LENGTH_SHORT).show();
        	Intent cateItemIntent = new Intent();
        	// This is the same extra key that ItemListFragment.onCreateView reads from its
        	// activity's intent.
        	cateItemIntent.putExtra("cate", cateName);
            cateItemIntent.setClass(fragment.getActivity(), MainCateItemActivity.class); 
            fragment.startActivity(cateItemIntent); 
        }
	}

}
