/*
 * Drives the history, trip detail, fuel event, statistics, scores and competition screens of
 * MainActivity after a driver login, and checks what they show against seeded data and, for edits,
 * against what the server now returns. The history, openEntry and openTrip helpers chain together:
 * drawer row 1 opens the history, the row to tap is found by the entry's index in the "trips" list
 * held in Paper storage, and the detail screen is awaited until its texts are filled. serverTrip
 * reads a trip back over the API so a test can poll until a change has arrived. tripsIntoThisYear
 * shifts the dates of the objects stored("trips") returns and is called before startAsDriver in
 * the one test that needs it.
 */
package io.ulu.ulu;

import static io.ulu.ulu.VehiclesTest.row;
import static io.ulu.ulu.VehiclesTest.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import io.paperdb.Paper;
import io.ulu.ulu.fragments.CompetitionFragment;
import io.ulu.ulu.fragments.FuelDetailFragment;
import io.ulu.ulu.fragments.HistoryFragment;
import io.ulu.ulu.fragments.ScoreFragment;
import io.ulu.ulu.fragments.StatsFragment;
import io.ulu.ulu.fragments.TripDetailAddUserFragment;
import io.ulu.ulu.fragments.TripDetailFragment;
import io.ulu.ulu.network.History;
import io.ulu.ulu.network.Trip;
import io.ulu.ulu.util.Utils;

public class TripsTest extends AppTest {

    /**
     * Throws ClassCastException when the id names a view that is not a TextView, and
     * NullPointerException when root has no such id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the navigation icon of the toolbar a dialog set as the support action bar. */
    private static void tapToolbarNavigation(View dialogView) {
        androidx.appcompat.widget.Toolbar toolbar = dialogView.findViewById(R.id.toolbar);
        // The navigation icon is taken to be the first ImageButton among the toolbar's direct
        // children; the loop stops at the first one it finds.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        // Failing here keeps the caller from going on to wait for a dialog to close that was never
        // asked to close.
        throw new AssertionError("the toolbar has no navigation icon");
    }

