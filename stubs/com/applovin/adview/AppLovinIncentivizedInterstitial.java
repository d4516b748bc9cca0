// Stand-in for the AppLovin SDK's rewarded ad, which no registry serves: an ad loads once the SDK
// is initialised and stays ready until shown; showing it plays it through and verifies the reward.
// Results come on the main thread.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    /** The error code given when no ad can load. */
    public static final int NO_FILL = 204;
    private AppLovinAd ready;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        post(() -> {
            if (!AppLovinSdk.isInitialized()) {
                listener.failedToReceiveAd(NO_FILL);
                return;
            }
            ready = new AppLovinAd() {};
            listener.adReceived(ready);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ready != null;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener,
            AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
        AppLovinAd ad = ready;
        if (ad == null) return;
        ready = null;
        post(() -> {
            if (displayListener != null) displayListener.adDisplayed(ad);
            if (playbackListener != null) {
                playbackListener.videoPlaybackBegan(ad);
                playbackListener.videoPlaybackEnded(ad, 100, true);
            }
            if (rewardListener != null) rewardListener.userRewardVerified(ad, new HashMap<>());
            if (displayListener != null) displayListener.adHidden(ad);
        });
    }

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
