// Stand-in for the AdColony SDK's app options, which no registry serves: it takes the settings and
// keeps none, as no ad of the stand-in depends on them.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public AdColonyAppOptions setGDPRConsentString(String consent) {
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        return this;
    }

    public AdColonyAppOptions setUserID(String userId) {
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
