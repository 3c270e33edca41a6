/*
 * Drives the login screen under Robolectric against the test server the base class provides. One
 * case logs a driver in and checks home. The other two type credentials, press login and wait for
 * the error dialog held by the login fragment. Both failing cases also wait until the child
 * fragment tagged progress is gone, so a progress dialog left open after a failure would time the
 * test out.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.ulu.ulu.fragments.LoginFragment;

public class LoginTest extends AppTest {
    @Test
    public void driverLogsInAndLandsOnHome() {
        MainActivity main = startAsDriver();
        // The title is read only once home is attached; it carries the vehicle's name from the
        // server's data.
        waitUntil("home", () -> main.getSupportFragmentManager().findFragmentByTag("HOME") != null);
        assertEquals("VW Golf", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // setup() runs create, start and resume, so the login views exist before anything is
        // typed.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        View root = login.get().findViewById(android.R.id.content);
        type(root, R.id.your_email, "driver@example.com");
        type(root, R.id.password, "wrong");
        root.findViewById(R.id.login).performClick();
        // The error dialog is a child of LoginFragment rather than of the activity, so both
        // lookups go through its child fragment manager.
        LoginFragment fragment = (LoginFragment) shown(login.get(), LoginFragment.class);
        waitUntil("the error", () -> fragment.getChildFragmentManager().findFragmentByTag("error_dialog") != null);
        DialogFragment error = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("error_dialog");
        TextView message = error.getDialog().findViewById(R.id.error_message);
        // The expected text is the server's own message rather than an app string, which sets this
        // case apart from the unreachable-server one.
        assertEquals("The password is incorrect", message.getText().toString());
        waitUntil("the progress to close", () -> fragment.getChildFragmentManager().findFragmentByTag("progress") == null);
        assertFalse(loggedIn());
        assertNotNull(login.get().findViewById(R.id.login));
        // A null here means the failed login opened no other activity, so the driver stays on the
        // login screen.
        assertEquals(null, shadowOf(login.get()).getNextStartedActivity());
    }

    @Test
    public void aLoginTheServerNeverAnswersShowsAnError() {
        // With the server stopped the login request gets no answer at all, so the app must fall
        // back to its generic error string.
        server.stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        View root = login.get().findViewById(android.R.id.content);
        type(root, R.id.your_email, "driver@example.com");
        type(root, R.id.password, "secret");
        root.findViewById(R.id.login).performClick();
        LoginFragment fragment = (LoginFragment) shown(login.get(), LoginFragment.class);
        waitUntil("the error", () -> fragment.getChildFragmentManager().findFragmentByTag("error_dialog") != null);
        DialogFragment error = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("error_dialog");
        assertEquals(login.get().getString(R.string.an_error_has_occured), ((TextView) error.getDialog().findViewById(R.id.error_message)).getText().toString());
        waitUntil("the progress to close", () -> fragment.getChildFragmentManager().findFragmentByTag("progress") == null);
    }
}
