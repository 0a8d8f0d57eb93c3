/*
 * Static helpers that build an Intent for a target screen and add no extras, one extra or two,
 * then send every start through callActivity(Context, Intent) or callActivityForResult. The rest
 * finish screens and hide the soft keyboard.
 */
package com.pelvara.rjmpadmin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.Serializable;

/**
 * Opening and closing screens, with their extras.
 */
public class Utility {
    public static void callActivity(Context context, Class<?> target) {
        callActivity(context, new Intent(context, target));
    }

    public static void callActivity(Context context, Class<?> target, String key, String value) {
        callActivity(context, new Intent(context, target).putExtra(key, value));
    }

    /**
     * Both extras go on the same Intent, so if key2 equals key the second value replaces the
     * first.
     */
    public static void callActivity(Context context, Class<?> target, String key, String value, String key2, String value2) {
        callActivity(context, new Intent(context, target).putExtra(key, value).putExtra(key2, value2));
    }

    public static void callActivity(Context context, Class<?> target, String key, Serializable value) {
        callActivity(context, new Intent(context, target).putExtra(key, value));
    }

    public static void callActivity(Context context, Class<?> target, String key, Serializable value, String key2, String value2) {
        callActivity(context, new Intent(context, target).putExtra(key, value).putExtra(key2, value2));
    }

    public static void callActivity(Context context, Intent intent) {
        // Every overload above ends here, so a change to how screens start belongs in this one
        // line.
        context.startActivity(intent);
    }

    public static void callActivityForResult(Activity activity, Intent intent, int requestCode) {
        // The result comes back to the activity's onActivityResult with this requestCode, which is
        // how the caller tells its requests apart.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void callActivityForResult(Activity activity, Class<?> target, int requestCode) {
        callActivityForResult(activity, new Intent(activity, target), requestCode);
    }

    /**
     * Opens the screen as the only one left: the calling screen and all behind it close.
     */
    public static void callNewActivity(Activity activity, Class<?> target) {
        // NEW_TASK together with CLEAR_TASK empties the current task before target starts, so Back
        // from target leaves the app instead of returning to any earlier screen.
        activity.startActivity(new Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public static void killActivity(Activity activity) {
        activity.finish();
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view's window token identifies the window to the input method; flags 0 put no
        // condition on hiding, so the keyboard closes however it was opened.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
