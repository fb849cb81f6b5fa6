/*
 * Opens the web-view activity for a tapped mall product row, passing its URL under the urldata
 * extra.
 */
package com.dortelio.onsale.view.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dortelio.onsale.model.ListItem;
import com.dortelio.onsale.model.ProductItem;
import com.dortelio.onsale.view.MainItemWithWebViewActivity;

class MallItemClickListener implements AdapterView.OnItemClickListener {
    final MallFragment fragment;

    MallItemClickListener(MallFragment mallfragment)
    {
        fragment = mallfragment;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        try
        {
            ListItem listitem = fragment.adapter.getItemAt(position);
            // Only view type 0 rows are products; other rows ignore the tap.
            if(listitem.getViewType() == 0)
            {
                String url = ((ProductItem)listitem).getUrl();
                Log.d("click_url", url);
                if(!url.startsWith("https://") && !url.startsWith("http://"))
                    url = "http://" + url;
                Intent intent = new Intent();
                intent.putExtra("urldata", url);
                intent.setClass(fragment.getActivity(),MainItemWithWebViewActivity.class);
                fragment.startActivity(intent);
            }
        }
        catch(Exception exception)
        {
            // Any failure is logged, and the tap then does nothing.
            exception.printStackTrace();
        }
    }
}
