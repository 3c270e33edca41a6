/*
 * Robolectric tests of the settings screen reached from drawer row 5 (profile, picture,
 * notifications, password, points of interest) and of the contact screen from row 4. Each test
 * acts on the views and reads the outcome back from the server replacement through call(), which
 * other test classes also use, or from Paper. snackbar() and find() search the whole window,
 * because a snackbar's text is not inside the fragment's view. Most tests share the main field:
 * openSettings(), editOwnPoi() or contactDialsAndMails set it, and openSettingsRow() and
 * openPois() reuse it.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import io.paperdb.Paper;
import io.ulu.ulu.fragments.AddPOIFragment;
import io.ulu.ulu.fragments.ChangePasswordFragment;
import io.ulu.ulu.fragments.ContactFragment;
import io.ulu.ulu.fragments.POIFragment;
import io.ulu.ulu.fragments.SettingsFragment;

/** Settings, profile and picture, notifications, change password, points of interest, contact. */
public class SettingsTest extends AppTest {

    /**
     * openPois() treats null as "the app is not started yet".
     */
    private MainActivity main;

    private View openSettings() {
        main = startAsDriver();
        // Returns the settings fragment's root view.
        return openSettingsRow();
    }

    private View openSettingsRow() {
        openDrawerRow(main, 5);
        waitUntil("settings", () -> screen(main) instanceof SettingsFragment);
        return screen(main).getView();
    }

    private void tap(int id) {
        // Looks the id up in the whole activity and asserts it exists before clicking it.
        View v = main.findViewById(id);
        assertNotNull(v);
        v.performClick();
        waitUntil("the tap", () -> true);
    }

    JsonObject call(String method, String path, String body) {
        // Shortcut that uses this test's server.
        return call(server, method, path, body);
    }

