// Stand-in for the GameAnalytics SDK: logs the calls it gets and sends nothing.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    public static void setEnabledInfoLog(boolean enabled) { Log.d("GameAnalytics", "setEnabledInfoLog " + enabled); }

    public static void setEnabledVerboseLog(boolean enabled) { Log.d("GameAnalytics", "setEnabledVerboseLog " + enabled); }

    public static void configureBuild(String build) { Log.d("GameAnalytics", "configureBuild " + build); }

    /**
     * Only logs the game key; the SDK starts up using both keys.
     */
    public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey) { Log.d("GameAnalytics", "initializeWithGameKey " + gameKey); }
}
