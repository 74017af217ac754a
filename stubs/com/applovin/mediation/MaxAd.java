// Stand-in for the AppLovin MAX ad type: the app reads none of its members.
package com.applovin.mediation;

/**
 * Declares no members, unlike MAX's MaxAd, which has getters such as getAdUnitId.
 */
public interface MaxAd {
}
