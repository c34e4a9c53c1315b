/*
 * Wraps one static Google Analytics tracker behind static methods. initGoogleAnalytics must run
 * first, and DTLApplication.onCreate calls it. Until it has created a tracker, sTracker stays null
 * and every send method does nothing. The open-app event is sent at most once per process, guarded
 * by a static flag.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsProxy {

    private static final String DEFAULT_PROPERTY_ID = "UA-XXXXXXXXX-X";

    private static final String TAG = "GoogleAnalyticsProxy";

    private static GoogleAnalytics sAnalytics;

    private static Tracker sTracker;

    private static boolean sSendOpenAppGoogleAnalyticsTrack = false;

    public static void initGoogleAnalytics(Context context) {
        // Any failure is logged and swallowed. If newTracker succeeded but the advertising-ID step
        // threw, sTracker is still set and sends still work.
        try {
            // init GoogleAnalytics
            sAnalytics = GoogleAnalytics.getInstance(context);
            sTracker = sAnalytics.newTracker(DEFAULT_PROPERTY_ID);
            sTracker.enableAdvertisingIdCollection(true);
        } catch (Exception e) {
            Log.w(TAG, "init Google Analytics failed", e);
        }
    }

    public static void sendOpenAppGoogleAnalyticsTrack() {
        if (!sSendOpenAppGoogleAnalyticsTrack) {
            if (sTracker != null) {
                // send Open app only once
                sSendOpenAppGoogleAnalyticsTrack = true;
                sTracker.send(new HitBuilders.EventBuilder("user", "Open app").setLabel("Open").build());
            }
        }
    }

    // send event to google analytics server.
    public static void sendEvent(String category, String action, String label) {
        if (sTracker != null) {
            sTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
        }
    }

    // send screen name to google analytics server.
    public static void sendScrean(String screenName) {
        if (sTracker != null) {
            // The screen name stays on the tracker, so it also applies to later hits sent through
            // it.
            sTracker.setScreenName(screenName);
            sTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
