// Stand-in for Google's Places SDK (see stubs/places/.../api/Places.java): builds the intent of the
// stand-in's autocomplete screen (AutocompleteActivity) and reads the place it returns.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {
    static final String EXTRA_LAT_LNG = "places_lat_lng", EXTRA_NAME = "places_name",
            EXTRA_LATITUDE = "places_latitude", EXTRA_LONGITUDE = "places_longitude";

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /**
         * Ignores mode, which in the SDK picks fullscreen or overlay display.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_LAT_LNG, fields.contains(Place.Field.LAT_LNG));
        }
    }

    public static Place getPlaceFromIntent(Intent data) {
        LatLng latLng = data.hasExtra(EXTRA_LATITUDE)
                ? new LatLng(data.getDoubleExtra(EXTRA_LATITUDE, 0), data.getDoubleExtra(EXTRA_LONGITUDE, 0)) : null;
        return new Place(data.getStringExtra(EXTRA_NAME), latLng);
    }
}
