/*
 * Process-wide setup: on creation it calls AdController.initAd, then builds AppOpenManager, which
 * registers itself for lifecycle callbacks.
 */
package com.QuaveVik.RumbleVideoDownloader;

import com.QuaveVik.RumbleVideoDownloader.helper.AdController;
import com.QuaveVik.RumbleVideoDownloader.helper.AppOpenManager;

public class App extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdController.initAd(this);
        new AppOpenManager(this);
    }
}
