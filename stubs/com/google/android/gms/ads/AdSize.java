// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    /**
     * The real SDK exposes getWidth() instead of fields.
     */
    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(android.content.Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }
}
