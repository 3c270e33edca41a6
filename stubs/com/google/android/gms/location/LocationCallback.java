// Stand-in for fused location's LocationCallback (play-services-location needs the Google Play services app, absent here): receives fixes.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
