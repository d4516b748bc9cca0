/*
 * Checks the Pollfish plug-in: action 1, given an api key and a request id, asks for a survey,
 * action 2 completes it, and expressions 0 and 1 then hold its reward and price. A blank key
 * raises only event 2.
 */
package Extensions;

import static org.junit.Assert.assertEquals;

import Actions.CActExtension;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PollfishTest {

    @Test
    public void receivedSurveyIsCompletedWithItsRewardAndPrice() throws Exception {
        Engine.launch();
        CRunExtension pollfish = Engine.create("CRunpollfish");
        pollfish.action(1, new CActExtension("api-key", "request-1"));
        assertEquals("received, and the start's not available", List.of(1, 2), Engine.poll(pollfish));
        pollfish.action(2, new CActExtension());
        assertEquals(List.of(0), Engine.poll(pollfish));
        assertEquals("100", pollfish.expression(0).toString());
        assertEquals("50", pollfish.expression(1).toString());
    }

    @Test
    public void blankApiKeyGetsNoSurvey() throws Exception {
        Engine.launch();
        CRunExtension pollfish = Engine.create("CRunpollfish");
        // Polls once first so that events left over from creation don't end up in the result
        // below.
        Engine.poll(pollfish);
        pollfish.action(1, new CActExtension("", "request-2"));
        assertEquals(List.of(2), Engine.poll(pollfish));
    }
}