    private static RecyclerView history(MainActivity main) {
        openDrawerRow(main, 1);
        RecyclerView list = screen(main).getView().findViewById(R.id.rv);
        // Waiting for an adapter holding at least one item keeps callers from indexing an unset or
        // empty list before the month has loaded.
        waitForFrames("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the history card of the entry the server sent as (displayClass, id). */
    private static void openEntry(RecyclerView list, String displayClass, long id) {
        // The index found in the stored list is used as the adapter position, so this holds only
        // while the list shows the "trips" entries in that same order.
        List<History> entries = Paper.book().read("trips");
        for (int i = 0; i < entries.size(); i++) {
            if (displayClass.equals(entries.get(i).getDisplayClass()) && id == entries.get(i).getId()) {
                // row scrolls the position into view and waits for its holder before the card view
                // takes the click.
                row(list, i).findViewById(R.id.cv).performClick();
                return;
            }
        }
        throw new AssertionError(displayClass + " " + id + " is not in this month's history");
    }

    private static TripDetailFragment openTrip(MainActivity main, long id) {
        openEntry(history(main), "Trip", id);
        // Also waiting for the start text means the trip's details have been bound, not only the
        // fragment shown; trips whose start text begins otherwise would time out here.
        waitForFrames("the trip", () -> screen(main) instanceof TripDetailFragment
                && text(screen(main).getView(), R.id.start).startsWith("Vondelstraat"));
        return (TripDetailFragment) screen(main);
    }

    private static Trip serverTrip(long id) {
        try {
            // execute() runs the call on this thread, and the IOException is wrapped unchecked so
            // the helper can be called inside waitForFrames predicates.
            return Utils.getApi().trip("Token token=" + Paper.book().read("accessToken"), id, Utils.getStandardQuery())
                    .execute().body().getTrip();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the map stand-in holds: its list of the given kind ("polylines" or "markers"). */
    private static List<?> onMap(Fragment detail, String kind) throws ReflectiveOperationException {
        // Reads by reflection the private field "map" of the map fragment and then the field named
        // kind on that object's class; a renamed field fails with NoSuchFieldException.
        SupportMapFragment map = (SupportMapFragment) detail.getChildFragmentManager().findFragmentById(R.id.map);
        Field googleMap = SupportMapFragment.class.getDeclaredField("map");
        googleMap.setAccessible(true);
        Object gm = googleMap.get(map);
        Field list = gm.getClass().getDeclaredField(kind);
        list.setAccessible(true);
        return (List<?>) list.get(gm);
    }

    @Test
    public void historyShowsThisMonthAndSwitchesMonths() {
        MainActivity main = startAsDriver();
        RecyclerView list = history(main);
        View screen = screen(main).getView();
        assertEquals(HistoryFragment.class, screen(main).getClass());
        // The label is the month's name in the default locale, a space and the year, taken from
        // the first day of the current month.
        DateTime month = new DateTime().withDayOfMonth(1);
        assertEquals(month.monthOfYear().getAsText() + " " + month.getYear(), text(screen, R.id.datePicker));
        View newest = row(list, 0);
        assertEquals("Home", text(newest, R.id.start_address));
        assertEquals("Acme HQ", text(newest, R.id.stop_address));
        assertEquals("History", main.getSupportActionBar().getTitle().toString());

        // The month label changes at once, but the entries load later, so the list itself is
        // checked through the wait below.
        screen.findViewById(R.id.prevMonth).performClick();
        DateTime previous = month.minusMonths(1);
        assertEquals(previous.monthOfYear().getAsText() + " " + previous.getYear(), text(screen, R.id.datePicker));
        waitForFrames("last month's history", () -> {
            List<History> entries = Paper.book().read("trips");
            // Trip 1 gone from storage shows the earlier month's entries replaced this month's,
            // and the equal count shows the adapter was rebound to them.
            return entries.stream().noneMatch(h -> "Trip".equals(h.getDisplayClass()) && h.getId() == 1L)
                    && list.getAdapter().getItemCount() == entries.size();
        });
    }

    @Test
    public void tripDetailShowsTheRouteAndSavesPrivacyAndNotes() throws ReflectiveOperationException {
        MainActivity main = startAsDriver();
        TripDetailFragment detail = openTrip(main, 1);
        View screen = detail.getView();
        assertEquals("Vondelstraat, Amsterdam, NL", text(screen, R.id.start));
        assertEquals("91", text(screen, R.id.driver_score));
        assertEquals("Acceleration", text(row(screen.findViewById(R.id.scores_list), 0), R.id.score_title));
        waitForFrames("the route", () -> {
            // The predicate cannot throw checked exceptions, so reflection failures become
            // AssertionErrors.
            try { return !onMap(detail, "polylines").isEmpty(); } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
        });
        // Checked only after the route is drawn, so markers added in the same pass are already
        // present.
        assertTrue(onMap(detail, "markers").size() >= 2);

        screen.findViewById(R.id.privacy_private).performClick();
        // The change is sent on click, but the answer comes later, so the server is polled until
        // it reports "private".
        waitForFrames("the privacy on the server", () -> "private".equals(serverTrip(1).getPrivacy()));
        type(screen, R.id.notes_edit, "Dropped off the parcel");
        screen.findViewById(R.id.notes_button).performClick();
        waitForFrames("the notes on the server", () -> "Dropped off the parcel".equals(serverTrip(1).getNotes()));
        // stripUndefined appends a comma to what it returns.
        waitForFrames("the saved notes", () -> "Dropped off the parcel,".contentEquals(
                ((TextView) screen.findViewById(R.id.notes_edit)).getHint()));
    }

    @Test
    public void addingAPassengerToATrip() {
        MainActivity main = startAsDriver();
        TripDetailFragment detail = openTrip(main, 1);
        detail.getView().findViewById(R.id.passengersAdd).performClick();
        // The dialog is found through shown, which returns null until it is added and again once
        // it is gone.
        waitForFrames("the passenger dialog", () -> shown(main, TripDetailAddUserFragment.class) != null);
        DialogFragment dialog = (DialogFragment) shown(main, TripDetailAddUserFragment.class);
        RecyclerView users = dialog.getView().findViewById(R.id.passengersList);
        // The order of the two users is not relied upon, so the wanted row index is chosen by its
        // username text.
        waitForFrames("the users", () -> users.getAdapter().getItemCount() == 2);
        int sam = "Sam Jansen".equals(text(row(users, 0), R.id.username)) ? 0 : 1;
        row(users, sam).findViewById(R.id.username).performClick();
        // Tapping a username selects it; the dialog's own add button then submits the choice and
        // closes the dialog.
        dialog.getView().findViewById(R.id.passengersAdd).performClick();
        waitForFrames("the dialog closed", () -> shown(main, TripDetailAddUserFragment.class) == null);
        assertEquals("Sam Jansen", serverTrip(1).getPassengers().get(0).getName());
        RecyclerView passengers = detail.getView().findViewById(R.id.passengersList);
        // The detail's passenger list fills after the dialog closes, so the count is awaited
        // rather than read at once.
        waitForFrames("the passenger on the trip", () -> passengers.getAdapter().getItemCount() == 1);
        assertEquals("Sam Jansen", text(row(passengers, 0), R.id.username));
    }

    @Test
    public void fuelEventDetailFromTheHistory() {
        MainActivity main = startAsDriver();
        RecyclerView list = history(main);
        // sort_time_at of the first seeded fuel event decides which month must be shown for the
        // entry to be in the list.
        DateTime refuel = new DateTime(stored("fuel_events").get(0).get("sort_time_at").getAsString());
        // For example, a refuel whose time falls on the previous month's last day is before the
        // first of this month at midnight, so the earlier month is opened first.
        if (refuel.isBefore(new DateTime().withDayOfMonth(1).withTimeAtStartOfDay())) { // the 1st to 3rd: it was last month
            screen(main).getView().findViewById(R.id.prevMonth).performClick();
            waitForFrames("last month's history", () -> {
                List<History> entries = Paper.book().read("trips");
                return entries.stream().anyMatch(h -> "FuelEvent".equals(h.getDisplayClass()) && h.getId() == 1L)
                        && list.getAdapter().getItemCount() == entries.size();
            });
        }
        openEntry(list, "FuelEvent", 1);
        waitForFrames("the fuel event", () -> screen(main) instanceof FuelDetailFragment
                && !text(screen(main).getView(), R.id.gasstation).isEmpty());
        View screen = screen(main).getView();
        assertEquals("Shell Amsterdam Centrum", text(screen, R.id.gasstation));
        assertEquals("38.50 l", text(screen, R.id.quantity));
        assertEquals("Euro 95", text(screen, R.id.fuel_type));
    }

    /** On January 1st to 9th the older seeded trips lie in last year: all trips move on by the same days into this one. */
    private void tripsIntoThisYear() {
        // The stored trip times are read and written in this pattern in UTC; year is the first day
        // of the current year at midnight UTC.
        DateTimeFormatter db = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").withZoneUTC();
        DateTime year = new DateTime(DateTimeZone.UTC).withDayOfYear(1).withTimeAtStartOfDay();
        int days = 0;
        for (JsonObject t : stored("trips")) {
            DateTime start = db.parseDateTime(t.get("start_at").getAsString());
            // Both ends are cut to midnight so the time of day cannot shorten the gap: a trip
            // starting two days before the year's first day at 23:00 gives 2. With no trip before
            // the year, days stays 0 and nothing moves.
            if (start.isBefore(year)) days = Math.max(days, Days.daysBetween(start.withTimeAtStartOfDay(), year).getDays());
        }
        // Every trip moves by the same days, not only the old ones, so the order of trips and the
        // time between them stay as seeded.
        for (JsonObject t : stored("trips")) {
            for (String k : List.of("start_at", "stop_at", "utc_start_at", "utc_stop_at")) {
                t.addProperty(k, db.print(db.parseDateTime(t.get(k).getAsString()).plusDays(days)));
            }
            // sort_time_at is an ISO time rather than the pattern above, so it is parsed and
            // printed in ISO form in UTC.
            t.addProperty("sort_time_at", new DateTime(t.get("sort_time_at").getAsString(), DateTimeZone.UTC).plusDays(days).toString());
        }
    }

    @Test
    public void statisticsOfTheYearSplitThePrivacyDistances() {
        tripsIntoThisYear();
        MainActivity main = startAsDriver();
        openDrawerRow(main, 3);
        assertEquals(StatsFragment.class, screen(main).getClass());
        View screen = screen(main).getView();
        screen.findViewById(R.id.limit_yearly).performClick();
        // The three privacy shares add up to 32.50 km, while the total distance reads 33 km.
        waitForFrames("the year's statistics", () -> text(screen, R.id.textView2253).startsWith("Commute 6.30"));
        assertEquals("Private 9.10 km", text(screen, R.id.textView2251));
        assertEquals("Business 17.10 km", text(screen, R.id.textView2252));
        assertEquals("33 km", text(screen, R.id.distance));
    }

    @Test
    public void scoresOpenFromHomeAndGiveTheToolbarBack() {
        MainActivity main = startAsDriver();
        // The home fragment is looked up by its tag "HOME" and must exist before its button can be
        // tapped.
        waitForFrames("home", () -> main.getSupportFragmentManager().findFragmentByTag("HOME") != null);
        main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.score_button).performClick();
        waitForFrames("the scores", () -> shown(main, ScoreFragment.class) != null);
        DialogFragment scores = (DialogFragment) shown(main, ScoreFragment.class);
        View view = scores.getView();
        assertEquals("Scores", main.getSupportActionBar().getTitle().toString());
        view.findViewById(R.id.score_total).performClick();
        // Tapping score_total switches the shown score to the total, which the seeded data gives
        // as 80.
        waitForFrames("the total score", () -> "80".equals(text(view, R.id.driver_score)));
        tapToolbarNavigation(view);
        waitForFrames("the scores closed", () -> shown(main, ScoreFragment.class) == null);
        // Closing the dialog gives the action bar back the default vehicle's name it showed before
        // the scores opened.
        assertEquals("VW Golf", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void competitionOpensFromHomeWithTheTotalStandings() {
        MainActivity main = startAsDriver();
        waitForFrames("home", () -> main.getSupportFragmentManager().findFragmentByTag("HOME") != null);
        main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.competition_button).performClick();
        waitForFrames("the competition", () -> shown(main, CompetitionFragment.class) != null);
        DialogFragment competition = (DialogFragment) shown(main, CompetitionFragment.class);
        View view = competition.getView();
        assertEquals("Competition", main.getSupportActionBar().getTitle().toString());
        view.findViewById(R.id.competition_total).performClick();
        waitForFrames("the total standings", () -> "80".equals(text(view, R.id.comparison_score_text)));
        // The place is read once the total score is shown, so both come from the same answer.
        assertEquals("3", text(view, R.id.your_place));
        waitForAnswers(); // the checked button fetched once more
        tapToolbarNavigation(view);
        waitForFrames("the competition closed", () -> shown(main, CompetitionFragment.class) == null);
        assertEquals("VW Golf", main.getSupportActionBar().getTitle().toString());
    }
}
