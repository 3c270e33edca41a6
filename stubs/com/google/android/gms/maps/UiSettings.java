// Stand-in for Google Maps' UiSettings (play-services-maps needs the Google Play services app, absent here): the map's control switches, kept in memory.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean mapToolbarEnabled = true;
    boolean zoomControlsEnabled;
    boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
