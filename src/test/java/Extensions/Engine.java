package Extensions;

import static org.robolectric.Shadows.shadowOf;

import Actions.CActExtension;
import Objects.CObject;
import RunLoop.CCreateObjectInfo;
import RunLoop.CRun;
import Services.CBinaryFile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The engine's part, shared by the start and the tests. */
public final class Engine {

    /** Starts the activity that the manifest names for the launcher, as Android does. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Creates a plug-in as the engine does: hands it ho and rh, then calls createRunObject. */
    public static CRunExtension create(String name) throws Exception {
        CRunExtension extension = (CRunExtension) Class.forName("Extensions." + name).getDeclaredConstructor().newInstance();
        extension.ho = new CObject();
        extension.rh = new CRun();
        extension.createRunObject(new CBinaryFile(), new CCreateObjectInfo(), 0);
        return extension;
    }

    /** Lets the main looper run what is due, as between two frames. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run, then runs the polled action 0 and returns the events that it pushed. */
    public static List<Integer> poll(CRunExtension extension) {
        idle();
        extension.ho.events.clear();
        extension.action(0, new CActExtension());
        return new ArrayList<>(extension.ho.events);
    }
}
