/*
 * Robolectric tests that drive MainActivity against the stub ad SDK, whose ads load on a later
 * main-looper pass and appear as dialogs. After starting or clicking, each test idles the main
 * looper so posted loads and dismiss callbacks run before the asserts. They cover the app-open ad
 * on each return to the foreground, banner sizes, how the interstitial counter gates navigation,
 * and how renamed titles are kept in the database.
 */
package com.QuaveVik.RumbleVideoDownloader.helper;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import androidx.startup.InitializationProvider;

import com.QuaveVik.RumbleVideoDownloader.*;
import com.QuaveVik.RumbleVideoDownloader.db.InputDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // The only test that starts the process lifecycle.
    @Test
    public void startShowsAppOpenAdOnEachReturnToForeground() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Creating InitializationProvider runs the androidx startup initializers, which set up
        // ProcessLifecycleOwner so that ON_START reaches AppOpenManager.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Lets the first app-open load finish; the first start found no ad, so nothing is shown
        // yet.
        idleMainLooper();
        assertNull(getLatestDialog());
        Dialog first = backToForeground(main);
        // Dismissing the first ad starts a new fetch; after idling, the next return shows a
        // different ad instance.
        first.dismiss();
        idleMainLooper();
        assertNotSame(first, backToForeground(main));
        assertTrue(getLatestDialog().isShowing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void bannersTakeScreenWidthAndLargeSize() {
        MainActivity activity = start();
        View adaptive = ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        View large = ((ViewGroup) activity.findViewById(R.id.large_banner)).getChildAt(0);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, adaptive.getWidth());
        // xxhdpi has density 3, so the 320x100 dp large banner measures 960x300 pixels.
        assertEquals(320 * 3, large.getWidth());
        assertEquals(100 * 3, large.getHeight());
    }

    @Test
    public void nextShowsInterstitialOnlyWhenDueAndLoaded() {
        MainActivity activity = start();
        View next = activity.findViewById(R.id.next);
        // Two short of the threshold: the first click raises it to displayCounter - 1 and
        // navigates at once; the second reaches the threshold, shows the loaded ad, and navigates
        // only after it is dismissed.
        AdController.adCounter = AdController.adDisplayCounter - 2;
        next.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        next.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        getLatestDialog().dismiss();
        idleMainLooper();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // A finishing activity makes the ad fail to show; navigation still happens and the used ad
        // is dropped.
        activity.finish();
        AdController.adCounter = AdController.adDisplayCounter - 1;
        next.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AdController.mInterstitialAd);
        // At the threshold with no ad loaded it navigates directly, leaves the counter at 1, and
        // starts a load that completes once the looper idles.
        AdController.adCounter = AdController.adDisplayCounter - 1;
        next.performClick();
        assertEquals(1, AdController.adCounter);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        idleMainLooper();
        assertNotNull(AdController.mInterstitialAd);
    }

    @Test
    public void renameStoresOnlyAnOkNameShownAfterRestartUntilUpgrade() {
        MainActivity activity = start();
        // Cancel and an empty OK both leave the default title.
        assertEquals("Untitled", rename(activity, "Holiday", BUTTON_NEGATIVE));
        assertEquals("Untitled", rename(activity, "", BUTTON_POSITIVE));
        assertEquals("Holiday", rename(activity, "Holiday", BUTTON_POSITIVE));
        assertEquals("Holiday", ((TextView) start().findViewById(R.id.name)).getText().toString());
        InputDbHelper helper = new InputDbHelper(activity);
        // Upgrading from version 1 to 2 must drop stored titles, so the next start shows the
        // default again.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertEquals("Untitled", ((TextView) start().findViewById(R.id.name)).getText().toString());
    }

    private static MainActivity start() {
        // setupActivity runs create through resume; idling lets the banner and interstitial loads
        // complete.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idleMainLooper();
        return activity;
    }

    private static Dialog backToForeground(ActivityController<MainActivity> main) {
        main.pause().stop();
        // ProcessLifecycleOwner waits briefly after the last activity stops before dispatching
        // ON_STOP, so idling one second lets the process reach the background.
        idleMainLooper(1, TimeUnit.SECONDS);
        main.restart().resume();
        return getLatestDialog();
    }

    private static String rename(MainActivity activity, String typed, int button) {
        TextView name = activity.findViewById(R.id.name);
        activity.findViewById(R.id.rename).performClick();
        AlertDialog dialog = (AlertDialog) getLatestDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        // The dialog's hint must show the current title.
        assertEquals(name.getText(), field.getHint());
        field.setText(typed);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(field, 0);
        dialog.getButton(button).performClick();
        idleMainLooper();
        // The keyboard must be hidden once the dialog closes, whichever button was used.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        return name.getText().toString();
    }
}
