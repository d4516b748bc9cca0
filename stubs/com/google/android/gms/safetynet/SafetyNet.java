// Stand-in for the SafetyNet API, which no registry serves.
package com.google.android.gms.safetynet;

import android.content.Context;

public class SafetyNet {
    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
