/*
 * Prints a trace of one plug-in's behaviour during a scripted run, and asserts nothing. After each
 * step the looper idles. The trace then shows the step's result, the events it pushed, the
 * activities it started and any change in the notification shade.
 */
package crypto.aliens.bch;

import static org.robolectric.Shadows.shadowOf;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Extensions.CRunExtension;
import Extensions.Engine;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The README's start command: starts the app as Android does, creates the plug-in named by -Dplugin,
 * then runs each step of -Dsteps and prints what comes back. A step is a, c or e (action, condition,
 * expression) with its number and, after a colon, its parameters separated by commas, as
 * a0:Hello,World,0,5; wN lets N seconds pass.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        ShadowAlarmManager.setAutoSchedule(true);
        Activity main = Engine.launch();
        System.out.println("started " + main.getClass().getName());
        CRunExtension extension = Engine.create(System.getProperty("plugin"));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        String shade = "";
        // An unset or blank -Dsteps splits into a single empty string, which the loop skips.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty()) continue;
            int colon = step.indexOf(':');
            // The number runs from the second character to the colon, or to the end: "w5" gives 5,
            // and "a0:Hello,World,0,5" gives 0 with four parameters.
            int num = Integer.parseInt(step.substring(1, colon < 0 ? step.length() : colon));
            // The -1 limit keeps trailing empty parameters, so "a1:x," passes "x" and "".
            String[] params = colon < 0 ? new String[0] : step.substring(colon + 1).split(",", -1);
            // Events are never cleared here, so only those after this mark belong to the step.
            int pushed = extension.ho.events.size();
            Object result;
            switch (step.charAt(0)) {
                case 'a': extension.action(num, new CActExtension(params)); result = "done"; break;
                case 'c': result = extension.condition(num, new CCndExtension(params)); break;
                case 'e': result = extension.expression(num); break;
                // With alarms on auto-schedule, moving the clock N seconds ahead also fires any
                // alarm that falls due.
                case 'w': shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(num)); result = "waited"; break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            Engine.idle();
            System.out.println(step + " -> " + result);
            for (int code : extension.ho.events.subList(pushed, extension.ho.events.size())) System.out.println("  event " + code);
            // Drains the queue of started activities, so each intent is printed once, as a URI.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) System.out.println("  started " + started.toUri(0));
            StringBuilder posted = new StringBuilder();
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                posted.append("  notification on channel ").append(notification.getChannelId()).append(": ")
                        .append(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" / ")
                        .append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            }
            // shade holds the last printed text, so the notification list is printed only when it
            // differs from the previous step's.
            if (!posted.toString().equals(shade)) System.out.print(shade = posted.toString());
        }
    }
}
