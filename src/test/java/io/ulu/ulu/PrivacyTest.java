/*
 * Robolectric tests that change privacy from the home screen's icon, a feed card, a history row
 * and the privacy-schedule list, then check the outcome on screen, in Paper and on the server
 * replacement. Each test starts through home(), which sets the shared main field that switcher()
 * and choose() read, so home() has to come first. A privacy change goes through the
 * TripPrivacySwitcherFragment dialog: choose() clicks a view inside it and waits for the dialog to
 * close. Only then is the server read back through get().
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import io.paperdb.Paper;
import io.ulu.ulu.fragments.HistoryFragment;
import io.ulu.ulu.fragments.PrivacyScheduleFragment;
import io.ulu.ulu.fragments.SettingsFragment;
import io.ulu.ulu.fragments.TripPrivacySwitcherFragment;
import io.ulu.ulu.network.FeedResponse;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.util.FeedAdapter;

/** Switching a vehicle or a trip to private, commute or business; privacy schedules. */
public class PrivacyTest extends AppTest {

    /**
     * The current test's activity, set only by home(); switcher() and choose() use it.
     */
    private MainActivity main;
    /**
     * A GET with no body through SettingsTest.call, so it carries the access token the app stored
     * in Paper; path is relative to the server's base URL.
     */
    private JsonObject get(String path) {
        return SettingsTest.call(server, "GET", path, null);
    }

    /**
     * Counts trips 1 to 8 on the server whose privacy is "private"; an id whose response has no
     * "trip" object is skipped. The history test's counts of 1 and then 2 rely on the switched
     * trip being among these ids.
     */
    private long privateTrips() {
        long n = 0;
        for (int id = 1; id <= 8; id++) {
            JsonObject trip = get("trips/" + id).getAsJsonObject("trip");
            if (trip != null && "private".equals(trip.get("privacy").getAsString())) n++;
        }
        return n;
    }

    /**
     * Waits for the HOME fragment to exist and have a view, because every caller looks up views
     * inside it right after this returns.
     */
    private MainActivity home() {
        main = startAsDriver();
        waitUntil("home", () -> main.getSupportFragmentManager().findFragmentByTag("HOME") != null
                && main.getSupportFragmentManager().findFragmentByTag("HOME").getView() != null);
        return main;
    }

    private TripPrivacySwitcherFragment switcher() {
        // The switcher counts as open only once its dialog exists, since choose() looks the choice
        // views up in that dialog, not in the activity.
        waitUntil("the privacy switcher", () -> shown(main, TripPrivacySwitcherFragment.class) != null
                && ((TripPrivacySwitcherFragment) shown(main, TripPrivacySwitcherFragment.class)).getDialog() != null);
        return (TripPrivacySwitcherFragment) shown(main, TripPrivacySwitcherFragment.class);
    }

    private void choose(int id) {
        // Waiting for the switcher to disappear means the choice has been handled before the
        // following checks run.
        switcher().getDialog().findViewById(id).performClick();
        waitUntil("the switcher to close", () -> shown(main, TripPrivacySwitcherFragment.class) == null);
    }

    @Test
    public void homePrivacyIconSwitchesTheVehicle() {
        View homeView = home().getSupportFragmentManager().findFragmentByTag("HOME").getView();
        TextView icon = homeView.findViewById(R.id.privacy_icon);
        icon.performClick();
        choose(R.id.private_text);
        // One choice must reach three places: vehicle 1 on the server, the icon's text and the
        // vehicle cached in Paper under "vehicle".
        waitUntil("the vehicle on the server", () -> "private".equals(get("vehicles/1").getAsJsonObject("vehicle").get("privacy").getAsString()));
        waitUntil("the home screen", () -> main.getString(R.string.private_text).equals(icon.getText().toString()));
        assertEquals("private", Paper.book().<Vehicle>read("vehicle").getPrivacy());
    }

