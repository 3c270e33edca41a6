/*
 * Drives the app's carsharing screens as a logged-in driver and checks the results both on screen
 * and on the server, which each test reads back over HTTP. Tests reach the carsharing screen only
 * through openCarsharing, which waits for stored permissions before asserting that the drawer's
 * carsharing row is visible, and then opens it. From there they book a slot by time or by vehicle,
 * hit an already-taken slot, and cancel a booking, including leaving the screen before the cancel
 * is answered. A final test hides the drawer row after the company turns carsharing off. The
 * helpers find rows and snackbar buttons by laying views out by hand, and bookings() returns the
 * server's current list for the assertions.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.LocalDate;


import org.junit.Test;

import io.paperdb.Paper;
import io.ulu.ulu.network.carsharing.CompanySettings;
import io.ulu.ulu.fragments.BookingDetailFragment;
import io.ulu.ulu.fragments.carsharing.CarsharingHistoryFragment;
import io.ulu.ulu.fragments.carsharing.CarsharingVehiclesFragment;
import io.ulu.ulu.fragments.carsharing.ConfirmBookingFragment;
import io.ulu.ulu.fragments.carsharing.SearchByTimeFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CarsharingTest extends AppTest {
    /** In 3 days: no seeded booking, and its slots start on the hour (the app moves a day starting within 30 minutes). */
    private final LocalDate day = LocalDate.now().plusDays(3);
    /**
     * The yyyy-MM-dd text of day, as LocalDate.toString gives it; tapSlot matches it inside the "-
     * date -" header, and the server's daterange strings begin with it.
     */
    private final String date = day.toString();


    /**
     * Picks 14:00 on the test day, expects the end to be filled in as 15:00, and books the first
     * of the two free vehicles. The last booking on the server must then cover that hour for that
     * vehicle and be confirmed.
     */
    @Test
    public void driverBooksByTimeThenVehicle() throws Exception {
        MainActivity main = openCarsharing();
        tap(main, R.id.row3); // search by date and time
        Fragment time = waitFor(main, SearchByTimeFragment.class);
        RecyclerView from = time.getView().findViewById(R.id.from);
        // tapSlot walks the adapter's items, so it must not run before the slots have arrived.
        waitUntil("timeslots", () -> from.getAdapter().getItemCount() > 0);
        tapSlot(from, date, "14:00");
        // The end shown is one hour after the chosen start, formatted as dd.MM.yy followed by
        // HH:mm.
        assertEquals(day.toString("dd.MM.yy") + " 15:00",
                ((TextView) time.getView().findViewById(R.id.to_text)).getText().toString());
        time.getView().findViewById(R.id.confirm_booking).performClick();

        Fragment vehicles = waitFor(main, CarsharingVehiclesFragment.class);
        RecyclerView list = vehicles.getView().findViewById(R.id.listView);
        // Waiting for exactly two also avoids reading a partly filled list; row 0 is then
        // whichever vehicle the app lists first.
        waitUntil("the free vehicles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = item(list, 0);
        // The name is read before the click so it can be compared with the vehicle on the server's
        // new booking.
        String name = ((TextView) row.findViewById(R.id.vehicle_name)).getText().toString();
        row.findViewById(R.id.row).performClick();

        confirm(main);
        waitFor(main, CarsharingHistoryFragment.class);
        // The new booking is taken to be the last one in the server's list. bookings() is called
        // twice here, making two separate requests.
        JsonObject made = bookings().get(bookings().size() - 1).getAsJsonObject();
        assertEquals(date + "T14:00:00 - " + date + "T15:00:00", made.get("daterange").getAsString());
        assertEquals(name, made.getAsJsonObject("vehicle").get("name").getAsString());
        assertEquals("confirmed", made.get("status").getAsString());
    }

    @Test
    public void takenTimeslotIsRefused() throws Exception {
        // The 12:00 to 13:00 times are set before the app opens, and the refusal at 13:00 below
        // depends on them.
        JsonObject own = stored("bookings").get(0); // moved inside every day's opening hours (Sundays 10:00-16:00)
        own.addProperty("from", day.toDateTimeAtStartOfDay().plusHours(12).toString());
        own.addProperty("to", day.toDateTimeAtStartOfDay().plusHours(13).toString());
        MainActivity main = openCarsharing();
        tap(main, R.id.row2); // search by vehicle
        Fragment vehicles = waitFor(main, CarsharingVehiclesFragment.class);
        RecyclerView list = vehicles.getView().findViewById(R.id.listView);
        waitUntil("the vehicles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Scans the rows from the top and clicks the first one whose name starts with "Toyota".
        // There is no upper bound on i, so the loop relies on one of the two rows being that
        // vehicle.
        for (int i = 0; ; i++) {
            View row = item(list, i);
            if (((TextView) row.findViewById(R.id.vehicle_name)).getText().toString().startsWith("Toyota")) {
                row.findViewById(R.id.row).performClick();
                break;
            }
        }
        Fragment time = waitFor(main, SearchByTimeFragment.class);
        RecyclerView from = time.getView().findViewById(R.id.from);
        waitUntil("timeslots", () -> from.getAdapter().getItemCount() > 0);
        // The driver's own booking runs to 13:00; the server keeps 15 minutes free after it.
        tapSlot(from, date, "13:00");
        time.getView().findViewById(R.id.confirm_booking).performClick();

        confirm(main);
        // findText searches the whole window's view tree for a TextView that starts with the
        // refusal text.
        waitUntil("the refusal", () -> findText(main.getWindow().getDecorView(), "This timeslot is already booked") != null);
        // After the refusal the confirm screen stays open rather than moving on to the history.
        assertNotNull(shown(main, ConfirmBookingFragment.class));
        // The server still holds only the two existing bookings, so the refused one was not
        // stored.
        assertEquals(2, bookings().size());
    }

    /**
     * Opens the upcoming booking, checks its vehicle, and confirms the cancel on the snackbar. The
     * detail must close and the server must mark the booking at index 1 as canceled.
     */
    @Test
    public void driverCancelsABookingFromTheHistory() throws Exception {
        MainActivity main = openCarsharing();
        Fragment detail = openUpcomingBooking(main);
        assertEquals("Toyota Yaris (pool)", ((TextView) detail.getView().findViewById(R.id.name)).getText().toString());
        View cancel = detail.getView().findViewById(R.id.cancel_booking);
        assertTrue(cancel.isEnabled());
        cancel.performClick();
        snackbarAction(main).performClick();
        waitUntil("the detail to close", () -> shown(main, BookingDetailFragment.class) == null);
        assertEquals("canceled", bookings().get(1).getAsJsonObject().get("status").getAsString());
    }

    /**
     * Goes back straight after confirming the cancel, while its request is still outstanding. When
     * the answer arrives, the history must be on screen and the cancel must still have reached the
     * server.
     */
    @Test
    public void leavingTheBookingBeforeTheCancelIsAnsweredIsNoCrash() throws Exception {
        MainActivity main = openCarsharing();
        openUpcomingBooking(main).getView().findViewById(R.id.cancel_booking).performClick();
        snackbarAction(main).performClick();
        main.getSupportFragmentManager().popBackStackImmediate(); // back before the answer
        waitForAnswers();
        assertTrue(screen(main) instanceof CarsharingHistoryFragment);
        assertEquals("canceled", bookings().get(1).getAsJsonObject().get("status").getAsString());
    }

    /**
     * Opens the history from the carsharing screen, checks that it shows two bookings and that the
     * second is confirmed, clicks it, and returns the detail fragment.
     */
    private static Fragment openUpcomingBooking(MainActivity main) {
        tap(main, R.id.view_bookings);
        Fragment history = waitFor(main, CarsharingHistoryFragment.class);
        RecyclerView list = history.getView().findViewById(R.id.listView);
        waitUntil("the bookings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View upcoming = item(list, 1); // sorted by start: the finished one first
        assertEquals("confirmed", ((TextView) upcoming.findViewById(R.id.status)).getText().toString());
        upcoming.findViewById(R.id.row).performClick();
        return waitFor(main, BookingDetailFragment.class);
    }

    /**
     * Turns carsharing off on the server's settings after the screen has loaded once. Reopening
     * the screen refreshes the settings cached in Paper, and the drawer's carsharing row must then
     * measure zero height.
     */
    @Test
    public void rowHidesOnceTheCompanyTurnsCarsharingOff() throws Exception {
        MainActivity main = openCarsharing();
        stored("carsharing_settings").get(0).addProperty("is_carsharing", false);
        openDrawerRow(main, 0);
        openDrawerRow(main, 6); // the screen fetches the company's settings again
        // Waiting on Paper's cached settings makes sure the new value has been stored before the
        // drawer is checked.
        waitUntil("the settings", () -> Boolean.FALSE.equals(Paper.book().<CompanySettings>read("CarsharingCompanySettings").isCarsharing()));
        // Opened without animation so the drawer's rows can be read straight away.
        main.<DrawerLayout>findViewById(R.id.drawer_layout).openDrawer(GravityCompat.START, false);
        ListView rows = main.findViewById(R.id.listView);
        assertEquals(0, drawerRowHeight(rows, 6));
    }

    /**
     * Logs in, waits until permissions are stored in Paper, and only then asserts that drawer row
     * 6 has a height before opening it. Returns once the carsharing screen is shown and its
     * answers have been waited for.
     */
    private MainActivity openCarsharing() {
        MainActivity main = startAsDriver();
        waitUntil("the permissions", () -> Paper.book().read("permissions", null) != null);
        openDrawerRow(main, 0);
        ListView rows = main.findViewById(R.id.listView);
        assertTrue("carsharing row shown", drawerRowHeight(rows, 6) > 0);
        openDrawerRow(main, 6);
        waitFor(main, io.ulu.ulu.fragments.carsharing.CarsharingFragment.class);
        waitForAnswers(); // the company's settings
        return main;
    }

    /** The height the drawer's row takes (a ListView ignores the height its layout gives the row's root). */
    private static int drawerRowHeight(ListView rows, int position) {
        // Gets a fresh row from the adapter instead of a child of the list, so the row is measured
        // even if it is not on screen.
        View row = rows.getAdapter().getView(position, null, rows);
        // The width is fixed to the list's own width and the height is left unbounded, so the
        // result is the row's natural height; a hidden row measures 0.
        row.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        return row.getMeasuredHeight();
    }

    private static void tap(MainActivity main, int id) {
        // Looks the id up only within the current screen's fragment view.
        screen(main).getView().findViewById(id).performClick();
    }


    /** Confirms on ConfirmBookingFragment, then on its snackbar. */
    private static void confirm(MainActivity main) {
        // Each step waits first: for the confirm screen, then for the snackbar's action button.
        Fragment confirm = waitFor(main, ConfirmBookingFragment.class);
        confirm.getView().findViewById(R.id.confirm_booking).performClick();
        snackbarAction(main).performClick();
    }

    private static View snackbarAction(MainActivity main) {
        // The button is searched for by id across the whole window, because the snackbar is not
        // part of the fragment's view.
        waitUntil("the snackbar", () -> main.getWindow().getDecorView().findViewById(R.id.snackbar_action) != null);
        return main.getWindow().getDecorView().findViewById(R.id.snackbar_action);
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling alone does not bind a holder; measuring and laying out at a fixed 1080 by 1920
        // size makes the list create one for the position, without which
        // findViewHolderForAdapterPosition would have nothing to return.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the slot at `time` under the date header `day`, as the driver scrolls to it. */
    private static void tapSlot(RecyclerView slots, String day, String time) {
        // Binds every item in turn into one scratch holder of view type 0, so titles can be read
        // without any layout. The date header is visible only on some items, so current keeps the
        // last visible header for the items after it. For example, with "- D -" shown on 13:00 and
        // hidden on 14:00, current is still "- D -" at 14:00.
        RecyclerView.Adapter adapter = slots.getAdapter();
        RecyclerView.ViewHolder scratch = adapter.createViewHolder(slots, 0);
        String current = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(scratch, i);
            TextView date = scratch.itemView.findViewById(R.id.date);
            if (date.getVisibility() == View.VISIBLE) current = date.getText().toString();
            TextView title = scratch.itemView.findViewById(R.id.title);
            if (("- " + day + " -").equals(current) && time.equals(title.getText().toString())) {
                // The scratch holder is not on screen, so the click goes to the real laid-out view
                // for the same position.
                View button = item(slots, i).findViewById(R.id.title);
                assertTrue("slot " + time + " open", button.isEnabled());
                button.performClick();
                // The condition is already true; the call is there for whatever waitUntil does
                // before it checks.
                waitUntil("the selection", () -> true);
                return;
            }
        }
        // Reaching the end without a match fails, naming the day and time that were looked for.
        throw new AssertionError("no slot " + day + " " + time);
    }

    private static TextView findText(View v, String start) {
        // Depth-first search: the first TextView whose text starts with the given prefix wins, and
        // null means none matched.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), start);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The driver's bookings as the server now holds them. */
    private JsonArray bookings() throws Exception {
        // Sends the access token stored in Paper. include_vehicles makes each booking carry its
        // vehicle object, whose name the first test compares.
        Request get = new Request.Builder().url(server.baseUrl() + "carsharing/booking?include_vehicles=true")
                .header("Authorization", "Token token=" + Paper.book().read("accessToken")).build();
        String body = new OkHttpClient().newCall(get).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("bookings");
    }
}
