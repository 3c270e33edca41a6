/*
 * Converts a length between meters and kilometers by scaling it to meters and then into the target
 * unit. Any other unit name, including null, throws IllegalArgumentException.
 */
package io.ulu.ulu.util.turf;

/**
 * Converts lengths between the named units "meters" and "kilometers".
 */
public class TurfConversion {

    private static final String UNIT_METERS = "meters";
    private static final String UNIT_KILOMETERS = "kilometers";

    public static double convertLength(double distance, String originalUnit, String finalUnit) {
        // Example: 2.5 kilometers to meters is 2.5 * 1000 / 1 = 2500.
        return distance * metersPer(originalUnit) / metersPer(finalUnit);
    }

    private static double metersPer(String unit) {
        if (UNIT_METERS.equals(unit)) {
            return 1d;
        }
        if (UNIT_KILOMETERS.equals(unit)) {
            return 1000d;
        }
        throw new IllegalArgumentException("Invalid unit: " + unit);
    }
}
