// Stand-in for the game engine's object that holds a plug-in (its ho): it keeps the number of each
// condition that the plug-in raises, for the engine to evaluate.
package Objects;

import java.util.ArrayList;
import java.util.List;

public class CObject {
    public final List<Integer> events = new ArrayList<>();

    public void pushEvent(int code, int param) {
        events.add(code);
    }
}
