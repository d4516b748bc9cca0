// Stand-in for the AdColony SDK's interstitial ad, which no registry serves: showing it hands the
// reward listener a successful reward for its zone, and the ad then expires.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final AdColonyZone zone;
    private boolean expired;

    AdColonyInterstitial(AdColonyZone zone) {
        this.zone = zone;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean show() {
        if (expired) return false;
        expired = true;
        // The stand-in's zones pay their place in the configured list: the first 1, the second 2.
        AdColonyReward reward = new AdColonyReward(AdColony.zoneIds.indexOf(zone.getZoneID()) + 1, true);
        AdColonyRewardListener listener = AdColony.rewardListener;
        if (listener != null) AdColony.post(() -> listener.onReward(reward));
        return true;
    }
}
