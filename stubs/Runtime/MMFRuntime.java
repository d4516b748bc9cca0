// Stand-in for the game engine's runtime activity: only the members that this project calls.
package Runtime;

import android.app.Activity;
import android.os.Bundle;

public class MMFRuntime extends Activity {
    /** The running activity. */
    public static MMFRuntime inst;
    public static boolean isShortOut;
    /** Screen pixels per game pixel, vertically; the real runtime sets it when it fits the game to the screen. */
    public float scaleY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inst = this;
    }

    /** The real runtime fits its game view to the window here; this stand-in draws no game. */
    public void updateViewport() {}
}
