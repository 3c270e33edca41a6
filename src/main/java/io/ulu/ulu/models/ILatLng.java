/*
 * Read-only contract for a geographic point with latitude, longitude and altitude.
 */
package io.ulu.ulu.models;

public interface ILatLng {
	double getLatitude();

	double getLongitude();

	double getAltitude();
}
