package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Services.CBinaryFile;

import android.util.Log;

public class CRunOkSpin extends CRunExtension
{
	private boolean cond[];
	private String apikey;
	private String pid;
	private int placement;
	private boolean logging;
	private int zero;
	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{	
		logging = true;
		apikey = "";
		pid = "0";
		placement = 0;
		zero = 0;
		cond = new boolean[8];
		return true;
	}

	@Override
	public int getNumberOfConditions()
	{
		return 8;
	}

	@Override
	public boolean condition(int num, CCndExtension cnd)
	{
		// Always true: these conditions fire only through the pushEvent calls in action 0.
		return true;
	}

	@Override
	public void action(int num, CActExtension act)
	{
		// Only actions 0 to 3 are accepted, and only action 0 does anything.
		if (num < 0 || num > 3) {
			if (logging) Log.d("OkSpin", "Unknown action: " + num);
			return;
		}
		if (num == 0) {
			// Each set flag is cleared before its event is pushed, so one flag raises its
			// condition once. The event number equals the flag index.
			for (int cond_i = 0; cond_i < cond.length ; cond_i++) {
				if (cond[cond_i]) {
					cond[cond_i] = false;
					ho.pushEvent(cond_i, 0);
					if (logging) Log.d("OkSpin", "Triggered Condition: " + cond_i);
				}
			}
		}
	}


	@Override
	public CValue expression(int num)
	{
		return new CValue(zero);
	}

}
