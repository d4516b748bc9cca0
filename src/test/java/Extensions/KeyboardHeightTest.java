/*
 * Checks KeyboardHeight, which measures the soft keyboard from the window's visible frame and
 * reports its height in screen pixels and game pixels, along with the orientation. A Robolectric
 * shadow of View fakes the keyboard by shrinking that frame by a static height, which the test
 * sets before each layout pass.
 */
package Extensions;

import static org.junit.Assert.assertEquals;

import Runtime.MMFRuntime;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardHeightTest.ShadowKeyboard.class)
public class KeyboardHeightTest {

    /** Stands in for the soft keyboard: it takes its height off the bottom of each window's visible frame. */
    @Implements(View.class)
    public static class ShadowKeyboard extends ShadowView {
        /**
         * Static so that the test can change it between passes; it is shared by every view the
         * shadow covers.
         */
        static int height;

        @Implementation
        protected void getWindowVisibleDisplayFrame(Rect frame) {
            super.getWindowVisibleDisplayFrame(frame);
            frame.bottom -= height;
        }
    }

    @Test
    public void reportsEachNonZeroKeyboardHeight() throws Exception {
        Engine.launch();
        // With 1.5 screen pixels per game pixel, a 200-pixel keyboard is reported as 200 raw and
        // 133 clean, since 200 / 1.5 is 133.3.
        MMFRuntime.inst.scaleY = 1.5f;
        List<String> heights = new ArrayList<>();
        KeyboardHeight keyboard = new KeyboardHeight(MMFRuntime.inst)
                .setHeightListener((raw, clean, orientation) -> heights.add(raw + " " + clean + " " + orientation))
                .init();
        ShadowKeyboard.height = 0;
        Engine.idle();
        assertEquals("a hidden keyboard is not reported", List.of(), heights);

        ShadowKeyboard.height = 200;
        // A new layout pass, run by the idle below, lets the helper measure the shrunken frame.
        keyboard.getContentView().requestLayout();
        Engine.idle();
        assertEquals(List.of("200 133 " + Configuration.ORIENTATION_PORTRAIT), heights);
    }
}
