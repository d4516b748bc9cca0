package Extensions;

import static org.junit.Assert.assertEquals;

import Actions.CActExtension;
import Runtime.MMFRuntime;

import android.content.pm.ActivityInfo;

import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {

    /**
     * Launches the app and configures the plug-in with action 1, whose third parameter is the zone
     * that the tests later request successfully.
     */
    private static CRunExtension configured() throws Exception {
        Engine.launch();
        CRunExtension adcolony = Engine.create("CRunadclite");
        adcolony.action(1, new CActExtension("app", "player", "interstitial zone", "1"));
        return adcolony;
    }

    @Test
    public void shownAdRewardsAndTurnsThePortrait() throws Exception {
        CRunExtension adcolony = configured();
        adcolony.action(2, new CActExtension("interstitial zone"));
        assertEquals(List.of(0), Engine.poll(adcolony));
        adcolony.action(3, new CActExtension());
        assertEquals(List.of(1), Engine.poll(adcolony));
        // Idles again so that anything posted during the last poll has run before the orientation
        // is read.
        Engine.idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, MMFRuntime.inst.getRequestedOrientation());
        assertEquals("1", adcolony.expression(0).toString());
    }

    @Test
    public void failuresRaiseTheirEvents() throws Exception {
        CRunExtension adcolony = configured();
        adcolony.action(3, new CActExtension());
        assertEquals("no ad yet", List.of(3), Engine.poll(adcolony));
        // A zone other than the configured one comes back unfilled, and the plug-in raises event
        // 2.
        adcolony.action(2, new CActExtension("YOUR_ZONE_ID_1"));
        assertEquals(List.of(2), Engine.poll(adcolony));

        adcolony.action(2, new CActExtension("interstitial zone"));
        Engine.poll(adcolony);
        adcolony.action(3, new CActExtension());
        Engine.poll(adcolony);
        adcolony.action(3, new CActExtension());
        assertEquals("expired", List.of(3), Engine.poll(adcolony));

        ((AdColonyRewardListener) adcolony).onReward(new AdColonyReward(5, false));
        assertEquals("unsuccessful", List.of(3), Engine.poll(adcolony));
        assertEquals("1", adcolony.expression(0).toString());
    }
}
