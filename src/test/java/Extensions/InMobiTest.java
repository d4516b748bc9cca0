/*
 * Checks the InMobi plug-in. Action 1 initialises it with an account, a placement id and a flag,
 * action 2 loads an interstitial, action 3 shows it, and the polled action 0 raises events and
 * drives reloads. loaded() runs the first two steps and idles the looper after each. The retry
 * test counts polls through the plug-in's delay field, and it drives an Inmobieventlistener by
 * hand to check its retry counts.
 */
package Extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Actions.CActExtension;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InMobiTest {

    private static CRuninmobi loaded(String account) throws Exception {
        Engine.launch();
        CRuninmobi inmobi = (CRuninmobi) Engine.create("CRuninmobi");
        inmobi.action(1, new CActExtension(account, "1651475434249", "1"));
        Engine.idle();
        inmobi.action(2, new CActExtension());
        Engine.idle();
        return inmobi;
    }

    /**
     * Calls action 0 count times without idling or clearing events, so each call advances the
     * plug-in's delay counter by one.
     */
    private static void polls(CRuninmobi inmobi, int count) {
        for (int i = 0; i < count; i++) inmobi.action(0, new CActExtension());
    }

    @Test
    public void shownAdIsRewardedAndReloaded() throws Exception {
        Engine.launch();
        CRunExtension inmobi = Engine.create("CRuninmobi");
        inmobi.action(1, new CActExtension("account", "1651475434249", "1"));
        assertEquals(List.of(3), Engine.poll(inmobi));
        inmobi.action(2, new CActExtension());
        assertEquals(List.of(0), Engine.poll(inmobi));
        inmobi.action(3, new CActExtension());
        assertEquals("rewarded, then loaded again", List.of(0, 1), Engine.poll(inmobi));
    }

    @Test
    public void retriesFollowTheirLimits() throws Exception {
        CRuninmobi inmobi = loaded("account");
        // While the shown ad is on screen nothing is cached: the poll reloads on the 361st call,
        // then, with one retry more, on the 481st.
        inmobi.action(3, new CActExtension());
        polls(inmobi, 360);
        assertEquals(360, inmobi.delay);
        polls(inmobi, 1);
        assertEquals(0, inmobi.delay);
        // The second wait is 480 polls, 120 more than the first.
        polls(inmobi, 480);
        assertEquals(480, inmobi.delay);
        polls(inmobi, 1);
        assertEquals(0, inmobi.delay);

        // Drains whatever the plug-in has queued for action 0, so the later polls return only what
        // the listener causes.
        Engine.poll(inmobi);

        Inmobieventlistener listener = new Inmobieventlistener();
        listener.init(inmobi);
        // Two load failures in a row leave retry at 1, and after reset three display failures
        // leave it at 2, so each kind of failure stops at its own limit.
        listener.onAdLoadFailed(null, new InMobiAdRequestStatus("no fill"));
        listener.onAdLoadFailed(null, new InMobiAdRequestStatus("no fill"));
        assertEquals("a load failure retries once", 1, listener.retry);
        listener.reset();
        for (int i = 0; i < 3; i++) listener.onAdDisplayFailed(null);
        assertEquals("a display failure retries twice", 2, listener.retry);
        assertTrue(Engine.poll(inmobi).contains(2));
        // A display followed by a dismissal, with no reward in between, must still raise event 2.
        listener.onAdWillDisplay(null);
        listener.onAdDismissed(null);
        assertTrue("dismissed unrewarded", Engine.poll(inmobi).contains(2));
    }

    @Test
    public void blankAccountInitialisesWithoutEvent() throws Exception {
        CRuninmobi inmobi = loaded("");
        assertEquals(List.of(), Engine.poll(inmobi));
        assertTrue(inmobi.isinitialized);
    }

    @Test
    public void interstitialTakesTheGivenKeyAndIsShownOnlyOnceMade() throws Exception {
        CRuninmobi inmobi = loaded("account");
        // Reads the private interstitialAd field, then the SDK ad's placementId field, by
        // reflection, to see that the text "1651475434249" given to action 1 became the long
        // placement id.
        Field ad = CRuninmobi.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        Field placement = InMobiInterstitial.class.getDeclaredField("placementId");
        placement.setAccessible(true);
        assertEquals(1651475434249L, placement.get(ad.get(inmobi)));

        // A fresh plug-in that never ran actions 1 and 2 has no ad to show, so action 3 raises
        // event 2.
        CRunExtension early = Engine.create("CRuninmobi");
        early.action(3, new CActExtension());
        assertEquals("shown before it is made", List.of(2), Engine.poll(early));
    }
}
