// Stand-in for Google's Places SDK (see stubs/places/.../api/Places.java): a place as the stand-in's
// autocomplete screen returns it, its name and, when LAT_LNG was asked for, its coordinates.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    /**
     * Only three of the SDK's many place fields.
     */
    public enum Field {
        ID, NAME, LAT_LNG
    }

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    /** null when LAT_LNG was not asked for. */
    public LatLng getLatLng() {
        return latLng;
    }

    /** Always null: the stand-in knows no addresses. */
    public String getAddress() {
        return null;
    }

    @Override
    public String toString() {
        return "Place{name=" + name + ", latLng=" + latLng + "}";
    }
}
