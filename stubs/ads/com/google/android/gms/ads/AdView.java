// Stand-in for the ad service's banner view (play-services-ads is not served): an empty view that
// lets the ad rows inflate; loadAd asks for no ad and shows none.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
