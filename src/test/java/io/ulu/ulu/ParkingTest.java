/*
 * Runs the parking flows on home against the test server: picking a selling point from the list
 * and starting a right, searching the list, refusal without a payment method, stopping from home
 * or from the parking notification, opening a right's detail, destination search with cheaper-zone
 * advice, and setting up and removing a payment method. Each test calls openHome before the other
 * helpers, because it fills the main and home fields they use. It also grants location permission
 * and feeds one GPS fix, so close parkings are stored. Server state is arranged before that
 * through asDriver, which logs in on its own over HTTP, and is checked afterwards through
 * activeRight with the app's stored token.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import io.paperdb.Paper;
import io.ulu.ulu.fragments.AlternativeNavigationFragment;
import io.ulu.ulu.fragments.NavigateFragment;
import io.ulu.ulu.fragments.OkparkFragment;
import io.ulu.ulu.fragments.ParkingDetailFragment;
import io.ulu.ulu.fragments.SetupPaymentMethodFragment;
import io.ulu.ulu.network.PsRight;
import io.ulu.ulu.services.ParkingService;
import io.ulu.ulu.util.Utils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Parking (choose, start, stop, detail), payment method, destination search, cheapest-parking advice. */
public class ParkingTest extends AppTest {

    /**
     * Set by openHome and null until then; every helper that touches views reads it.
     */
    private MainActivity main;
    private HomeFragment home;


    /** The driver, who allowed the app the location, is on home near the car; the first fix fetches close parkings. */
    private void openHome() {
        openHome(null);
    }

