/*
 * Toasts use the application context, so they need no Activity. Dialogs take the caller's context
 * because an AlertDialog needs a window to attach to. The int overloads look up a string resource
 * and pass it on to the String forms.
 */
package com.pelvara.rjmpadmin.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;

/**
 * Short messages as toasts, and messages that wait for the user as dialogs.
 */
public class ToastHelper {
    public static void displayInfo(int messageId) {
        displayInfo(ApplicationLoader.getInstance().getString(messageId));
    }

    public static void displayInfo(String message) {
        Toast.makeText(ApplicationLoader.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void displayDialog(Context context, int messageId) {
        displayDialog(context, context.getString(messageId), null);
    }

    /**
     * Shows the message with an OK button; the listener, when there is one, is called on OK.
     */
    public static void displayDialog(Context context, String message, final OnItemClickListener onItemClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(message);
        // The dialog cannot be cancelled, so back or a tap outside cannot close it, and OK is the
        // only button that dismisses it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (onItemClickListener != null) {
                    // which is the positive button's DialogInterface code, not a list position.
                    onItemClickListener.onItemClick(which);
                }
            }
        });
        builder.create().show();
    }
}
