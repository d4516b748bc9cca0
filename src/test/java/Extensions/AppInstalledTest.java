/*
 * Checks the plug-in that looks up other apps by package name: condition 0 tells whether a package
 * is installed, and action 0 either launches it or opens its store listing. The app's own package
 * serves as the installed one, since Robolectric installs the app under test. The store case runs
 * twice: first with any intent allowed to start, then with activity checks on, so that only the
 * registered browser intent can start.
 */
package Extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Runtime.MMFRuntime;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppInstalledTest {

    @Test
    public void conditionTellsWhetherThePackageIsInstalled() throws Exception {
        Engine.launch();
        CRunExtension installed = Engine.create("CRunAppInstalled");
        assertTrue(installed.condition(0, new CCndExtension("crypto.aliens.bch")));
        assertFalse(installed.condition(0, new CCndExtension("com.example.missing")));
    }

    @Test
    public void actionOpensTheAppElseItsStoreListing() throws Exception {
        Engine.launch();
        CRunExtension installed = Engine.create("CRunAppInstalled");
        ShadowActivity main = shadowOf(MMFRuntime.inst);

        installed.action(0, new CActExtension("crypto.aliens.bch"));
        Intent launch = main.getNextStartedActivity();
        assertEquals("crypto.aliens.bch.Main", launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        installed.action(0, new CActExtension("com.example.missing"));
        assertEquals(Uri.parse("market://details?id=com.example.missing"), main.getNextStartedActivity().getData());

        // Nothing handles market:// any more, only the store's web page.
        Uri listing = Uri.parse("https://play.google.com/store/apps/details?id=com.example.missing");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(MMFRuntime.inst.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, listing), browser);
        // With activity checks on, the shadow application throws on an intent that no activity
        // resolves, which sends the plug-in to its web fallback.
        shadowOf(MMFRuntime.inst.getApplication()).checkActivities(true);
        installed.action(0, new CActExtension("com.example.missing"));
        assertEquals(listing, main.getNextStartedActivity().getData());
    }
}
