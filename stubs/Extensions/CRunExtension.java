// Stand-in for the game engine's base class of plug-ins: the engine sets ho and rh, calls
// createRunObject, then calls actions, conditions and expressions by number.
package Extensions;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Expressions.CValue;
import Objects.CObject;
import RunLoop.CCreateObjectInfo;
import RunLoop.CRun;
import Services.CBinaryFile;

public abstract class CRunExtension {
    public CObject ho;
    public CRun rh;

    public abstract boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version);

    public abstract int getNumberOfConditions();

    public abstract boolean condition(int num, CCndExtension cnd);

    public abstract void action(int num, CActExtension act);

    public abstract CValue expression(int num);
}
