// Stand-in for the SafetyNet API's client, which no registry serves: reCAPTCHA answers through a
// real Task with a token made from the site key, or with an ApiException for a blank site key.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SafetyNetClient {
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        TaskCompletionSource<SafetyNetApi.RecaptchaTokenResponse> result = new TaskCompletionSource<>();
        if (siteKey.trim().isEmpty()) {
            result.setException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR)));
        } else {
            String token = Base64.getUrlEncoder().withoutPadding().encodeToString(siteKey.getBytes(StandardCharsets.UTF_8));
            result.setResult(new SafetyNetApi.RecaptchaTokenResponse(token));
        }
        return result.getTask();
    }
}
