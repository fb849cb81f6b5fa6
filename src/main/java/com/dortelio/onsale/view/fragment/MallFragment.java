/*
 * Shows the paged product list of one mall, named by the mallname extra of the hosting activity's
 * intent. onCreateView wires the views, builds the MallAdapter and requests page 0 for that mall.
 * loadMall starts an HttpFetchTask whose MallResponseCallback fills the adapter. Refresh and
 * load-more both act after a 1000 ms delay through MallRefreshRunnable and MallLoadMoreRunnable,
 * which read the shared mallName and page fields.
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

public class MallFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,LoadMoreListener{

    Context context;
    /**
     * Last page requested for mallName; MallRefreshRunnable resets it to 0.
     */
    int page = 0;
    LoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    MallAdapter adapter;
    private FloatingActionButton fab;
    private TextView titleView;
    String mallName;

    //加载新的页面
    void loadMall(String title, int page) {
        try {
            HttpFetchTask task = new HttpFetchTask(new MallResponseCallback(this));
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            // Without an active, connected network no request is made and the refresh spinner stops.
            if(info!=null && info.isConnected()){
                // The name is form-encoded as UTF-8, so a space becomes + in the path. A null name
                // makes encode throw, and the catch logs it with no request made.
                title = URLEncoder.encode(title, "utf-8");

                // For example, page 1 of a mall named A B requests the path /mall/A+B/1 on port
                // 8000.
                String urlString = ApiConfig.baseUrl + ":8000/mall/" + title + "/" + page;
                task.execute(new URL(urlString));
            } else {
                refreshLayout.setRefreshing(false);
            }
        } catch(IOException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

    }



    //刷新等同于新页面加载
    @Override
    public void onRefresh() {
        // Unlike MainFragment, clearing and reloading wait 1000 ms, while the swipe already shows
        // the spinner.
        new Handler().postDelayed( new MallRefreshRunnable(this), 1000);

    }

    //加载更多
    @Override
    public void onLoadMore() {

        // page is bumped before the runnable reads it.
        page++;
        new Handler().postDelayed( new MallLoadMoreRunnable(this), 1000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mall_content, container, false);
        
        //title
        titleView = (TextView) rootView.findViewById(R.id.txt_title);
        context = rootView.getContext();
        listView = (LoadMoreListView) rootView.findViewById(R.id.loadmore_mall_listview);
        listView.setLoadMoreListen(this);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swip_index_mall);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        adapter = new MallAdapter(this,rootView.getContext(),listView);
        listView.setAdapter(adapter);
        // mallName must be read before loadMall; the runnables reuse it for every later page.
        mallName = getActivity().getIntent().getStringExtra("mallname");

        titleView.setText(mallName);
        page = 0;

        loadMall(mallName,page);
        listView.setOnItemClickListener(new MallItemClickListener(this));
        fab = (FloatingActionButton) rootView.findViewById(R.id.fabBtn);
        fab.setOnClickListener(new MallScrollToTopListener(this));

        return rootView;
    }
}
