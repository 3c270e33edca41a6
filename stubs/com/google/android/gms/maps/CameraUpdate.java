// Stand-in for Google Maps' CameraUpdate (play-services-maps needs the Google Play services app, absent here): a camera move for GoogleMap to apply.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, Float zoom, CameraPosition position, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
