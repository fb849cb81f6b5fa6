/*
 * Shows the main paged product list with pull-to-refresh, load-more and a scroll-to-top button.
 * onCreateView wires the views, creates the adapter and requests page 0. loadPage starts an
 * HttpFetchTask whose MainResponseCallback appends rows and stops the spinner. Refresh clears the
 * adapter and restarts at page 0, while load-more bumps page and, a second later,
 * MainLoadMoreRunnable requests it.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortelio.onsale.R;
import com.dortelio.onsale.config.ApiConfig;
import com.dortelio.onsale.util.HttpFetchTask;

import java.io.IOException;
import java.net.URL;

public class MainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,LoadMoreListener{

    MainAdapter adapter;
    LoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    Context context;
    /**
     * Index of the last page requested; 0 is the first page and the field is shared with
     * MainLoadMoreRunnable.
     */
    int page = 0;
    private FloatingActionButton fab;



    // 根据页数加载列表
    void loadPage(int page) {
        // Without an active, connected network no request is made and the refresh spinner stops.
        try {
            //创建Fetch task
            HttpFetchTask task = new HttpFetchTask(new MainResponseCallback(this));
            //取得连接connect manager
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if (info!=null && info.isConnected()){
                // The page number follows /mall//, so page 2 requests the path /mall//2 on port
                // 8000 of the API host.
                task.execute(new URL(ApiConfig.baseUrl + ":8000/mall//" + page)); //run the task
            } else {
                refreshLayout.setRefreshing(false);
            }
        } catch(IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //refresh等于首次加载，只是要去掉前面的加载的数据
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        //first, remove all item and cache
        adapter.items.clear();
        adapter.viewCache.clear();
        adapter.notifyDataSetChanged();
        //second, load the first page
        page = 0;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        Log.d("loadmore", "loadmore action");
        // page is bumped before the delayed runnable runs, because the runnable reads the field
        // rather than taking a value.
        page++;
        // Handler() posts to the calling thread's looper, so the request starts on that thread
        // after 1000 ms.
        new Handler().postDelayed( new MainLoadMoreRunnable(this), 1000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_content, container, false);
        this.rootView = rootView;
        // context must be set before loadPage, which uses it to get the connectivity service.
        context = rootView.getContext();
        
        listView = (LoadMoreListView)rootView.findViewById(R.id.loadmore_listView);
        listView.setLoadMoreListen(this);

        //to top listener
        fab = (FloatingActionButton) rootView.findViewById(R.id.fabBtn);
        fab.setOnClickListener(new MainScrollToTopListener(this));

        // refreshLayout must be assigned before the first loadPage, which calls
        // setRefreshing(false) when offline.
        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swip_index);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // The adapter must exist before the first load because the response callback appends to
        // fragment.adapter.
        adapter = new MainAdapter(this,rootView.getContext());
        listView.setAdapter(adapter);
        page = 0;
        loadPage(page);
        listView.setOnItemClickListener(new MainItemClickListener(this));
        return rootView;

    }


    private View rootView;
}
