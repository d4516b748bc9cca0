/*
 * Posts a notification handed over through a broadcast: it reads the Notification and an int id
 * from the intent's extras, makes sure a default channel exists, then shows the notification under
 * that id.
 */
package crypto.aliens.bch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class NotificationReceiver extends BroadcastReceiver
{
    /**
     * Extra key for the int id passed to notify, not the id itself.
     */
    public static String NOTIFICATION_ID = "999";
    public static String NOTIFICATION = "defaultchannel";
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.d("notiflite", "Notification Received!");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The sender must put the Notification parcelable under the NOTIFICATION key.
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // Channels exist only from API 26 on, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel defaultchannel = new NotificationChannel("999", "defaultchannel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(defaultchannel);
        }
        // Falls back to id 0 when the extra is missing, so such posts replace one another.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }
}
