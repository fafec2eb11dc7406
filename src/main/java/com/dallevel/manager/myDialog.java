/*
 * Builds and shows a quit confirmation on the activity AdManager holds. Yes calls
 * AdManager.finish(), while No has no listener and only closes the dialog.
 */
package com.dallevel.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class myDialog {
    public static void showmyDialog() {
        // The Builder needs AdManager.mActivity to be non-null when this is called.
        new AlertDialog.Builder(AdManager.mActivity)
                .setMessage("Do you want to quit the game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AdManager.finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
