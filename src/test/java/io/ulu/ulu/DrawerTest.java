package io.ulu.ulu;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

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
    /** Taps a drawer row; looks inside the drawer, since screens (VehicleFragment) reuse the id listView. */
    private static void tapRow(MainActivity main, int position) {
        ListView rows = main.findViewById(R.id.navigation_drawer).findViewById(R.id.listView);
        rows.performItemClick(rows.getChildAt(position), position, rows.getItemIdAtPosition(position));
        waitUntil("the screen", () -> true);
    }

    @Test
    public void eachDrawerRowOpensItsScreen() {
        MainActivity main = startAsDriver();
        Class<?>[] screens = {HomeFragment.class, HistoryFragment.class, VehicleFragment.class, StatsFragment.class,
                ContactFragment.class, SettingsFragment.class, CarsharingFragment.class,
                AgendaPermissionFragment.class, DamageReportFragment.class};
        for (int row = 1; row < screens.length; row++) {
            tapRow(main, row);
            assertEquals("row " + row, screens[row], screen(main).getClass());
        }
        tapRow(main, 0);
        assertEquals(HomeFragment.class, screen(main).getClass());
    }
}
