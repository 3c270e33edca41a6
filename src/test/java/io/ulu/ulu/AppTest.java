package io.ulu.ulu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

import backend.BackendServer;
import io.paperdb.Paper;

/** Runs the app under Robolectric against the backend replacement (stubs/backend) on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // On a device Retrofit delivers callbacks on the main thread; it decides that by this property.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected BackendServer server;

    @Before
    public void startServer() {
        Paper.book().destroy(); // Paper keeps its books across tests in one sandbox
        resetBus(); // and the bus its subscribers: the activities of earlier tests
        server = BackendServer.start();
        System.setProperty("ulu.api.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void resetBus() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds, letting the server's answers arrive. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000; // generous: CI machines may be slow
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Like waitUntil, but lets the frames run too (a RecyclerView lays out its rows on the next frame). */
    protected static void waitForFrames(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the app's requests have all been answered and their callbacks have run. */
    protected static void waitForAnswers() {
        waitUntil("the server's answers", () -> Application.client.dispatcher().runningCallsCount() == 0);
        waitUntil("their callbacks", () -> true);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Logs in through LoginActivity's LoginFragment; returns the activity it opens next. */
    protected static Intent logIn(String email, String password) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        View root = login.get().findViewById(android.R.id.content);
        type(root, R.id.your_email, email);
        type(root, R.id.password, password);
        root.findViewById(R.id.login).performClick();
        waitUntil("the next screen", () -> shadowOf(login.get()).peekNextStartedActivity() != null);
        return shadowOf(login.get()).getNextStartedActivity();
    }

    /** A driver of the server's data logs in and MainActivity starts with the intent LoginFragment gave. */
    protected static MainActivity startAsDriver() {
        Intent next = logIn("driver@example.com", "secret");
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Taps row `position` of the navigation drawer (0 home ... 8 damage), as the driver would. */
    protected static void openDrawerRow(MainActivity main, int position) {
        // inside the drawer: screens (VehicleFragment) reuse the id listView
        ListView rows = main.findViewById(R.id.navigation_drawer).findViewById(R.id.listView);
        rows.performItemClick(rows.getChildAt(position), position, rows.getItemIdAtPosition(position));
        waitUntil("the screen", () -> true);
    }

    /** The screen in MainActivity's container. */
    protected static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until a fragment of that type shows its view. */
    protected static Fragment waitFor(FragmentActivity activity, Class<? extends Fragment> type) {
        waitUntil(type.getSimpleName(), () -> shown(activity, type) != null && shown(activity, type).getView() != null);
        return shown(activity, type);
    }

    protected static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    protected static boolean loggedIn() {
        return Paper.book().read("accessToken", null) != null;
    }

    /** What the server's store holds (it has no read route for everything the app sends). */
    @SuppressWarnings("unchecked")
    protected List<JsonObject> stored(String collection) {
        try {
            Method list = BackendServer.class.getDeclaredMethod("list", String.class);
            list.setAccessible(true);
            return (List<JsonObject>) list.invoke(server, collection);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
