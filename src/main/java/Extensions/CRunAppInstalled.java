package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

/**
 * Reports whether a package is installed, and opens it or its store listing.
 */
public class CRunAppInstalled extends CRunExtension
{
	public static final int CNDinstalled = 0;
	public static final int ACTopen = 0;
	
	String appid;
	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{	
		return true;
	}

	@Override
	public int getNumberOfConditions()
	{
		return 1;
	}

	@Override
	public boolean condition(int num, CCndExtension cnd)
	{	
		if (num==CNDinstalled)
		{
			// The condition and the action both overwrite appid, so it holds whichever package was
			// checked or opened last.
			appid=cnd.getParamExpString(rh, 0);
			PackageManager pm = MMFRuntime.inst.getPackageManager();
			try {
				// Throws when the package is not installed. Any exception here reads as not
				// installed.
				pm.getPackageInfo(appid, PackageManager.GET_ACTIVITIES);
			}
			catch (Exception e)
			{
				return false;
			}
			return true;
		}
		
		Log.d("AppInstalled", "Unknown condition");
		return false;
	}
	
	@Override
	public void action(int num, CActExtension act)
	{
				
		if (num==ACTopen)
		{
			appid=act.getParamExpString(rh,0);
			
			PackageManager manager = MMFRuntime.inst.getPackageManager();
			Intent intent = manager.getLaunchIntentForPackage(appid);
			// A null intent means the package has no launchable activity, so the store listing is
			// opened instead.
			if (intent != null)
			{
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MMFRuntime.inst.startActivity(intent);
				return;
			}
			else
			{	
				try {
				    // Tries the market scheme first. If nothing handles it, the same listing opens
				    // over https.
				    MMFRuntime.inst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appid)));
				} catch (ActivityNotFoundException anfe) {
					MMFRuntime.inst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appid)));
				}

				return;
			}	
		}
				
		Log.d("AppInstalled", "Unknown action");
	}

	@Override
	public CValue expression(int num)
	{
		
		Log.d("AppInstalled", "Unknown expression");
		return new CValue(0);
	}

}
