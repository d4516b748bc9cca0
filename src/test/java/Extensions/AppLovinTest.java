/*
 * Checks the AppLovin plug-in's ad flow and its reward callbacks. Actions 1 and 2 prepare an ad
 * that action 3 shows. Showing with nothing ready raises event 2 after the preload's event 0. The
 * plug-in is cast to the SDK's reward listener so that each callback can be called directly.
 */
package Extensions;

import static org.junit.Assert.assertEquals;

import Actions.CActExtension;

import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLovinTest {

    @Test
    public void preloadedAdIsShownAndRewarded() throws Exception {
        Engine.launch();
        CRunExtension applovin = Engine.create("CRunapplovin");
        applovin.action(1, new CActExtension());
        applovin.action(2, new CActExtension());
        assertEquals(List.of(0), Engine.poll(applovin));
        applovin.action(3, new CActExtension());
        assertEquals(List.of(1), Engine.poll(applovin));
    }

    @Test
    public void failuresRaiseEventTwoAndWinOverTheReward() throws Exception {
        Engine.launch();
        CRunExtension applovin = Engine.create("CRunapplovin");
        applovin.action(3, new CActExtension());
        // Even without actions 1 and 2, a single poll after the failed show returns event 0 before
        // event 2.
        assertEquals("nothing ready: a preload starts", List.of(0, 2), Engine.poll(applovin));

        AppLovinAdRewardListener rewards = (AppLovinAdRewardListener) applovin;
        rewards.userRewardRejected(null, Map.of());
        assertEquals(List.of(2), Engine.poll(applovin));
        rewards.userOverQuota(null, Map.of());
        assertEquals(List.of(2), Engine.poll(applovin));
        rewards.validationRequestFailed(null, 500);
        assertEquals(List.of(2), Engine.poll(applovin));
        // A verified reward followed by a rejection within the same poll yields only event 2, so
        // the failure wins.
        rewards.userRewardVerified(null, Map.of());
        rewards.userRewardRejected(null, Map.of());
        assertEquals(List.of(2), Engine.poll(applovin));
    }
}
