/*
 * matches() must cover the whole string: mobile needs exactly ten digits and landline six to
 * twelve, so any space, dash or plus sign fails.
 */
package com.pelvara.rjmpadmin.helper;

import android.util.Patterns;

/**
 * Each check returns true when the value is NOT valid: every caller shows its error on true.
 */
public class ValidationHelper {
    public static boolean isInvalidEmail(String email) {
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isInvalidMobileNumber(String mobile) {
        return !mobile.matches("[0-9]{10}");
    }

    public static boolean isInvalidLandLineNumber(String landLine) {
        return !landLine.matches("[0-9]{6,12}");
    }
}
