/*
 * Turns one page response into rows of MallFragment's list. When the JSON body's error field is 0,
 * each positional row of the data array becomes a ProductItem added to the adapter. A LoadingItem
 * then follows a non-empty page, or a toast reports an empty one. Parse failures are logged and
 * stop the refresh spinner.
 */
package com.dortelio.onsale.view.fragment;

import android.util.Log;
import android.widget.Toast;

import com.dortelio.onsale.R;
import com.dortelio.onsale.model.LoadingItem;
import com.dortelio.onsale.model.ProductItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MallResponseCallback implements com.dortelio.onsale.util.ResponseCallback {
    final MallFragment fragment;

    MallResponseCallback(MallFragment mallfragment)
    {
        fragment = mallfragment;
    }

    public void onResult(Object obj)
    {
        try {
            if(obj != null)
            {
                // obj is cast to the response body as a String before parsing.
                JSONObject jsonobject = new JSONObject((String)obj);
                if(jsonobject.getInt("error") == 0)
                {
                    JSONArray jsonarray = jsonobject.getJSONArray("data");
                    for(int i = 0; i < jsonarray.length(); i++)
                    {
                        // Row layout by index: 0 id, 1 image, 2 title, 3 detail, 4 url, 5 mall
                        // type, 6 mall name, 7 time, 8 extra. A short or mistyped row throws, and
                        // the rows added before it remain.
                        JSONArray jsonarray1 = jsonarray.getJSONArray(i);
                        ProductItem productitem = new ProductItem(0);
                        productitem.setId(jsonarray1.getInt(0));
                        productitem.setImage(jsonarray1.getString(1));
                        productitem.setTitle(jsonarray1.getString(2));
                        productitem.setDetail(jsonarray1.getString(3));
                        productitem.setUrl(jsonarray1.getString(4));
                        productitem.setMallType(jsonarray1.getString(5));
                        productitem.setMallName(jsonarray1.getString(6));
                        productitem.setTime(jsonarray1.getString(7));
                        productitem.setExtra(jsonarray1.getString(8));
                        Log.d("mallItem", productitem.getTitle() + "\n" + productitem.getUrl());
                        fragment.adapter.addProductItem(productitem);
                    }

                    // For example, 5 rows add 6 items: 5 products and one LoadingItem.
                    if(jsonarray.length() > 0)
                        fragment.adapter.addLoadingItem(new LoadingItem(1));
                    else
                        Toast.makeText(fragment.context, R.string.no_saleItem_msg, Toast.LENGTH_SHORT).show();

                    // The refreshing state is cleared here only for error 0, so null or failed
                    // responses leave it as it is; the catch clears it for unparsable ones.
                    fragment.refreshLayout.setRefreshing(false);
                }
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
