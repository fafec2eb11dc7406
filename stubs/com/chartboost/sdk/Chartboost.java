// Stand-in for the Chartboost SDK: logs the calls it gets and shows no ad.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

public class Chartboost {
    public static void startWithAppId(Activity activity, String appId, String appSignature) { Log.d("Chartboost", "startWithAppId " + appId); }

    public static void setLoggingLevel(CBLogging.Level level) { Log.d("Chartboost", "setLoggingLevel " + level); }

    public static void onCreate(Activity activity) { Log.d("Chartboost", "onCreate"); }

    public static void onStart(Activity activity) { Log.d("Chartboost", "onStart"); }

    /**
     * Only logs here, whereas the Chartboost SDK displays an interstitial cached for this
     * location.
     */
    public static void showInterstitial(String location) { Log.d("Chartboost", "showInterstitial " + location); }

    public static void showRewardedVideo(String location) { Log.d("Chartboost", "showRewardedVideo " + location); }

    public static void cacheRewardedVideo(String location) { Log.d("Chartboost", "cacheRewardedVideo " + location); }
}
