// Stand-in for the game engine's condition call: parameters are read as for an action.
package Conditions;

import Actions.CActExtension;

public class CCndExtension extends CActExtension {
    public CCndExtension(String... params) {
        super(params);
    }
}
