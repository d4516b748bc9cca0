// Stand-in for the AdGem SDK's callback, which no registry serves.
package com.adgem.android;

public interface AdGemCallback {
    void onRewardedVideoComplete();

    void onInterstitialAdClosed();

    void onOfferWallReward(int amount);

    void onOfferWallClosed();
}
