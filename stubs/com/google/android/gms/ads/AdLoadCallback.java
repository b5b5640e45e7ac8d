// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * The real SDK class has no such method.
     */
    public final void load(String adUnitId, AdT ad) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) onAdFailedToLoad(new LoadAdError());
            else onAdLoaded(ad);
        });
    }
}
