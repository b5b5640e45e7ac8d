// Stand-in for the Google Mobile Ads SDK.
// A full-screen ad shows as a plain dialog on the given activity.
package com.google.android.gms.ads;

public class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(android.app.Activity activity) {
        new android.app.AlertDialog.Builder(activity).setMessage("Test ad").setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> callback.onAdDismissedFullScreenContent()).show();
        callback.onAdShowedFullScreenContent();
    }
}