    @Test
    public void tappingBesideTheChoicesKeepsThePrivacy() {
        View homeView = home().getSupportFragmentManager().findFragmentByTag("HOME").getView();
        homeView.findViewById(R.id.privacy_icon).performClick();
        // click_trap is clicked instead of a choice; vehicle 1 then has to keep "business" both on
        // the server and in Paper.
        choose(R.id.click_trap);
        assertEquals("business", get("vehicles/1").getAsJsonObject("vehicle").get("privacy").getAsString());
        assertEquals("business", Paper.book().<Vehicle>read("vehicle").getPrivacy());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height leaves the feed room below the vehicle's details
    public void feedCardSwitchesItsTrip() {
        View homeView = home().getSupportFragmentManager().findFragmentByTag("HOME").getView();
        RecyclerView feed = homeView.findViewById(R.id.feed);
        waitUntil("the feed", () -> feed.getAdapter() != null && feed.getChildCount() > 0);
        FeedAdapter adapter = (FeedAdapter) feed.getAdapter();
        // Scans forward to the first entry whose display class is "Trip"; a list without one makes
        // get(pos) run past the end and throw.
        int pos = 0;
        while (!"Trip".equals(adapter.getCurrentList().get(pos).getDisplayClass())) pos++;
        FeedResponse trip = adapter.getCurrentList().get(pos);
        long tripId = trip.getId();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the card is scrolled into view before its holder is looked up.
        feed.scrollToPosition(pos);
        waitUntil("the card", () -> true);
        feed.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.privacy).performClick();
        choose(R.id.commute_circle);
        waitUntil("the trip on the server", () -> "commute".equals(get("trips/" + tripId).getAsJsonObject("trip").get("privacy").getAsString()));
        // The adapter's current list is read again on each check and the entry found by
        // indexOf(trip), so the check follows whatever list the adapter holds at that moment.
        waitUntil("the feed card", () -> "commute".equals(adapter.getCurrentList().get(adapter.getCurrentList().indexOf(trip)).getPrivacy()));
    }

    @Test
    public void historyRowSwitchesItsTrip() {
        home();
        openDrawerRow(main, 1);
        waitUntil("history", () -> screen(main) instanceof HistoryFragment);
        RecyclerView rows = screen(main).getView().findViewById(R.id.rv);
        waitUntil("the trips", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // Before the switch, exactly one of trips 1 to 8 is private.
        assertEquals(1, privateTrips());
        int pos = 0;
        while (!rows.getChildAt(pos).findViewById(R.id.privacy).hasOnClickListeners()) pos++;
        TextView privacy = rows.getChildAt(pos).findViewById(R.id.privacy);
        assertEquals(main.getString(R.string.business), privacy.getText().toString());
        privacy.performClick();
        choose(R.id.private_circle);
        // The lambda below cannot capture pos because pos is reassigned in the loop, so its value
        // is copied into an effectively final local.
        int row = pos;
        waitUntil("the row", () -> main.getString(R.string.private_text).equals(
                ((TextView) rows.getChildAt(row).findViewById(R.id.privacy)).getText().toString()));
        assertEquals(2, privateTrips());
    }

    @Test
    public void choosingAPrivacyScheduleIsSaved() {
        home();
        openDrawerRow(main, 5);
        waitUntil("settings", () -> screen(main) instanceof SettingsFragment);
        main.findViewById(R.id.privacy_schedule).performClick();
        waitUntil("privacy schedules", () -> screen(main) instanceof PrivacyScheduleFragment);
        RecyclerView rows = screen(main).getView().findViewById(R.id.rv_privacy_schedules);
        waitUntil("the schedules", () -> rows.getAdapter() != null && rows.getChildCount() == 3);
        // Of the three schedules, the first starts with its checkmark shown.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.checkmark).getVisibility());
        View always = rows.getChildAt(1);
        assertEquals("Always private", ((TextView) always.findViewById(R.id.privacy_schedule_name)).getText().toString());
        // Tapping the card of the second row must move the checkmark from row 0 to row 1 while the
        // list still has three rows.
        always.findViewById(R.id.cv).performClick();
        waitUntil("the checkmark", () -> rows.getChildCount() == 3
                && rows.getChildAt(1).findViewById(R.id.checkmark).getVisibility() == View.VISIBLE
                && rows.getChildAt(0).findViewById(R.id.checkmark).getVisibility() == View.GONE);
        // The server then reports id 2 as the selected schedule.
        assertEquals(2, get("settings/company_user_privacy_schedules").get("selected_company_user_privacy_schedule_id").getAsLong());
    }
}
