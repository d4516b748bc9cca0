// Stand-in for the AdColony SDK's reward, which no registry serves.
package com.adcolony.sdk;

public class AdColonyReward {
    private final int amount;
    private final boolean success;

    public AdColonyReward(int amount, boolean success) {
        this.amount = amount;
        this.success = success;
    }

    public int getRewardAmount() {
        return amount;
    }

    public boolean success() {
        return success;
    }
}
