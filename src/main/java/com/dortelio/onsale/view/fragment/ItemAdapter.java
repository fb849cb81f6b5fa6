/*
 * Backs the product list of ItemListFragment with a mixed list of product rows and loading rows.
 * ResponseHandler appends rows through addProductItem and addLoadingItem, and each call refreshes
 * the list. RefreshRunnable clears items and viewCache together before it reloads. getView builds
 * a row once per position, filling it from the ProductItem or starting an ad request, and
 * afterwards returns that same view from viewCache. A row's content is therefore fixed from its
 * first display until the cache is cleared.
 */
package com.dortelio.onsale.view.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dortelio.onsale.R;
import com.dortelio.onsale.config.ApiConfig;
import com.dortelio.onsale.model.ImageOptions;
import com.dortelio.onsale.model.ListItem;
import com.dortelio.onsale.model.LoadingItem;
import com.dortelio.onsale.model.ProductItem;
import com.dortelio.onsale.util.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;

class ItemAdapter extends BaseAdapter {
    /**
     * Maps each position to the view first built for it. It must be cleared whenever items is
     * cleared, or views built for earlier rows come back for the new data.
     */
    public HashMap viewCache = new HashMap();
    /**
     * Rows in display order; getItemAt casts each entry to ListItem.
     */
    public ArrayList items = new ArrayList();
    Context context;
    private LayoutInflater inflater;
    private ListView listView;
	final ItemListFragment fragment;

	public ItemAdapter(ItemListFragment fragment, Context c, ListView l) {
		this.fragment = fragment;
		context = c;
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listView = l;
	}

	public ListItem getItemAt(int position) {
		return (ListItem) items.get(position);
	}
	
	public void addLoadingItem(LoadingItem loadingItem) {
		items.add(loadingItem);
		notifyDataSetChanged();
	}
	
	public void addProductItem(ProductItem productItem) {
		items.add(productItem);
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Reads the row's own view type. Any failure, such as a position past the end of items, falls
	 * back to 0.
	 */
	public int getItemViewType(int position) {
		int type = 0;
		
		try {
			ListItem listItem = (ListItem) this.items.get(position);
			type = listItem.getViewType();
		} catch(Exception e) {
			
		} catch(Throwable e) {

		}
		
		return type;
	}
	
	/**
	 * getItemViewType has to return only 0 or 1 to stay inside this count of two.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	public View getView(int position, View view, ViewGroup parent) {
		FragmentAdHolder adHolder;
		FragmentItemHolder itemHolder;
		int type = getItemViewType(position);
		System.out.println("getView " + position + " " + view + " type = " + type);
		// Each position keeps the view built for it the first time
		if(viewCache.get(position) == null) {
			switch(type) {
			// Type 0 is a product row. The entry is cast to ProductItem, so an entry of another
			// class reporting type 0 would throw ClassCastException here.
			case 0: {
				itemHolder = new FragmentItemHolder();
	            view = inflater.inflate(R.layout.item, null);
	            
	            itemHolder.thumbnail = (ImageView)view.findViewById(R.id.thumbler);
	            itemHolder.titleView = (TextView)view.findViewById(R.id.title);
	            itemHolder.detailView = (TextView)view.findViewById(R.id.detaile);
	            itemHolder.typeView = (TextView)view.findViewById(R.id.textview_malltype);
	            itemHolder.timeView = (TextView)view.findViewById(R.id.textview_mallTime);
	            
	            ListItem listItem = (ListItem) items.get(position);
	            String imageName =((ProductItem)listItem).getImage();
                // For example, the image name p1.jpg gives baseUrl followed by :8000/image/p1.jpg.
                // The image loader fetches it in the background and places it in the thumbnail.
                String thumbnailPath = ApiConfig.baseUrl + ":8000" + "/image/" + imageName;
	            ImageLoader.getInstance().displayImage(thumbnailPath, itemHolder.thumbnail, ImageOptions.options);
	            itemHolder.titleView.setText(((ProductItem)listItem).getTitle());
	            itemHolder.detailView.setText(((ProductItem)listItem).getDetail());
	            itemHolder.typeView.setText(((ProductItem)listItem).getType());
	            String timeString = ((ProductItem)listItem).getTime();
	            // TimeFormatter turns the raw time string from the server into display text.
	            String publicTime = new TimeFormatter().format(timeString);
	            itemHolder.timeView.setText(publicTime);
	            Log.d("getviewitem", ((ProductItem)listItem).getTitle());

	            view.setTag(itemHolder);
	            break;
			}
			// Type 1 rows are the LoadingItem appended after each non-empty page. They are drawn
			// as an ad banner, and a new ad request is made when the row is built.
			case 1: {
				adHolder = new FragmentAdHolder(fragment);
	            view = inflater.inflate(R.layout.admob, null);
	            
                adHolder.adView = (AdView)view.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adHolder.adView.loadAd(adRequest);

	            view.setTag(adHolder);
                break;
			}
			}
			
			// For types 0 and 1, the recycled view passed in is replaced by a fresh inflation. The
			// result is cached under the position so later calls skip the binding above.
			viewCache.put(position, view);
		} else {
			view = (View)viewCache.get(position);
		}

		return view;
	}
}
