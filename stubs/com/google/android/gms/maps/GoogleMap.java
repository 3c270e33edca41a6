// Stand-in for Google Maps' GoogleMap (play-services-maps draws through the Google Play services app, absent here): keeps markers, lines, camera, style, padding, settings and listeners in memory over a plain View that draws nothing; taps, long presses and drags on that View reach the listeners.
package com.google.android.gms.maps;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    private static final float MAX_ZOOM = 21f;

    final View view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f, 0f);
    MapStyleOptions style;
    float minZoom;
    int paddingLeft, paddingTop, paddingRight, paddingBottom;
    boolean trafficEnabled, myLocationEnabled;
    OnCameraMoveStartedListener cameraMoveStartedListener;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    OnMapLongClickListener mapLongClickListener;
    private boolean dragging;

    GoogleMap(View view) {
        this.view = view;
        // Only taps, long presses and one-finger drags are read, so pinch, double-tap and fling
        // never change the zoom here, while the library zooms on them.
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                dragging = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mapLongClickListener != null) mapLongClickListener.onMapLongClick(fromScreen(e.getX(), e.getY()));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!dragging && cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                dragging = true;
                camera = new CameraPosition(fromScreen(centerX() + dx, centerY() + dy), camera.zoom, camera.bearing);
                return true;
            }
        });
        view.setOnTouchListener((v, e) -> detector.onTouchEvent(e));
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        camera = new CameraPosition(camera.target, Math.max(zoom, camera.zoom), camera.bearing);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    /**
     * Only records the flag and draws no dot, while the library throws SecurityException when the
     * app holds no location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Always returns true without parsing the JSON, while the library returns false when the style
     * cannot be parsed.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    // Nothing is drawn, so an animation ends as soon as it starts.
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void stopAnimation() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    private void move(CameraUpdate update, int reason) {
        CameraPosition next;
        if (update.position != null) {
            next = update.position;
        } else if (update.bounds != null) {
            next = fit(update.bounds, update.padding);
        } else {
            next = new CameraPosition(update.target, update.zoom != null ? update.zoom : camera.zoom, camera.bearing);
        }
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        camera = new CameraPosition(next.target, Math.max(minZoom, Math.min(MAX_ZOOM, next.zoom)), next.bearing);
    }

    private CameraPosition fit(LatLngBounds bounds, int padding) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0.");
        }
        int width = Math.max(1, view.getWidth() - paddingLeft - paddingRight - 2 * padding);
        int height = Math.max(1, view.getHeight() - paddingTop - paddingBottom - 2 * padding);
        double size = worldSize(0);
        double[] sw = world(bounds.southwest, size), ne = world(bounds.northeast, size);
        double zoom = Math.log(Math.min(width / (ne[0] - sw[0]), height / (sw[1] - ne[1]))) / Math.log(2);
        return new CameraPosition(point((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, size), (float) zoom, camera.bearing);
    }

    private void tap(float x, float y) {
        double size = worldSize(camera.zoom);
        double[] center = world(camera.target, size);
        // A marker is hit within a fixed 24 dp of its point, whatever its icon, where the library
        // tests the drawn icon.
        float radius = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double[] p = world(marker.getPosition(), size);
            if (Math.hypot(p[0] - center[0] + centerX() - x, p[1] - center[1] + centerY() - y) <= radius) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    move(CameraUpdateFactory.newLatLng(marker.getPosition()), OnCameraMoveStartedListener.REASON_API_ANIMATION);
                }
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    /**
     * The bearing is left out, so the screen axes stay north-up, while the library turns the map
     * by the camera's bearing.
     */
    private LatLng fromScreen(float x, float y) {
        double size = worldSize(camera.zoom);
        double[] center = world(camera.target, size);
        return point(center[0] + x - centerX(), center[1] + y - centerY(), size);
    }

    private float centerX() {
        return (paddingLeft + view.getWidth() - paddingRight) / 2f;
    }

    private float centerY() {
        return (paddingTop + view.getHeight() - paddingBottom) / 2f;
    }

    // Web Mercator: the whole world is a square of 256 dp at zoom 0, doubling with each zoom level.
    private double worldSize(float zoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double[] world(LatLng p, double size) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude / 360 + 0.5) * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private static LatLng point(double x, double y, double size) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }
}
