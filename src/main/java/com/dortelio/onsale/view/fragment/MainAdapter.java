/*
 * Backs the main list with an ArrayList of ListItem rows and builds one view per position, either
 * a product row or an ad row. MainResponseCallback appends rows through addSaleItem and
 * addLoadingItem, and each of those calls notifies the list. getView inflates and fills a view the
 * first time a position is shown and keeps it in viewCache, then returns that same View for the
 * position afterwards. MainFragment clears items and viewCache together on refresh, so positions
 * and cached views stay in step.
 */
package com.dortelio.onsale.view.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

class MainAdapter extends BaseAdapter {
    final MainFragment fragment;
    Context context;
    private LayoutInflater inflater;
    /**
     * Maps an autoboxed Integer position to the View built for it. Entries go away only when the
     * whole map is cleared, so callers must clear it whenever items is cleared, or old views show
     * for new rows.
     */
    public HashMap viewCache;
    /**
     * Raw list of ListItem rows in display order; a row's index is also its viewCache key and its
     * row id.
     */
    public ArrayList items;


    public MainAdapter(MainFragment mainfragment, Context context)
    {
        fragment = mainfragment;
        viewCache = new HashMap();
        items = new ArrayList();
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ListItem itemAt(int position)
    {
        return (ListItem)items.get(position);
    }


    public void addLoadingItem(LoadingItem loadingitem)
    {
        items.add(loadingitem);
        notifyDataSetChanged();
    }


    public void addSaleItem(ProductItem productitem)
    {
        items.add(productitem);
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return itemAt(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public int getItemViewType(int position)
    {
        // Falls back to type 0 when the lookup or getViewType throws, for example for a position
        // past the end; the return in finally also discards that exception.
        int type = 0;
        try
        {
            ListItem listitem = (ListItem)items.get(position);
            type = listitem.getViewType();
        }
        catch(Exception exception) { }
        finally
        {
            return type;
        }
    }

    public int getViewTypeCount()
    {
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        System.out.println("getView " + position + " " + convertView + " type = " + type);
        // For a position already seen, the passed convertView is ignored and the cached view is
        // returned, so each position is built once until viewCache is cleared. Any type other than
        // 0 or 1 inflates nothing and caches whatever convertView was passed in.
        if(viewCache.get(position)==null){
            switch (type){
                case 0:
                    MainItemViewHolder holder = new MainItemViewHolder();
                    convertView = inflater.inflate(R.layout.item, null);
                    holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbler);
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    holder.detail = (TextView) convertView.findViewById(R.id.detaile);
                    holder.type = (TextView) convertView.findViewById(R.id.textview_malltype);
                    holder.time = (TextView) convertView.findViewById(R.id.textview_mallTime);

                    // Type 0 assumes the row is a ProductItem; the cast throws otherwise.
                    ListItem listItem = (ListItem) items.get(position);
                    String imageName = ((ProductItem) listItem).getImage();
                    // The image comes from the API host on port 8000 under /image/ followed by the
                    // item's image name.
                    String imageUrl = ApiConfig.baseUrl + ":8000/image/" + imageName;
                    ImageLoader.getInstance().displayImage(imageUrl,holder.thumbnail, ImageOptions.options);
                    holder.thumbnail.setTag(imageUrl);
                    holder.title.setText( ((ProductItem)listItem).getTitle());
                    holder.detail.setText( ((ProductItem)listItem).getDetail());
                    holder.type.setText( ((ProductItem)listItem).getMallType());
                    String time = ((ProductItem) listItem).getTime();
                    String formatTime = new TimeFormatter().format(time);

                    holder.time.setText(formatTime);
                    Log.d("getviewitem", ((ProductItem) listItem).getTitle());
                    convertView.setTag(holder);

                    break;
                case 1:
                    AdViewHolder adHolder = new AdViewHolder(fragment);
                    convertView = inflater.inflate(R.layout.admob, null);
                    adHolder.adView = (AdView)convertView.findViewById(R.id.adView);
                    // Each newly built ad row requests its own ad, so an ad is requested once per
                    // ad position until the cache is cleared.
                    AdRequest adrequest = new AdRequest.Builder().build();
                    adHolder.adView.loadAd(adrequest);
                    convertView.setTag(adHolder);
                    break;

            }
            viewCache.put(position,convertView);
        }else {
            convertView = (View)viewCache.get(position);
        }
        return  convertView;
    }




}
