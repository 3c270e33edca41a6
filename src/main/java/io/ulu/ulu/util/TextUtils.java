/*
 * Static string helpers for emptiness checks, joining and coordinate formatting that does not
 * depend on the device locale.
 */
package io.ulu.ulu.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TextUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * The delimiter goes only between tokens: {a, b, c} with ", " gives "a, b, c", an empty array
     * gives "", and null tokens become "null".
     */
    public static String join(CharSequence delimiter, Object[] tokens) {
        final StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (Object token: tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    public static String formatCoordinate(double coordinate) {
        // Locale.US forces a point separator; the pattern keeps at most six decimals with the
        // default half-even rounding, so 52.1234567 becomes "52.123457" and 4.0 becomes "4".
        final DecimalFormat df = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.US));
        return String.format(Constants.INSTANCE.getDEFAULT_LOCALE(), "%s", df.format(coordinate));
    }


    public static String formatCoordinate(double coordinate, int precision) {
        StringBuilder pattern = new StringBuilder("0.");
        // Builds "0." followed by precision zeros, so precision 3 gives "0.000". FLOOR rounds
        // toward negative infinity, so 4.5678 becomes "4.567" and -4.5671 becomes "-4.568".
        pattern.append(new String(new char[precision]).replace("\0", "0"));
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        df.applyPattern(pattern.toString());
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(coordinate);
    }
}
