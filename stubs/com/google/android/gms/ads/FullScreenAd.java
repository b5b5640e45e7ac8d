// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(android.app.Activity activity) {
        if (activity.isFinishing()) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        // Shows a plain dialog, not the SDK's full-screen ad.
        new android.app.AlertDialog.Builder(activity).setMessage("Test ad").setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> callback.onAdDismissedFullScreenContent()).show();
        callback.onAdShowedFullScreenContent();
    }
}
