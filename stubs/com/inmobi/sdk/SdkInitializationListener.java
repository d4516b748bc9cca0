// Stand-in for the InMobi SDK's initialisation listener, which no registry serves.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
