/*
 * Robolectric scenarios for connecting a calendar. A driver logs in, opens the agenda row of the
 * drawer, grants or denies the calendar and location permissions and picks a calendar. The tests
 * then check what the backend store holds, what the agenda lists and which background job is
 * pending. Before each test, an in-memory content provider registered under the calendar authority
 * is filled with two calendars and one event in each. chooseWork and connect drive the shared
 * setup, and the tests wait on the main looper through AppTest's helpers.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import io.ulu.ulu.events.FragmentEvents;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.fragments.AgendaFragment;
import io.ulu.ulu.fragments.AgendaPermissionFragment;
import io.ulu.ulu.fragments.AgendaSaveSettingsFragment;
import io.ulu.ulu.fragments.AgendaSelectToConnectFragment;
import io.ulu.ulu.fragments.AgendaSettingsFragment;
import io.ulu.ulu.util.AgendaJobService;

public class AgendaTest extends AppTest {
    /**
     * Kept as a field so a test can recreate the activity that chooseWork built and then read the
     * new instance.
     */
    private ActivityController<MainActivity> controller;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /** The device's calendar provider, filled by the test. */
    public static class Calendars extends ContentProvider {
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            // create(null) opens an in-memory database. Each provider set up in fillCalendars
            // therefore starts with empty tables.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table calendars (_id integer primary key, calendar_displayName text)");
            // deleted defaults to 0, so events inserted by the test read as not deleted.
            db.execSQL("create table events (_id integer primary key, title text, description text, dtstart integer,"
                    + " dtend integer, eventLocation text, calendar_id integer, deleted integer default 0)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The table name is the URI's last path segment, so the calendars and events content
            // URIs map onto the two tables. No grouping is applied.
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
            // Notifying the URI lets content observers registered on it, or on an ancestor URI,
            // see the insert.
            getContext().getContentResolver().notifyChange(uri, null);
            return row;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }


    @Before
    public void fillCalendars() {
        // The provider is registered before the inserts below so that they land in this fresh
        // database.
        Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        addCalendar(1, "Work");
        addCalendar(2, "Family");
        // Both events are today, at 12:00 and 16:00, one in each calendar. Only the first is in
        // calendar 1, the one the tests connect.
        addEvent("Customer visit", "Dam 1, Amsterdam", 0, 12, 1);
        addEvent("Dentist", "Kalverstraat 92, Amsterdam", 0, 16, 2);
    }

    @Test
    public void driverConnectsACalendarAndSeesItsEvents() throws Exception {
        MainActivity main = connect();
        AgendaFragment agenda = (AgendaFragment) shown(main, AgendaFragment.class);
        ListView list = agenda.getView().findViewById(R.id.listView_agenda);
        // Of the two events today, only the one in the connected calendar is expected in the list.
        waitUntil("today's events", () -> list.getAdapter().getCount() == 1);
        assertNotNull(findText(list.getAdapter().getView(0, null, list), "Customer visit"));

        JsonObject user = stored("users").get(0);
        // The alert time is 1 right after connecting. alertTimeIsSavedFromAgendaSettings changes
        // it to 10.
        assertEquals(1, user.get("agenda_departure_alert_time_in_minutes").getAsInt());
        assertEquals(1, stored("agenda_events").size()); // the calendar not chosen stays private

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.37);
        fix.setLongitude(4.89);
        fix.setTime(System.currentTimeMillis());
        // A GPS fix is fed through the shadow location manager, and the app is expected to upload
        // it. The latitude is compared as a string to avoid a floating-point comparison.
        shadowOf((LocationManager) main.getSystemService(LocationManager.class)).simulateLocation(fix);
        waitUntil("the device location", () -> stored("device_locations").size() == 1);
        assertEquals("52.37", stored("device_locations").get(0).get("latitude").getAsString());
    }

    @Test
    public void newCalendarEventsSyncInTheBackground() throws Exception {
        MainActivity main = connect();
        PackageManager pm = main.getPackageManager();
        // The job scheduler only runs a job service that is protected by the job-binding
        // permission.
        assertEquals("android.permission.BIND_JOB_SERVICE",
                pm.getServiceInfo(new ComponentName(main, AgendaJobService.class), 0).permission);
        // The first pending job must target AgendaJobService and be triggered by changes under the
        // calendar content URI.
        JobInfo job = main.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(AgendaJobService.class.getName(), job.getService().getClassName());
        assertEquals(CalendarContract.CONTENT_URI, job.getTriggerContentUris()[0].getUri());

        // A new event in calendar 1, tomorrow at 09:00. After the job runs it should reach the
        // server as the second stored event.
        addEvent("Site inspection", "Stationsplein 1, Amsterdam", 1, 9, 1);
        // A change under the trigger URI makes the system start the job.
        Robolectric.setupService(AgendaJobService.class).onStartJob(null);
        waitUntil("the new event on the server", () -> stored("agenda_events").size() == 2);
        assertEquals("Site inspection", stored("agenda_events").get(1).get("title").getAsString());
    }

    @Test
    public void alertTimeIsSavedFromAgendaSettings() throws Exception {
        MainActivity main = connect();
        shadowOf(main).clickMenuItem(R.id.settings); // menu_agenda
        waitFor(main, io.ulu.ulu.fragments.SettingsFragment.class);
        // Its agenda row, which posts this, is hidden (SettingsFragment), so the test posts the event.
        GlobalBus.getBus().post(new FragmentEvents.ShowAgendaSettingsFragmentEvent());
        Fragment settings = waitFor(main, AgendaSettingsFragment.class);
        settings.getView().findViewById(R.id.llAlertMe_fragment_agenda_settings).performClick();
        waitFor(main, AgendaSaveSettingsFragment.class);
        // Recreating the activity between opening the save screen and choosing a row checks that
        // the fragment comes back after a configuration change. main must be read again because
        // the controller now holds a new activity.
        controller.recreate(); // the driver turns the phone
        main = controller.get();
        Fragment save = waitFor(main, AgendaSaveSettingsFragment.class);
        ListView rows = save.getView().findViewById(R.id.listView_fragment_agenda_save_settings);
        // Row 3 is expected to be the 10-minute choice. The server check and the summary check
        // below fail if it maps to another value.
        rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
        shadowOf(main).clickMenuItem(R.id.menu_save);

        // The server is checked first and the returned settings screen second, so the summary that
        // is read reflects the saved choice.
        waitUntil("the saved setting", () -> stored("users").get(0).get("agenda_departure_alert_time_in_minutes").getAsInt() == 10);
        waitFor(main, AgendaSettingsFragment.class);
        TextView summary = shown(main, AgendaSettingsFragment.class).getView().findViewById(R.id.tvAlertMeDetail_fragment_agenda_settings);
        assertEquals("10 minutes before", summary.getText().toString());
    }

    @Test
    public void deniedPermissionsKeepTheAgendaOff() {
        MainActivity main = startAsDriver();
        answerPermissions(main, PackageManager.PERMISSION_GRANTED); // the start asks for location
        // Drawer row 7 leads to AgendaPermissionFragment, which the next line waits for.
        openDrawerRow(main, 7);
        Fragment permission = waitFor(main, AgendaPermissionFragment.class);
        permission.getView().findViewById(R.id.btn_agenda_continue_setup).performClick();
        // Every requested permission is denied. The permission screen must stay, a dialog must
        // mention permissions, and no job may be scheduled.
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        waitUntil("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("permissions"));
        assertNotNull(shown(main, AgendaPermissionFragment.class));
        assertTrue(main.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }

    /** The driver answers the system's permission dialog: every permission asked gets `result`. */
    private static void answerPermissions(MainActivity main, int result) {
        // Robolectric records the permission request as an activity started for result. Its extras
        // carry the requested names, and the reply sends the names and results back under the same
        // keys.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // A grant is also applied to the application shadow, so later permission checks agree with
        // the answer. A denial leaves the granted set as it was.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // A condition that is already true idles the main looper once, so the result is handled
        // before the method returns.
        waitUntil("the answer", () -> true);
    }

    @Test
    public void leavingRightAfterConnectingKeepsTheChoice() throws Exception {
        MainActivity main = chooseWork();
        openDrawerRow(main, 0);
        // The test goes home right after tapping done and idles three seconds. The chosen calendar
        // must still be in the preferences even though the agenda screen was left: calendar id 1
        // is stored as "1,".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen(main) instanceof HomeFragment);
        assertEquals("1,", PreferenceManager.getDefaultSharedPreferences(main).getString("agenda_settings_selected_agendas", null));
    }

    /** Logs in, opens the agenda row, grants the permissions and connects the "Work" calendar. */
    private MainActivity connect() throws Exception {
        MainActivity main = chooseWork();
        // The upload is matched by the event title rather than by count. Idling three more seconds
        // then lets delayed posts run before AgendaFragment is expected.
        waitUntil("the upload", () -> stored("agenda_events").stream().anyMatch(e -> e.has("title")
                && "Customer visit".equals(e.get("title").getAsString())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(main, AgendaFragment.class);
        return main;
    }

    /** Logs in, opens the agenda row, grants the permissions, picks the "Work" calendar and taps done. */
    private MainActivity chooseWork() throws Exception {
        // Granting the permissions before the activity starts means the flow never opens the
        // system permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The login runs against the backend, and MainActivity starts from the intent it returns.
        // The controller is kept so a test can call recreate.
        controller = Robolectric.buildActivity(MainActivity.class, logIn("driver@example.com", "secret")).setup();
        MainActivity main = controller.get();
        openDrawerRow(main, 7);
        Fragment permission = waitFor(main, AgendaPermissionFragment.class);
        permission.getView().findViewById(R.id.btn_agenda_continue_setup).performClick();

        Fragment select = waitFor(main, AgendaSelectToConnectFragment.class);
        ListView calendars = select.getView().findViewById(R.id.listView_fragment_agenda_save_settings);
        // The picker must list both provider calendars with "Work" first. Tapping row 0 selects it
        // and menu_done confirms the choice.
        assertEquals(2, calendars.getAdapter().getCount());
        assertNotNull(findText(calendars.getAdapter().getView(0, null, calendars), "Work"));
        calendars.performItemClick(calendars.getAdapter().getView(0, null, calendars), 0, 0);
        shadowOf(main).clickMenuItem(R.id.menu_done);
        return main;
    }


    private static void addCalendar(long id, String name) {
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Calendars._ID, id);
        v.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, v);
    }

    /** An hour-long event `days` from today at `hour`:00 in calendar `calendar`. */
    private static void addEvent(String title, String location, int days, int hour, long calendar) {
        // Uses the default time zone, moves the date by days and zeroes everything below the hour.
        // days 0 and hour 12 give today at 12:00:00.000 local time.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, days);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Events.TITLE, title);
        v.put(CalendarContract.Events.EVENT_LOCATION, location);
        v.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
        // The end is the start plus 3,600,000 ms, which is one hour.
        v.put(CalendarContract.Events.DTEND, start.getTimeInMillis() + 3600_000);
        v.put(CalendarContract.Events.CALENDAR_ID, calendar);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, v);
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. It returns the first match
     * in child order, or null if there is none.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
