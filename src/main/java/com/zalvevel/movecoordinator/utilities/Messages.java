/*
 * Shows a modal alert with a title, a message and one OK button.
 */
package com.zalvevel.movecoordinator.utilities;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class Messages {
    public static void messageError(String tit, String msg, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null listener still dismisses the dialog when OK is tapped.
        builder.setTitle(tit).setMessage(msg).setNeutralButton("OK", null).show();
    }
}
