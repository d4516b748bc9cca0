// Stand-in for the AppLovin SDK's privacy settings, which no registry serves.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    /** The stand-in's ads are the same with or without consent, so it keeps none. */
    public static void setHasUserConsent(boolean consent, Context context) {}
}
