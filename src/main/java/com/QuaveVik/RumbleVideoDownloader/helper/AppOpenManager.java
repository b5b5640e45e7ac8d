/*
 * Shows an app-open ad each time the process as a whole comes to the foreground. Activity start
 * callbacks record which activity to show the ad on, and the process-lifecycle ON_START triggers
 * the show. At most one ad is held: showing it uses it up, and a new one is fetched when that ad
 * is dismissed, or at once if none was ready. So the first foregrounding only starts a load, and a
 * later return shows the ad.
 */
package com.QuaveVik.RumbleVideoDownloader.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.*;

import com.QuaveVik.RumbleVideoDownloader.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        // Both registrations happen in the constructor, so callers only create the object; the
        // application and process lifecycle keep it reachable.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_ad_id),
                new AdManagerAdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Kept for the next ON_START; a failed load leaves the field null, so the
                        // next ON_START fetches again.
                        appOpenAd = ad;
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fetchAd();
            }
        });
        // Shown on the activity recorded by onActivityStarted; the dismiss callback set just above
        // starts the next fetch.
        appOpenAd.show(currentActivity);
        // Cleared right after showing so the same ad is never shown twice.
        appOpenAd = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when it is the same activity, since another one may already have started
        // and replaced it.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
