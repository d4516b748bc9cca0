package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.util.Log;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class CRuninmobi extends CRunExtension
{
	private CValue dRet;
	private InMobiInterstitial interstitialAd;
	private Inmobieventlistener eventlistener;
	public boolean rvcomplete;
	public boolean rvcache;
	public boolean rvfail;
	public boolean hascache;
	public boolean init;
	private String appkey;
	public int delay;
	public boolean isinitialized;
	
	
	public void loadnewad() {interstitialAd.load();}
	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{
		init=false;
		rvcomplete=false;
		rvcache=false;
		rvfail=false;
		hascache=false;
		dRet = new CValue(0);
		appkey="";
		delay=0;
		isinitialized=false;
		eventlistener = new Inmobieventlistener();
		eventlistener.init(this);
		return true;
	}
	
	@Override
	public int getNumberOfConditions()
	{
		return 6;
	}
	
	@Override
	public boolean condition(int num, CCndExtension cnd)
	{
		return true;
	}
	
	@Override
	public void action(int num, CActExtension act)
	{
		if (num==0)
		{
			if (rvcache)
			{
				rvcache=false;
				ho.pushEvent(0, 0);
			}
			
			if (rvcomplete)
			{
				rvcomplete=false;
				ho.pushEvent(1, 0);
			}
			
			if (rvfail)
			{
				rvfail=false;
				ho.pushEvent(2, 0);
			}
			
			if (init)
			{
				init=false;
				ho.pushEvent(3, 0);
			}
			
			// Retry loading with a growing delay while no ad is cached
			if (isinitialized && !hascache)
			{
				if (interstitialAd!=null)
				{
					delay++;
					// The threshold grows by 120 polls per retry. The first reload comes on the
					// 361st poll of action 0, the next on the 481st, then the 601st.
					if (delay > 360+eventlistener.retry*120)
					{
						interstitialAd.load();
						delay=0;
						eventlistener.retry++;
					}
				}
			}
			
			return;
		}
		
		if (num == 1) //init
		{	
			String InMobiAppId = act.getParamExpString(rh,0);
			appkey=act.getParamExpString(rh, 1);
			int usegdpr = (int)act.getParamExpDouble(rh,2); 
			JSONObject consentObject = new JSONObject();
			// Without GDPR the consent object is sent empty.
			if (usegdpr>0)
			{   	
				try {
					consentObject.put("gdpr_consent_available", true);
		    	} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			
			InMobiSdk.init(MMFRuntime.inst, InMobiAppId, consentObject, eventlistener);
			return;
		}
		
		if (num == 2) //init interstitial
		{
			
			long intplaceid=appkey.isEmpty() ? 1651475434248L : Long.parseLong(appkey);
			
			// Listener state and delay are reset before the new interstitial loads, so the retry
			// schedule starts over.
			eventlistener.reset();
			delay=0;
			
			interstitialAd = new InMobiInterstitial(MMFRuntime.inst, intplaceid, eventlistener);
			interstitialAd.load();
			
			return;
		}
		
		if (num == 3) //show interstitial
		{
			if (interstitialAd!=null) interstitialAd.show();
			else rvfail=true;
			// Clearing hascache resumes the retry loop in action 0 until hascache is set again.
			hascache=false;
			delay=0;
			
			return;
		}
		
		
		Log.d("inmobi","Unknown action");
	}

	@Override
	public CValue expression(int num)
	{
		return new CValue(0);
	}

}
