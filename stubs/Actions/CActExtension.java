// Stand-in for the game engine's action call: it holds the parameters that the engine evaluated,
// as text, and reads them by index.
package Actions;

import RunLoop.CRun;

public class CActExtension {
    private final String[] params;

    public CActExtension(String... params) {
        this.params = params;
    }

    public String getParamExpString(CRun rh, int index) {
        return params[index];
    }

    public int getParamExpression(CRun rh, int index) {
        return Integer.parseInt(params[index]);
    }

    public double getParamExpDouble(CRun rh, int index) {
        return Double.parseDouble(params[index]);
    }
}