    /** A call to the server replacement with the app's stored token. */
    static JsonObject call(BackendServer server, String method, String path, String body) {
        try {
            // The URL is the server's base URL plus path. A body, when given, is sent as UTF-8
            // JSON; the token is whatever Paper holds under "accessToken".
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Token token=" + Paper.book().read("accessToken"));
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            // HttpURLConnection throws from getInputStream for status 400 and above, so those
            // bodies are read from getErrorStream. This lets a test read a refused response too.
            // Either way the body must parse as a JSON object.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user as the server now holds it, read back through a fresh login. */
    JsonObject serverUser(String password) {
        // Logs in with the given password; the password goes into the JSON unescaped. A wrong
        // password returns no "user" object, while "success" true shows that the password is still
        // accepted.
        return call("POST", "sessions", "{\"user\":{\"email\":\"driver@example.com\",\"password\":\"" + password + "\"}}");
    }

    static String snackbar(Activity activity) {
        // Null when no snackbar text view is attached to the window.
        TextView text = find(activity.getWindow().getDecorView(), R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // Depth-first from root, root included, returning the first view with the id; the
        // unchecked cast means the caller's type has to match.
        if (root.getId() == id) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void profileFieldIsSavedWhenTheDriverLeavesIt() {
        View root = openSettings();
        assertEquals("Dana Driver", ((TextView) root.findViewById(R.id.full_name)).getText().toString());
        // Opens the private information section so its fields can be edited.
        tap(R.id.private_information);
        View first = root.findViewById(R.id.first_name);
        // The first name must take focus, because moving focus away from it to the last name is
        // what saves it.
        assertTrue(first.requestFocus());
        type(root, R.id.first_name, "Dora");
        root.findViewById(R.id.last_name).requestFocus();
        waitUntil("the saved user", () -> "Dora".equals(((io.ulu.ulu.network.User) Paper.book().read("user")).getFirstname()));
        // The first name changed on the server while the last name stayed "Driver".
        assertEquals("Dora", serverUser("secret").getAsJsonObject("user").get("firstname").getAsString());
        assertEquals("Driver", serverUser("secret").getAsJsonObject("user").get("lastname").getAsString());
    }

    @Test
    public void pictureChosenInThePickerIsUploaded() {
        // The manifest's PicassoProvider, which a device starts with the app, is not started by Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        openSettings();
        tap(R.id.private_information);
        tap(R.id.edit_button);
        // The picker is started for a result; the test answers it below with RESULT_OK and a file
        // Uri.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());

        File file = new File(main.getCacheDir(), "picked.png");
        // A 400 by 300 red bitmap, written as a PNG into the cache dir so it has a file Uri.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Uri image = Uri.fromFile(file);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));

        // Picasso batches its results for 200 ms on its dispatcher thread: let the clock run.
        waitUntil("the uploaded picture", () -> {
            // Each check moves the main looper's clock on 50 ms, so Picasso's 200 ms batch is
            // delivered after about four checks. "user" must stay in Paper or this throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            io.ulu.ulu.network.User user = Paper.book().read("user");
            return user.getPicture() != null;
        });
        JsonElement picture = serverUser("secret").getAsJsonObject("user").get("picture");
        // The picture path the server stored must contain the avatar upload path; the message
        // shows the actual value on failure.
        assertTrue(picture.getAsString(), picture.getAsString().contains("/uploads/avatars/1-"));
    }

    @Test
    public void notificationSwitchIsSavedOnTheServer() {
        View root = openSettings();
        RecyclerView list = root.findViewById(R.id.notifications);
        // Four notification rows are expected; the first is Parking reminders and starts switched
        // on.
        waitUntil("the notification settings", () -> list.getAdapter() != null && list.getChildCount() == 4);
        View row = list.getChildAt(0);
        assertEquals("Parking reminders", ((TextView) row.findViewById(R.id.notification_title)).getText().toString());
        CompoundButton toggle = row.findViewById(R.id.notification_switch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The click must turn send_system_notification of the first server setting to false.
        waitUntil("the saved setting", () -> !call("GET", "users/me/global_notification_settings", null)
                .getAsJsonArray("global_notification_settings").get(0).getAsJsonObject().get("send_system_notification").getAsBoolean());
    }

    @Test
    public void rowsOpenWhatTheyPostAndHiddenRowsStayHidden() {
        View root = openSettings();
        // These four rows are hidden, the dongle id shows 11, the privacy schedule row is shown
        // and the version text is not blank.
        assertEquals(View.GONE, root.findViewById(R.id.onboarding).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.floating_button).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.agenda_fragment_settings).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.get_dongle).getVisibility());
        assertEquals("11", ((TextView) root.findViewById(R.id.dongle_id)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.privacy_schedule).getVisibility());
        assertTrue(((TextView) root.findViewById(R.id.version)).getText().toString().trim().length() > 0);

        tap(R.id.privacy_policy);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The privacy policy row opens the URL from resources in a VIEW intent.
        assertEquals(main.getString(R.string.privacy_policy_url), browser.getDataString());

        tap(R.id.service_restart);
        // The service restart row opens the battery optimisation settings.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    private View openChangePassword() {
        openSettings();
        tap(R.id.change_password);
        waitUntil("change password", () -> screen(main) instanceof ChangePasswordFragment);
        return screen(main).getView();
    }

    @Test
    public void changePasswordSavesTheNewPassword() {
        View root = openChangePassword();
        // The new password is saved only when the current one is right and the two new ones match;
        // afterwards the app returns to settings and the server accepts the new password.
        savePassword(root, "secret", "better-secret", "better-secret");
        waitUntil("back in settings", () -> screen(main) instanceof SettingsFragment);
        assertEquals("Dana", serverUser("better-secret").getAsJsonObject("user").get("firstname").getAsString());
    }

    private static void savePassword(View form, String current, String password, String confirmation) {
        type(form, R.id.current_password, current);
        type(form, R.id.new_password, password);
        type(form, R.id.confirm_new_password, confirmation);
        form.findViewById(R.id.save_password).performClick();
    }

    @Test
    public void wrongOldPasswordIsRefusedAndReported() {
        View root = openChangePassword();
        savePassword(root, "not-my-password", "better-secret", "better-secret");
        waitUntil("the error", () -> snackbar(main) != null);
        // The server's message shows as a snackbar, the screen stays open and the old password
        // still logs in.
        assertEquals("The current password is incorrect", snackbar(main));
        assertTrue(screen(main) instanceof ChangePasswordFragment);
        assertTrue(serverUser("secret").get("success").getAsBoolean());
    }

    @Test
    public void mismatchedConfirmationIsCaughtBeforeTheServer() {
        View root = openChangePassword();
        savePassword(root, "secret", "better-secret", "other-secret");
        waitUntil("the error", () -> snackbar(main) != null);
        // The message comes from resources, and the old password still logs in on the server.
        assertEquals(main.getString(R.string.passwords_do_not_match), snackbar(main));
        assertTrue(serverUser("secret").get("success").getAsBoolean());
    }

    private View openPois() {
        // Starts the app only on first use; a second call in the same test reopens settings
        // through the drawer with the same activity.
        if (main == null) openSettings(); else openSettingsRow();
        tap(R.id.points_of_interest);
        waitUntil("points of interest", () -> screen(main) instanceof POIFragment);
        return screen(main).getView();
    }

    /**
     * Linear search by name; null when none matches, and the first wins when names repeat.
     */
    private static JsonObject hotspotNamed(JsonObject hotspots, String name) {
        for (JsonElement e : hotspots.getAsJsonArray("hotspots")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void poisShowHomeAndTheCompanyListAndSetTheWorkAddress() {
        View root = openPois();
        assertEquals("Vondelstraat 10", ((TextView) root.findViewById(R.id.home_poi)).getText().toString());
        RecyclerView list = root.findViewById(R.id.rv_poi);
        // Two company points are listed, with Acme HQ first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Acme HQ", ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());

        // each set button saves what its own field found
        root.findViewById(R.id.home_poi).performClick();
        // Both fields get suggestions before the home button is pressed, so a save that read the
        // wrong field would show. The home address is then expected on the server as "Dam", not
        // the typed "Dam 1".
        type(root, R.id.home_address, "Dam 1");
        waitUntil("the home suggestions", () -> suggests(root, R.id.home_address, "Dam 1"));
        root.findViewById(R.id.work_poi).performClick();
        type(root, R.id.work_address, "Museumplein");
        waitUntil("the work suggestions", () -> suggests(root, R.id.work_address, "Museumplein"));
        root.findViewById(R.id.set_home_address).performClick();
        waitUntil("the saved home address", () -> "Dam".equals(hotspotNamed(call("GET", "hotspots", null), main.getString(R.string.home)).get("address").getAsString()));

        // A fresh list from settings is used to set the work address.
        View again = openPois();
        again.findViewById(R.id.work_poi).performClick();
        type(again, R.id.work_address, "Stationsplein");
        waitUntil("the address suggestions", () -> suggests(again, R.id.work_address, "Stationsplein"));
        again.findViewById(R.id.set_work_address).performClick();
        waitUntil("the saved work address", () -> hotspotNamed(call("GET", "hotspots", null), main.getString(R.string.work)) != null);
        JsonObject work = hotspotNamed(call("GET", "hotspots", null), main.getString(R.string.work));
        assertEquals("Stationsplein", work.get("address").getAsString());
        // The saved work address has hotspot type 2 and is visible only to its owner ("private").
        assertEquals(2, work.get("hotspot_type_id").getAsInt());
        assertEquals("private", work.get("visible_to").getAsString());
    }

    private static boolean suggests(View root, int id, String address) {
        ListAdapter suggestions = ((AutoCompleteTextView) root.findViewById(id)).getAdapter();
        // False while the field has no adapter or no suggestions yet; true once the first
        // suggestion starts with the address.
        return suggestions != null && suggestions.getCount() > 0 && suggestions.getItem(0).toString().startsWith(address);
    }

    private View fillPoi(View root, String address, String name, int typePosition) {
        type(root, R.id.geocode_address, address);
        waitUntil("the address suggestions", () -> suggests(root, R.id.geocode_address, address));
        waitForAnswers(); // the last answer sets the address saved (AddPOIFragment)
        type(root, R.id.poi_name, name);
        // As a pick in the dropdown does; Robolectric's setSelection(int) calls the listener without the row's view.
        Spinner types = root.findViewById(R.id.choose_poi_type);
        // animate false. The tests show the saved type is position plus 2: position 1 is saved as
        // hotspot_type_id 3 and position 2 as 4.
        types.setSelection(typePosition, false);
        waitUntil("the type", () -> true);
        return root;
    }

    @Test
    public void addPoiSavesANewPointOfInterest() {
        openPois();
        tap(R.id.add_poi);
        waitUntil("add poi", () -> screen(main) instanceof AddPOIFragment);
        View root = screen(main).getView();
        fillPoi(root, "Museumplein", "Rijksmuseum client", 1);
        // The add_poi id here is the form's button in AddPOIFragment, the one the list's tap above
        // opened.
        root.findViewById(R.id.add_poi).performClick();
        waitUntil("back in the list", () -> screen(main) instanceof POIFragment);
        JsonObject poi = hotspotNamed(call("GET", "hotspots", null), "Rijksmuseum client");
        assertNotNull(poi);
        assertEquals("Museumplein", poi.get("address").getAsString());
        // 3 follows from type position 1 chosen in fillPoi.
        assertEquals(3, poi.get("hotspot_type_id").getAsInt());
    }

    @Test
    public void addPoiWithoutALocationIsRefused() {
        openPois();
        tap(R.id.add_poi);
        waitUntil("add poi", () -> screen(main) instanceof AddPOIFragment);
        View root = screen(main).getView();
        type(root, R.id.poi_name, "Nowhere");
        root.findViewById(R.id.add_poi).performClick();
        waitUntil("the error", () -> snackbar(main) != null);
        assertEquals(main.getString(R.string.choose_location), snackbar(main));
        // The refused add leaves the server with the same three hotspots.
        assertEquals(3, call("GET", "hotspots", null).getAsJsonArray("hotspots").size());
    }

    private View editOwnPoi() {
        main = startAsDriver();
        // Creates Depot on the server before the list opens, so it shows as the last row; the POST
        // uses the token stored by startAsDriver.
        call("POST", "hotspots", "{\"hotspot\":{\"name\":\"Depot\",\"address\":\"Dam\",\"lat\":\"52.3731\",\"lon\":\"4.8926\",\"hotspot_type_id\":4,\"visible_to\":\"company\"}}");
        View list = openPois();
        RecyclerView rows = list.findViewById(R.id.rv_poi);
        // The last row is expected to be Depot.
        View depot = rows.getChildAt(rows.getAdapter().getItemCount() - 1);
        assertEquals("Depot", ((TextView) depot.findViewById(R.id.notification_title)).getText().toString());
        depot.findViewById(R.id.cv).performClick();
        waitUntil("edit poi", () -> screen(main) instanceof AddPOIFragment);
        View root = screen(main).getView();
        assertEquals("Depot", ((TextView) root.findViewById(R.id.poi_name)).getText().toString());
        // The edit screen fills the address field with the stored "Dam", whose suggestions must
        // load before the form is changed.
        waitUntil("the stored address's suggestions", () -> suggests(root, R.id.geocode_address, "Dam"));
        return root;
    }

    @Test
    public void editPoiUpdatesIt() {
        View root = editOwnPoi();
        // In edit mode the add button is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.add_poi).getVisibility());
        fillPoi(root, "Stationsplein", "Station depot", 2);
        root.findViewById(R.id.update_poi).performClick();
        waitUntil("back in the list", () -> screen(main) instanceof POIFragment);
        JsonObject poi = hotspotNamed(call("GET", "hotspots", null), "Station depot");
        assertEquals("Stationsplein", poi.get("address").getAsString());
        // 4 from type position 2.
        assertEquals(4, poi.get("hotspot_type_id").getAsInt());
    }

    @Test
    public void deletePoiRemovesIt() {
        View root = editOwnPoi();
        root.findViewById(R.id.delete_poi).performClick();
        waitUntil("back in the list", () -> screen(main) instanceof POIFragment);
        assertEquals(null, hotspotNamed(call("GET", "hotspots", null), "Depot"));
        // After the delete the server is back to three hotspots.
        assertEquals(3, call("GET", "hotspots", null).getAsJsonArray("hotspots").size());
    }

    @Test
    public void contactDialsAndMails() {
        main = startAsDriver();
        // Drawer row 4 opens the contact screen.
        openDrawerRow(main, 4);
        waitUntil("contact", () -> screen(main) instanceof ContactFragment);
        tap(R.id.ulu_contact_phone);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));
        tap(R.id.ulu_contact_email);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser as EXTRA_INTENT and has exactly one recipient.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }
}
