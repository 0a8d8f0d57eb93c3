// Stand-in for Google's Places SDK (see stubs/places/.../api/Places.java): the autocomplete screen's
// mode; the stand-in's screen is always full screen.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * Only FULLSCREEN exists here, unlike the Places SDK, which also offers OVERLAY.
     */
    FULLSCREEN
}
