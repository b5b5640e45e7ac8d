// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class AppOpenAd extends com.google.android.gms.ads.FullScreenAd {
    public static void load(android.content.Context context, String adUnitId, AdManagerAdRequest request,
            AppOpenAdLoadCallback callback) {
        // Context and request are ignored in this stub.
        callback.load(adUnitId, new AppOpenAd());
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
