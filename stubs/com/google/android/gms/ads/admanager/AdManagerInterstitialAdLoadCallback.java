// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.admanager;

public abstract class AdManagerInterstitialAdLoadCallback
        extends com.google.android.gms.ads.AdLoadCallback<AdManagerInterstitialAd> {
}
