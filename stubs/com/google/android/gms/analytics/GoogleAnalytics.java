// Stand-in for Google Analytics (play-services-analytics is not served here): it only hands out
// Trackers, which write their hits to the Android log instead of a server.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /**
     * The tracking id is only echoed into the log here.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
