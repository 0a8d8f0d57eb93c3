// Stand-in for Google's Places SDK (com.google.android.libraries.places), which no registry serves
// here and which is Google's online service: just the members the app calls. Needs no API key.
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    private static boolean initialized;

    /**
     * Ignores both arguments; the real SDK uses the key.
     */
    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
