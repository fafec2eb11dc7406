// Stand-in for Google Mobile Ads' banner: a green View as high as its AdSize, no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GREEN);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    /**
     * Only logs, whereas Mobile Ads requests a banner for this unit.
     */
    public void loadAd(AdRequest request) { Log.d("AdMob", "AdView.loadAd " + adUnitId + " " + adSize); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), (int) (adSize.height * getResources().getDisplayMetrics().density));
    }
}
