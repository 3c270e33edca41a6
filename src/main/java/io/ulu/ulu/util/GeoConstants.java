package io.ulu.ulu.util;

/**
 * Latitudes beyond ±85.05112878 fall outside the square Web Mercator projection. The radius is the
 * WGS84 equatorial value.
 */
public class GeoConstants {
    /**
     * Radius of earth measured in meters.
     */
    public static final int RADIUS_EARTH_METERS = 6378137;

    /**
     * The maximum supported latitude.
     */
    public static final double MAX_LATITUDE = 85.05112878;

    /**
     * The minimum supported latitude.
     */
    public static final double MIN_LATITUDE = -85.05112878;

    /**
     * The minimum supported longitude.
     */
    public static final double MIN_LONGITUDE = -180;

    /**
     * The maximum supported longitude.
     */
    public static final double MAX_LONGITUDE = 180;
}
