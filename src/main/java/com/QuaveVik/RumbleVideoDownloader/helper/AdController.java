/*
 * Places Google Mobile Ads banners into given layouts and makes activity launches wait for an
 * interstitial ad when one is due. The interstitial sits in a shared static field that loadInterAd
 * fills asynchronously, so loadInterAd must have finished before showInterAd can display anything.
 * Each shown or failed ad clears the field and starts the next load. showInterAd checks adCounter
 * against adDisplayCounter and resets adCounter on a match; otherwise it launches the intent
 * straight away with startActivityForResult.
 */
package com.QuaveVik.RumbleVideoDownloader.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.QuaveVik.RumbleVideoDownloader.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class AdController {
    /**
     * Holds only the most recent adaptive banner from loadBannerAd, and loadBanner works on
     * whatever it holds.
     */
    static AdManagerAdView gadView;
    /**
     * Null until a load succeeds, and null again after a failed load or once an ad is shown.
     */
    static  AdManagerInterstitialAd mInterstitialAd;
    /**
     * showInterAd only compares and resets this counter, always back to 1; nothing in this class
     * increments it.
     */
    public static int adCounter = 1;
    public static int adDisplayCounter = 7;

    /**
     * The completion listener is empty, so callers do not wait for initialization.
     */
    public static void initAd(Context context) {
        MobileAds.initialize(context, initializationStatus -> {
        });
    }

    /**
     * gadView must be assigned before loadBanner runs, since loadBanner reads the static field.
     */
    public static void loadBannerAd(Context context, LinearLayout adViewLayout) {

        gadView = new AdManagerAdView(context);

        gadView.setAdUnitId(context.getString(R.string.admob_banner_ad_id));

        adViewLayout.addView(gadView);
        loadBanner(context);

    }

    static void loadBanner(Context context) {
        // Create an ad request.
        AdManagerAdRequest adRequest =
                new AdManagerAdRequest.Builder().build();

        // The cast requires the context to be an Activity.
        AdSize adSize = getAdSize((Activity) context);
        // Set the adaptive ad size to the ad view.
        gadView.setAdSize(adSize);

        // Start loading the ad in the background.
        gadView.loadAd(adRequest);
    }

    static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units: 1080 pixels at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Uses a local view instead of the static field, so every call adds its own fixed-size banner
     * and the adaptive banner is left untouched.
     */
    public static void largeBannerAd(Context context, LinearLayout ads) {
        // Dynamically create a large banner ad and add it to the layout.
        AdManagerAdView gadView = new AdManagerAdView(context);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        gadView.setAdSize(AdSize.LARGE_BANNER);
        gadView.setAdUnitId(context.getString(R.string.admob_banner_ad_id));
        gadView.loadAd(adRequest);
        ads.addView(gadView);
    }


    /**
     * Returns at once; the outcome arrives later through the callback.
     */
    public static void loadInterAd(Context context) {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(context, context.getString(R.string.admob_interstitial_ad_id), adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });

    }

    /**
     * If an ad is due and loaded, it is shown and the activity start waits until it is dismissed
     * or fails to show. Otherwise the activity starts at once.
     */
    public static void showInterAd(Activity context, Intent intent, int requestCode) {
        // The ad is due only when the two counters are exactly equal.
        if (adCounter == adDisplayCounter) {
            // If no ad has loaded, control falls through and the activity starts without an ad.
            if (mInterstitialAd != null) {
                adCounter = 1;
                // The callback is attached before show so that dismissal or a show failure still
                // starts the activity.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        loadInterAd(context);
                        startActivity(context, intent, requestCode);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field here keeps the same ad from showing twice; the next
                        // load starts only after the ad is dismissed.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The target activity starts only after the ad closes.
                        loadInterAd(context);
                        startActivity(context, intent, requestCode);

                    }
                });
                mInterstitialAd.show(context);
                return;
            }
        }
        // This point is reached when the ad was due but not loaded. The counter still resets, so
        // the next ad waits for another full cycle.
        if (adCounter ==adDisplayCounter)
            adCounter = 1;

        startActivity(context, intent, requestCode);
    }

    static void startActivity(Activity context, Intent intent, int requestCode) {
        // A null intent is allowed: the ad can still be shown, but nothing is launched.
        if (intent != null)
            context.startActivityForResult(intent, requestCode);
    }

    //overload for fragments
    public static void showInterAd(Fragment context, Intent intent, int requestCode) {
        if (adCounter ==adDisplayCounter) {
            if (mInterstitialAd != null) {
                adCounter = 1;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        loadInterAd(context.getActivity());
                        startActivity(context, intent, requestCode);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loadInterAd(context.getActivity());
                        startActivity(context, intent, requestCode);

                    }
                });
                mInterstitialAd.show(context.getActivity());
                return;
            }
        }
        if (adCounter ==adDisplayCounter)
            adCounter = 1;

        startActivity(context, intent, requestCode);
    }

    /**
     * Launching through the fragment sends the result back to that fragment, not to its activity.
     */
    static void startActivity(Fragment context, Intent intent, int requestCode) {
        if (intent != null)
            context.startActivityForResult(intent, requestCode);
    }
}
