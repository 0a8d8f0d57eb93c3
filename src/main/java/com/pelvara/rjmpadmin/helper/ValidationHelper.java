package com.pelvara.rjmpadmin.helper;

import android.util.Patterns;

/**
 * Each check returns true when the value is NOT valid: every caller shows its error on true.
 */
public class ValidationHelper {
    public static boolean isValidEmail(String email) {
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidMobileNumber(String mobile) {
        return !mobile.matches("[0-9]{10}");
    }

    public static boolean isValidLandLineNumber(String landLine) {
        return !landLine.matches("[0-9]{6,12}");
    }
}
