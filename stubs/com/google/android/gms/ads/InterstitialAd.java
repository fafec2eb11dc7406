// Stand-in for Google Mobile Ads' older interstitial: logs what reaches it and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void loadAd(AdRequest request) { Log.d("AdMob", "InterstitialAd.loadAd " + adUnitId); }

    /**
     * Only logs; the SDK displays the loaded ad.
     */
    public void show() { Log.d("AdMob", "InterstitialAd.show " + adUnitId); }
}
