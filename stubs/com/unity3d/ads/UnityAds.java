// Stand-in for Unity Ads: logs its calls and answers them through the listener, with no video.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    public static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        Log.d("UnityAds", "initialize " + gameId);
        UnityAds.listener = listener;
        listener.onUnityAdsReady("video");
    }

    public static void show(Activity activity) {
        Log.d("UnityAds", "show video");
        // Start and finish fire at once here, whereas Unity Ads reports them as the video plays
        // and ends.
        listener.onUnityAdsStart("video");
        listener.onUnityAdsFinish("video", FinishState.COMPLETED);
    }
}
