/*
 * Opens every drawer row in turn and checks which screen class becomes shown.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import io.ulu.ulu.fragments.ContactFragment;
import io.ulu.ulu.fragments.HistoryFragment;
import io.ulu.ulu.fragments.SettingsFragment;
import io.ulu.ulu.fragments.StatsFragment;
import io.ulu.ulu.fragments.VehicleFragment;
import io.ulu.ulu.fragments.AgendaPermissionFragment;
import io.ulu.ulu.fragments.carsharing.CarsharingFragment;
import io.ulu.ulu.fragments.damage.DamageReportFragment;

public class DrawerTest extends AppTest {
    @Test
    public void eachDrawerRowOpensItsScreen() {
        MainActivity main = startAsDriver();
        // Index i holds the screen expected for drawer row i.
        Class<?>[] screens = {HomeFragment.class, HistoryFragment.class, VehicleFragment.class, StatsFragment.class,
                ContactFragment.class, SettingsFragment.class, CarsharingFragment.class,
                AgendaPermissionFragment.class, DamageReportFragment.class};
        // Row 0 is opened last, from another screen, so returning to home is covered too.
        for (int row = 1; row < screens.length; row++) {
            openDrawerRow(main, row);
            assertEquals("row " + row, screens[row], screen(main).getClass());
        }
        openDrawerRow(main, 0);
        assertEquals(HomeFragment.class, screen(main).getClass());
    }
}
