// Stand-in for the AppLovin MAX error type: the app reads none of its members.
package com.applovin.mediation;

/**
 * Declares no members, unlike MAX's MaxError, which has getCode and getMessage.
 */
public interface MaxError {
}
