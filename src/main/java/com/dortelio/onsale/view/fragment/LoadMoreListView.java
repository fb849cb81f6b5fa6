/*
 * A ListView that asks a LoadMoreListener for more rows when scrolling comes to rest at the end of
 * the list. It registers itself as its own scroll listener and records the visible range in
 * onScroll. In onScrollStateChanged it shows a hidden footer and calls the listener once. Further
 * calls wait until onLoadComplete hides the footer and clears the loading flag.
 */
package com.dortelio.onsale.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dortelio.onsale.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Blocks repeat requests between onLoadMore and onLoadComplete.
	 */
	private boolean loading;
	private View footerView;
	private int totalItemCount;
	private int lastVisibleEnd;
    private LayoutInflater inflater;
	private LoadMoreListener loadMoreListener;
	
	public LoadMoreListView(Context context) {
		super(context);
		init(context);
	}
	
	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	@SuppressLint("InflateParams")
	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		// The footer is added once, at construction, and stays hidden until a load starts.
		footerView = inflater.inflate(R.layout.load_more_footer, null, false);
		footerView.setVisibility(View.GONE);
		addFooterView(footerView);
		
		setOnScrollListener(this);
	}
	
	public void onLoadComplete() {
		footerView.setVisibility(View.GONE);
		loading = false;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// One past the last visible position. For example, first 5 with 6 visible gives 11, which
		// equals a total of 11 when the end of the list, footer included, is on screen.
		lastVisibleEnd = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load the next page once scrolling stops at the end of the list
		if (totalItemCount == lastVisibleEnd && scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			Log.d("isloading", "yes");
			
			if(!loading) {
				loading = true;
				footerView.setVisibility(View.VISIBLE);
				// setLoadMoreListen must be called before this point, or this call throws
				// NullPointerException.
				loadMoreListener.onLoadMore();
			}
			
		}

	}
	
	public void setLoadMoreListen(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

}
