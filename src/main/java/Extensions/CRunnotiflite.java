package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import crypto.aliens.bch.Main;
import crypto.aliens.bch.NotificationReceiver;
import crypto.aliens.bch.R;

public class CRunnotiflite extends CRunExtension
{	
	public CValue dRet;
	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{
		dRet = new CValue(0);
		return true;
	}

	@Override
	public int getNumberOfConditions()
	{
			
		return 0;
	}

	@Override
	public boolean condition(int num, CCndExtension cnd)
	{
	
		return false;
	}
	
	@Override
	public void action(int num, CActExtension act)
	{
		
		// Every action number schedules the same notification: parameter 0 is the title, 1 the
		// message and 3 the delay in seconds.
		try {
			//Get parameters
			int delay=act.getParamExpression(rh, 3);			
			String title=act.getParamExpString(rh, 0);
			String message=act.getParamExpString(rh, 1);
			
			scheduleNotification (getNotification(title, message), delay);
		
		} catch (Exception e) {Log.d("notiflite","Notification Builder Exception", e);}
	}

	@Override
	public CValue expression(int num)
	{
		
		return dRet;
	}

	private void scheduleNotification(Notification notification, int delay) {

		Intent notificationIntent = new Intent(MMFRuntime.inst, NotificationReceiver.class);
		notificationIntent.putExtra(NotificationReceiver.NOTIFICATION_ID, 1);
		notificationIntent.putExtra(NotificationReceiver.NOTIFICATION, notification);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so a new schedule
		// replaces a pending one instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(MMFRuntime.inst, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Seconds become milliseconds on the boot clock. For example, a delay of 60 fires 60000 ms
		// from now.
		long futureInMillis = SystemClock.elapsedRealtime() + delay * 1000L;
		AlarmManager alarmManager = (AlarmManager) MMFRuntime.inst.getSystemService(Context.ALARM_SERVICE);
		// ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device when due.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
		Log.d("notiflite","Notification scheduled");
	}

	private Notification getNotification(String title, String message) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(MMFRuntime.inst, "defaultchannel");
		builder.setContentTitle(title);
		builder.setContentText(message);

		// Tapping opens Main, and auto cancel then removes the notification.
		Intent intent = new Intent(MMFRuntime.inst, Main.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(MMFRuntime.inst, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(R.drawable.ic_notif);
		builder.setAutoCancel(true);
		// Replaces the channel given to the builder, so the notification posts to channel "999".
		builder.setChannelId("999");
		return builder.build();
	}
}
