// Stand-in for the InMobi SDK's interstitial, which no registry serves: it loads once the SDK is
// initialised; a loaded ad shows once, unlocks its reward and is dismissed. Events come on the main
// thread.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

public class InMobiInterstitial {
    final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean loaded;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (!InMobiSdk.isSDKInitialized()) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus("The SDK is not initialised"));
                return;
            }
            loaded = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    public void show() {
        post(() -> {
            if (!loaded) {
                listener.onAdDisplayFailed(this);
                return;
            }
            loaded = false;
            listener.onAdWillDisplay(this);
            listener.onAdDisplayed(this, new AdMetaInfo());
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
