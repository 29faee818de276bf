package com.dalvalin.photolab.editor;

/**
 * The ad unit ids that both activities read. These are placeholders: no ad network is reached.
 */
public class AdConfig {
    public static String admobInterstitialId = "admob-interstitial-placeholder";
    public static String facebookInterstitialId = "facebook-interstitial-placeholder";
    public static String facebookNativeId = "facebook-native-placeholder";
}
