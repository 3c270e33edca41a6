package io.ulu.ulu.models;

/**
 * The app's own latitude/longitude pair (Utils.googleLatLng converts it for the map).
 */
public class LatLng implements ILatLng {
	private double latitude;
	private double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public double getLatitude() {
		return latitude;
	}

	@Override
	public double getLongitude() {
		return longitude;
	}

	@Override
	public double getAltitude() {
		return 0;
	}
}
