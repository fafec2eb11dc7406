/*
 * Robolectric tests that launch the app's launcher activity and drive AdManager's static calls.
 * They check the effects through the log lines each SDK stub writes under its own tag, and through
 * the views in the content layout, toasts, dialogs and started intents. Every test begins with
 * start(), which builds and resumes a fresh activity, so the startup calls are already logged
 * before a test's own calls. Many AdManager calls are expected to be posted to the main thread, so
 * tests assert that nothing happened yet, run idleMainLooper, and then assert again.
 */
package com.dallevel.manager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * These are exact log strings in the format the Google and Facebook interstitial stubs write,
     * so comparisons match whole messages.
     */
    private static final String ADMOB_LOAD = "InterstitialAd.loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String ADMOB_SHOW = "InterstitialAd.show YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String FB_LOAD = "InterstitialAd.loadAd YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    private static final String FB_SHOW = "InterstitialAd.show YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    private static final String NETWORK_ERROR = "Network Error,Please Try It Again";
    /**
     * The rate test expects this store link both on the Play Store intent and on the fallback
     * intent.
     */
    private static final Uri MARKET = Uri.parse("market://details?id=com.unichapp.fruitonet");

    /**
     * Replaced on every start(), including the second call inside exitAndFinishEndTheActivity.
     */
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Finds the launcher activity through the package manager, so the class under test is
        // whatever the manifest marks as launcher. With no launcher entry the intent is null and
        // the next line throws a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("onet.fruit.game");
        // setup() runs create, start and resume and makes the activity visible, so MainActivity's
        // AdManager calls and the layout pass happen here. Idling the looper afterwards runs
        // anything those calls posted.
        activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        idleMainLooper();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Returns the newest count messages. A count above the number logged gives a negative start
     * index, and subList then throws IndexOutOfBoundsException.
     */
    private static List<String> lastLogs(String tag, int count) {
        List<String> messages = logs(tag);
        return messages.subList(messages.size() - count, messages.size());
    }

    /**
     * Counts exact matches only, so a message with extra text is not counted.
     */
    private static int count(String tag, String message) {
        return Collections.frequency(logs(tag), message);
    }

    /**
     * Expects the banner's wrapper to be the last child added to the content view, with the banner
     * as the wrapper's first child.
     */
    private void assertBannerAtBottom(Class<? extends View> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        View banner = layout.getChildAt(0);
        assertTrue(type.isInstance(banner));
        assertEquals(content.getWidth(), banner.getWidth());
        // The banner height is 50 dp, so at a density of 2.0 it is 100 pixels.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), banner.getHeight());
        // Layout top plus banner bottom equal to the content height means the banner ends flush
        // with the bottom edge.
        assertEquals(content.getHeight(), layout.getTop() + banner.getBottom());
    }

    @Test
    public void startSetsTheServicesGoing() {
        // List equality also checks order, so each SDK's startup sequence must stay as written.
        assertEquals(asList("startWithAppId YOUR_CHARTBOOST_APP_ID", "setLoggingLevel ALL", "onCreate", "onStart"), logs("Chartboost"));
        assertEquals(asList(FB_LOAD), logs("FacebookAds"));
        assertEquals(asList(ADMOB_LOAD, "AdView.loadAd YOUR_ADMOB_BANNER_UNIT_ID BANNER"), logs("AdMob"));
        assertEquals(asList("setEnabledInfoLog true", "setEnabledVerboseLog true", "configureBuild android 1.0.0",
                "initializeWithGameKey YOUR_GAMEANALYTICS_GAME_KEY"), logs("GameAnalytics"));
        assertEquals(asList("initialize YOUR_UNITY_GAME_ID"), logs("UnityAds"));
        // This is the only "gh" line expected after startup, and showMyLogWritesADebugLine relies
        // on it sitting at index 0.
        assertEquals(asList("video is ready"), logs("gh"));
        assertBannerAtBottom(com.google.android.gms.ads.AdView.class);
    }

    @Test
    public void facebookBannerLoadsAtTheBottom() {
        AdManager.initFBAdBottom(activity);
        idleMainLooper();
        assertEquals(asList("AdView.loadAd YOUR_FB_BANNER_PLACEMENT_ID BANNER_HEIGHT_50"), lastLogs("FacebookAds", 1));
        assertBannerAtBottom(com.facebook.ads.AdView.class);
    }

    @Test
    public void interstitialsShowOnTheMainThreadThenReload() {
        AdManager.showMobFullAd();
        AdManager.showFullFB();
        // Both counts are zero before idling, so the show calls are expected to be posted to the
        // main looper rather than run at once.
        assertEquals(0, count("AdMob", ADMOB_SHOW) + count("FacebookAds", FB_SHOW));
        idleMainLooper();
        // After idling, each network is expected to show its interstitial and then load a fresh
        // one.
        assertEquals(asList(ADMOB_SHOW, ADMOB_LOAD), lastLogs("AdMob", 2));
        assertEquals(asList(FB_SHOW, FB_LOAD), lastLogs("FacebookAds", 2));
    }

    @Test
    public void secondFormsShowOnEveryOtherCallAndRotationsTakeTurns() {
        // Over four rounds the -2 forms are expected to show on every other call, giving two AdMob
        // and two Facebook shows. showMobAndFB2 shows on two calls and alternates networks, adding
        // one of each.
        for (int i = 0; i < 4; i++) {
            AdManager.showMobFullAd2();
            AdManager.showFullFB2();
            AdManager.showMobAndFB2();
        }
        // Each rotation called twice takes turns: showMobAndFB adds one AdMob and one Facebook
        // show, and showMobAndCB adds one AdMob and one Chartboost show.
        AdManager.showMobAndFB();
        AdManager.showMobAndFB();
        AdManager.showMobAndCB();
        AdManager.showMobAndCB();
        // Chartboost is counted before idling, so its show is expected to run synchronously.
        assertEquals(1, count("Chartboost", "showInterstitial full"));
        idleMainLooper();
        // AdMob gets 2 from showMobFullAd2, 1 from showMobAndFB2, 1 from showMobAndFB and 1 from
        // showMobAndCB.
        assertEquals(2 + 1 + 1 + 1, count("AdMob", ADMOB_SHOW));
        // Facebook gets 2 from showFullFB2, 1 from showMobAndFB2 and 1 from showMobAndFB.
        assertEquals(2 + 1 + 1, count("FacebookAds", FB_SHOW));
    }

    @Test
    public void chartboostShowsInterstitialAndRewardedVideo() {
        AdManager.showFullCB();
        AdManager.showCBVideo();
        // These are expected synchronously, using the locations start and video, with the rewarded
        // video cached again right after it is shown.
        assertEquals(asList("showInterstitial start", "showRewardedVideo video", "cacheRewardedVideo video"), lastLogs("Chartboost", 3));
    }

    @Test
    public void unityVideoShowsOnTheMainThreadAndAnErrorToasts() {
        AdManager.showVideo();
        assertEquals(0, count("UnityAds", "show video"));
        idleMainLooper();
        assertEquals(1, count("UnityAds", "show video"));

        // This is the listener AdManager passed to the stub's initialize during start(). Firing
        // its error callback by hand is expected to raise the network-error toast.
        UnityAds.listener.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "no fill");
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensThePlayStoreElseAnyHandler() {
        AdManager.gotoRate();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // retry's intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MARKET, intent.getData());
        assertEquals("com.android.vending", intent.getPackage());

        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, MARKET), handler);
        // With checkActivities on, startActivity throws when nothing resolves an intent. Only the
        // package-less market intent is registered, so the Play Store intent fails and a plain
        // VIEW intent is expected instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        AdManager.gotoRate();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MARKET, intent.getData());
        // The fallback carries no package, so any handler of the market URI can open it.
        assertEquals(null, intent.getPackage());
    }

    @Test
    public void showToastSaysNetworkError() {
        AdManager.showToast();
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogYesQuitsAndNoStays() {
        AdManager.showmyDialog();
        idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No has no listener of its own, so clicking it only dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        AdManager.showmyDialog();
        idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAndFinishEndTheActivity() throws Exception {
        AdManager.showExit();
        idleMainLooper();
        assertTrue(activity.isFinishing());

        // The first activity is already finishing, so a new one is built. start() runs
        // AdManager.init again with that activity, and finish() is expected to end it.
        start();
        AdManager.finish();
        idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showMyLogWritesADebugLine() {
        AdManager.showMyLog("level done");
        // Index 1 skips the startup "video is ready" line.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("gh").get(1);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("level done", item.msg);
    }
}