    /**
     * The optional one-element array hands the controller back to tests that later call newIntent
     * on it; callers passing null don't need it.
     */
    private void openHome(ActivityController<MainActivity>[] controller) {
        // Permissions are granted before setup, so they are already held when home starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, logIn("driver@example.com", "secret")).setup();
        if (controller != null) controller[0] = c;
        main = c.get();
        waitForFrames("home", () -> main.getSupportFragmentManager().findFragmentByTag("HOME") != null);
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
        waitForFrames("the vehicle", () -> "VW Golf".contentEquals(main.getSupportActionBar().getTitle()));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.3729);
        fix.setLongitude(4.8920);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix near the car is what makes home fetch close parkings; the wait below
        // ends once they are stored in Paper under closeParkings.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitForFrames("close parkings", () -> Paper.book().read("closeParkings", null) != null);
    }

    private View homeView(int id) {
        return home.getView().findViewById(id);
    }

    /** The driver opens the parking list from the map's parking button. */
    private DialogFragment openParkingList() {
        homeView(R.id.parking_location_button).performClick();
        waitForFrames("the parking list", () -> home.getChildFragmentManager().findFragmentByTag("parking") != null);
        return (DialogFragment) home.getChildFragmentManager().findFragmentByTag("parking");
    }

    /** The driver opens the parking list and taps row `position`. */
    private View chooseParking(int position, String location) {
        RecyclerView rows = openParkingList().getView().findViewById(R.id.list);
        // A row has a view holder only after the recycler has laid it out, hence the wait before
        // reading it.
        waitForFrames("the row", () -> rows.findViewHolderForAdapterPosition(position) != null);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(location, ((TextView) row.findViewById(R.id.content)).getText().toString());
        row.performClick();
        // Choosing must both show the name on home and close the parking dialog, which the next
        // line checks.
        waitForFrames("the choice on home", () -> location.contentEquals(((TextView) homeView(R.id.selected_location)).getText()));
        assertNull(home.getChildFragmentManager().findFragmentByTag("parking"));
        return row;
    }

    /** The snackbar shown whose message starts with `text`. */
    private View snackbar(String text) {
        View[] found = new View[1];
        waitForFrames("the snackbar " + text, () -> (found[0] = find(main.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View find(View v, String text) {
        // The snackbar's text view is matched by prefix, since prompts run over several lines, and
        // its parent is returned so callers can reach the action button; isShown skips snackbars
        // that are attached but not visible.
        if (v.getId() == R.id.snackbar_text && ((TextView) v).getText().toString().startsWith(text) && v.isShown()) return (View) v.getParent();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void tapAction(View snackbar, String label) {
        TextView action = snackbar.findViewById(R.id.snackbar_action);
        assertEquals(label, action.getText().toString());
        action.performClick();
    }

    /** The vehicle's active parking right as the server now holds it. */
    private static PsRight activeRight() {
        try {
            // Vehicle 1 is the driver's; a null right means no parking is running, which the stop
            // tests wait for.
            return Utils.getApi().psRights("Token token=" + Paper.book().read("accessToken"), 1L).execute().body().getPsRight();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a request to the server as the driver, outside the app (e.g. from the fleet website). */
    private String asDriver(String method, String path, String json) throws IOException {
        OkHttpClient http = new OkHttpClient();
        MediaType type = MediaType.parse("application/json");
        // Each call logs in again over plain HTTP and takes the token from the access_token object
        // nested inside access_token, apart from the app's own session.
        String login = http.newCall(new Request.Builder().url(server.baseUrl() + "sessions")
                .post(RequestBody.create(type, "{\"user\":{\"email\":\"driver@example.com\",\"password\":\"secret\"}}")).build())
                .execute().body().string();
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("access_token").get("access_token").getAsString();
        return http.newCall(new Request.Builder().url(server.baseUrl() + path).header("Authorization", "Token token=" + token)
                .method(method, json == null ? null : RequestBody.create(type, json)).build()).execute().body().string();
    }

    @Test
    public void driverChoosesAParkingFromTheListAndStartsIt() {
        openHome();
        View row = chooseParking(0, "Dam");
        assertEquals("27 m", ((TextView) row.findViewById(R.id.distance)).getText().toString());
        homeView(R.id.nav_button).performClick();
        String prompt = ((TextView) snackbar("VW Golf").findViewById(R.id.snackbar_text)).getText().toString();
        // (?s) lets .* span newlines, so the hourly price with two decimals must sit on a line of
        // its own between other lines.
        assertTrue(prompt, prompt.matches("(?s).*\\n\\d+\\.\\d\\d EUR per hour\\n.*"));
        tapAction(snackbar("VW Golf"), "Start");
        waitForFrames("the parking right", () -> activeRight() != null);
        PsRight right = activeRight();
        // Row 0, Dam, is selling point 1; the right is started for business use in that area.
        assertEquals(1L, (long) right.getSellingPointId());
        assertEquals("363_CENTRUM", right.getAreaId());
        assertEquals("business", right.getPrivacy());
    }

    @Test
    public void typingInTheParkingListSearchesTheSellingPoints() {
        openHome();
        View list = openParkingList().getView();
        type(list, R.id.selected_location, "Oost");
        RecyclerView rows = list.findViewById(R.id.list);
        // Typing Oost narrows the list to the zone's two selling points; Amstel in row 0 shows
        // they are ordered nearest first.
        waitForFrames("the zone's two selling points, nearest first", () -> rows.getAdapter().getItemCount() == 2
                && rows.findViewHolderForAdapterPosition(0) != null && "Amstel".contentEquals(
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content)).getText()));
    }

    @Test
    public void startingPrivateParkingWithoutAPaymentMethodOffersToSetOneUp() throws IOException {
        // A private vehicle with no payment method sets up the refusal; the privacy change rides
        // in the query string and the body is an empty JSON object.
        asDriver("PUT", "vehicles/1?vehicle%5Bprivacy%5D=private", "{}");
        asDriver("POST", "users/1/remove_mollie_payment", "{}");
        openHome();
        chooseParking(0, "Dam");
        homeView(R.id.nav_button).performClick();
        tapAction(snackbar("VW Golf"), "Start");
        View refusal = snackbar("Set up a payment method before parking at your own cost");
        // The refusal must leave no right on the server.
        assertNull(activeRight());
        tapAction(refusal, "Set up");
        waitForFrames("the payment method screen", () -> screen(main) instanceof SetupPaymentMethodFragment);
    }

    @Test
    public void driverStopsTheRunningParkingFromHome() throws IOException {
        // A right on selling point 2 is already running before home opens, so home shows its stop
        // button straight away.
        asDriver("POST", "vehicles/1/ps_rights", "{\"selling_point_id\":\"2\",\"area_id\":\"363_CENTRUM\",\"privacy\":\"business\"}");
        openHome();
        View stop = homeView(R.id.nav_button);
        waitForFrames("the stop button", stop::isShown);
        stop.performClick();
        tapAction(snackbar("Do you want to stop the parking meter?"), "Yes");
        waitForFrames("the right ended", () -> activeRight() == null);
        waitForFrames("the stop button gone", () -> !stop.isShown());
    }

    @Test
    public void parkingCardOpensTheParkingRightDetail() {
        openHome();
        RecyclerView feed = home.getView().findViewById(R.id.feed);
        waitForFrames("the parking card", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        // position stays -1 if the feed has no PsRight card; the loop does not break, so the last
        // matching index wins.
        int position = -1;
        java.util.List<io.ulu.ulu.network.FeedResponse> items = ((io.ulu.ulu.util.FeedAdapter) feed.getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) if ("PsRight".equals(items.get(i).getDisplayClass())) position = i;
        // card copies position into an effectively final local for the lambdas below.
        int card = position;
        // Scrolling first lets the recycler bind the card so that it has a view holder.
        feed.scrollToPosition(card);
        waitForFrames("the card", () -> feed.findViewHolderForAdapterPosition(card) != null);
        feed.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.cv).performClick();
        waitForFrames("the detail", () -> screen(main) instanceof ParkingDetailFragment);
        View detail = screen(main).getView();
        waitForFrames("the right", () -> "Dam".contentEquals(((TextView) detail.findViewById(R.id.start)).getText()));
    }

    /** The driver searches a destination from home's search bar and chooses the one result. */
    private void chooseDestination(String query) {
        homeView(R.id.navigate_search).performClick();
        waitForFrames("the search", () -> screen(main) instanceof NavigateFragment);
        View search = screen(main).getView();
        type(search, R.id.navigate_search, query);
        RecyclerView results = search.findViewById(R.id.rv);
        waitForFrames("the results", () -> results.findViewHolderForAdapterPosition(0) != null
                && results.getAdapter().getItemCount() == 1);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv).performClick();
        waitForFrames("the destination on home", () -> screen(main) instanceof HomeFragment
                && ((TextView) homeView(R.id.navigate_to_distance)).getText().length() > 0);
        // Installing a package under that name makes a maps app appear installed for the
        // navigation intents that follow.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        shadowOf(main.getPackageManager()).installPackage(maps);
    }

    @Test
    public void driverSearchesADestinationAndNavigatesThere() {
        openHome();
        chooseDestination("Museum");
        assertEquals("Museumplein 6, 1071 DJ Amsterdam, NL", ((TextView) homeView(R.id.navigate_to_address)).getText().toString());
        homeView(R.id.navigate_button).performClick();
        Intent navigation = shadowOf(main).getNextStartedActivity();
        // The destination's coordinates with mode d form the navigation URI; once all answers are
        // in, no advice dialog may have appeared.
        assertEquals("google.navigation:q=52.3579,4.8816&mode=d", navigation.getDataString());
        waitForAnswers();
        assertNull("the closest zone is the cheapest", shown(main, AlternativeNavigationFragment.class));
    }

    /** The advice on the cheaper zone that choosing a destination brings; the driver taps one of its buttons. */
    private void takeTheAdvice(int button) {
        // The advice reports the cheapest zone within 1933 m of the destination; button is the
        // view id pressed, alt_fab or navigate_button in these tests.
        View advice = waitFor(main, AlternativeNavigationFragment.class).getView();
        assertEquals("Cheapest parking zone within 1933m", ((TextView) advice.findViewById(R.id.cheapest_parkzone_text)).getText().toString());
        advice.findViewById(button).performClick();
    }

    /** After parking, the server's push brings the link that recalls the cheaper zone. */
    private void parkedLinkArrives(ActivityController<MainActivity> controller) {
        // newIntent delivers the link to the running activity, and waitForAnswers lets the app's
        // requests finish before the checks.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("io.ulu.ulu://cheapest_parking_last_popup")));
        waitForAnswers();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCheaperZoneNearTheDestinationIsOfferedAndRecalledAfterParking() {
        // A generic array cannot be created with a type argument, hence the raw array and the
        // suppressed unchecked warning.
        ActivityController<MainActivity>[] controller = new ActivityController[1];
        openHome(controller);
        chooseDestination("Kalverstraat");
        takeTheAdvice(R.id.alt_fab);
        // Taking the advice drives (mode d) to the cheaper zone's coordinates instead of the
        // destination's.
        assertEquals("google.navigation:q=52.355,4.905&mode=d", shadowOf(main).getNextStartedActivity().getDataString());
        parkedLinkArrives(controller[0]);
        View okpark = waitFor(main, OkparkFragment.class).getView();
        assertEquals("Amstel", ((TextView) okpark.findViewById(R.id.parking_location)).getText().toString());
        okpark.findViewById(R.id.nav_button).performClick();
        waitForFrames("the parking right", () -> activeRight() != null);
        // Parking from the okpark screen starts a right at selling point 4, the cheaper zone's
        // Amstel.
        assertEquals(4L, (long) activeRight().getSellingPointId());
        okpark.findViewById(R.id.alt_fab2).performClick();
        // alt_fab2 then walks (mode w) from the zone to the original destination.
        assertEquals("google.navigation:q=52.37,4.8906&mode=w", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void drivingStraightToTheDestinationRecallsNoZone() {
        ActivityController<MainActivity>[] controller = new ActivityController[1];
        openHome(controller);
        chooseDestination("Kalverstraat");
        takeTheAdvice(R.id.navigate_button);
        assertEquals("google.navigation:q=52.37,4.8906&mode=d", shadowOf(main).getNextStartedActivity().getDataString());
        parkedLinkArrives(controller[0]);
        // Having driven straight to the destination, the same link brings up no okpark screen.
        assertNull(shown(main, OkparkFragment.class));
    }

    @Test
    public void driverSetsUpThePaymentMethodFromTheSettings() throws IOException {
        asDriver("POST", "users/1/remove_mollie_payment", "{}");
        openHome();
        ListView drawer = main.findViewById(R.id.navigation_drawer).findViewById(R.id.listView);
        // Row 5 of the drawer leads to settings; getChildAt(5) requires the drawer's rows to exist
        // already.
        drawer.performItemClick(drawer.getChildAt(5), 5, drawer.getItemIdAtPosition(5));
        waitForFrames("settings", () -> screen(main) != null && screen(main).getView() != null
                && screen(main).getView().findViewById(R.id.setup_payment_method) != null);
        screen(main).getView().findViewById(R.id.setup_payment_method).performClick();
        waitForFrames("the payment screen", () -> screen(main) instanceof SetupPaymentMethodFragment && screen(main).isResumed());
        View payment = screen(main).getView();
        waitForFrames("the confirm button", () -> payment.findViewById(R.id.confirm_incasso).isShown());
        payment.findViewById(R.id.confirm_incasso).performClick();
        waitForFrames("the checkout page", () -> shadowOf(main).peekNextStartedActivity() != null);
        String checkout = shadowOf(main).getNextStartedActivity().getDataString();
        // The checkout URL lies under the test server's customer_orders path, so fetching it below
        // stands for paying in the browser.
        assertTrue(checkout, checkout.startsWith(server.baseUrl() + "customer_orders/"));
        // the driver pays in the browser, comes back and opens the screen again
        new OkHttpClient().newCall(new Request.Builder().url(checkout).build()).execute().close();
        // Going back and reopening the screen makes it show the method's state afresh.
        main.onBackPressed();
        waitForFrames("settings again", () -> screen(main) != null && screen(main).isResumed() && screen(main).getView().findViewById(R.id.setup_payment_method) != null);
        screen(main).getView().findViewById(R.id.setup_payment_method).performClick();
        waitForFrames("the payment screen", () -> screen(main) instanceof SetupPaymentMethodFragment && screen(main).isResumed());
        View again = screen(main).getView();
        waitForFrames("the method set up", () -> again.findViewById(R.id.setup_successful).isShown());
        // After removal the server must report the confirmation status as revoked, which is polled
        // directly.
        again.findViewById(R.id.remove).performClick();
        waitForFrames("the method removed", () -> {
            try {
                return "revoked".equals(Utils.getApi().getPaymentConfirmation("Token token=" + Paper.book().read("accessToken"))
                        .execute().body().getStatus());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // confirming again and going back before the order's answer opens nothing
        main.onBackPressed();
        waitForFrames("settings again", () -> screen(main) != null && screen(main).isResumed() && screen(main).getView().findViewById(R.id.setup_payment_method) != null);
        screen(main).getView().findViewById(R.id.setup_payment_method).performClick();
        waitForFrames("the payment screen", () -> screen(main) instanceof SetupPaymentMethodFragment && screen(main).isResumed());
        View left = screen(main).getView();
        waitForFrames("the confirm button", () -> left.findViewById(R.id.confirm_incasso).isShown());
        left.findViewById(R.id.confirm_incasso).performClick();
        // popBackStackImmediate leaves the payment screen before the order's answer arrives; after
        // waitForAnswers, no checkout page may have been started.
        main.getSupportFragmentManager().popBackStackImmediate();
        waitForAnswers();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theParkingNotificationsStopButtonStopsTheParking() throws IOException {
        asDriver("POST", "vehicles/1/ps_rights", "{\"selling_point_id\":\"2\",\"area_id\":\"363_CENTRUM\",\"privacy\":\"business\"}");
        ActivityController<MainActivity>[] controller = new ActivityController[1];
        openHome(controller);
        waitForFrames("the stop button", homeView(R.id.nav_button)::isShown);
        // the foreground service the app started shows the notification with its Stop action
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ParkingService.class.getName(), start.getComponent().getClassName());
        ParkingService service = Robolectric.buildService(ParkingService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The first action's pending intent is read back as its saved intent; its link carries
        // selling point 2 and the area of the running right.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("io.ulu.ulu://stop_parking/2/363_CENTRUM", stop.getDataString());
        // Delivering that intent to the activity should stop the parking, which shows on the
        // server as no active right.
        controller[0].newIntent(stop);
        waitForFrames("the right ended", () -> activeRight() == null);
    }
}
