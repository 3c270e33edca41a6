/*
 * Robolectric tests that hand pushes to MyFirebaseMessagingService by calling onMessageReceived
 * directly. They then check what the app did: notifications posted, services started, work run,
 * Paper entries and the server's state. push() builds a new service for each message and puts the
 * JSON under the "aps" data key; alert() writes that JSON for pushes that show a notification. The
 * driver-ID test replaces DriverIDService's static timer through reflection, so its fixed-rate
 * ticks run on the main looper's simulated clock and the test can step through them 15 seconds at
 * a time.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.paperdb.Paper;
import io.ulu.ulu.fragments.ConversationFragment;
import io.ulu.ulu.network.PsRight;
import io.ulu.ulu.services.ParkingService;
import io.ulu.ulu.util.DriverIDService;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PushTest extends AppTest {

    /**
     * The Robolectric application; its shadow records started services and granted permissions for
     * the asserts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A push as Firebase hands it over: its data payload carries the "aps" JSON. */
    private static void push(String aps) {
        // create() runs the service's onCreate before the message is delivered.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("server", Collections.singletonMap("aps", aps), null));
    }

    /**
     * Builds {"alert":{"type":…,"title":…,"body":…}…}. extra is pasted verbatim before the last
     * brace, so a non-empty extra must start with a comma, as in ",\"additional_data\":{…}".
     * Values are not escaped, so they cannot contain quotes.
     */
    private static String alert(String type, String title, String body, String extra) {
        return "{\"alert\":{\"type\":\"" + type + "\",\"title\":\"" + title + "\",\"body\":\"" + body + "\"}" + extra + "}";
    }

    private List<Notification> notifications() {
        // Every notification posted to the shadowed NotificationManager, in the order the shadow
        // keeps them.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void anAlertIsShownAsANotificationThatOpensTheApp() {
        push(alert("custom_push_notification", "Fleet team", "Please refuel the Golf today", ""));
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("Fleet team", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Please refuel the Golf today", n.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent; its saved intent must name MainActivity as its
        // component.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aCarMovingWhileParkedEndsTheParkingAndStopsItsService() {
        // A stored parking start that the push is expected to remove.
        Paper.book().write("parkingStarted", new PsRight());
        push(alert("car_started_moving_parking_still_on", "Parking", "Your car is moving, parking stopped", ""));
        assertNull(Paper.book().read("parkingStarted"));
        // The push must have started ParkingService, and running the service with that same intent
        // must make it stop itself.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(ParkingService.class.getName(), stop.getComponent().getClassName());
        ServiceController<ParkingService> parking = Robolectric.buildService(ParkingService.class, stop).create().startCommand(0, 1);
        assertTrue(shadowOf(parking.get()).isStoppedBySelf());
    }

    @Test
    public void aNotificationBlockAboutTheMaximumParkingTimeAlsoStopsTheParking() {
        Paper.book().write("parkingStarted", new PsRight());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Here the payload comes in the notification block rather than the data map, which is
        // empty. The block's text wraps the alert as {"aps": …}.
        service.onMessageReceived(new RemoteMessage("server", Collections.emptyMap(),
                new RemoteMessage.Notification("{\"aps\":" + alert("parking_max_duration_reached", "Parking", "Maximum reached", "") + "}")));
        assertNull(Paper.book().read("parkingStarted"));
        assertEquals(ParkingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Maximum reached", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aNewMessagePushOpensItsConversation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, logIn("driver@example.com", "secret")).setup();
        // The body holds a geo: address, and the notification is expected to show the
        // message_contains_an_address text instead of the body.
        push(alert("new_conversation_message", "Fleet team", "Meet me at geo:52.37,4.89", ",\"additional_data\":{\"conversation_id\":1}"));
        Notification n = notifications().get(0);
        assertEquals(app.getString(R.string.message_contains_an_address), n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // conversation_id 1 from additional_data ends up as the last path segment of the deep
        // link.
        assertEquals("io.ulu.ulu://new_message_received/1", open.getDataString());
        // The link is delivered to the running activity through newIntent, as a tap on the
        // notification would.
        controller.newIntent(open);
        waitUntil("the conversation", () -> shown(controller.get(), ConversationFragment.class) != null);
    }

    @Test
    public void aParkedInZonePushLinksToTheCheapestParking() {
        // This alert type opens the cheapest_parking_last_popup link and keeps its body as the
        // notification text.
        push(alert("car_stoped_parked_in_parking_zone", "Parked", "You parked in zone 363", ""));
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals("io.ulu.ulu://cheapest_parking_last_popup", open.getDataString());
        assertEquals("You parked in zone 363", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aFormReuploadPushRunsTheWorker() throws Exception {
        // A push with its type at the top level and no alert; success means exactly one MyWorker
        // job, tagged with that class's name, has finished.
        push("{\"type\":\"one_bus_form_re_upload\"}");
        waitUntil("the work done", () -> {
            List<WorkInfo> work = get(WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()));
            return work.size() == 1 && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
        });
    }

    @Test
    public void aDriverIdRequestSendsTheFixesCollectedOverFourTicks() throws Exception {
        startAsDriver();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Vehicle 2's updated_at before the push; a different value at the end shows the fixes
        // were written to the server.
        String before = vehicle(2).get("updated_at").getAsString();
        // This makes the next started service the one the push starts.
        shadowOf(app).clearStartedServices(); // the home screen's
        push("{\"type\":\"get_current_device_location_for_driver_id\",\"vehicle_id\":2}");
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(DriverIDService.class.getName(), job.getComponent().getClassName());

        // The timer is swapped before the service is created and started, so the ticks it
        // schedules go to the looper-backed timer.
        useLooperTimer();
        Robolectric.buildService(DriverIDService.class, job).create().startCommand(0, 1);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Three fixes, each 0.0001 degrees further north. After each, the looper runs its pending
        // work and the clock moves on 15 s, so ticks at 0, 15 and 30 s each find a fresh fix. The
        // last idleFor reaches 45 s, the fourth tick.
        for (int tick = 0; tick < 3; tick++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(52.3601 + tick * 0.0001);
            fix.setLongitude(4.8853);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            // Read with a default of false, so the assert also fails if the key is missing.
            assertTrue(Paper.book().read("shouldGetDriverID", false)); // ticks at 0, 15 and 30 s collect
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        }
        waitUntil("the locations sent", () -> Paper.book().read("driverIDvehicleID") == null);
        // Read with a default of true, so this holds only if the key is present and false.
        assertFalse(Paper.book().read("shouldGetDriverID", true));
        assertNotEquals(before, vehicle(2).get("updated_at").getAsString());
    }

    @Test
    public void aNewPushTokenIsRegisteredOnlyWithASession() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Called before any login: the count of 0 after logging in shows nothing was registered
        // without a session.
        service.onNewToken(token);
        logIn("driver@example.com", "secret");
        assertEquals(0, devices(token));
        // The same token with a session stored must register exactly one device.
        service.onNewToken(token);
        waitUntil("the device registered", () -> devices(token) == 1);
    }

    /** DriverIDService's ticks come from a java.util.Timer; this one runs them on the main looper's clock. */
    private static void useLooperTimer() throws Exception {
        // The field is static, so the replacement applies to every DriverIDService in this process
        // from here on.
        Field timer = DriverIDService.class.getDeclaredField("timer");
        timer.setAccessible(true);
        // The anonymous subclass still builds a real Timer, whose own thread is never given a
        // task; cancel() passes on to it.
        timer.set(null, new Timer() {
            final Handler handler = new Handler(Looper.getMainLooper());
            boolean cancelled;

            @Override
            public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
                // Runs the task after delay ms and then reposts itself every period ms on the main
                // handler. The simulated clock does not move while the task runs, so the runs land
                // exactly on the fixed rate.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runnables already posted stay in the queue after cancel, so each run
                        // checks the flag first.
                        if (cancelled) return;
                        task.run();
                        handler.postDelayed(this, period);
                    }
                }, delay);
            }

            @Override
            public void cancel() {
                cancelled = true;
                super.cancel();
            }
        });
    }

    /**
     * Blocks on a WorkManager future and turns any failure into an AssertionError, so the
     * waitUntil lambda needs no checked exception.
     */
    private static <T> T get(com.google.common.util.concurrent.ListenableFuture<T> future) {
        try {
            return future.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How many of the server's devices carry this push token (read from its store). */
    private long devices(String token) {
        // Entries without a push_notification_token are skipped rather than compared.
        return stored("mobile_devices").stream().map(d -> d.get("push_notification_token"))
                .filter(t -> t != null && token.equals(t.getAsString())).count();
    }

    private JsonObject vehicle(long id) {
        // Reads the vehicle straight from the server with OkHttp and the stored token.
        // try-with-resources closes the response, and an I/O failure fails the test.
        Request request = new Request.Builder().url(server.baseUrl() + "vehicles/" + id)
                .header("Authorization", "Token token=" + Paper.book().read("accessToken")).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("vehicle");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
