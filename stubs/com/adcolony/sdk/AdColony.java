// Stand-in for the AdColony SDK, which no registry serves: it fills a request for a zone given to
// configure, and reports the reward of each shown ad to the reward listener, on the main thread.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdColony {
    static final List<String> zoneIds = new ArrayList<>();
    static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zones) {
        zoneIds.clear();
        zoneIds.addAll(Arrays.asList(zones));
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        AdColonyZone zone = new AdColonyZone(zoneId, zoneIds.contains(zoneId));
        post(() -> {
            if (zone.isValid()) listener.onRequestFilled(new AdColonyInterstitial(zone));
            else listener.onRequestNotFilled(zone);
        });
        return true;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
