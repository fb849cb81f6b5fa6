/*
 * Turns a page response into list rows for ItemListFragment. The result string is parsed as JSON.
 * When its error field is 0, each element of data is read into a ProductItem and appended to the
 * adapter, followed by one LoadingItem if the page had any rows. The refresh spinner is stopped on
 * that path and when JSON parsing fails.
 */
package com.dortelio.onsale.view.fragment;

import android.util.Log;
import android.widget.Toast;

import com.dortelio.onsale.R;
import com.dortelio.onsale.model.LoadingItem;
import com.dortelio.onsale.model.ProductItem;
import com.dortelio.onsale.util.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponseHandler implements ResponseCallback {
	final ItemListFragment fragment;
	
	ResponseHandler(ItemListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object object) {
		try {
            if(object != null) {
                String result = (String) object;
                JSONObject response = new JSONObject(result);
                // A nonzero error adds nothing, just like a null result.
                int error = response.getInt("error");
                if(error == 0) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        // Each row is positional: id, image, title, detail, url, type, price,
                        // time, extra. An array with fewer than nine values throws JSONException,
                        // and rows parsed before it stay in the list.
                        JSONArray jsonArray2 = jsonArray.getJSONArray(i);
                        // The argument 0 matches the case in the adapter's getView that casts the
                        // row to ProductItem.
                        ProductItem item = new ProductItem(0);
                        item.setId(jsonArray2.getInt(0));
                        item.setImage(jsonArray2.getString(1));
                        item.setTitle(jsonArray2.getString(2));
                        item.setDetail(jsonArray2.getString(3));
                        item.setUrl(jsonArray2.getString(4));
                        item.setType(jsonArray2.getString(5));
                        item.setPrice(jsonArray2.getString(6));
                        item.setTime(jsonArray2.getString(7));
                        item.setExtra(jsonArray2.getString(8));
                        Log.d("mallItem", item.getTitle() + "\n" + item.getUrl());
                        fragment.adapter.addProductItem(item);
                    }
                    // The LoadingItem is built with 1, the type the adapter draws as an ad row, so
                    // each non-empty page ends with one ad.
                    if(jsonArray.length() > 0) {
                    	fragment.adapter.addLoadingItem(new LoadingItem(1));
                    } 
                    else {
                        // An empty page, such as one past the last, only shows a message.
                        Toast.makeText(fragment.context, R.string.no_saleItem_msg, Toast.LENGTH_SHORT).show();
                    }

                    fragment.refreshLayout.setRefreshing(false);
                }
            }
		} catch (JSONException e) {
			e.printStackTrace();
			fragment.refreshLayout.setRefreshing(false);
		}
	}
	
}
