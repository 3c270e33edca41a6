/*
 * Starts from openHome, which logs in, stores the activity and HOME fragment in fields for the
 * other helpers, and waits until the feed holds more than the header. classes() turns the feed
 * into "Class:id" strings that tests search and compare, and card() scrolls to one of them. after
 * advances the main looper's clock inside a wait so that delayed work and frames can run. map()
 * waits on the map's asynchronous callback.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.ulu.ulu.fragments.CompetitionFragment;
import io.ulu.ulu.fragments.ScoreFragment;
import io.ulu.ulu.fragments.TripDetailFragment;
import io.ulu.ulu.network.FeedResponse;
import io.ulu.ulu.util.FeedAdapter;

/** The home screen (map, vehicle state, feed and its paging) and the feed's card actions. */
public class HomeTest extends AppTest {

    /**
     * Both fields are set by openHome and are null until it runs, so map() and the tests use them
     * only afterwards.
     */
    private MainActivity main;
    private HomeFragment home;

    /** Logs in and waits until home shows the feed the server sent. */
    private RecyclerView openHome() {
        main = startAsDriver();
        waitUntil("home", () -> main.getSupportFragmentManager().findFragmentByTag("HOME") != null);
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
        RecyclerView feed = home.getView().findViewById(R.id.feed);
        // More than one item means that real feed items have arrived, not just the header.
        waitUntil("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        return feed;
    }

    /** Lets the main looper's clock run on (frames, delayed posts) while waiting. */
    static boolean after(long ms, java.util.function.BooleanSupplier condition) {
        // Advances simulated time by ms on the main looper and then checks. Inside waitUntil, each
        // poll therefore moves the clock on, for example by 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return condition.getAsBoolean();
    }

    private static List<String> classes(RecyclerView feed) {
        List<String> l = new ArrayList<>();
        // Each entry is display class and id joined by a colon, for example "Trip:1"; the header
        // has no id and becomes "FeedMessage:null".
        for (FeedResponse r : ((FeedAdapter) feed.getAdapter()).getCurrentList()) l.add(r.getDisplayClass() + ":" + r.getId());
        return l;
    }

    /** Scrolls the feed to the card of that item, as the driver would, and returns the card. */
    private static View card(RecyclerView feed, String item) {
        // Fails with the whole list in the message if the item is missing, then polls in 50 ms
        // steps until the holder for that position is bound.
        int i = classes(feed).indexOf(item);
        assertTrue(item + " in " + classes(feed), i >= 0);
        feed.scrollToPosition(i);
        waitUntil("the card", () -> after(50, () -> feed.findViewHolderForAdapterPosition(i) != null));
        // Returns the cv view inside the item, which is what the tests click.
        return feed.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cv);
    }

