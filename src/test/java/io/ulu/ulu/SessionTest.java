/*
 * Robolectric tests of the session flows around LoginActivity and MainActivity: registering,
 * resetting a password, starting with a stored or linked access token, a refused token, and
 * logging out. Each is checked against the server replacement's store and the values kept in
 * Paper. openDialog() opens a dialog that LoginFragment adds to its child fragment manager under a
 * tag and returns the dialog's content view for filling in. nextStarted() drains the activity's
 * started intents until one names a component. assertOpensMain() then expects MainActivity with
 * hasVehicles true.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import io.paperdb.Paper;
import io.ulu.ulu.databinding.LogoutButtonBinding;
import io.ulu.ulu.fragments.LoginFragment;
import io.ulu.ulu.network.CurrentCompany;
import io.ulu.ulu.network.MobileDevice;
import io.ulu.ulu.network.User;

/** Register, forgot password, restoring a session and logging out (LoginTest covers logging in). */
public class SessionTest extends AppTest {

    private static LoginActivity loginScreen() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // login screen's views exist when this returns.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Taps the login screen's link and returns the dialog it opens under that tag. */
    private static View openDialog(LoginActivity login, int link, String tag) {
        login.findViewById(link).performClick();
        LoginFragment fragment = (LoginFragment) shown(login, LoginFragment.class);
        waitUntil(tag, () -> fragment.getChildFragmentManager().findFragmentByTag(tag) != null);
        // The dialog is found by tag in LoginFragment's child manager, not the activity's;
        // android.R.id.content is the root of the dialog window's content, where the form fields
        // are.
        return ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(android.R.id.content);
    }

    /** The next screen of this app the activity starts (skipping system requests such as permissions). */
    private static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda store its result.
        Intent[] next = {null};
        waitUntil("the next screen", () -> {
            // Each getNextStartedActivity call removes that intent, so intents skipped because
            // they name no component are gone for good; the first with a component wins.
            for (Intent i; next[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; )
                if (i.getComponent() != null) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    private static void assertOpensMain(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Read with a default of false, so a missing extra fails as well.
        assertTrue(next.getBooleanExtra("hasVehicles", false));
    }

    @Test
    public void registerGoesOnAsTheNewUser() {
        LoginActivity login = loginScreen();
        View form = openDialog(login, R.id.create_account, "create_account");
        type(form, R.id.first_name, "Nina");
        type(form, R.id.last_name, "Jansen");
        type(form, R.id.your_email, "nina@example.com");
        type(form, R.id.password, "secret9");
        form.findViewById(R.id.register).performClick();

        // Registering restarts LoginActivity rather than opening main. A LoginActivity built from
        // that same intent must go on to MainActivity, because the new user is now stored.
        Intent restart = nextStarted(login);
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(stored("users").stream().anyMatch(u -> "nina@example.com".equals(u.get("email").getAsString())));
        assertEquals("nina@example.com", Paper.book().<User>read("user").getEmail());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        assertOpensMain(nextStarted(again));
    }

    @Test
    public void registerWithAnEmptyFieldIsRefused() {
        LoginActivity login = loginScreen();
        View form = openDialog(login, R.id.create_account, "create_account");
        // The last name is left empty on purpose.
        type(form, R.id.first_name, "Nina");
        type(form, R.id.your_email, "nina@example.com");
        type(form, R.id.password, "secret9");
        // User count before the click, so the test can show that no user was created.
        int users = stored("users").size();
        form.findViewById(R.id.register).performClick();
        waitUntil("idle", () -> true);

        EditText lastName = form.findViewById(R.id.last_name);
        // The refusal shows as the field_required error on the empty last-name field, with no
        // screen started and no session.
        assertEquals(login.getString(R.string.field_required), lastName.getError().toString());
        assertEquals(users, stored("users").size());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(loggedIn());
    }

    @Test
    public void forgotPasswordIsRecordedByTheServer() {
        LoginActivity login = loginScreen();
        View form = openDialog(login, R.id.forgot_password, "forgot_password");
        type(form, R.id.your_email, "sam@example.com");
        form.findViewById(R.id.reset_password).performClick();

        // The server replacement records the reset request under password_resets.
        waitUntil("the reset", () -> stored("password_resets").stream()
                .anyMatch(r -> "sam@example.com".equals(r.get("email").getAsString())));
        LoginFragment fragment = (LoginFragment) shown(login, LoginFragment.class);
        waitUntil("the dialog to close", () -> fragment.getChildFragmentManager().findFragmentByTag("forgot_password") == null);
    }

    @Test
    public void aStoredTokenGoesStraightToMain() {
        logIn("driver@example.com", "secret");
        // The cached vehicles are removed so that the two found afterwards must have been fetched
        // again during start-up.
        Paper.book().delete("vehicles");
        LoginActivity login = loginScreen();
        // With a stored token the login button is never shown.
        assertNull(login.findViewById(R.id.login));
        assertOpensMain(nextStarted(login));
        assertEquals(2, Paper.book().<List<?>>read("vehicles").size());
    }

    @Test
    public void aTokenLinkLogsInItsUserAndOpensMain() {
        logIn("driver@example.com", "secret");
        String token = Paper.book().read("accessToken");
        // destroy() empties Paper's default book, so the session can come only from the link.
        Paper.book().destroy();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("io.ulu.ulu://login?access_token=" + token))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Checks the manifest routes a browsable login link to LoginActivity.
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        // Checked straight after setup(), so the token has to be stored while the activity is
        // being created.
        assertEquals(token, Paper.book().read("accessToken"));
        assertOpensMain(nextStarted(login));
        assertEquals("driver@example.com", Paper.book().<User>read("user").getEmail());
        // Logging in through the link also loads the user and the company.
        assertEquals("Acme Logistics", Paper.book().<CurrentCompany>read("company").getName());
    }

    @Test
    public void aTokenLinkReachesTheOpenLoginScreen() {
        logIn("driver@example.com", "secret");
        String token = Paper.book().read("accessToken");
        Paper.book().destroy();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // An already open login screen gets the link through newIntent, here without the browsable
        // category.
        login.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("io.ulu.ulu://login?access_token=" + token)));
        assertEquals(token, Paper.book().read("accessToken"));
        assertOpensMain(nextStarted(login.get()));
    }

    @Test
    public void aStoredTokenTheServerRefusesShowsTheLogin() {
        // A token the server replacement will not accept.
        Paper.book().write("accessToken", "expired");
        LoginActivity login = loginScreen();
        waitUntil("the error", () -> login.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        // When the error dialog is up, the progress dialog has to be gone and the login form
        // shown.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("progress"));
        assertNotNull(login.findViewById(R.id.login));
        assertFalse(loggedIn());
    }

    @Test
    public void logoutClearsTheSessionAndRemovesTheDevice() {
        MainActivity main = startAsDriver();
        waitUntil("the device registered", () -> Paper.book().read("mobileDevice") != null);
        // The device id the server got at start-up, looked up again after logout.
        long device = Paper.book().<MobileDevice>read("mobileDevice").getId();
        assertTrue(stored("mobile_devices").stream().anyMatch(d -> d.get("id").getAsLong() == device));

        // the drawer's button: the IconView inside the include that shares its id
        LogoutButtonBinding.bind(main.findViewById(R.id.logout_button)).logoutButton.performClick();
        // Logout starts LoginActivity and clears the session and user before this returns;
        // removing the device on the server is only waited for.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(loggedIn());
        assertNull(Paper.book().read("user"));
        waitUntil("the device removed", () -> stored("mobile_devices").stream().noneMatch(d -> d.get("id").getAsLong() == device));
    }
}
