/*
 * Tests the vehicle list, detail, odometer editing, adding and deleting through MainActivity,
 * checking the screens together with what the server and Paper storage then hold. vehicleList
 * opens drawer row 2 and waits for an exact item count, so a test that first adds a vehicle with
 * addVehicleOnServer passes 3. serverVehicles and serverVehicle read the server's vehicles back
 * with the stored access token. row and showsText are package-visible, and row is also used by
 * TripsTest. The final test builds LoginActivity itself to check the hand-over to MainActivity
 * when the vehicles cannot be fetched.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

import io.paperdb.Paper;
import io.ulu.ulu.fragments.AddVehicleFragment;
import io.ulu.ulu.fragments.NoVehiclesFragment;
import io.ulu.ulu.fragments.VehicleDetailFragment;
import io.ulu.ulu.fragments.VehicleFragment;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.VehicleObj;
import io.ulu.ulu.util.Utils;

public class VehiclesTest extends AppTest {


    /** Row `position` of the list, scrolled into view as the driver would. */
    static View row(RecyclerView list, int position) {
        // The first wait needs more than position items: position 2 needs at least 3.
        waitForFrames("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // A holder exists only for a bound, laid-out row, so after scrolling the test waits for it
        // rather than reading it at once.
        waitForFrames("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        // Throws if the row has no vehicle_title TextView.
        return ((TextView) row(list, position).findViewById(R.id.vehicle_title)).getText().toString();
    }

    private static RecyclerView vehicleList(MainActivity main, int count) {
        openDrawerRow(main, 2);
        RecyclerView list = screen(main).getView().findViewById(R.id.listView);
        // An exact count, not a minimum, so a vehicle added on the server before the list opens
        // must show up as the third row.
        waitForFrames("the vehicles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The driver's vehicles as the server now holds them. */
    private static List<Vehicle> serverVehicles() {
        try {
            // The IOException is wrapped unchecked so this can run inside waitForFrames
            // predicates.
            return Utils.getApi().vehicles("Token token=" + Paper.book().read("accessToken"), Utils.getStandardQuery())
                    .execute().body().getVehicles();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Vehicle serverVehicle(String plate) {
        // Returns the first vehicle with that plate, or null when none has it, which the deletion
        // test relies on.
        for (Vehicle v : serverVehicles()) if (plate.equals(v.getLicensePlate())) return v;
        return null;
    }

    /** Whether a view in the activity's window shows the text (e.g. a snackbar). */
    static boolean showsText(android.app.Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // isShown is true only when the view and all its ancestors are visible, so hidden matches
        // do not count.
        return found.stream().anyMatch(View::isShown);
    }

    /** A vehicle without device, added on the server as the add screen does. */
    private static void addVehicleOnServer(String plate) throws IOException {
        // Only the plate is set, so the new vehicle starts with its other fields at their
        // defaults, such as a 0 odometer.
        Vehicle vehicle = new Vehicle();
        vehicle.setLicensePlate(plate);
        VehicleObj body = new VehicleObj();
        body.setVehicle(vehicle);
        // The call runs synchronously, so the vehicle exists on the server before the next list is
        // loaded.
        Utils.getApi().createVehicleWithoutDevice("Token token=" + Paper.book().read("accessToken"),
                Utils.getStandardQuery(), body).execute();
    }

    private static View openDetail(MainActivity main, RecyclerView list, int position) {
        row(list, position).findViewById(R.id.info_button).performClick();
        // Waiting for isResumed as well means getView is that of a live detail screen when clicks
        // follow.
        waitForFrames("the detail", () -> screen(main) instanceof VehicleDetailFragment && screen(main).isResumed());
        return screen(main).getView();
    }

    @Test
    public void choosingAVehicleMakesItTheDefaultAtTheTop() {
        MainActivity main = startAsDriver();
        RecyclerView list = vehicleList(main, 2);
        assertEquals(VehicleFragment.class, screen(main).getClass());
        assertEquals("VW Golf", title(list, 0));
        // Checking the box on row 1 makes that vehicle the default; the list is then rebound with
        // it at row 0.
        row(list, 1).findViewById(R.id.vehicle_cb).performClick();
        waitForFrames("the list rebound", () -> "Ford Transit".equals(title(list, 0)));
        // Paper holds the default vehicle's id, read with 0 when nothing is stored.
        assertEquals(2L, (long) Paper.book().read("defaultVehicle", 0L));
        // The licence row starts with a symbol and two spaces ahead of the plate.
        assertEquals("\u2716  VN-456-D", ((TextView) row(list, 0).findViewById(R.id.vehicle_licence)).getText().toString());
        assertEquals("Ford Transit", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void editingTheOdometerInTheDetailSendsItToTheServer() {
        MainActivity main = startAsDriver();
        View detail = openDetail(main, vehicleList(main, 2), 0);
        assertEquals("VW Golf", ((TextView) detail.findViewById(R.id.vehicle_title)).getText().toString());
        detail.findViewById(R.id.odometer).performClick();
        waitForFrames("the odometer dialog", () -> main.getSupportFragmentManager().findFragmentByTag("fragment_edit_odometer") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_edit_odometer");
        // The odometer dialog's field is R.id.txt_your_name and starts from the stored odometer in
        // km.
        EditText field = dialog.getView().findViewById(R.id.txt_your_name);
        assertEquals("45230", field.getText().toString());
        field.setText("46000");
        // Submitting with the keyboard's done action is what sends the value; setText alone does
        // not.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The server keeps the odometer in thousandths of a km: 46000 km entered is 46000000.
        waitForFrames("the new odometer on the server", () -> serverVehicle("AB-123-C").getOdometer() == 46000000L);
        assertEquals("46000 km", ((TextView) detail.findViewById(R.id.odometer)).getText().toString());
    }

    @Test
    public void theOdometerCannotBeEditedWhileDrivingNorRightAfterParking() throws IOException {
        MainActivity main = startAsDriver();
        addVehicleOnServer("XY-999-Z");
        RecyclerView list = vehicleList(main, 3);
        // For the vehicle at row 1 the click shows the driving notice instead of opening the
        // dialog.
        openDetail(main, list, 1).findViewById(R.id.odometer).performClick();
        waitForFrames("the driving notice", () -> showsText(main, "You cannot change the odometer while driving"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("fragment_edit_odometer"));

        main.onBackPressed();
        // After going back, the list is looked up again from the current screen rather than
        // reusing the earlier RecyclerView.
        waitForFrames("the list", () -> screen(main) instanceof VehicleFragment && screen(main).isResumed());
        View detail = openDetail(main, (RecyclerView) screen(main).getView().findViewById(R.id.listView), 2);
        detail.findViewById(R.id.odometer).performClick();
        waitForFrames("the odometer dialog", () -> main.getSupportFragmentManager().findFragmentByTag("fragment_edit_odometer") != null);
        EditText field = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_edit_odometer"))
                .getView().findViewById(R.id.txt_your_name);
        field.setText("500");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Here the dialog opens but the entered value is refused on submit, so the server keeps 0
        // and the screen still shows 0 km.
        waitForFrames("the parking notice", () -> showsText(main, "The odometer can only be changed 10 minutes after parking"));
        assertEquals(0L, (long) serverVehicle("XY-999-Z").getOdometer());
        assertEquals("0 km", ((TextView) detail.findViewById(R.id.odometer)).getText().toString());
    }

    /** The vehicle list's add button opens the add screen. */
    private static View addVehicleForm(MainActivity main) {
        // Waiting for the two seeded vehicles first makes sure the list screen with its add button
        // is loaded.
        vehicleList(main, 2);
        screen(main).getView().findViewById(R.id.addVehicle).performClick();
        waitForFrames("the add screen", () -> screen(main) instanceof AddVehicleFragment);
        return screen(main).getView();
    }

    @Test
    public void addingAVehicleFromTheFabStoresItAndGoesHome() {
        MainActivity main = startAsDriver();
        View form = addVehicleForm(main);
        type(form, R.id.licence_plate, "XY-999-Z");
        type(form, R.id.odometer, "12");
        form.findViewById(R.id.add).performClick();
        // After a successful add the app returns to the home fragment.
        waitForFrames("home", () -> screen(main) instanceof HomeFragment);
        Vehicle added = serverVehicle("XY-999-Z");
        // 12 km typed reaches the server as 12000, the same thousandths of a km.
        assertEquals(12000L, (long) added.getOdometer());
        assertEquals(3, Paper.book().<List<Vehicle>>read("vehicles").size());
    }

    @Test
    public void addingAVehicleWithAnEmptyOdometerIsRefused() {
        MainActivity main = startAsDriver();
        View form = addVehicleForm(main);
        type(form, R.id.licence_plate, "XY-999-Z");
        form.findViewById(R.id.add).performClick();
        // The always-true wait only lets pending frames run, so the field errors are set before
        // they are read.
        waitForFrames("the form", () -> true);
        assertEquals("This field is required", ((EditText) form.findViewById(R.id.odometer)).getError().toString());
        assertNull(((EditText) form.findViewById(R.id.licence_plate)).getError());
        assertTrue(screen(main) instanceof AddVehicleFragment);
        // The refused form sent nothing: the server still holds only the two seeded vehicles.
        assertEquals(2, serverVehicles().size());
    }

    @Test
    public void leavingTheAddScreenBeforeTheServerFailsIsNoCrash() {
        MainActivity main = startAsDriver();
        View form = addVehicleForm(main);
        type(form, R.id.licence_plate, "XY-999-Z");
        type(form, R.id.odometer, "12");
        // Stopping the server makes the add request fail.
        server.stop();
        form.findViewById(R.id.add).performClick();
        main.getSupportFragmentManager().popBackStackImmediate(); // the driver goes back before the failure
        // Lets the failed answer be handled after the add screen is gone; the test passes only if
        // that handling throws nothing.
        waitForAnswers();
        assertFalse(screen(main) instanceof AddVehicleFragment);
    }

    @Test
    public void deletingAVehicleWithoutDeviceRemovesItFromTheServer() throws IOException {
        MainActivity main = startAsDriver();
        addVehicleOnServer("XY-999-Z");
        RecyclerView list = vehicleList(main, 3);
        assertEquals("XY-999-Z", title(list, 2));
        View delete = openDetail(main, list, 2).findViewById(R.id.delete_vehicle);
        // The delete button is visible for the vehicle added without a device.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // After deleting, the app returns to the vehicle list before the server is checked.
        waitForFrames("back on the list", () -> screen(main) instanceof VehicleFragment);
        assertNull(serverVehicle("XY-999-Z"));
        assertEquals(2, serverVehicles().size());
    }

    /** LoginFragment and LoginActivity pass hasVehicles false when the vehicles can't be fetched. */
    @Test
    public void aStoredSessionWithoutReachableVehiclesOpensTheNoVehiclesScreen() throws IOException {
        // Logs in first so a session is stored for LoginActivity to pick up.
        logIn("driver@example.com", "secret");
        int closedPort;
        // Closing the socket frees a port on which nothing listens, so the app's calls to it fail
        // to connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) { closedPort = socket.getLocalPort(); }
        System.setProperty("ulu.api.base_url", "http://127.0.0.1:" + closedPort + "/api/v1/");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // true is the default for a missing extra, so the check fails unless LoginActivity passed
        // false explicitly.
        assertEquals(false, next.getBooleanExtra("hasVehicles", true));
        // MainActivity is built from the very intent LoginActivity started, so it sees the same
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(NoVehiclesFragment.class, screen(main).getClass());
    }
}
