/*
 * Shows the newest title stored in the tasks table, lets the user add a new title through a rename
 * dialog, and loads banner and interstitial ads via AdController. The title shown on start comes
 * from the row with the highest _id, so renaming inserts a row instead of updating one, and older
 * titles stay in the table. Tapping next counts toward the interstitial and then reopens this same
 * activity.
 */
package com.QuaveVik.RumbleVideoDownloader;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.QuaveVik.RumbleVideoDownloader.db.InputDbHelper;
import com.QuaveVik.RumbleVideoDownloader.dialogs.RenameFileDialog;
import com.QuaveVik.RumbleVideoDownloader.helper.AdController;

public class MainActivity extends Activity {
    private InputDbHelper dbHelper;
    private TextView name;
    private RenameFileDialog renameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdController.loadBannerAd(this, findViewById(R.id.banner));
        AdController.largeBannerAd(this, findViewById(R.id.large_banner));
        AdController.loadInterAd(this);

        dbHelper = new InputDbHelper(this);
        name = findViewById(R.id.name);
        // Reads only the newest row; on an empty table the TextView keeps its layout text, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = dbHelper.getReadableDatabase()
                .rawQuery("SELECT title FROM tasks ORDER BY _id DESC LIMIT 1", null)) {
            if (cursor.moveToFirst()) name.setText(cursor.getString(0));
        }

        findViewById(R.id.next).setOnClickListener(v -> {
            // The counter is raised before showInterAd, which reads it to decide whether an ad is
            // due (the tests step it to the threshold).
            AdController.adCounter++;
            AdController.showInterAd(this, new Intent(this, MainActivity.class), 0);
        });
        findViewById(R.id.rename).setOnClickListener(v ->
                renameDialog = new RenameFileDialog(this, name.getText().toString()) {
                    @Override
                    public void onOK(String title) {
                        // An empty title is dropped, so a blank name is never stored or shown.
                        if (title.isEmpty()) return;
                        // A bound argument rather than string concatenation, so quotes in a title
                        // are stored as typed.
                        dbHelper.getWritableDatabase().execSQL("INSERT INTO tasks (title) VALUES (?)", new Object[]{title});
                        name.setText(title);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing the reference lets onDestroy skip a dialog that is already
                        // gone.
                        renameDialog = null;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed before the activity goes, to avoid a leaked window; the
        // database closes after, since the OK handler writes to it.
        if (renameDialog != null && renameDialog.isActive()) renameDialog.dismiss();
        dbHelper.close();
        super.onDestroy();
    }
}
