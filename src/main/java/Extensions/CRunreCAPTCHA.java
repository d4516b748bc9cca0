/*
 * Runs a reCAPTCHA check through the SafetyNet API and exposes the result as one-shot conditions
 * and two string expressions. The verify action reads a site key and starts verifyWithRecaptcha.
 * The success and failure listeners are tied to the MMFRuntime.inst activity. They store either
 * the token or an error text and raise verified or failed. The conditions read and clear those
 * flags, so each outcome is reported once; the token and error strings stay readable until a later
 * result overwrites them.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class CRunreCAPTCHA extends CRunExtension {

    String sitekey = "";
    String token = "";
    String error = "";
    /**
     * Boxed Booleans, unboxed in condition(); they are written on the listener callbacks and read
     * by the condition checks.
     */
    Boolean verified = false, failed = false;

    @Override
    public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version) {
        return true;
    }

    @Override
    public int getNumberOfConditions() {
        return 2;
    }

    @Override
    public boolean condition(int num, CCndExtension cnd) {
        // Reading the flag clears it, so a true result is seen only by the first check after the
        // callback.
        if (num == CNDverified) {
            if (verified) {
                verified = false;
                return true;
            }
            else return false;
        }
        if (num == CNDfailed) {
            if (failed) {
                failed = false;
                return true;
            }
            else return false;
        }
        return false;
    }

    @Override
    public void action(int num, CActExtension act) {
        if (num == ACTverify) {
            sitekey = act.getParamExpString(rh, 0);
            // Passing the activity makes these activity-scoped Task listeners, which the Tasks
            // library removes when that activity stops.
            SafetyNet.getClient(MMFRuntime.inst)
                .verifyWithRecaptcha(sitekey)
                .addOnSuccessListener(
                    MMFRuntime.inst,
                    new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                        @Override
                        public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                            // Indicates communication with reCAPTCHA service was
                            // successful.
                            token = response.getTokenResult();
                            // An empty token leaves verified false, so neither condition fires for
                            // that response, though token is still overwritten.
                            if (!token.isEmpty()) {
                                verified = true;
                            }
                        }
                    }
                )
                .addOnFailureListener(
                    MMFRuntime.inst,
                    new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Only ApiException failures set failed and error; any other exception
                            // leaves both flags unchanged, so no condition reports it.
                            if (e instanceof ApiException) {
                                // An error occurred when communicating with the
                                // reCAPTCHA service. Refer to the status code to
                                // handle the error appropriately.
                                ApiException apiException = (ApiException) e;
                                int statusCode = apiException.getStatusCode();
                                // Stores the readable name of the status code rather than the
                                // number, for the EXPerror expression.
                                error = CommonStatusCodes.getStatusCodeString(statusCode);
                                failed = true;
                            }
                        }
                    }
                );
        } else Log.d("reCAPTCHA", "Unknown action");
    }

    public static final int EXPtoken = 0;
    public static final int EXPerror = 1;

    @Override
    public CValue expression(int num) {
        switch (num) {
            case EXPtoken:
                return new CValue(token);
            case EXPerror:
                return new CValue(error);
            // Unknown numbers return a numeric 0 instead of a string.
            default:
                Log.d("reCAPTCHA", "Unknown expression");
                return new CValue(0);
        }
    }

    /**
     * Condition indices tested in condition(); getNumberOfConditions returns 2 to cover both.
     */
    public static final int CNDverified = 0;
    public static final int CNDfailed = 1;
    public static final int ACTverify = 0;
}
