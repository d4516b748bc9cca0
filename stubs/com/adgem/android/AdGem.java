// Stand-in for the AdGem SDK, which no registry serves: one instance whose ads are always ready;
// each ad shown reports back, on the main thread, to the callback registered with it.
package com.adgem.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdGem {
    /** What the offer wall pays each time it is shown, in this stand-in. */
    static final int OFFER_WALL_REWARD = 10;
    private static final AdGem instance = new AdGem();
    private AdGemCallback callback;

    public static AdGem get() {
        return instance;
    }

    public void registerCallback(AdGemCallback callback) {
        this.callback = callback;
    }

    /** The real SDK sends the player's data with its requests; the stand-in makes none. */
    public void setPlayerMetaData(PlayerMetadata metadata) {}

    public boolean isRewardedAdReady() {
        return true;
    }

    public boolean isInterstitialAdReady() {
        return true;
    }

    public boolean isOfferWallReady() {
        return true;
    }

    public void showRewardedAd(Context context) {
        post(() -> callback.onRewardedVideoComplete());
    }

    public void showInterstitialAd(Context context) {
        post(() -> callback.onInterstitialAdClosed());
    }

    public void showOfferWall(Context context) {
        post(() -> {
            callback.onOfferWallReward(OFFER_WALL_REWARD);
            callback.onOfferWallClosed();
        });
    }

    private void post(Runnable report) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(report);
    }
}
