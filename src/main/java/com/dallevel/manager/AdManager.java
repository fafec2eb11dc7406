/*
 * Sets up several ad networks and analytics for one Activity and later shows their ads through
 * static methods. init stores the Activity in mActivity, then starts Chartboost, loads the
 * Facebook and AdMob interstitials and starts GameAnalytics. Later calls such as handleMessage,
 * gotoRate and showToast read mActivity, so init must run first. Most show methods post a message
 * code to handler, and handleMessage then performs the action. Some show methods keep static
 * counters so they fire only on alternate calls, or switch between networks from one call to the
 * next.
 */
package com.dallevel.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdManager {
    private static AdView adView;

    private static com.facebook.ads.AdView mFBadViewBanner;
    public static int mShowAdFlag = 0;
    public static int mShowNumber = 0;
    // Ads and dialogs are shown on the main thread: 0 AdMob, 1 Facebook, 2 Unity video, 3 dialog, 4 exit, 5 finish
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // After showing, a new interstitial is built and loaded, so the next code 0
                    // shows a fresh ad and not the one just used.
                    mInterstitialAd.show();
                    initInterstitialAd(mActivity);
                    break;
                case 1:
                    // The Facebook interstitial is replaced and reloaded in the same way as the
                    // AdMob one.
                    mFBinterstitialAd.show();
                    initFBInterstitialAd(mActivity);
                    break;
                case 2:
                    UnityAds.show(mActivity);
                    break;
                case 3:
                    myDialog.showmyDialog();
                    break;
                case 4:
                    mActivity.finish();
                    break;
                case 5:
                    mActivity.finish();
                    break;
            }

        }

    };

    /**
     * mActivity is set before anything else because handler, gotoRate and showToast all use it.
     */
    public static void init(Activity activity) {
        mActivity = activity;
        initCharboost(activity);
        initFBInterstitialAd(mActivity);
        initInterstitialAd(mActivity);
        initGameAnalytics(activity);

    }

    public static void initGameAnalytics(Activity context) {

        // Both log levels are enabled, and configureBuild is called before initializeWithGameKey.
        GameAnalytics.setEnabledInfoLog(true);
        GameAnalytics.setEnabledVerboseLog(true);

/* Configure Build version shown in GameAnalytics dashboard - eg. "6.0.2" or "beta-4.3.0" or similar */
        GameAnalytics.configureBuild("android 1.0.0");

/* Initialize GameAnalytics with the game key and secret key */
        GameAnalytics.initializeWithGameKey(context, "YOUR_GAMEANALYTICS_GAME_KEY", "YOUR_GAMEANALYTICS_SECRET_KEY");

    }

    public static void initCharboost(Activity context) {
        // Chartboost is started, then this Activity's onCreate and onStart are passed on to it so
        // it tracks the same lifecycle.
        Chartboost.startWithAppId(context, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.onCreate(context);
        Chartboost.onStart(context);

    }

    static Activity mActivity;

    public static void initFBInterstitialAd(Context context) {
        // Each call drops the previous reference and starts a new load.
        mFBinterstitialAd = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        mFBinterstitialAd.loadAd();
    }

    /**
     * The banner is placed in a RelativeLayout pinned to the bottom and added on top of the
     * current content. Each call adds another layout.
     */
    public static void initFBAdBottom(Activity context) {
        mFBadViewBanner = new com.facebook.ads.AdView(context, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_HASH");
        mFBadViewBanner.loadAd();

        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relLayoutParams.setMargins(0, 0, 0, 0);
        // The same params object sets the banner's place inside the wrapper and the wrapper's
        // place in the content view.
        layout.addView(mFBadViewBanner, relLayoutParams);
        context.addContentView(layout, relLayoutParams);

    }

    /**
     * Works like initFBAdBottom but uses an AdMob banner. The request is sent before the layout is
     * attached.
     */
    public static void initAdBottom(Activity context) {
        adView = new AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");

        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relLayoutParams.setMargins(0, 0, 0, 0);
        layout.addView(adView, relLayoutParams);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        context.addContentView(layout, relLayoutParams);

    }

    static InterstitialAd mFBinterstitialAd;

    public static void initInterstitialAd(Context context) {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    static com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    public static void initUnity(Activity context) {
        // Only two callbacks act: ready writes a log line, and an error shows the network toast
        // through mActivity.
        UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                AdManager.showMyLog("video is ready");
            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                AdManager.showToast();
            }
        });
    }

    public static void showFullFB() {
        showMyLog("show face full");
        // A zero delay still queues the message, so the ad shows when the handler's queue reaches
        // it, not during this call.
        handler.sendEmptyMessageDelayed(1, 0);
    }

    private static int mFull2 = 0;

    /**
     * Posts only while mFull2 is even. Calls 1, 3 and 5 show the ad, and calls 2 and 4 do nothing.
     */
    public static void showFullFB2() {
        if (mFull2 % 2 == 0) {
            handler.sendEmptyMessageDelayed(1, 0);
        }
        mFull2++;
    }

    public static void showFullCB() {
        showMyLog("show chart full");
        // This calls Chartboost directly on the caller's thread, without going through handler.
        Chartboost.showInterstitial("start");
    }

    public static void showMobFullAd() {
        showMyLog("show admob full");
        handler.sendEmptyMessageDelayed(0, 0);
    }


    private static int mAdmob = 0;

    public static void showMobFullAd2() {
        if (mAdmob % 2 == 0) {
            handler.sendEmptyMessageDelayed(0, 0);
        }
        mAdmob++;

    }

    private static int mMBFB = 0;

    /**
     * Alternates between networks. With mMBFB at 0, the calls go AdMob, Facebook, AdMob, and so
     * on.
     */
    public static void showMobAndFB() {
        if (mMBFB % 2 == 0) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            handler.sendEmptyMessageDelayed(1, 0);
        }
        mMBFB++;
    }

    private static int mMBFB2 = 0;

    /**
     * Only calls where mMBFB2 is even go ahead, and they share mMBFB with showMobAndFB. From fresh
     * counters: call 1 shows AdMob (mMBFB becomes 1), call 2 skips, call 3 shows Facebook, call 4
     * skips. Mixing this with showMobAndFB carries on the same alternation.
     */
    public static void showMobAndFB2() {
        if (mMBFB2 % 2 == 0) {
            if (mMBFB % 2 == 0) {
                handler.sendEmptyMessageDelayed(0, 0);
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
            }
            mMBFB++;

        }
        mMBFB2++;
    }

    private static int mMBCB = 0;

    /**
     * Even counts post AdMob through handler. Odd counts call Chartboost at the "full" location
     * directly.
     */
    public static void showMobAndCB() {
        if (mMBCB % 2 == 0) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            Chartboost.showInterstitial("full");
        }
        mMBCB++;
    }

    public static void showVideo() {

        showMyLog("show unity video");
        handler.sendEmptyMessageDelayed(2, 0);
    }

    public static void showCBVideo() {
        // Shows the rewarded video, then caches the next one for the same location.
        Chartboost.showRewardedVideo("video");
        Chartboost.cacheRewardedVideo("video");

    }

    public static void gotoRate() {
        Uri uri = Uri.parse("market://details?id=" + "com.unichapp.fruitonet");

        // Prefer the Play Store app, fall back to any handler of the URI
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setPackage("com.android.vending");
            i.setData(uri);
            // If no app matches the package, startActivity throws, and the catch retries.
            mActivity.startActivity(i);
        } catch (Exception e) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(uri);
            // Without the package, any installed app that handles the URI can open it.
            mActivity.startActivity(i);
        }
    }

    public static void showToast() {
        Toast.makeText(
                mActivity,
                "Network Error,Please Try It Again", Toast.LENGTH_LONG).show();
    }

    public static void showMyLog(String message) {
        // All log lines share the tag "gh", so they can be filtered together.
        Log.d("gh", message);
    }

    public static void showExit() {
        // handleMessage treats code 4 the same as code 5: both finish mActivity.
        handler.sendEmptyMessage(4);
    }

    public static void finish() {
        handler.sendEmptyMessage(5);

    }

    public static void showmyDialog() {
        // The dialog call runs later inside handleMessage, not in the caller.
        handler.sendEmptyMessage(3);
    }
}
