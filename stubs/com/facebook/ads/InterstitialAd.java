// Stand-in for Facebook Audience Network's interstitial: logs what reaches it and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }

    public void loadAd() { Log.d("FacebookAds", "InterstitialAd.loadAd " + placementId); }

    /**
     * Only logs; the SDK displays the loaded ad.
     */
    public void show() { Log.d("FacebookAds", "InterstitialAd.show " + placementId); }
}
