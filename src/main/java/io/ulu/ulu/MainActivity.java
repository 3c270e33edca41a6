/*
 * Runs the logged-in screen. Bus events from fragments and services arrive on the main thread and
 * lead to one of three things: a screen replacing the one in R.id.container with a back-stack
 * entry, a dialog fragment on this activity's fragment manager, or a call on the home screen.
 * Calls on the home screen go through onHome, which keeps one pending action and runs it from the
 * fragment lifecycle callback once HomeFragment resumes. The last requested action bar state is
 * kept in the bar fields so it can be replayed when the score or competition dialog hands the bar
 * back. Drawer rows and header are read from Paper storage whenever the drawer opens or the
 * activity resumes. Carsharing bookings are sent through the Retrofit API, and their outcome comes
 * back as bus events that this class also handles.
 */
package io.ulu.ulu;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.picasso.Picasso;

import io.paperdb.Paper;
import io.ulu.ulu.databinding.DialogDamageReportPlayVideoBinding;
import io.ulu.ulu.databinding.DialogDamageReportShowImageBinding;
import io.ulu.ulu.databinding.FragmentNavigationDrawerBinding;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.FragmentEvents;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.fragments.AddPOIFragment;
import io.ulu.ulu.fragments.AgendaSettingsFragment;
import io.ulu.ulu.fragments.AlternativeNavigationFragment;
import io.ulu.ulu.fragments.BookingDetailFragment;
import io.ulu.ulu.fragments.ChangePasswordFragment;
import io.ulu.ulu.fragments.CompetitionFragment;
import io.ulu.ulu.fragments.ConversationFragment;
import io.ulu.ulu.fragments.FuelDetailFragment;
import io.ulu.ulu.fragments.MessageFragment;
import io.ulu.ulu.fragments.NavigateFragment;
import io.ulu.ulu.fragments.NoVehiclesFragment;
import io.ulu.ulu.fragments.OkparkFragment;
import io.ulu.ulu.fragments.POIFragment;
import io.ulu.ulu.fragments.ParkingDetailFragment;
import io.ulu.ulu.fragments.ParkingFragment;
import io.ulu.ulu.fragments.PrivacyScheduleFragment;
import io.ulu.ulu.fragments.ProgressFragment;
import io.ulu.ulu.fragments.ScoreFragment;
import io.ulu.ulu.fragments.SetupPaymentMethodFragment;
import io.ulu.ulu.fragments.TripDetailFragment;
import io.ulu.ulu.fragments.TripPrivacySwitcherFragment;
import io.ulu.ulu.fragments.VehicleDetailFragment;
import io.ulu.ulu.fragments.carsharing.CarsharingHistoryFragment;
import io.ulu.ulu.fragments.carsharing.CarsharingVehiclesFragment;
import io.ulu.ulu.fragments.carsharing.ConfirmBookingFragment;
import io.ulu.ulu.fragments.carsharing.SearchByTimeFragment;
import io.ulu.ulu.fragments.damage.DamageReportDetailFragment;
import io.ulu.ulu.fragments.damage.DamageReportsFragment;
import io.ulu.ulu.fragments.damage.ReportDamageFragment;
import io.ulu.ulu.network.NearestObject;
import io.ulu.ulu.network.ParkingPoint;
import io.ulu.ulu.network.Parkings;
import io.ulu.ulu.network.Permissions;
import io.ulu.ulu.network.ScoresNew;
import io.ulu.ulu.network.User;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.carsharing.Booking;
import io.ulu.ulu.network.carsharing.BookingResponse;
import io.ulu.ulu.network.carsharing.CarsharingDataObj;
import io.ulu.ulu.network.carsharing.CompanySettings;
import io.ulu.ulu.network.carsharing.Data;
import io.ulu.ulu.util.FragmentUtils;
import io.ulu.ulu.util.MenuArrayAdapter;
import io.ulu.ulu.util.NavigationNotificationService;
import io.ulu.ulu.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The main screen after login: hosts the screens in R.id.container under the navigation drawer
 * and the support action bar, and opens each screen on the bus event that asks for it.
 */
