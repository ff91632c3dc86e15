/*
 * Holds the interstitial ad unit IDs that the home and settings screens load.
 */
package com.tv.remote.controletv.tv;

public class AppUtility
{
    public static final String HOME_INTERSTATIAL_PLACEMENT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String SETTING_INTERSTATIAL_PLACEMENT_ID = "";
}
