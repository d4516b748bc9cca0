/*
 * Checks the app's launcher activity and the notification plug-in. The first test confirms that
 * the launcher starts Main and that Main becomes MMFRuntime.inst. The second schedules
 * notifications through action 0 with alarms on auto-schedule, so advancing the main looper's
 * clock fires them, and it checks that a second schedule replaces the first.
 */
package crypto.aliens.bch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Actions.CActExtension;
import Extensions.CRunExtension;
import Extensions.Engine;
import Runtime.MMFRuntime;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void launcherStartsMainAsTheRunningRuntime() throws Exception {
        Activity started = Engine.launch();
        assertTrue(started instanceof Main);
        assertSame(started, MMFRuntime.inst);
    }

    @Test
    public void scheduledNotificationIsPostedWhenItsAlarmFires() throws Exception {
        // Auto-schedule makes the shadow alarm manager fire due alarms as the looper's clock moves
        // on.
        ShadowAlarmManager.setAutoSchedule(true);
        Engine.launch();
        CRunExtension notiflite = Engine.create("CRunnotiflite");
        NotificationManager manager = (NotificationManager) MMFRuntime.inst.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmManager alarms = (AlarmManager) MMFRuntime.inst.getSystemService(Context.ALARM_SERVICE);

        notiflite.action(0, new CActExtension("Hello", "World", "0", "5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A second schedule before the first fires replaces it.
        notiflite.action(0, new CActExtension("Bye", "Moon", "0", "5"));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // After this idle, eight seconds have passed since the first schedule and four since the
        // second; no notification means the first alarm was cancelled. The next second brings it
        // to five after the second schedule, when the test expects the post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, shadowOf(manager).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The surviving notification arrives with id 1 on channel "999", and that channel must
        // also exist in the manager.
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("999", posted.getChannelId());
        assertNotNull(manager.getNotificationChannel("999"));
        assertEquals("Bye", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Moon", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notif, posted.getSmallIcon().getResId());
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(Main.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
