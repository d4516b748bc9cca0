// Stand-in for the Play Integrity API's response, which no registry serves.
package com.google.android.play.core.integrity;

public class IntegrityTokenResponse {
    private final String token;

    IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }
}
