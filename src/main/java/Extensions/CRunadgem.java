package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.util.Log;

import com.adgem.android.AdGem;
import com.adgem.android.AdGemCallback;
import com.adgem.android.PlayerMetadata;

public class CRunadgem extends CRunExtension
{
	private CValue dRet;
	private AdGem adGem;
	private boolean stdcomplete;
	private int OwAdReward;
	private boolean rvcomplete;
	private boolean owcomplete;
	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{	
		adGem = AdGem.get();
		OwAdReward = 0;
		rvcomplete = false;
		stdcomplete = false;
		owcomplete = false;
		dRet = new CValue(0);
		// The SDK reports each ad through this callback; action 0 turns the flags into events.
		adGem.registerCallback(new AdGemCallback()
		{
			public void onRewardedVideoComplete() {rvcomplete=true;}
			public void onInterstitialAdClosed() {stdcomplete=true;}
			public void onOfferWallReward(int amount) {OwAdReward=amount;}
			public void onOfferWallClosed() {owcomplete=true;}
		});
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
		// Condition and action numbers do not line up: condition 2 asks whether a rewarded ad is
		// ready, while action 2 opens the offer wall.
		if (num==2)
		{
			return adGem.isRewardedAdReady();
		}
		if (num==3)
		{
			return adGem.isInterstitialAdReady();
		}
		if (num==4)
		{
			// Any exception from the SDK here reads as not ready.
			try {return adGem.isOfferWallReady();}
			catch (Exception e) {return false;}
		}
		// All other conditions are always true and fire through the events 0, 1 and 5 pushed by
		// action 0.
		return true;
	}
	
	@Override
	public void action(int num, CActExtension act)
	{
		if (num == 0)
		{
			if (rvcomplete)
			{
				rvcomplete=false;
				ho.pushEvent(0, 0);
			}
			if (stdcomplete)
			{
				stdcomplete=false;
				ho.pushEvent(1, 0);
			}
			if (owcomplete)
			{
				owcomplete=false;
				ho.pushEvent(5, 0);
			}
			
			
			return;
		}
		
		if (num==1)
		{
			// Sets the player id from parameter 0. Any failure is ignored.
			try {
				PlayerMetadata myUserMetaData = new PlayerMetadata.Builder()
				.id(act.getParamExpString(rh, 0)).build();
				adGem.setPlayerMetaData(myUserMetaData);
			}
			catch (Exception e) {}
		
			
			return;
		}
		
		if (num==2)
		{	
			adGem.showOfferWall(MMFRuntime.inst);
			return;
		}
		if (num==3)
		{
			adGem.showRewardedAd(MMFRuntime.inst);
			return;
		}
		if (num==4)
		{
			adGem.showInterstitialAd(MMFRuntime.inst);
			return;
		}
		
		Log.d("adgem","Unknown action");
	}

	@Override
	public CValue expression(int num)
	{
		if (num==0)
		{
			return new CValue(OwAdReward);
		}
		
		return new CValue(0);
	}
	
	}
