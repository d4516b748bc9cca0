/*
 * Checks that the AdGem plug-in reports conditions 2 to 4 as true right after creation, and that
 * each of its three show actions raises its own event exactly once, with the repeat polls coming
 * back empty.
 */
package Extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Actions.CActExtension;
import Conditions.CCndExtension;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdGemTest {

    @Test
    public void eachShowRaisesItsEventOnce() throws Exception {
        Engine.launch();
        CRunExtension adgem = Engine.create("CRunadgem");
        // Conditions 2, 3 and 4 must all hold right after creation, before action 1 sets the
        // player id.
        for (int ready = 2; ready <= 4; ready++) assertTrue(adgem.condition(ready, new CCndExtension()));
        adgem.action(1, new CActExtension("player-1"));

        adgem.action(2, new CActExtension());
        assertEquals("offer wall", List.of(5), Engine.poll(adgem));
        assertEquals(List.of(), Engine.poll(adgem));
        adgem.action(3, new CActExtension());
        assertEquals("rewarded", List.of(0), Engine.poll(adgem));
        adgem.action(4, new CActExtension());
        assertEquals("interstitial", List.of(1), Engine.poll(adgem));
        assertEquals(List.of(), Engine.poll(adgem));
        assertEquals("10", adgem.expression(0).toString());
    }
}
