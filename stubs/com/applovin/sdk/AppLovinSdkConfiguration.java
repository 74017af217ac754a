// Stand-in for the AppLovin SDK's configuration: a type only, as the app reads none of it.
package com.applovin.sdk;

/**
 * Has no members, unlike AppLovin's, which offers getters such as getCountryCode.
 */
public class AppLovinSdkConfiguration {
}
