/*
 * Shows the products of one category as a paged list with pull-to-refresh and load-more.
 * onCreateView reads the category's display name from the activity's intent, maps it to a code and
 * requests page 0. Each request goes through HttpFetchTask to ResponseHandler, which appends rows
 * to the shared ItemAdapter and stops the refresh spinner. Pulling down runs RefreshRunnable,
 * which empties the adapter and reloads page 0. Reaching the end of the list advances page and
 * runs LoadMoreRunnable. Both runnables are posted one second later on a Handler.
 */
package com.dortelio.onsale.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortelio.onsale.R;
import com.dortelio.onsale.config.ApiConfig;
import com.dortelio.onsale.util.HttpFetchTask;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;

public class ItemListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    LoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Page number of the latest request. It is reset to 0 on refresh and increased by one before
     * each load-more.
     */
    int page = 0;
	ItemAdapter adapter;
	Context context;
	private TextView titleView;
	/**
	 * Category code used in request URLs, set from cateToCode in onCreateView.
	 */
	String cate;
	private FloatingActionButton fab;

    /**
     * Maps a display name to its server code; for example, the first category maps to stockup. An
     * unlisted name gives an empty string, and a null name throws NullPointerException from the
     * string switch.
     */
    private String cateToCode(String cateName) {
        String cate = "";
        switch (cateName) {
        case "囤货":
            cate = "stockup";        	
            break;
        case "母婴用品":
            cate = "baby";        	
            break;
        case "日常用品":
            cate = "daily";        	
            break;
        case "数码产品":
            cate = "digital";        	
            break;
        case "家用电器":
            cate = "electrical";        	
            break;
        case "食品":
            cate = "food";        	
            break;
        case "服装鞋帽":
            cate = "clothes";
            break;
        case "个护化妆、首饰珠宝":
            cate = "makeup";
            break;
        case "运动户外":
            cate = "sport";
            break;
        case "汽车用品":
            cate = "automobile";
            break;
        case "促销信息":
            cate = "sale";
            break;				
        }
        return cate;
    }
    
    /**
     * Starts one page request in the background; the rows arrive through ResponseHandler. Nothing
     * is sent when there is no connected network, and the refresh spinner stops.
     */
    final void loadItems(String cate, int page) {
		HttpFetchTask fetchTask;
		try {
			fetchTask = new HttpFetchTask(new ResponseHandler(this));
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
	        
			if (networkInfo != null && networkInfo.isConnected()) {
				// The URL is built from the encoded field this.cate, and that value replaces the
				// cate argument here.
				cate = URLEncoder.encode(this.cate, "utf-8");
                // For example, code food and page 2 give baseUrl followed by :8000/cate/food/2.
                String urlStr = ApiConfig.baseUrl + ":8000" + "/cate/" + cate + "/" + page;
				URL url = new URL(urlStr);
				fetchTask.execute(url);
			} else {
				// With no connected network no response will arrive, so the spinner is stopped
				// here instead of in ResponseHandler.
				refreshLayout.setRefreshing(false);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	@Override
	public void onRefresh() {
		// The reload runs one second later through a Handler created on the calling thread.
		new Handler().postDelayed(new RefreshRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
        // The page is incremented here, before the delay, so LoadMoreRunnable reads the next page
        // number.
        page++;
    	new Handler().postDelayed(new LoadMoreRunnable(this), 1000);
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mall_content, container, false);
        titleView = (TextView)rootView.findViewById(R.id.txt_title);
        context = rootView.getContext();
        listView = (LoadMoreListView)rootView.findViewById(R.id.loadmore_mall_listview);
		listView.setLoadMoreListen(this);
		refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swip_index_mall);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The adapter receives the same list view, looked up again by its id.
        adapter = new ItemAdapter(this, rootView.getContext(), (LoadMoreListView)rootView.findViewById(R.id.loadmore_mall_listview));
        
        listView.setAdapter(adapter);
        
    	// The "cate" extra holds the display name. It is shown as the title before being mapped to
    	// a code.
    	String cate_zhCN = this.getActivity().getIntent().getStringExtra("cate");
    	titleView.setText(cate_zhCN);
    	cate = cateToCode(cate_zhCN);
        page = 0;
        // context has to be set above before this first load, because loadItems uses it for the
        // connectivity check.
        loadItems(cate, page);
        listView.setOnItemClickListener(new ItemClickListener(this));
        fab = (FloatingActionButton)rootView.findViewById(R.id.fabBtn);
        fab.setOnClickListener(new FabClickListener(this));
        return rootView;
    }

}
