// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends android.view.View {
    private String adUnitId;
    private AdSize adSize;
    private boolean loaded;

    public AdManagerAdView(android.content.Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (adUnitId == null || adSize == null) throw new IllegalStateException();
        new com.google.android.gms.ads.AdLoadCallback<AdManagerAdView>() {
            @Override
            public void onAdLoaded(AdManagerAdView view) {
                loaded = true;
                // Paints a solid colour in this stub; the real view renders the ad's own content.
                setBackgroundColor(0xFFFFC107);
                requestLayout();
            }
        }.load(adUnitId, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        if (loaded) setMeasuredDimension(Math.round(adSize.width * dp), Math.round(adSize.height * dp));
        else setMeasuredDimension(0, 0);
    }
}
