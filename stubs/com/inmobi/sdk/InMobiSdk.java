// Stand-in for the InMobi SDK, which no registry serves: it initialises, on the main thread, for a
// non-blank account id, and fails with an Error for a blank one.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class InMobiSdk {
    private static boolean initialized;

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = !accountId.trim().isEmpty();
            listener.onInitializationComplete(initialized ? null : new Error("The account id is blank"));
        });
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }
}
