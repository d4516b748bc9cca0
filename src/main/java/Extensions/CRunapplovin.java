package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class CRunapplovin extends CRunExtension implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdVideoPlaybackListener, AppLovinAdRewardListener
{
	private CValue dRet;
	private AppLovinIncentivizedInterstitial myIncent;
	private boolean rvcomplete;
	private boolean rvcache;
	private String cached;
	private boolean intcomplete;
	private boolean intcache;
	private boolean rvfail;
	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{	
		rvcomplete=false;
		rvcache=false;
		intcomplete=false;
		intcache=false;
		rvfail=false;
		
		dRet = new CValue(0);
		cached="default";
		
		// The SDK and the rewarded ad object are set up with the run object, so every action can
		// rely on myIncent.
		AppLovinSdk.initializeSdk(MMFRuntime.inst);
		myIncent = AppLovinIncentivizedInterstitial.create(MMFRuntime.inst);
		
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
		if (num == 0)
		{
			if (rvcache) {rvcache=false; ho.pushEvent(0, 0);}
			// Runs before the completion check and clears rvcomplete, so a failure wins when both
			// were set before the same poll.
			if (rvfail) {rvfail=false; rvcomplete=false; ho.pushEvent(2, 0);}
			if (rvcomplete) {rvcomplete=false; ho.pushEvent(1, 0);}
			if (intcache) {intcache=false; ho.pushEvent(3, 0);}
			if (intcomplete) {intcomplete=false; ho.pushEvent(4, 0);}
			return;
		}
		
		if (num==1)
		{
			AppLovinPrivacySettings.setHasUserConsent(true, MMFRuntime.inst);
			
			return;
		}
		
		if (num == 2)
		{
			// The load result comes back through adReceived, which leads to event 0.
			myIncent.preload(this);
			return;
		}
		
		if (num == 3)
		{	
			if ( myIncent.isAdReadyToDisplay() )
			{
				myIncent.show(MMFRuntime.inst, this, this, null);
			}
			else
			{
				// When nothing is ready, a load is started and show failure is raised on the next
				// poll.
				myIncent.preload(this);
				rvfail=true;
			}
			return;
		}
		
		// Accepted without effect.
		if (num == 4 || num == 5)
		{
			return;
		}
		
		Log.d("applovin","Unknown action");
	}

	@Override
	public CValue expression(int num)
	{
		
		return new CValue(0);
	}

	@Override
	public void adReceived(AppLovinAd ad)
	{
		rvcache=true;
	}
	
	@Override
	public void failedToReceiveAd(int errorCode) {}

	@Override
	public void adDisplayed(AppLovinAd ad) {}
	
	@Override
	public void adHidden(AppLovinAd ad)
	{
		// Preloads the next ad as soon as one is closed.
		myIncent.preload(this);
	}

	@Override
	public void videoPlaybackBegan(AppLovinAd ad) {}

	@Override
	public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {}

	/**
	 * Reward verification: verified sets completion, and every other outcome below sets failure.
	 */
	@Override
	public void userRewardVerified(AppLovinAd ad, Map<String, String> response)
	{
		rvcomplete=true;
	}

	@Override
	public void userOverQuota(AppLovinAd ad, Map<String, String> response)
	{
		rvfail=true;	
	}

	@Override
	public void userRewardRejected(AppLovinAd ad, Map<String, String> response)
	{
		rvfail=true;
	}

	@Override
	public void validationRequestFailed(AppLovinAd ad, int errorCode)
	{
		rvfail=true;
		
	}


}
