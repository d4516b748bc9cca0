/*
 * Receives InMobi SDK initialization and interstitial ad events and reports them by writing fields
 * on a CRuninmobi. That object is set by init(), which has to be called before any callback
 * arrives. Failures and dismissals request a new ad through point.loadnewad(). One retry counter
 * is shared by load and display failures, and reset() clears it. rewarded records whether rewards
 * were unlocked between display and dismissal, which decides whether a dismissal counts as a
 * failure.
 */
package Extensions;

import android.util.Log;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.Map;

class Inmobieventlistener extends InterstitialAdEventListener implements SdkInitializationListener{
    CRuninmobi point;
    public int retry = 0;
    boolean rewarded = false;

    public void init(CRuninmobi point){
        this.point=point;
    }
    public void reset(){
        retry=0;
    }
    @Override
    public void onInitializationComplete(Error error) {
        // isinitialized is set whether or not init succeeded; point.init is true only when no
        // error came back.
        if (error != null) {
            Log.e("ContentValues", "InMobi Init failed -" + error.getMessage());
        } else {
            point.init = true;
        }
        point.isinitialized = true;

    }

    @Override
    public void onAdFetchSuccessful(InMobiInterstitial ad, AdMetaInfo adMetaInfo) {
	}

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo info) {
            point.rvcache = true;
            point.hascache = true;

    }

    @Override
    public void onAdDisplayed(InMobiInterstitial interstitialAd,  AdMetaInfo adMetaInfo) {
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial ad) {
    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial ad) {
            // Cleared before each showing so a reward from an earlier ad can't mark this one as
            // watched.
            rewarded = false;
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus error) {
            Log.d("ContentValues", "InMobi onAdLoadFailed: " + error.getMessage());
            // Load failures reload only while retry is 0 and display failures while it is below 2;
            // because the counter is shared, a display failure after one load retry (retry 1)
            // still reloads once more.
            if(retry<1){
                point.loadnewad();
                retry++;
            }
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial ad) {
            point.rvfail = true;
            if(retry<2){
                point.loadnewad();
                retry++;
            }
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {

            // Only a rewarded view resets the retry budget; every dismissal reloads with no delay.
            if(rewarded){
                retry=0;
                //user watched ad
            }else{
                point.rvfail = true;
                //user closed early
            }
            point.delay = 0;
            point.loadnewad();
    }

    @Override
    public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewardInfo) {
            rewarded = true;
            point.rvcomplete = true;
            point.delay = 0;
    }
    @Override
	public void onAdClicked(InMobiInterstitial ad, Map<Object, Object> map) {
	}

}