    private GoogleMap map() {
        // A one-element array lets the callback lambda hand the map back out to the waiting code.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getChildFragmentManager().findFragmentById(R.id.mapViewGoogle)).getMapAsync(m -> map[0] = m);
        waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    @Test
    public void homeShowsTheVehicleOnTheMapAndTheFeed() {
        RecyclerView feed = openHome();
        View root = home.getView();
        assertEquals("VW Golf", main.getSupportActionBar().getTitle().toString());
        assertEquals("Parked", ((TextView) root.findViewById(R.id.state)).getText().toString());
        assertEquals("Dam, Amsterdam, NL,", ((TextView) root.findViewById(R.id.last_location)).getText().toString());
        GoogleMap map = map();
        // Coordinates are compared in degrees within 1e-4.
        assertEquals(52.3731, map.getCameraPosition().target.latitude, 1e-4);
        assertEquals(4.8922, map.getCameraPosition().target.longitude, 1e-4);
        // without the location permission the map asks for it
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        List<String> items = classes(feed);
        // header first, then the newest page from the server: today's trip leads it
        assertEquals("FeedMessage:null", items.get(0));
        assertTrue(items.toString(), items.contains("Trip:1"));
        assertTrue(items.toString(), items.contains("PsRight:1"));
        assertTrue(items.toString(), items.contains("FuelEvent:1"));
    }

    @Test
    public void feedPagesOlderItemsByTheLastSortTime() {
        RecyclerView feed = openHome();
        // The first page does not contain Trip:5.
        assertTrue(classes(feed).toString(), !classes(feed).contains("Trip:5"));
        // reaching the last card asks the server for the items sorted before it
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        // Polls in 50 ms steps until the next page has been merged in; its older trip then ends
        // the list.
        waitUntil("the next page", () -> after(50, () -> classes(feed).contains("Trip:5")));
        List<String> items = classes(feed);
        assertEquals("Trip:5", items.get(items.size() - 1));
    }

    @Test
    public void tripCardOpensTheTripDetail() {
        RecyclerView feed = openHome();
        card(feed, "Trip:1").performClick();
        waitUntil("trip detail", () -> screen(main) instanceof TripDetailFragment);
        View detail = screen(main).getView();
        // The start address fills in after the trip loads, so the test polls for it before reading
        // the stop address.
        waitUntil("the trip", () -> ((TextView) detail.findViewById(R.id.start)).getText().toString().startsWith("Vondelstraat"));
        assertEquals("Piet Heinkade, Amsterdam, NL", ((TextView) detail.findViewById(R.id.stop)).getText().toString());
    }

    @Test
    public void scoreAndCompetitionButtonsOpenTheirDialogs() {
        openHome();
        View score = home.getView().findViewById(R.id.score_button);
        View competition = home.getView().findViewById(R.id.competition_button);
        waitUntil("the buttons", () -> score.getVisibility() == View.VISIBLE && competition.getVisibility() == View.VISIBLE);
        score.performClick();
        waitUntil("scores", () -> shown(main, ScoreFragment.class) != null);
        ((ScoreFragment) shown(main, ScoreFragment.class)).dismiss();
        competition.performClick();
        waitUntil("competition", () -> shown(main, CompetitionFragment.class) != null);
    }

    @Test
    public void aVehicleWithAnErrorShowsItOnHome() {
        openHome();
        // the driver makes the van, which reports an engine error, the default vehicle
        openDrawerRow(main, 2);
        RecyclerView vehicles = screen(main).getView().findViewById(R.id.listView);
        // Polls in 20 ms steps until both vehicles are listed.
        waitUntil("the vehicles", () -> after(20, () -> vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() == 2));
        vehicles.scrollToPosition(1);
        waitUntil("the van", () -> after(20, () -> vehicles.findViewHolderForAdapterPosition(1) != null));
        View van = vehicles.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ford Transit", ((TextView) van.findViewById(R.id.vehicle_title)).getText().toString());
        van.findViewById(R.id.vehicle_cb).performClick();
        // the drawer's own list: the vehicle screen's list has the same id
        android.widget.ListView rows = main.findViewById(R.id.navigation_drawer).findViewById(R.id.listView);
        // Clicks drawer row 0 to go back home.
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        waitUntil("home", () -> screen(main) instanceof HomeFragment && screen(main).getView() != null);
        View root = screen(main).getView();
        // Polls in 100 ms steps until the error view exists in home's layout.
        waitUntil("the error", () -> after(100, () -> root.findViewById(R.id.error_message) != null));
        assertEquals("Catalyst system efficiency below threshold", ((TextView) root.findViewById(R.id.error_message)).getText().toString());
        assertEquals("P0420", ((TextView) root.findViewById(R.id.error_id)).getText().toString());
        // A vehicle with an error gets a "✖ " prefix (U+2716) before its name in the title.
        assertEquals("\u2716 Ford Transit", main.getSupportActionBar().getTitle().toString());
        assertEquals("Driving", ((TextView) root.findViewById(R.id.state)).getText().toString());
    }
}
