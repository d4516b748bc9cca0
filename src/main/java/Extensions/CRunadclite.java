package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.content.pm.ActivityInfo;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;

public class CRunadclite extends CRunExtension implements AdColonyRewardListener
{
	private CValue dRet;

	private AdColonyInterstitial rv;
	private boolean log;
	private boolean rvcomplete;
	private boolean rvcache;
	private int rvreward;
	private boolean cachefail;
	private boolean showfail;
	public AdColonyInterstitialListener listener;
	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{	
		log=false;
		rvreward=0;
		rvcomplete=false;
		rvcache=false;
		cachefail=false;
		showfail=false;
		rv=null;
		dRet = new CValue(0);
		
		
		// The request callbacks only set fields. Action 0 turns those fields into events.
		listener = new AdColonyInterstitialListener()
		{
			public void onRequestFilled(AdColonyInterstitial ad)
			{
				Log.d("adcolony","Cached Interstitial");
				// Kept for action 3 to show.
				rv=ad;
				rvcache=true;
			}
			
			public void onRequestNotFilled(AdColonyZone zone)
			{
				cachefail=true;
				if (log)
				{
					Log.d("adcolony","Interstitial request not filled: " + zone.getZoneID());
					if (zone.isValid()) Log.d("adcolony","zone was valid");
					else Log.d("adcolony","zone was invalid");
				}
			}
		};
		return true;
	}
	
	@Override
	public int getNumberOfConditions()
	{
		return 3;
	}
	
	@Override
	public boolean condition(int num, CCndExtension cnd)
	{
		return true;
	}
	
	@Override
	public void action(int num, CActExtension act)
	{
		// Polling action: each pending flag is cleared and its event pushed. Event 0 means cached,
		// 1 reward complete, 2 request not filled and 3 show failed.
		if (num == 0)
		{
			if (rvcache) 
			{
				rvcache=false;
				ho.pushEvent(0, 0);
				if (log) Log.d("adcolony","Condition: RV Cached");
			}
			
			if (rvcomplete)
			{
				rvcomplete=false;
				ho.pushEvent(1, 0);				
				// Orientation and viewport changes run on the UI thread, locked on the runtime
				// instance.
				MMFRuntime.inst.runOnUiThread(new Runnable() {
					public void run() {
						synchronized (MMFRuntime.inst) 
						{
							MMFRuntime.isShortOut=true;
							MMFRuntime.inst.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							MMFRuntime.inst.updateViewport();
						}
					}
				});
				
				
				if (log) Log.d("adcolony","Condition: RV Complete");
			}
			
			if (cachefail)
			{
				
				cachefail=false;
				ho.pushEvent(2, 0);
				if (log) Log.d("adcolony","Condition: Cache Fail");
			}
			
			if (showfail)
			{
				showfail=false;
				ho.pushEvent(3, 0);
				if (log) Log.d("adcolony","Condition: Show Fail");
			}
			
			return;
		}
		
		if (num==1) //initialize(Appid, Userid, interstitialid, GDPRconsent)
		{
			if (log) Log.d("adcolony","Action: Initialize: " + act.getParamExpString(rh,0));
			
			String thisAppId = act.getParamExpString(rh,0);
			String thisUserId = act.getParamExpString(rh,1);
			
			String[] zoneIds = { act.getParamExpString(rh,2) };
			
			// Consent is the numeric parameter turned into text. For example, 1 becomes "1".
			String thisGDPRConsent = "" + act.getParamExpression(rh,3);
			
			AdColonyAppOptions appOptions = new AdColonyAppOptions()
					.setGDPRConsentString(thisGDPRConsent) // Collected consent data from the user
					.setGDPRRequired(true) // Indicates whether GDPR applies to the user 
					.setUserID(thisUserId) // ID used for server-side reward verification
					.setKeepScreenOn(true);
			
			AdColony	.configure(MMFRuntime.inst, 
							appOptions, 
							thisAppId,
							zoneIds);
			
			// Registered after configure. onReward below sets the completion or failure flag.
			AdColony.setRewardListener(this);
			return;
		}
		
		if (num==2) //RequestAd
		{
			if (log) Log.d("adcolony","Action: Request Ad: " + act.getParamExpString(rh,0));
			AdColony.requestInterstitial(act.getParamExpString(rh, 0), listener);
			return;
		}
		
		if (num==3) //Show RV Ad
		{
			// Shows only a cached, unexpired ad. Otherwise show fail is raised on the next poll.
			if (rv!=null) 
			{
				if (rv.isExpired())
				{
					Log.d("adclite","Ad Expired!");
					showfail=true;
				}
				else
				{
					rv.show();
				}
			}
			else 
			{
				Log.d("adclite","No ad available!");
				showfail=true;
			}
			
			return;
		}
		
		Log.d("adclite","Unknown action");
	}

	@Override
	public CValue expression(int num)
	{
		if (num==0)
		{
			return new CValue(rvreward);
		}
		
		return new CValue(0);
	}
	
	@Override
	public void onReward(AdColonyReward reward)
	{
		// An unsuccessful reward counts as a show failure.
		if( reward.success() ) {rvcomplete=true; rvreward=reward.getRewardAmount();}
		else showfail=true;
	}

}