public class MainActivity extends AppCompatActivity implements HomeFragment.Callbacks,
        VehicleDetailFragment.Callbacks, TripDetailFragment.Callbacks, FuelDetailFragment.Callbacks,
        ParkingDetailFragment.Callbacks, ScoreFragment.Callbacks, CompetitionFragment.Callbacks,
        ParkingFragment.OnListFragmentInteractionListener {

    /**
     * Tag the home screen must carry in the fragment manager. onHome, onVehicleUpdated and the
     * cheapest-parking link find home only through this tag, so a home added under another tag
     * counts as absent and makes them call selectMenu(0).
     */
    private static final String HOME = "HOME";

    /**
     * Work waiting for the home screen. onHome keeps at most one in pendingHomeAction, and the
     * lifecycle callback runs it when HomeFragment resumes.
     */
    private interface HomeAction {
        void run(HomeFragment home);
    }

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;
    private FragmentNavigationDrawerBinding drawer;
    private MenuArrayAdapter menuAdapter;
    /**
     * The progress dialog now on screen, or null. The show and hide events use it to keep at most
     * one progress dialog up.
     */
    private ProgressFragment progressFragment;
    /** Run on HomeFragment once it is resumed. */
    private HomeAction pendingHomeAction;
    /** A detail screen's map is expanded; back collapses it. */
    private boolean mapExpanded;
    /** The score or competition dialog holds the support action bar. */
    private boolean barLent;
    /**
     * Last requested title, error mark, back arrow and up button. They are stored even while the
     * bar is lent, so restoreActionBar can replay them. barHome starts true to match the up button
     * enabled in onCreate.
     */
    private String barTitle = "";
    private boolean barErrors;
    private boolean barBack;
    private boolean barHome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The score and competition dialogs set their own toolbar as the support action bar, which
        // a window-decor action bar refuses, so this screen brings its own Toolbar. Asked before
        // super.onCreate, where restored screens may already reach for the bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawer = FragmentNavigationDrawerBinding.bind(findViewById(R.id.navigation_drawer));
        // The toolbar becomes the support action bar before the toggle is built, so
        // getSupportActionBar below and in showActionBar returns this toolbar's bar.
        setSupportActionBar(toolbar);
        // Opening the drawer refreshes it, because vehicle, permissions and score are read from
        // storage each time rather than kept in fields.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                updateDrawer();
            }
        };
        drawerLayout.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Row positions follow the order of R.array.menus. selectMenu passes the same position on
        // to FragmentUtils.switchMainFragment.
        menuAdapter = new MenuArrayAdapter(this, getResources().getStringArray(R.array.menus));
        drawer.listView.setAdapter(menuAdapter);
        drawer.listView.setOnItemClickListener((parent, view, position, id) -> selectMenu(position));
        drawer.logoutButton.logoutButton.setOnClickListener(v -> logout());

        FragmentManager fm = getSupportFragmentManager();
        // Once every pushed screen is popped, no detail map can still be expanded. The hamburger
        // indicator comes back whatever the last detail screen left set.
        fm.addOnBackStackChangedListener(() -> {
            if (fm.getBackStackEntryCount() == 0) {
                mapExpanded = false;
                toggle.setDrawerIndicatorEnabled(true);
            }
        });
        // The false flag registers these callbacks non-recursively, so only fragments of this
        // activity's own manager are seen. The score and competition dialogs are shown on that
        // manager.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                              @NonNull View v, Bundle savedInstanceState) {
                // These dialogs set their own toolbar as the support action bar once their view
                // exists. From here on, showActionBar only records requests.
                if (f instanceof ScoreFragment || f instanceof CompetitionFragment) barLent = true;
            }

            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // When the dialog's view goes away, the activity's toolbar is set back and the
                // recorded bar state is shown again.
                if (f instanceof ScoreFragment || f instanceof CompetitionFragment) restoreActionBar();
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // The pending action is cleared before it runs. That way it runs once, and an
                // action that queues another through onHome is not wiped out afterwards.
                if (f instanceof HomeFragment && pendingHomeAction != null) {
                    HomeAction action = pendingHomeAction;
                    pendingHomeAction = null;
                    action.run((HomeFragment) f);
                }
            }
        }, false);

        GlobalBus.getBus().register(this);
        // The device is registered only for a logged-in session that has a stored token.
        if (Paper.book().read("accessToken", null) != null) {
            Utils.setMobileDevice(this);
        }
        // Runs only on first creation. After recreation the fragment manager restores the screens,
        // and the intent was already handled the first time.
        if (savedInstanceState == null) {
            // An intent without the extra counts as having vehicles and opens menu row 0, the same
            // row onHome and onBackPressed use to reach home.
            if (getIntent().getBooleanExtra("hasVehicles", true)) {
                selectMenu(0);
            } else {
                fm.beginTransaction().replace(R.id.container, new NoVehiclesFragment()).commitAllowingStateLoss();
            }
            // Runs the commit now, so home is already added when handleIntent looks it up by tag.
            // Home is not yet resumed, so a deep-link action waits in pendingHomeAction rather
            // than calling selectMenu(0) a second time.
            fm.executePendingTransactions();
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the drawer indicator in line with the drawer's restored open or closed state.
        toggle.syncState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the newest link, not the one that created the
        // activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drawer rows are refreshed on every return, since other screens may have changed the
        // stored vehicle, permissions or score.
        updateDrawer();
        // Listeners learn of focus only through the bus; onPause posts the matching out-of-focus
        // event.
        GlobalBus.getBus().post(new Events.ActivityInFocus());
    }

    @Override
    protected void onPause() {
        super.onPause();
        GlobalBus.getBus().post(new Events.ActivityOutOfFocus());
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no later bus event reaches handlers that use
        // this activity's fragment manager.
        GlobalBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location (HomeFragment) and camera (ReportDamageFragment) are requested on this activity;
        // a fragment's own request (a code above 16 bits) has reached it through super.
        if ((requestCode & 0xffff0000) != 0) return;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the drawer indicator is enabled, the toggle consumes the home button and opens or
        // closes the drawer. With the back arrow shown it declines, and the home case below treats
        // the button as back.
        if (toggle.onOptionsItemSelected(item)) return true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // Order matters: an open drawer closes first, then an expanded map collapses, and only
        // after that does back change screens.
        if (mapExpanded) {
            mapExpanded = false;
            if (current instanceof TripDetailFragment) ((TripDetailFragment) current).collapseMap();
            else if (current instanceof FuelDetailFragment) ((FuelDetailFragment) current).collapseMap();
            else if (current instanceof ParkingDetailFragment) ((ParkingDetailFragment) current).collapseMap();
            return;
        }
        // A drawer screen other than home goes back to home rather than closing the app.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && current != null
                && !(current instanceof HomeFragment) && !(current instanceof NoVehiclesFragment)) {
            selectMenu(0);
            return;
        }
        // The remaining cases pop the back stack. At home or on the no-vehicles screen with an
        // empty stack, they leave the activity.
        super.onBackPressed();
    }

    //region Drawer

    private void selectMenu(int position) {
        // Highlights the chosen row before switching, so the drawer shows the screen being opened.
        menuAdapter.setSelected(position);
        menuAdapter.notifyDataSetChanged();
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // A null name with the inclusive flag pops every entry. The chosen drawer screen
            // therefore always sits at the bottom with nothing behind it.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentUtils.switchMainFragment(this, position);
        // The drawer is closed here too, because event handlers call this while the drawer is
        // already shut.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Shows or hides rows from the stored vehicle, permissions and carsharing settings, and fills
     * the header: vehicle, driver and the driver's total score.
     */
    private void updateDrawer() {
        // Each value may be missing from storage. The checks below treat a missing object as the
        // restrictive or empty case.
        Vehicle vehicle = Paper.book().read("vehicle", null);
        Permissions permissions = Paper.book().read("permissions", null);
        CompanySettings settings = Paper.book().read("CarsharingCompanySettings", null);
        // A vehicle whose id is missing or 0 counts as no vehicle.
        menuAdapter.setNullVehicle(vehicle == null || vehicle.getId() == null || vehicle.getId() == 0);
        menuAdapter.setDeviceStatus(vehicle != null && Boolean.TRUE.equals(vehicle.getHasDongle()));
        menuAdapter.setDrivingBehaviour(permissions != null && Boolean.TRUE.equals(permissions.getDrivingBehaviour()));
        // Carsharing rows are hidden unless the permission is explicitly true. They are also
        // hidden when the stored company settings explicitly say false. Settings that are absent,
        // or whose flag is null, do not hide them. Example: permission true and no stored settings
        // leaves the rows shown.
        menuAdapter.setNoCarsharing(permissions == null || !Boolean.TRUE.equals(permissions.getCarsharing())
                || (settings != null && Boolean.FALSE.equals(settings.isCarsharing())));
        menuAdapter.notifyDataSetChanged();

        drawer.drawerCarTitle.titleView.setText(vehicle != null ? vehicle.getName() : "");
        User user = Paper.book().read("user", null);
        if (user != null) {
            // Without a stored user, the header keeps the name it showed before.
            drawer.drawerTitle.username.setText(String.format("%s %s", user.getFirstname(), user.getLastname()));
        }
        ScoresNew scores = Paper.book().read("scoresNew", null);
        // A missing scores, total or current object, or an unparsable score string, ends in the
        // catch and leaves gauge and text as they were.
        try {
            // The score is a fraction of 1, shown out of 100 like the home screen's score button.
            int value = (int) (Double.parseDouble(scores.getTotal().getCurrent().getScore()) * 100);
            drawer.gauge1.setValue(value, 100);
            drawer.driverScore.setText(String.valueOf(value));
        } catch (Exception e) {
            Timber.d("no total score stored");
        }
    }

    private void logout() {
        // Unregisters the push token and deletes the session's stored data.
        Utils.unsetMobileDevice(Paper.book().read("accessToken", ""));
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing means back from the login screen cannot return to this session's screen.
        finish();
    }

    //endregion

    //region Action bar

    private void showActionBar(String title, boolean errors, boolean backArrow, boolean homeEnabled) {
        barTitle = title != null ? title : "";
        barErrors = errors;
        barBack = backArrow;
        barHome = homeEnabled;
        // While a dialog holds the bar, the request is only recorded above, and restoreActionBar
        // replays it later.
        if (barLent) return;
        ActionBar actionBar = getSupportActionBar();
        // Vehicle errors are marked as the vehicle list marks them.
        actionBar.setTitle(errors ? "\u2716 " + barTitle : barTitle);
        actionBar.setDisplayHomeAsUpEnabled(homeEnabled);
        actionBar.show();
        // A back arrow takes the hamburger's place. onOptionsItemSelected then treats the up
        // button as back.
        toggle.setDrawerIndicatorEnabled(!backArrow);
        toggle.syncState();
        // Each visible bar change refreshes the drawer, so its rows follow screen switches.
        updateDrawer();
    }

    public void restoreActionBar(String title, Boolean hasErrors) {
        // A null hasErrors means no error mark. The back arrow and up button keep the state of the
        // last request.
        showActionBar(title, hasErrors != null && hasErrors, barBack, barHome);
    }

    /**
     * Takes the support action bar back (the score and competition dialogs replace it) and shows
     * the last title again.
     */
    @Override
    public void restoreActionBar() {
        barLent = false;
        setSupportActionBar(toolbar);
        showActionBar(barTitle, barErrors, barBack, barHome);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestoreActionBar(Events.RestoreActionBarEvent event) {
        // Errors are marked only when the event reports them and does not also ask to ignore them.
        showActionBar(event.getTitle(), event.isHasErrors() && !event.isIgnoreErrors(),
                event.getBackArrow(), event.getHomeEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnableBackButton(Events.EnableBackButton event) {
        // Keeps the current title and error mark and only switches to the back arrow with the up
        // button.
        showActionBar(barTitle, barErrors, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopLastFragment(Events.PopLastFragment event) {
        popLastFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowProgress(Events.ShowProgressFragment event) {
        // A second show while one dialog is up is ignored. Shows are not counted, so the first
        // hide closes the dialog.
        if (progressFragment != null) return;
        progressFragment = new ProgressFragment();
        progressFragment.show(getSupportFragmentManager(), "progress");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideProgress(Events.HideProgressFragment event) {
        if (progressFragment == null) return;
        // Allowing state loss lets a hide that arrives after the activity saved its state still
        // close the dialog.
        progressFragment.dismissAllowingStateLoss();
        progressFragment = null;
    }

    //endregion

    //region Fragment callbacks

    @Override
    public void showParkings() {
        Vehicle vehicle = Paper.book().read("vehicle", null);
        // Without a stored vehicle, nothing opens.
        if (vehicle != null) ParkingFragment.newInstance(vehicle).show(getSupportFragmentManager(), "parking");
    }

    @Override
    public void showVehicleDetails(Long vehicleId) {
        // A null id gives the detail screen arguments without the vehicleId key.
        showFragment(withId(new VehicleDetailFragment(), "vehicleId", vehicleId), "vehicleDetailFragment");
    }

    @Override
    public void showCloseMap() {
        // The detail map's close control takes the drawer indicator's place; hideCloseMap gives it
        // back.
        toggle.setDrawerIndicatorEnabled(false);
    }

    @Override
    public void hideCloseMap() {
        toggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    public void setVehicleDetailVisible(String title, boolean hasErrors) {
        // An empty title keeps the one already shown, while the bar switches to the back arrow
        // with the up button.
        showActionBar(TextUtils.isEmpty(title) ? barTitle : title, hasErrors, true, true);
    }

    @Override
    public void setTripDetailVisible() {
        // Trip details start with the map collapsed and no error mark, whatever the previous
        // screen set.
        mapExpanded = false;
        showActionBar(barTitle, false, true, true);
    }

    @Override
    public void showCloseMapTripDetails() {
        // From now on, back collapses the map before anything else; see onBackPressed.
        mapExpanded = true;
    }

    @Override
    public void setScoresVisible() {
        // Only the drawer is closed here. The score dialog takes the bar itself through the
        // lifecycle callback.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void popLastFragment() {
        // Pops only the top entry, and the pop runs asynchronously.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * A parking chosen in the list is selected on the home map among the stored close parkings.
     */
    @Override
    public void onListFragmentInteraction(ParkingPoint parking) {
        Parkings parkings = Paper.book().read("closeParkings", null);
        // A new list is filled, so appending below leaves the stored Parkings object's list
        // unchanged.
        List<ParkingPoint> points = new ArrayList<>();
        if (parkings != null && parkings.getPoints() != null) points.addAll(parkings.getPoints());
        int position = -1;
        // Stops at the first point whose selling point id and area id both equal the chosen one,
        // with null equal to null. Example: three stored points with a match at index 1 give
        // position 1.
        for (int i = 0; i < points.size() && position < 0; i++) {
            if (Objects.equals(points.get(i).getSellingPointId(), parking.getSellingPointId())
                    && Objects.equals(points.get(i).getAreaId(), parking.getAreaId())) {
                position = i;
            }
        }
        // A parking that is not among the stored ones is appended and selected. Example: three
        // stored points and no match give a list of four with position 3.
        if (position < 0) {
            points.add(parking);
            position = points.size() - 1;
        }
        // Copied into a final for the lambda, which may run later, when home resumes.
        final int selected = position;
        onHome(home -> home.selectParking(points, selected));
    }

    @Override
    public void dismissWindow(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    //endregion

    //region Screens opened by events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTripDetails(Events.ShowTripDetails event) {
        showFragment(withId(new TripDetailFragment(), "tripId", event.getId()), "tripDetailFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowParkingEventDetails(Events.ShowParkingEventDetails event) {
        showFragment(withId(new ParkingDetailFragment(), "tripId", event.getId()), "parkingDetailFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFuelEventDetails(Events.ShowFuelEventDetails event) {
        showFragment(withId(new FuelDetailFragment(), "tripId", event.getId()), "fuelDetailFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVehicle(Events.ShowVehicleEvent event) {
        showVehicleDetails(event.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectVehicle(Events.SelectVehicle event) {
        selectMenu(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowScore(Events.ShowScoreEvent event) {
        new ScoreFragment().show(getSupportFragmentManager(), "scores");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCompetition(Events.ShowCompetitionEvent event) {
        new CompetitionFragment().show(getSupportFragmentManager(), "competition");
    }

    /**
     * Added over home, which stays resumed to take the chosen destination (SelectDestination, then
     * PopLastFragment).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNavigatePopup(Events.ShowNavigatePopup event) {
        // The popup's own back-stack entry lets PopLastFragment or the back button remove just
        // this popup.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .add(R.id.container, new NavigateFragment(), "navigateFragment")
                .addToBackStack("navigateFragment")
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDestination(Events.SelectDestination event) {
        // The destination reaches home now or, when home is not resumed, once it resumes.
        onHome(home -> home.selectDestination(event.getNearestObject()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartParking(Events.StartParking event) {
        // Starting and stopping parking both go through home, which selectMenu(0) may first bring
        // back.
        onHome(home -> home.startParking(event.getParkingPoint()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopParking(Events.StopParking event) {
        onHome(home -> home.stopParking(event.getParkingPoint()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeScreen(Events.RefreshHomeScreen event) {
        // Both refreshes run in one action, so the single pending slot holds them together.
        onHome(home -> {
            home.getParkingStatus();
            home.getFeed();
        });
    }

    /**
     * A vehicle's privacy was switched and stored: a shown home screen shows it again (a resuming
     * one fetches the vehicle anyway).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleUpdated(Events.VehicleUpdated event) {
        HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HOME);
        // A home screen that is not resumed is left alone here.
        if (home != null && home.isResumed()) home.updateValues();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOkPark(Events.ShowOkParkEvent event) {
        showParkingAdvice(new OkparkFragment(), "okpark", event.getDestination(), event.getCheapestParkzone(),
                event.getClosestParkzone(), event.isNextScreen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAlternativeNavigation(Events.ShowAlternativeNavigationEvent event) {
        showParkingAdvice(new AlternativeNavigationFragment(), "alternativeNavigation", event.getDestination(),
                event.getCheapestParkzone(), event.getClosestParkzone(), event.isNextScreen());
    }

    /** The cheapest-parking dialogs read the same arguments. */
    private void showParkingAdvice(DialogFragment fragment, String tag, NearestObject destination, ParkingPoint cheapestParkzone,
                                   ParkingPoint closestParkzone, boolean nextScreen) {
        // Each object travels as a Gson JSON string, and a null object becomes the JSON text null.
        // The cheapest zone goes under the key point.
        Bundle args = new Bundle();
        args.putString("destination", Utils.getGson().toJson(destination));
        args.putString("point", Utils.getGson().toJson(cheapestParkzone));
        args.putString("closestParkzone", Utils.getGson().toJson(closestParkzone));
        args.putBoolean("nextScreen", nextScreen);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSetupPayment(FragmentEvents.ShowSetupPaymentEvent event) {
        showFragment(new SetupPaymentMethodFragment(), "setupPaymentMethodFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPoi(FragmentEvents.ShowPoiFragmentEvent event) {
        showFragment(new POIFragment(), "poiFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPoi(Events.EditPoiEvent event) {
        AddPOIFragment fragment = new AddPOIFragment();
        Bundle args = new Bundle();
        // The hotspot is passed as JSON under the key Hotspot, for the screen to edit.
        args.putString("Hotspot", Utils.getGson().toJson(event.getHotspot()));
        fragment.setArguments(args);
        showFragment(fragment, "addPoiFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePassword(FragmentEvents.ChangePasswordEvent event) {
        showFragment(new ChangePasswordFragment(), "changePasswordFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPrivacySchedule(FragmentEvents.ShowPrivacyScheduleFragmentEvent event) {
        showFragment(new PrivacyScheduleFragment(), "privacyScheduleFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAgendaSettings(FragmentEvents.ShowAgendaSettingsFragmentEvent event) {
        showFragment(new AgendaSettingsFragment(), "agendaSettingsFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPrivacySwitcher(Events.OpenPrivacySwitcher event) {
        // A null trip id and list position open the switcher without a particular trip.
        TripPrivacySwitcherFragment.newInstance(null, null).show(getSupportFragmentManager(), "privacySwitcher");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenTripPrivacySwitcher(Events.OpenTripPrivacySwitcher event) {
        TripPrivacySwitcherFragment.newInstance(event.getTripId(), event.getListItemPos())
                .show(getSupportFragmentManager(), "privacySwitcher");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowConversation(Events.ShowConversation event) {
        // An event without an id opens nothing; otherwise the id is unboxed for the conversation
        // dialog.
        if (event.getId() != null) showConversation(event.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFeedMessage(Events.NewFeedMessage event) {
        new MessageFragment().show(getSupportFragmentManager(), "message");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedMessageDismissed(Events.FeedMessageDismissed event) {
        // The message dialog forces the keyboard open.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard for the whole window through the drawer layout's token. A null
        // manager is skipped.
        if (imm != null) imm.hideSoftInputFromWindow(drawerLayout.getWindowToken(), 0);
    }

    /**
     * The profile picture is chosen in the settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetProfilePicture(Events.SetProfilePicture event) {
        selectMenu(5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenUrl(Events.OpenUrl event) {
        // A null or empty link opens nothing.
        if (TextUtils.isEmpty(event.getLink())) return;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getLink())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenImage(Events.OpenImage event) {
        if (TextUtils.isEmpty(event.getMainPicture())) return;
        Dialog dialog = new Dialog(this);
        DialogDamageReportShowImageBinding binding = DialogDamageReportShowImageBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Tapping the picture closes the dialog.
        binding.imgViewDialogDamageReportShowImage.setOnClickListener(v -> dialog.dismiss());
        // Picasso loads the picture asynchronously, so the dialog may show before the image
        // arrives.
        Picasso.get().load(event.getMainPicture()).into(binding.imgViewDialogDamageReportShowImage);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenVideo(Events.OpenVideo event) {
        if (TextUtils.isEmpty(event.getLink())) return;
        Dialog dialog = new Dialog(this);
        DialogDamageReportPlayVideoBinding binding = DialogDamageReportPlayVideoBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.videoViewDialogDamageReportPlayVideo.setVideoURI(Uri.parse(event.getLink()));
        // The same button pauses during playback and starts otherwise.
        binding.imgBtnPlayDialogDamageReportPlayVideo.setOnClickListener(v -> {
            if (binding.videoViewDialogDamageReportPlayVideo.isPlaying()) {
                binding.videoViewDialogDamageReportPlayVideo.pause();
            } else {
                binding.videoViewDialogDamageReportPlayVideo.start();
            }
        });
        dialog.show();
        // Playback starts as soon as the dialog shows, the URI having been set before.
        binding.videoViewDialogDamageReportPlayVideo.start();
    }

    /**
     * Navigation in Maps gets the overlay that leads back here, when the app may draw over others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationOverdraw(Events.NavigationOverdraw event) {
        // Before Android M the overlay permission is granted at install time, so the service
        // starts without a check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            startService(new Intent(this, NavigationNotificationService.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckForOverdrawPermissions(Events.CheckForOverdrawPermissions event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // Opens the overlay permission page for this package, only on M and later and only
            // while the permission is not yet granted.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }

    /**
     * Lets the user allow the app's services to be started again: MIUI's autostart list, or
     * elsewhere the battery optimisation settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllowServiceRestart(Events.AllowServiceRestart event) {
        Intent intent;
        // Non-MIUI devices below M get nothing.
        if (Utils.isMIUI()) {
            intent = new Intent().setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        } else {
            return;
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarsharingVehicles(Events.Carsharing.VehicleFragmentEvent event) {
        showFragment(new CarsharingVehiclesFragment(), "carsharingVehiclesFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarsharingTime(Events.Carsharing.TimeFragmentEvent event) {
        showFragment(new SearchByTimeFragment(), "searchByTimeFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarsharingHistory(Events.Carsharing.HistoryEvent event) {
        showFragment(new CarsharingHistoryFragment(), "carsharingHistoryFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmBooking(Events.Carsharing.ConfirmBookingEvent event) {
        showFragment(new ConfirmBookingFragment(), "confirmBookingFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBooking(Events.Carsharing.ShowBookingEvent event) {
        BookingDetailFragment fragment = new BookingDetailFragment();
        Bundle args = new Bundle();
        args.putString("bookingJson", Utils.getGson().toJson(event.getBooking()));
        fragment.setArguments(args);
        showFragment(fragment, "bookingDetailFragment");
    }

    /**
     * Sends the confirmed booking; the outcome is posted as SuccessfulBooking (with
     * RefreshBookingList) or UnsuccessfulBooking with the server's reason.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartBooking(Events.Carsharing.StartBookingEvent event) {
        Booking booking = event.getBooking();
        Data data = new Data();
        // Checked first, so a null vehicle id stays null rather than becoming the text "null"
        // through String.valueOf.
        data.setVehicleId(booking.getVehicleId() != null ? String.valueOf(booking.getVehicleId()) : null);
        data.setDaterange(booking.getDaterange());
        data.setNotes(booking.getNotes());
        data.setCarsharingPickupLocationId(booking.getCarsharingPickupLocationId());
        CarsharingDataObj body = new CarsharingDataObj();
        body.setData(data);
        String token = "Token token=" + Paper.book().read("accessToken");
        // The progress dialog shows before the request, and both callbacks post the hide before
        // anything else.
        GlobalBus.getBus().post(new Events.ShowProgressFragment());
        Utils.getApi().createBooking(token, body, Utils.getStandardQuery()).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {
                GlobalBus.getBus().post(new Events.HideProgressFragment());
                BookingResponse result = response.body();
                // A failing HTTP status leaves the body null, so the error body is parsed as the
                // same response type to reach the server's reasons. A parse failure is only logged
                // and leads to the generic message.
                if (result == null && response.errorBody() != null) {
                    try {
                        result = Utils.getGson().fromJson(response.errorBody().string(), BookingResponse.class);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                // Only an explicit success that carries a booking counts. Success without a
                // booking is reported as unsuccessful.
                if (result != null && Boolean.TRUE.equals(result.getSuccess()) && result.getBooking() != null) {
                    GlobalBus.getBus().post(new Events.Carsharing.SuccessfulBooking(result.getBooking()));
                    GlobalBus.getBus().post(new Events.Carsharing.RefreshBookingList());
                } else {
                    String reason = null;
                    if (result != null && result.getErrors() != null && result.getErrors().getBooking() != null) {
                        // Example: booking errors ["A", "B"] give the message A and B on two
                        // lines. An empty list gives an empty reason and so the generic text.
                        reason = TextUtils.join("\n", result.getErrors().getBooking());
                    }
                    GlobalBus.getBus().post(new Events.Carsharing.UnsuccessfulBooking(
                            TextUtils.isEmpty(reason) ? getString(R.string.an_error_has_occured) : reason));
                }
            }

            @Override
            public void onFailure(Call<BookingResponse> call, Throwable t) {
                // Network and conversion failures always get the generic message.
                Timber.e(t);
                GlobalBus.getBus().post(new Events.HideProgressFragment());
                GlobalBus.getBus().post(new Events.Carsharing.UnsuccessfulBooking(getString(R.string.an_error_has_occured)));
            }
        });
    }

    /**
     * The booking is made: the one in progress is done, and the bookings are shown over the
     * carsharing screen (the booking steps leave the back stack).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessfulBooking(Events.Carsharing.SuccessfulBooking event) {
        // The booking in progress is dropped from storage before screens change.
        Paper.book().delete("CurrentBooking");
        // Pops every entry; showFragment then adds history with one entry, so back from history
        // returns to the root screen.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new CarsharingHistoryFragment(), "carsharingHistoryFragment");
        // The notification is anchored to the container view.
        Utils.raiseSuccessNotification(this, findViewById(R.id.container), getString(R.string.success));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnsuccessfulBooking(Events.Carsharing.UnsuccessfulBooking event) {
        Utils.raiseErrorNotification(this, findViewById(R.id.container), event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowReportDamage(Events.DamageReport.ShowReportDamage event) {
        showFragment(new ReportDamageFragment(), "reportDamageFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDamageReports(Events.DamageReport.ShowDamageReports event) {
        showFragment(new DamageReportsFragment(), "damageReportsFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDamageReportDetail(Events.DamageReport.ShowDamageReportDetail event) {
        // The report model goes through the constructor rather than through arguments.
        showFragment(new DamageReportDetailFragment(event.getDamageReportModel()), "damageReportDetailFragment");
    }

    //endregion

    //region Helpers

    /**
     * Replaces the screen in R.id.container, as FragmentUtils does, and keeps the one before on the
     * back stack.
     */
    private void showFragment(Fragment fragment, String tag) {
        // Fades both ways, and the tag doubles as the back-stack name. Allowing state loss lets
        // bus events that arrive after onSaveInstanceState still switch screens, though such a
        // change is not kept in the saved state.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    private static Fragment withId(Fragment fragment, String key, Long id) {
        Bundle args = new Bundle();
        // A null id leaves the key absent rather than storing 0.
        if (id != null) args.putLong(key, id);
        fragment.setArguments(args);
        return fragment;
    }

    private void showConversation(long conversationId) {
        ConversationFragment.newInstance(conversationId).show(getSupportFragmentManager(), "conversation");
    }

    /**
     * Runs the action on the home screen now if it is resumed; otherwise once it is, bringing it
     * back first when another screen replaced it.
     */
    private void onHome(HomeAction action) {
        // Found by tag, so a home kept on the back stack behind a replacing screen is found but
        // not added.
        HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HOME);
        if (home != null && home.isResumed()) {
            action.run(home);
            return;
        }
        // Only one action waits; a second call before home resumes replaces the first.
        pendingHomeAction = action;
        // A home that is added but not resumed, for example while the activity is paused, just
        // waits. A missing or removed home is brought back by selectMenu(0).
        if (home == null || !home.isAdded()) selectMenu(0);
    }

    /**
     * io.ulu.ulu://stop_parking/{sellingPointId}/{areaId} (the parking notification's Stop),
     * io.ulu.ulu://cheapest_parking_last_popup and io.ulu.ulu://new_message_received[/{id}].
     */
    private void handleIntent(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        // A null intent, another scheme or a link without a host is ignored.
        if (data == null || !"io.ulu.ulu".equals(data.getScheme()) || data.getHost() == null) return;
        List<String> segments = data.getPathSegments();
        switch (data.getHost()) {
            case "stop_parking": {
                if (segments.size() < 2) return;
                ParkingPoint point = new ParkingPoint();
                try {
                    // A non-numeric first segment leaves the selling point unset. The area is
                    // still set, and the stop is still sent to home.
                    point.setSellingPointId(Long.valueOf(segments.get(0)));
                } catch (NumberFormatException e) {
                    Timber.w("no selling point in %s", data);
                }
                point.setAreaId(segments.get(1));
                onHome(home -> home.stopParking(point));
                break;
            }
            case "cheapest_parking_last_popup": {
                // HomeFragment.onResume shows the popup for this flag and clears it.
                Paper.book().write("shouldDisplayCheapest", true);
                HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HOME);
                // When home is resumed, the popup is shown at once and the flag deleted first, so
                // that screen's next onResume does not show it again. A home that is added but
                // paused keeps the flag for its own onResume.
                if (home != null && home.isResumed()) {
                    Paper.book().delete("shouldDisplayCheapest");
                    home.navigateToCheapestLastPopup();
                } else if (home == null || !home.isAdded()) {
                    selectMenu(0);
                }
                break;
            }
            case "new_message_received":
                if (!segments.isEmpty()) {
                    try {
                        showConversation(Long.parseLong(segments.get(0)));
                    } catch (NumberFormatException e) {
                        Timber.w("no conversation id in %s", data);
                    }
                }
                break;
        }
    }

    //endregion
}
