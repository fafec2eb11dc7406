// Stand-in for Facebook Audience Network's banner: a blue View as high as its AdSize, no ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setBackgroundColor(Color.BLUE);
    }

    /**
     * Only logs, whereas the real banner requests an ad over the network.
     */
    public void loadAd() { Log.d("FacebookAds", "AdView.loadAd " + placementId + " " + adSize); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), (int) (adSize.height * getResources().getDisplayMetrics().density));
    }
}
