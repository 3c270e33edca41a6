/*
 * Tests three helpers under Robolectric, so that real Android views and the permission state of
 * the application are available. Validation.hasText is checked on an EditText,
 * TurfConversion.convertLength on metre and kilometre conversions, and PermissionsManager on both
 * result routing and location checks. PermissionsManager forwards permission results to a
 * PermissionsListener and answers whether location access is granted for a context.
 */
package io.ulu.ulu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import io.ulu.ulu.R;
import io.ulu.ulu.util.turf.TurfConversion;

/** The helpers' rules with their own branches. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void validationRefusesBlankTextAndClearsTheMarkOnceFilled() {
        EditText field = new EditText(app);
        // Text made only of spaces counts as empty. The failing check then puts the field_required
        // string on the field as its error.
        field.setText("   ");
        assertFalse(Validation.hasText(field));
        assertEquals(app.getString(R.string.field_required), field.getError().toString());
        // Once the field holds real text, the check passes and also removes the earlier error, so
        // getError becomes null.
        field.setText("Nina");
        assertTrue(Validation.hasText(field));
        assertNull(field.getError());
    }

    @Test
    public void turfConvertsBetweenItsUnits() {
        // Worked case: 1500 metres divided by 1000 gives 1.5 kilometres. The 1e-9 tolerance
        // absorbs floating-point rounding.
        assertEquals(1.5, TurfConversion.convertLength(1500, "meters", "kilometers"), 1e-9);
        assertEquals(2500, TurfConversion.convertLength(2.5, "kilometers", "meters"), 1e-9);
        assertEquals(42, TurfConversion.convertLength(42, "kilometers", "kilometers"), 1e-9);
        assertThrows(IllegalArgumentException.class, () -> TurfConversion.convertLength(1, "miles", "meters"));
    }

    @Test
    public void permissionResultsReachTheListener() {
        List<Boolean> results = new ArrayList<>();
        PermissionsManager manager = new PermissionsManager(new PermissionsListener() {
            @Override public void onPermissionResult(boolean granted) { results.add(granted); }
            @Override public void onExplanationNeeded(List<String> permissions) { }
        });
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // Only request code 0 reaches the listener. Of the calls below, all-denied gives false,
        // while one grant out of two gives true.
        manager.onRequestPermissionsResult(7, asked, new int[]{granted, granted}); // another request: ignored
        manager.onRequestPermissionsResult(0, asked, new int[]{denied, denied});
        manager.onRequestPermissionsResult(0, asked, new int[]{denied, granted});
        assertEquals(List.of(false, true), results);

        // The Robolectric application starts with no location permission. Granting only the coarse
        // one is enough to make the check pass.
        assertFalse(PermissionsManager.areLocationPermissionsGranted(app));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(PermissionsManager.areLocationPermissionsGranted(app));
    }
}
