// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.admanager;

public class AdManagerInterstitialAd extends com.google.android.gms.ads.FullScreenAd {
    public static void load(android.content.Context context, String adUnitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback callback) {
        // Context and request are ignored here.
        callback.load(adUnitId, new AdManagerInterstitialAd());
    }
}
