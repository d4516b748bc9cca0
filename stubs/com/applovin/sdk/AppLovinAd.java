// Stand-in for the AppLovin SDK's ad, which no registry serves.
package com.applovin.sdk;

public interface AppLovinAd {}
