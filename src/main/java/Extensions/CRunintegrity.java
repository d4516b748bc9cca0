package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

public class CRunintegrity extends CRunExtension
{
	public static final int CNDverified = 0;
	public static final int CNDfailed = 1;
	
	public static final int ACTverify = 0;

	public static final int EXPtoken = 0;
	public static final int EXPerror = 1;

	String nonce = "";
	String token = "";
	String error = "";
	Boolean verified = false;
	Boolean failed = false;
	
	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{				
		return true;
	}
	
	@Override
	public int getNumberOfConditions()
	{
		return 2;
	}
	
	@Override
	public boolean condition(int num, CCndExtension cnd)
	{
		if (num==CNDverified)
		{
			// Each flag is consumed: the condition is true once, then false until the next result.
			if (verified) {verified=false; return true;}
			else return false;
		}
		if (num==CNDfailed)
		{
			if (failed) {failed=false; return true;}
			else return false;
		}
		
		return false;
	}
	
	@Override
	public void action(int num, CActExtension act)
	{
		if (num == ACTverify) //Execute
		{
			nonce = act.getParamExpString(rh, 0);

			IntegrityManager integrityManager = IntegrityManagerFactory.create(MMFRuntime.inst);

			Task<IntegrityTokenResponse> integrityTokenResponse =
					integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build());

			// Completes asynchronously. The callback only sets the flags and the token or error,
			// and the conditions pick them up later.
			integrityTokenResponse.addOnCompleteListener(new OnCompleteListener<IntegrityTokenResponse>()
			{
					@Override
					public void onComplete(Task<IntegrityTokenResponse> task)
					{
						if(task.isSuccessful())
						{
							// token and error keep their last values, so a later failure does not
							// clear an earlier token.
							token = task.getResult().token();
							verified=true;
						}
						else
						{
							Exception err = task.getException();
							error=err.getMessage();
							failed=true;

							Log.d("integrity exception",error);
						}
					}
			});

			return;
		}
				
		Log.d("integrity","Unknown action");
	}

	@Override
	public CValue expression(int num)
	{
		if (num == EXPtoken)
		{
			return new CValue(token);
		}
		if (num == EXPerror)
		{
			return new CValue(error);
		}
		
		Log.d("integrity","Unknown expression");
		return new CValue(0);
	}

}
