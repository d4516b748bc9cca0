// Stand-in for the Play Integrity API, which no registry serves: it checks the nonce by the API's
// documented rules (at least 16 characters of URL-safe base64) and answers through a real Task with
// a token made from the nonce and the package name, or with an error that names the rule broken.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class IntegrityManager {
    private final String packageName;

    IntegrityManager(String packageName) {
        this.packageName = packageName;
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        TaskCompletionSource<IntegrityTokenResponse> result = new TaskCompletionSource<>();
        String nonce = request.nonce();
        if (nonce.length() < 16) {
            result.setException(new Exception("NONCE_TOO_SHORT: the nonce must be at least 16 characters"));
        } else if (!nonce.matches("[A-Za-z0-9_-]+={0,2}")) {
            result.setException(new Exception("NONCE_IS_NOT_BASE64: the nonce must be URL-safe base64"));
        } else {
            byte[] claims = (packageName + ":" + nonce).getBytes(StandardCharsets.UTF_8);
            result.setResult(new IntegrityTokenResponse(Base64.getUrlEncoder().withoutPadding().encodeToString(claims)));
        }
        return result.getTask();
    }
}
