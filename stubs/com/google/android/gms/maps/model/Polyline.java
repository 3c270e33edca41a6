// Stand-in for Google Maps' Polyline (play-services-maps needs the Google Play services app, absent here): a line kept by the map.
package com.google.android.gms.maps.model;

public final class Polyline {
    final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
