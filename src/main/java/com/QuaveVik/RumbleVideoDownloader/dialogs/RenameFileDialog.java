/*
 * Shows a text prompt for a new name as soon as it is constructed, with the current name as a grey
 * hint. Either button hides the soft keyboard. Only OK passes the typed text to the subclass
 * through onOK; dismissing by other means calls neither.
 */
package com.QuaveVik.RumbleVideoDownloader.dialogs;

import android.app.Activity;

import com.QuaveVik.RumbleVideoDownloader.utils.Utils;

public abstract class RenameFileDialog implements android.content.DialogInterface.OnClickListener,
        android.content.DialogInterface.OnDismissListener {

    private android.app.AlertDialog dialog;
    private android.content.Context context;
    private android.widget.EditText text;

    protected RenameFileDialog(android.content.Context context, String name) {
        this.context = context;
        text = new android.widget.EditText(context);
        text.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.widget
                .LinearLayout.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams
                .WRAP_CONTENT));
        text.setHint(name);
        this.dialog = new android.app.AlertDialog.Builder(context)
                .setView(text)
                .setMessage("Type new name:")
                .setPositiveButton("OK", this)
                .setNegativeButton("CANCEL", this)
                .setOnDismissListener(this)
                .create();
        dialog.show();
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // The cast requires the constructor's context to be an Activity; any other Context throws
        // a ClassCastException here.
        Utils.Companion.hideSoftKeyboard((Activity)context,text.getWindowToken());
        // The hint is not returned: an untouched field yields an empty string, and the subclass
        // must handle that case.
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) onOK(text.getText().toString());
    }

    public abstract void onOK(String name);

    public boolean isActive() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
