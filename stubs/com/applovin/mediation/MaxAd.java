// Stand-in for the AppLovin MAX ad that its listener is told about.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
