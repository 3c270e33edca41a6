// Stand-in for Google Maps' Marker (play-services-maps needs the Google Play services app, absent here): a marker kept in the map's list.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final MarkerOptions options;
    private final Collection<Marker> layer;

    public Marker(MarkerOptions options, Collection<Marker> layer) {
        this.options = options;
        this.layer = layer;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        layer.remove(this);
    }
}
