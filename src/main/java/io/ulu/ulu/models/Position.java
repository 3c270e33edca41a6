package io.ulu.ulu.models;

/**
 * A geographic point, made with longitude first as in GeoJSON.
 */
public class Position {
	private double longitude;
	private double latitude;

	/** For Paper, which builds a stored value through a no-argument constructor before filling its fields. */
	private Position() {
	}

	private Position(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public static Position fromCoordinates(double longitude, double latitude) {
		return new Position(longitude, latitude);
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public String toString() {
		return "Position{longitude=" + longitude + ", latitude=" + latitude + "}";
	}
}
