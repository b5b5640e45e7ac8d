/*
 * Hides the soft keyboard for the given window token through the system InputMethodManager,
 * passing no extra flags.
 */
package com.QuaveVik.RumbleVideoDownloader.utils;

import android.view.inputmethod.InputMethodManager;

public class Utils {
    public static class Companion {
        public static void hideSoftKeyboard(android.app.Activity activity, android.os.IBinder windowToken) {
            activity.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
