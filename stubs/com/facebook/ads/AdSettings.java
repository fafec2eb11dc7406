// Stand-in for Facebook Audience Network's settings: logs what reaches it.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    /**
     * Only logs; the SDK registers the device for test ads.
     */
    public static void addTestDevice(String deviceHash) { Log.d("FacebookAds", "addTestDevice " + deviceHash); }
}
