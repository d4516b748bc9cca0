/*
 * Empty subclass of MMFRuntime; all behavior comes from the inherited runtime.
 */
package crypto.aliens.bch;

import Runtime.MMFRuntime;

public class Main extends MMFRuntime {


}
