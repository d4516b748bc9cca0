// Stand-in for the Pollfish SDK's survey details, which no registry serves.
package com.pollfish.callback;

public class SurveyInfo {
    private final int rewardValue;
    private final int surveyCPA;

    public SurveyInfo(int rewardValue, int surveyCPA) {
        this.rewardValue = rewardValue;
        this.surveyCPA = surveyCPA;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    /** The survey's price: what it earns the app, in cents. */
    public int getSurveyCPA() {
        return surveyCPA;
    }
}
