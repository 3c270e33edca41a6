/*
 * Runs the app's home screen: a Google map with the vehicle and nearby parking zones, a card with
 * the driving or parked state, privacy mode and parking timer, and a feed in a bottom sheet.
 * Shared state lives in the Paper store (vehicle, access token, default vehicle id, cached zones,
 * permissions, scores, active parking right) and in fields that Retrofit callbacks fill in before
 * they redraw views. Lifecycle order matters: onCreate prepares location handling and registers on
 * the bus, onCreateView binds views and calls updateValues, onViewCreated asks for the map and
 * builds the sheets 600 ms later, and onResume starts a 30-second refresh timer plus the score,
 * competition, feed and parking requests. Starting or stopping a parking right posts to the
 * server, stores or removes the right, sends a start or stop intent to a foreground service and
 * drives a one-second redraw loop on parkingHandler.
 */
package io.ulu.ulu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.fragments.ParkingFragment;
import io.ulu.ulu.fragments.PrivacySwitchFragment;
import io.ulu.ulu.models.LatLng;
import io.ulu.ulu.models.Position;
import io.ulu.ulu.network.CommonCalls;
import io.ulu.ulu.network.CompetitionResults;
import io.ulu.ulu.network.Conversation;
import io.ulu.ulu.network.ConversationsResponse;
import io.ulu.ulu.network.Current;
import io.ulu.ulu.network.DrivingCompetitionResultsResponse;
import io.ulu.ulu.network.Errors;
import io.ulu.ulu.network.FeedResponse;
import io.ulu.ulu.network.NavigateToCheapestResponse;
import io.ulu.ulu.network.NavigationSearchResponse;
import io.ulu.ulu.network.NearestObject;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.ParkingPoint;
import io.ulu.ulu.network.ParkingResponse;
import io.ulu.ulu.network.Parkings;
import io.ulu.ulu.network.PeriodScores;
import io.ulu.ulu.network.Permissions;
import io.ulu.ulu.network.PermissionsResponse;
import io.ulu.ulu.network.Previous;
import io.ulu.ulu.network.PsRight;
import io.ulu.ulu.network.PsRightPostObj;
import io.ulu.ulu.network.Route;
import io.ulu.ulu.network.ScoreResponse;
import io.ulu.ulu.network.ScoresNew;
import io.ulu.ulu.network.SuccessParkingResponse;
import io.ulu.ulu.network.UserLocationStoreObj;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.VehicleError;
import io.ulu.ulu.network.VehicleResponse;
import io.ulu.ulu.network.VehiclesResponse;
import io.ulu.ulu.services.ParkingService;
import io.ulu.ulu.util.FeedAdapter;
import io.ulu.ulu.util.NavigationNotificationService;
import io.ulu.ulu.util.POIAdapter;
import io.ulu.ulu.util.PermissionsListener;
import io.ulu.ulu.util.PermissionsManager;
import io.ulu.ulu.util.TimeUtils;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.ViewUtils;
import io.ulu.ulu.views.CustomGauge;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.Interval;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The Home Fragment containing the Home Screen view.
 */
public class HomeFragment extends Fragment implements View.OnClickListener,
    POIAdapter.POIAdapterInterface,
    FeedAdapter.OnBottomReachedListener,
    OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapLongClickListener,
    PermissionsListener,
    GoogleMap.OnMapClickListener {

    private static final String TAG = "HomeFragment";
    /**
     * Bundle key under which newInstance stores the section number passed to it.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Zoom level for each camera move this class makes; onMapReady separately keeps the user from
     * zooming out below level 9.
     */
    private static final float DEFAULT_ZOOM = 16.0F;
    /**
     * Handler on the thread that builds the fragment; in this class it only delays the vehicle
     * error banner by one second.
     */
    private final Handler handler = new Handler();
    /**
     * Carries the parkingUpdater loop on its own, so onPause and a successful stopParking can
     * cancel that loop with removeCallbacks without affecting any other delayed work.
     */
    private final Handler parkingHandler = new Handler();
    /**
     * Filled in onCreateView with the star-rating string resources in order, from one star to
     * five.
     */
    private final List<Integer> stars = new ArrayList<>();
    private LinearLayoutManager llm3;
    private RecyclerView rv2;
    /**
     * Retrofit service from Utils.getApi, first set in onCreateView; each request in this class
     * goes through it except the unread-conversation check.
     */
    private NetService.Api api;
    /**
     * Second service from Utils.getProductionApi, used only by checkForUnreadMessages.
     */
    private NetService.Api apiProd;
    private FloatingActionButton FAB;
    private RecyclerView rv;
    private POIAdapter adapter;
    private POIAdapter adapter2;
    private boolean changed;
    /**
     * Vehicle the card and map show, mirrored to the Paper key "vehicle". An id of 0 marks the
     * placeholder that onMapReady creates when no vehicles are stored, and several actions refuse
     * to run for it.
     */
    private Vehicle vehicle;
    /**
     * Id of the default vehicle from Utils.getDefaultVehicle, re-read in onCreate and onResume; it
     * is the path id for starting and stopping parking, privacy updates and the periodic vehicle
     * refresh.
     */
    private Long mCurrentVehicle;
    private TextView state;
    private TextView last_location;
    private TextView selected_location;
    private TextView parking_duration;
    private TextView parking_price;
    private ImageButton nav_button;
    private ImageButton navigate_button;
    private ImageButton currentLocationButton;
    private LinearLayout data;
    private LinearLayout data2;
    private ImageView closeDialogStatsTutorial;
    private View vehicle_info;
    private View driving_details;
    private View parking_duration_wrapper;
    private View parking_price_wrapper;
    private View stats_tutorial;
    private View overlay;
    private View data_wrapper;
    private RecyclerView feedView;
    private View bottomsheet;
    private View navigationsheet;
    private View navigateTosheet;
    private ConstraintLayout navigatePlaceholder;
    private TextView navigate_to_address;
    private TextView navigate_to_distance;
    private TextView navigate_to_duration;
    private BottomSheetBehavior<View> mBottonSheetBehaviour;
    private BottomSheetBehavior mNavigationSheetBehaviour;
    private BottomSheetBehavior<View> mNavigateToSheetBehaviour;
    /**
     * Peek height the feed sheet has when initBottomSheets first reads it from the layout;
     * restored when the navigation sheet collapses and when the search is hidden.
     */
    private int bottomPeekHeight;
    private TextView current_speed;
    private TextView current_rpm;
    private TextView distance;
    private TextView duration;
    private TextView count_trips;
    private Timer timer2;
    /**
     * Runs UpdateVehicleData every 30 seconds while the fragment is resumed. It is replaced by a
     * new Timer whenever it restarts, because a cancelled java.util.Timer cannot schedule tasks
     * again.
     */
    private Timer timer;
    private View rootView;
    private TextView privacy_icon;
    private LinearLayout privacy_icon_wrapper;
    private Context context;
    private boolean locationFound;
    /**
     * Last target given to navigateTo or navigateFromTo; navigateTo also carries it in the
     * NavigationStarted event.
     */
    private Position destination;
    /**
     * Search result chosen in selectDestination; while it is set, updateValues keeps the duration
     * row visible for vehicles without a dongle.
     */
    private NearestObject selectedDestination;
    private Activity activity;
    private View unreadConversations;
    private TextView numberConversations;
    private View parking_marker;
    private View parking_marker_selected;
    private View start_navigation;
    private View navigate_to_wrapper;
    private View feedTitle;
    private View feedTitleView;

    private ImageButton parkingLocationButton;
    /**
     * Follow mode, flipped by a long press on the map. While true, each location fix recentres the
     * camera on the phone with its bearing, and drawCarMarker passes the flag to the marker
     * helper.
     */
    private boolean centerToLocation;
    private ConstraintLayout feedContainer;
    private boolean shouldDisplayCheapest;
    private View competitionButton;
    /**
     * Weekly trip totals, reset to zero in onResume and filled from the cached weekly scores when
     * the feed is built.
     */
    private int tripCount;
    private Long tripDuration;
    private Long tripDistance;
    private View scoreButton;
    private TextView scoreButtonDriverScore;
    private CustomGauge scoreButtonGauge;
    private Double tripScoreSum;
    private double tripScore;
    private Timer inputTimer;
    /**
     * Set when the user starts dragging the map; while true moveCameraTo leaves the camera alone,
     * so vehicle refreshes do not pull the view back. Tapping the current-location button clears
     * it.
     */
    private boolean shouldNotMoveMap;
    /**
     * Coordinates of the destination picked in selectDestination, used by the navigate button.
     */
    private Position mDestination;
    private Permissions permissions;
    private PermissionsManager permissionsManager;
    /**
     * Latest phone position: seeded from the last known fix in onCreate, then replaced by each
     * live fix and written to Paper. It stays null until a first fix arrives, so most uses here
     * sit inside try blocks.
     */
    private Position currentPosition;
    private TextView navigate_search;
    private boolean markerSelected = false;
    private GoogleMap googleMap;
    private SupportMapFragment mapViewGoogle;
    private Marker carMarkerGoogle;
    /**
     * Marker options returned by the zone-drawing helper; onMarkerClick treats an index in this
     * list as the index of the same zone in the cached points list, so both must keep the same
     * order.
     */
    private List<MarkerOptions> parkingMarkersGoogle;
    /**
     * Active parking right, or null when there is none. It is filled by getParkingStatus or
     * startParking and cleared by a successful stopParking; while it is set, the nav button means
     * stop and the timer shows seconds.
     */
    private PsRight currentPsRight = null;
    /**
     * Nearby zones from the last successful closestParking answer that arrived while the map
     * existed; while this is null, onMapReady and onResume ask for zones again.
     */
    private Parkings closeParkings;
    private ScoresNew scoresNew;
    /**
     * Posted by getParkingStatus and startParking once an active right is known, and removed in
     * onPause and after a successful stopParking.
     */
    private Runnable parkingUpdater = new Runnable() {
        public void run() {
            updateParkedValues();
            // Reschedules itself every second on parkingHandler. Each further postDelayed of this
            // runnable starts another repeating chain; removeCallbacks(parkingUpdater) removes
            // every pending copy at once.
            parkingHandler.postDelayed(parkingUpdater, 1000);
        }
    };
    private FeedAdapter feedAdapter;
    /**
     * Divider that addFeedAdapter added last, kept so the next rebuild can remove it before adding
     * a new one, which stops dividers from stacking.
     */
    private DividerItemDecoration feedDivider;
    /**
     * Time of the last close-parking refresh started by the location callback. onCreate sets it to
     * the epoch so the first fix fetches at once; updateValues moves it to now when a destination
     * is selected for a vehicle without a dongle.
     */
    private DateTime lastParkingFetch;
    private boolean markerSelectedGoogle =  false;
    private String mLastUpdateTime;
    private boolean gettingCloseParking;
    /**
     * Host activity cast to Callbacks in onAttach(Activity).
     */
    private Callbacks mCallbacks;
    private FrameLayout gaugeline;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    private Long mSelectedPoint;
    /**
     * Zone the user tapped on the map. With no active right it makes the nav button offer a start,
     * and ParkingFragment receives it; a successful stop clears it.
     */
    private ParkingPoint mSelectedParking;
    private boolean mLocationPermissionGranted;
    private ParkingFragment parkingFragment;
    /**
     * Built once in onCreate and reused by every start and stop of location updates, so
     * removeLocationUpdates receives the same callback object that was registered.
     */
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private boolean mRequestingLocationUpdates;
    /**
     * Bearing of the latest location fix, reused when a long press recentres the map.
     */
    private float bearing;
    private int marginRight;

    /**
     * Creates a new instance.
     *
     * @param position int: the section number
     * @return a new instance of HomeFragment.
     */
    public static HomeFragment newInstance(final int position) {
        // The section number goes into the arguments bundle, which the framework keeps when it
        // recreates the fragment.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, position);
        fragment.setArguments(args);
        Timber.i("new intent");
        return fragment;
    }

    @Subscribe
    public void onVehiclesUpdated(Events.VehiclesUpdated event) {
        // Reloads from Paper whenever the bus announces changed vehicles; events arrive only
        // between registration in onCreate and unregistration in onDestroy, even while no view
        // exists.
        updateValues();
    }


    public void updateValues() {
        // Re-reads the stored vehicle and redraws the card, camera, privacy badge and error banner
        // from it. It is called from onCreateView, the vehicles event, onMapReady and each
        // successful getVehicle, so views or the map may not be ready yet; most steps sit in try
        // blocks so one failure does not stop the rest.
        vehicle = Paper.book().read("vehicle");
        if (vehicle != null) {

            if (vehicle.getId() == 0) {
                // placeholder vehicle, fall back to the first stored vehicle
                try {
                    // A missing list throws on size() and the catch keeps the placeholder.
                    // Otherwise the first vehicle replaces it in memory and in Paper, and its id
                    // becomes the stored default that getParkingStatus, getCloseParking and
                    // getScores read.
                    List<Vehicle> vehicles = Paper.book().read("vehicles");
                    if (vehicles.size() > 0) {
                        vehicle = vehicles.get(0);
                        Paper.book().write("vehicle", vehicle);
                        Paper.book().write("defaultVehicle", vehicle.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // For vehicles without a dongle, the duration row and data box show only while a
            // search destination is selected. Showing them also moves lastParkingFetch to now,
            // which delays the next close-parking refresh from the location callback by at least
            // two whole minutes.
            if (!vehicle.getHasDongle()) {
                if (selectedDestination == null) {
                    ViewUtils.hideView(parking_duration_wrapper, data_wrapper, vehicle_info);
                } else {
                    ViewUtils.showView(parking_duration_wrapper, data_wrapper, vehicle_info);
                    lastParkingFetch = new DateTime();
                }
            }

            try {
                // Any vehicle errors flag the action-bar title. A vehicle with no name gets the
                // add-a-vehicle title with the flag set. A null error list throws into the catch,
                // and then no title event is posted.
                boolean hasError = vehicle.getVehicleErrors().size() > 0;
                if (vehicle.getName() != null) {
                    final Events.RestoreActionBarEvent restoreActionBarEvent =
                            new Events.RestoreActionBarEvent(vehicle.getName(), hasError, false);

                    GlobalBus.getBus().post(restoreActionBarEvent);
                } else {
                    final Events.RestoreActionBarEvent restoreActionBarEvent =
                            new Events.RestoreActionBarEvent(getString(R.string.add_a_vehicle), true, false);

                    GlobalBus.getBus().post(restoreActionBarEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Timber.tag("vehicle").d(Utils.getGson().toJson(vehicle));
                // A running engine switches the card to driving mode: speed and rpm replace the
                // parking rows and the car marker is drawn for driving. Each number sits in its
                // own try, so a failing format on one leaves the other in place.
                if (vehicle.getEngineState()) {
                    state.setText(R.string.state_driving);
                    ViewUtils.showView(driving_details, data_wrapper);
                    ViewUtils.hideView(parking_duration_wrapper, parking_price_wrapper, last_location);
                    try {
                        current_speed.setText(String.format("%d", vehicle.getSpeed()));
                    } catch (Exception ignored) {
                    }
                    try {
                        current_rpm.setText(String.format("%d", vehicle.getRpm()));
                    } catch (Exception ignored) {
                    }

                    drawCarMarker(true);
                } else {
                    state.setText(R.string.state_parked);
                    ViewUtils.hideView(driving_details);
                    // The address line comes back only when no zone is selected, because
                    // selectParking puts the zone's name in that place while one is.
                    if (mSelectedParking==null) {
                        ViewUtils.showView(last_location);
                    }


                    Timber.d("vehicle has dongle " + vehicle.getHasDongle());
                    // With a dongle the address is built from the vehicle's own road, place and
                    // country fields with undefined parts stripped, and updateParkedValues fills
                    // in the duration.
                    if (vehicle.getHasDongle()) {
                        ViewUtils.showView(parking_duration_wrapper, data_wrapper);
                        last_location.setText(String.format(
                                "%s %s %s",
                                Utils.stripUndefined(vehicle.getOsmRoadName()),
                                Utils.stripUndefined(vehicle.getOsmPlace()),
                                Utils.stripUndefined(vehicle.getOsmCountry())));
                        updateParkedValues();
                    } else {
                        ViewUtils.hideView(parking_duration_wrapper, data_wrapper);
                        Geocoder geocoder;
                        List<Address> addresses;
                        geocoder = new Geocoder(context, Locale.getDefault());
                        try {
                            // Without a dongle the phone position is reverse-geocoded to a single
                            // address; getFromLocation blocks until it answers. A null position,
                            // an empty result or a geocoder failure all end in the catch, which
                            // shows "...".
                            addresses = geocoder.getFromLocation(currentPosition.getLatitude(),
                                    currentPosition.getLongitude(), 1);
                            last_location.setText(String.format("%s, %s, %s",
                                    addresses.get(0).getAddressLine(0), addresses.get(0).getLocality(),
                                    addresses.get(0).getCountryName()));
                        } catch (Exception e) {
                            last_location.setText("...");
                        }
                    }
                    drawCarMarker(false);
                }
                // Dongle vehicles jump the camera to the vehicle's reported coordinates, and
                // others animate to the phone position; moveCameraTo does nothing once the user
                // has dragged the map.
                if (vehicle.getHasDongle()) {
                    moveCameraTo(true, false);
                } else {
                    moveCameraTo(false, true);
                }
                // Only the three known privacy values change the badge background; any other value
                // keeps the old background while the label still comes from Utils.getPrivacyText.
                // A null privacy makes the switch throw into the outer catch, which hides the data
                // box.
                String newPrivacy = vehicle.getPrivacy();
                String privacyLabel = Utils.getPrivacyText(context, newPrivacy);
                privacy_icon.setText(privacyLabel);

                switch (newPrivacy) {
                    case "commute":
                        privacy_icon.setBackgroundResource(R.drawable.square_commute);
                        break;
                    case "business":
                        privacy_icon.setBackgroundResource(R.drawable.square_business);
                        break;
                    case "private":
                        privacy_icon.setBackgroundResource(R.drawable.square_private);
                        break;
                }
                // Only the first error is shown. Cancelling the refresh timer also ends the
                // 30-second getVehicle calls that would run updateValues again and add another
                // banner; onResume, addSheets or a marker tap start a new timer.
                if (vehicle.getVehicleErrors().size() > 0) {
                    List<VehicleError> vehicleErrors = vehicle.getVehicleErrors();
                    String description = "" + (vehicleErrors.get(0).getVehicleErrorDescription() != null ? vehicleErrors.get(0).getVehicleErrorDescription().getDescription() : "");
                    // Concatenating with "" turns a null code into the text "null" instead of
                    // failing.
                    String code = "" + vehicleErrors.get(0).getCode();
                    showVehicleError(description, code);
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            } catch (Exception e) {
                // Any failure while drawing hides the data box instead of leaving half-filled rows
                // on screen.
                ViewUtils.hideView(data_wrapper);
                Timber.tag("vehicle").d("exception " + e.getLocalizedMessage());
                e.printStackTrace();
            }
        } else {
            Timber.d("updateValues: vehicle is still null");
            // With no stored vehicle at all the vehicle card and data box are hidden; onMapReady
            // may create the placeholder later and call this again.
            ViewUtils.hideView(vehicle_info);
            ViewUtils.hideView(data_wrapper);
        }

        try {
            // Runs on every call; the try covers a detached fragment, whose getActivity and
            // getContext return null.
            ViewUtils.updateStatusBar(getActivity(), ContextCompat.getColor(getContext(), R.color.normal_background));
        } catch (Exception ignored) {
        }
    }

    private void updateParkedValues() {
        // Redraws the parking card. It runs once a second through parkingUpdater and also after
        // marker, stop and refresh paths. Elapsed time counts from the active right's creation
        // when there is one, otherwise from the vehicle's parked-at time.
        DateTime parked_at;

        DateTime updated_at;
        if (currentPsRight != null) {
            // The nav button is shown again only if something removed it, so the per-second call
            // does not repeat the show step on every tick.
            if (nav_button.getVisibility() == View.GONE) {
                ViewUtils.showNavButton(nav_button);
            }
            parked_at = new DateTime(currentPsRight.getCreatedAt());
            try {
                // With an active right the button gets the stop icon and the right's own location
                // text replaces the address. getResources throws when the fragment is detached,
                // and the catch lets the tick continue.
                nav_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_circle));
                last_location.setText(currentPsRight.getLocation());
                ViewUtils.hideView(parking_price_wrapper, selected_location);
            } catch (Exception ignored) {
            }
        } else {
            parked_at = new DateTime(vehicle.getParkedAt());
            try {
                // With no right the button offers a start only while a zone is selected; otherwise
                // its icon is cleared.
                if (mSelectedParking != null) {
                    nav_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_start_circle));
                    ViewUtils.hideView(parking_price_wrapper);
                } else {
                    nav_button.setImageDrawable(null);
                }
            } catch (Exception ignored) {
            }
        }
        updated_at = new DateTime(new Date());
        Duration duration = new Duration(parked_at, updated_at);
        try {
            // With an active right, finePrintMinutesAndSecondsWOHours is used below 60 whole
            // minutes and finePrintMinutesAndSeconds from 60 up. Example: 59 min 59 s still takes
            // the first, since getStandardMinutes truncates to 59. Without a right only
            // finePrintMinutes is used.
            if (currentPsRight != null) {
                if (duration.getStandardMinutes() < 60) {
                    parking_duration.setText(TimeUtils.INSTANCE.finePrintMinutesAndSecondsWOHours(duration));
                } else {
                    parking_duration.setText(TimeUtils.INSTANCE.finePrintMinutesAndSeconds(duration));
                }
            } else {
                parking_duration.setText(TimeUtils.INSTANCE.finePrintMinutes(duration));
            }
        } catch (Exception ignored) {
        }
        // Dongle vehicles always show the duration row; others show it, together with the data
        // box, only while a zone is selected.
        if (vehicle.getHasDongle()) {
            ViewUtils.showView(parking_duration_wrapper);
        } else {
            if (mSelectedParking != null) {
                ViewUtils.showView(parking_duration_wrapper, data_wrapper);
            } else {
                ViewUtils.hideView(parking_duration_wrapper, data_wrapper);
            }
        }
    }

    public void showVehicleError(final String errorText, final String errorId) {
        // Adds an error banner on top of the root view after a one-second delay on handler. Each
        // call adds a new banner, and its close label removes only that banner.
        handler.postDelayed(new Runnable() {
            public void run() {
                LayoutInflater newInflater = activity.getLayoutInflater();
                // Inflated without a parent, so the XML root's layout attributes are dropped and
                // addView gives the banner the root view's default layout parameters.
                View layout = newInflater.inflate(R.layout.crouton_custom_view, null);

                // opens the description of the error code
                layout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The error code is appended to a fixed web address and opened
                                // with a view intent; startActivity throws if no app can handle
                                // it.
                                String url = "http://www.obd-codes.com/" + errorId;
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                        }
                );

                TextView message = (TextView) layout.findViewById(R.id.error_message);
                TextView id = (TextView) layout.findViewById(R.id.error_id);
                TextView close = (TextView) layout.findViewById(R.id.close);

                close.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((ViewGroup) rootView).removeView(layout);
                            }
                        }
                );
                message.setText(errorText);
                id.setText(errorId);
                ((ViewGroup) rootView).addView(layout);
            }
        }, 1000);

    }

    private void moveCameraTo(Boolean fromGPS, Boolean withAnimation) {
        // Centres the map on the vehicle's reported coordinates when fromGPS is true, otherwise on
        // the phone position, always at DEFAULT_ZOOM, either animated or as an instant jump. It is
        // skipped while the user has dragged the map away.
        if (!shouldNotMoveMap) {
            try {
                LatLng cameraTo;
                if (fromGPS) {
                    try {
                        // Missing or unparseable vehicle coordinates fall back to 0,0 instead of
                        // aborting the move.
                        cameraTo = new LatLng(Double.parseDouble(vehicle.getLat()), Double.parseDouble(vehicle.getLon()));
                    } catch (Exception e) {
                        cameraTo = new LatLng(0, 0);
                    }
                } else {
                    // A null phone position throws here into the outer catch, and the camera stays
                    // where it is.
                    Location myLoc = new Location("current");
                    myLoc.setLatitude(currentPosition.getLatitude());
                    myLoc.setLongitude(currentPosition.getLongitude());
                    cameraTo = new LatLng(myLoc.getLatitude(), myLoc.getLongitude());
                }
                if (withAnimation) {
                    animateGoogleCamera(cameraTo);
                } else {
                    // The outer try also covers the map not being ready yet, while googleMap is
                    // still null.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Utils.googleLatLng(cameraTo), DEFAULT_ZOOM));
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void animateGoogleCamera(LatLng cameraTo) {
        try {
            // Same null-map guard as moveCameraTo, for callers that always want an animated move.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(Utils.googleLatLng(cameraTo), DEFAULT_ZOOM));
        } catch (Exception ignored) {
        }
    }

    private void drawCarMarker(boolean driving) {
        // Passes the current marker to the helper and keeps whatever it returns, for the next call
        // and for the car-marker check in onMarkerClick. Does nothing until onMapReady has stored
        // the map.
        if (googleMap != null) {
            carMarkerGoogle = ViewUtils.drawCarMarkerGoogle(context, driving, centerToLocation, vehicle, currentPosition, googleMap, carMarkerGoogle);
        }
    }

    @Subscribe
    public void onTripUpdated(Events.TripUpdated event) {
        // Copies a trip's changed privacy into the matching feed row. The event's list position
        // must still index the adapter's current list; an out-of-range position or a missing
        // adapter ends in the catch.
        try {
            List<FeedResponse> currentList = feedAdapter.getCurrentList();
            FeedResponse feedTrip = currentList.get(event.getListItemPos());

            feedTrip.setPrivacy(event.getTrip().getPrivacy());

            currentList.set(event.getListItemPos(), feedTrip);
            // The whole list is redrawn, not only the changed row.
            feedAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getNearPOIs(final boolean showResults) {
        // Asks the navigate endpoint for points of interest around the vehicle, or around the
        // phone for vehicles without a dongle, and loads them into both result lists.
        String token;
        try {
            token = "Token token=" + Paper.book().read("accessToken");
            Map<String, String> query = Utils.getStandardQuery();
            String latlon = vehicle.getLat() + "," + vehicle.getLon();
            // if our vehicle does not have a dongle we send the cellphone location
            if (!vehicle.getHasDongle()) {
                latlon = currentPosition.getLatitude() + "," + currentPosition.getLongitude();
            }
            query.put("origin", latlon);
            Call<NavigationSearchResponse> query_response = api.navigate(token, query);
            query_response.enqueue(new Callback<NavigationSearchResponse>() {
                @Override
                public void onResponse(Call<NavigationSearchResponse> call, Response<NavigationSearchResponse> response) {
                    Timber.d(String.valueOf(response.raw()));
                    NavigationSearchResponse navigationSearchResponse = response.body();
                    List<NearestObject> nearest_objects = null;
                    if (navigationSearchResponse != null) {
                        nearest_objects = navigationSearchResponse.getNearestObjects();
                    }
                    if (nearest_objects != null) {
                        // The first answer creates both adapters; later answers only update them.
                        // When adapter is null both are created here, and the adapter2 check below
                        // then finds it present and updates it with the same list.
                        if (adapter == null) {
                            addPOIAdapter(nearest_objects);
                            addPOIAdapter2(nearest_objects);
                        } else {
                            adapter.updatePoi(nearest_objects);
                        }
                        if (adapter2 == null) {
                            addPOIAdapter2(nearest_objects);
                        } else {
                            adapter2.updatePoi(nearest_objects);
                        }
                        // With showResults false the sheets stay as they are, whatever comes back.
                        if (showResults) {
                            showNavigationSearch();
                        }
                    } else {
                        if (showResults) {
                            hideNavigationSearch();
                        }
                    }
                }

                @Override
                public void onFailure(Call<NavigationSearchResponse> call, Throwable t) {
                    t.printStackTrace();
                    if (showResults) {
                        hideNavigationSearch();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
            // A failure before the request is sent, such as a null vehicle or phone position, is
            // handled like a failed answer.
            if (showResults) {
                hideNavigationSearch();
            }
        }
    }

    private void showNavigationSearch() {
    }

    private void addPOIAdapter(List<NearestObject> nearest_objects) {
        if (nearest_objects != null) {
            adapter = new POIAdapter(context, nearest_objects);
            // Each adapter reports the user's choices back to this fragment through the interface
            // it is given here.
            adapter.setInterface(this);
            Timber.tag("adapter").d("added");
            rv.setAdapter(adapter);
        }
    }

    private void addPOIAdapter2(List<NearestObject> nearest_objects) {
        if (nearest_objects != null) {
            adapter2 = new POIAdapter(context, nearest_objects);
            adapter2.setInterface(this);
            Timber.tag("adapter2").d("added");
            rv2.setAdapter(adapter2);
        }
    }

    private void hideNavigationSearch() {

        // Gives the feed sheet its original peek height back and collapses all three sheets.
        // Before initBottomSheets has run the behaviours are null, and the catch ignores the call.
        try {
            mBottonSheetBehaviour.setPeekHeight(bottomPeekHeight);
            mBottonSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mNavigationSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mNavigateToSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map for every other method; until this runs, map drawing is skipped or fails
        // quietly. The fragment takes the camera, marker and click callbacks, and padding of 10,
        // 80, 0 and 170 dp moves the area the camera centres on away from the top and bottom
        // edges.
        this.googleMap = googleMap;
        googleMap.setOnCameraMoveStartedListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMapLongClickListener(this);
        googleMap.setMinZoomPreference(9.0f);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.setPadding(ViewUtils.dpToPx(10), ViewUtils.dpToPx(80), 0, ViewUtils.dpToPx(170));
        googleMap.setTrafficEnabled(false);
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json));

        if (vehicle == null) {
            Timber.tag(TAG).d("updateValues: vehicle is null");
        } else {
            Timber.tag(TAG).d("updateValues: vehicle is not null");
        }
        // When the stored vehicle list is empty, a placeholder vehicle with id 0, no dongle and
        // the no-vehicle name becomes the current vehicle so the card can still draw. Its privacy
        // value matches none of the three badge cases. A missing list throws on size(), and then
        // no placeholder is made.
        List<Vehicle> vehicles = Paper.book().read("vehicles");
        try {
            if (vehicles.size() < 1) {

                Vehicle vehicle = new Vehicle();
                vehicle.setHasDongle(false);
                vehicle.setId(0L);
                vehicle.setPrivacy("privacy");
                vehicle.setName(getString(R.string.no_vehicle));
                vehicle.setEngineState(false);
                this.vehicle = vehicle;
                Paper.book().write("vehicle", this.vehicle);
                updateValues();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("onresume getclsoeparking");
        // Zones are fetched only when none are held in memory, while the parking status is asked
        // for each time the map becomes ready.
        if (closeParkings == null) {
            getCloseParking();
        }
        getParkingStatus();

        // Turns on the my-location layer or asks for permission, then centres on the phone's last
        // known position.
        updateLocationUI();

        getDeviceLocation();
    }

    private void updateLocationUI() {
        if (googleMap == null) {
            Timber.d("giigle map is null");
            return;
        }
        // With permission the my-location layer is on but its built-in button is off, and the
        // fragment's own current-location button is used instead. Without permission a request
        // starts and the layer stays off; the answer reaches permissionsManager through
        // onRequestPermissionsResult.
        try {
            Timber.d("giigle map appears to be ok");
            if (PermissionsManager.areLocationPermissionsGranted(context)) {
                Timber.d(String.valueOf(googleMap.getUiSettings()));
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            } else {
                permissionsManager = new PermissionsManager(this);
                permissionsManager.requestLocationPermissions(getActivity());
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

            }
        } catch (SecurityException e) {
            Timber.tag("Exception: %s").e(e);
        }
    }

    private void getDeviceLocation() {
        // Runs only with location permission. The listener is tied to the host activity, so it is
        // removed if the activity stops before the task completes.
        try {
            if (PermissionsManager.areLocationPermissionsGranted(context)) {
                Task locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener((Activity) context, new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        // A successful task can still hold a null location when there is no cached
                        // fix; getLatitude then throws and the catch leaves the camera unchanged.
                        if (task.isSuccessful()) {
                            // Set the map's camera position to the current location of the device.
                            mLastKnownLocation = (Location) task.getResult();
                            try {
                                googleMap.animateCamera(CameraUpdateFactory
                                        .newLatLngZoom(new com.google.android.gms.maps.model.LatLng(mLastKnownLocation.getLatitude(),
                                                        mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));

                            } catch (Exception ignored) {
                            }

                        } else {
                            // When the task fails, the camera goes to the cached phone position
                            // instead, if one is known.
                            Timber.tag(TAG).d("Current location is null. Using defaults.");
                            Timber.tag(TAG).wtf("Exception: %s", task.getException());
                            try {
                                googleMap.animateCamera(CameraUpdateFactory
                                        .newLatLngZoom(new com.google.android.gms.maps.model.LatLng(currentPosition.getLatitude(),
                                                        currentPosition.getLongitude()), DEFAULT_ZOOM));
                                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                            } catch (Exception ignored) {

                            }
                        }
                    }
                });
            }
        } catch (SecurityException e) {
            Timber.tag("Exception: %s").e(e);
        }
    }

    public void getParkingStatus() {
        // fetch the active parking right of the default vehicle
        String token;
        token = "Token token=" + Paper.book().read("accessToken");
        Long defaultVehicle = Paper.book().read("defaultVehicle", 0L);
        // A stored default vehicle id of 0 means no request. A found right is saved under
        // "parkingStarted", the foreground service is sent a start action and the per-second
        // updater begins after 100 ms. If there is no right or the response is an error, the saved
        // right is removed and a stop action is sent.
        if (defaultVehicle != 0L) {
            Call<SuccessParkingResponse> query_response = api.psRights(token, defaultVehicle);
            query_response.enqueue(new Callback<SuccessParkingResponse>() {
                @Override
                public void onResponse(Call<SuccessParkingResponse> call, Response<SuccessParkingResponse> response) {
                    if (response.isSuccessful()) {
                        currentPsRight = response.body().getPsRight();
                        if (currentPsRight != null) {
                            Paper.book().write("parkingStarted", currentPsRight);
                            try {
                                Intent start_service = new Intent(getActivity(), ParkingService.class);
                                start_service.setAction("io.ulu.ulu.foregroundservice.action.startforeground");
                                ContextCompat.startForegroundService(context, start_service);
                            } catch (Exception ignored) {
                            }

                            // getParkingStatus runs on every UpdateVehicleData tick, so this post
                            // is reached every 30 seconds while a right stays active.
                            parkingHandler.postDelayed(parkingUpdater, 100);
                        } else {
                            try {
                                Paper.book().delete("parkingStarted");
                                // The stop request is an intent with the stop action, delivered
                                // the same way as the start.
                                Intent stop_service = new Intent(getActivity(), ParkingService.class);
                                stop_service.setAction("io.ulu.ulu.foregroundservice.action.stopforeground");
                                ContextCompat.startForegroundService(context, stop_service);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        Paper.book().delete("parkingStarted");
                        try {
                            Intent stop_service = new Intent(getActivity(), ParkingService.class);
                            stop_service.setAction("io.ulu.ulu.foregroundservice.action.stopforeground");
                            ContextCompat.startForegroundService(context, stop_service);
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessParkingResponse> call, Throwable t) {
                }
            });
        }
    }


    private void getCloseParking() {
        try {
            // Keeps a second request from starting while one is in flight. The flag is cleared
            // when the response or failure below arrives.
            if (!gettingCloseParking) {
                // Fetches zones for the default vehicle near the vehicle, or near the phone for
                // vehicles without a dongle, then caches and draws them.
                final long startTime = System.currentTimeMillis();
                Long defaultVehicle = Paper.book().read("defaultVehicle", 0L);
                String token = "Token token=" + Paper.book().read("accessToken");
                Map<String, String> query = Utils.getStandardQuery();
                // Nothing is sent while vehicle is still null, and the in-flight flag stays false
                // in that case.
                if (vehicle != null) {
                    gettingCloseParking = true;
                    if (!vehicle.getHasDongle()) {
                        try {
                            // A missing phone position leaves lat and lon out of the query.
                            query.put("lat", String.valueOf(currentPosition.getLatitude()));
                            query.put("lon", String.valueOf(currentPosition.getLongitude()));
                        } catch (Exception ignored) {
                        }
                    }
                    Call<ParkingResponse> query_response = api.closestParking(token, defaultVehicle, query);
                    query_response.enqueue(new Callback<ParkingResponse>() {
                        @Override
                        public void onResponse(Call<ParkingResponse> call, Response<ParkingResponse> response) {
                            gettingCloseParking = false;
                            ParkingResponse parkingResponse = response.body();
                            if (parkingResponse != null) {
                                if (parkingResponse.getSuccess()) {
                                    // Results are kept only if the map exists; otherwise they are
                                    // dropped and closeParkings stays null, so the next onResume
                                    // or onMapReady asks again.
                                    if (googleMap != null) {
                                        closeParkings = parkingResponse.getParkings();
                                        // The store is written first because drawParkings and
                                        // onMarkerClick read the zones back from Paper, not from
                                        // the field.
                                        Paper.book().write("closeParkings", closeParkings);
                                        drawParkings();
                                        drawCarMarker(vehicle.getEngineState());
                                        gettingCloseParking = false;
                                    }
                                } else {
                                    Timber.tag("error").d(parkingResponse.toString());
                                }
                            } else {
                                try {
                                    Timber.tag("error").d(response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ParkingResponse> call, Throwable t) {
                            gettingCloseParking = false;
                            Timber.tag("gcp").wtf("failure");
                        }
                    });
                    // Measures only the time to build and queue the call, since enqueue returns at
                    // once without waiting for the network.
                    Timber.wtf(String.valueOf(System.currentTimeMillis() - startTime));

                }
            }
        } catch (Exception ignored) {

        }
    }


    private void drawParkings() {
        long startTime;

        // Draws markers for the zones stored under "closeParkings", with -1 as the selected
        // position, which matches no list index, and keeps the returned options for marker lookup.
        // Logs how long the drawing took.
        startTime = System.currentTimeMillis();
        Timber.d("drawParkings: ");
        Parkings parkings = Paper.book().read("closeParkings");
        if (parkings != null) {
            List<ParkingPoint> points = parkings.getPoints();
            parkingMarkersGoogle = ViewUtils.addParkingMarkersGoogle(context, points, googleMap, parking_marker, parking_marker_selected, this, -1);
        }
        Timber.wtf("drawParkings %s", String.valueOf(System.currentTimeMillis() - startTime));

    }

    public void startParking(final ParkingPoint parking) {
        // Starts a parking right for the zone: the request carries the first entry of
        // getRegulationsB, the selling point, area manager, area and usage ids, the vehicle's
        // privacy, status "active" and the current instant, and is posted for mCurrentVehicle.
        removeSheets();
        String token;
        Map<String, String> query;

        token = "Token token=" + Paper.book().read("accessToken");
        query = Utils.getStandardQuery();

        String start_time;
        Instant instant = Instant.now();
        // Joda's Instant.toString gives the moment in ISO-8601 form in UTC.
        start_time = instant.toString();
        Timber.d(Utils.getGson().toJson(parking));
        if (parking != null) {
            // The progress view is shown once the zone is known, and every response path reaches a
            // hide call.
            showProgressFragment();
            PsRightPostObj post_obj = new PsRightPostObj();
            post_obj.setStartTime(start_time);
            post_obj.setRegulationId(parking.getRegulationsB().get(0).getRegulationIdArea());
            post_obj.setSellingPointId(String.valueOf(parking.getSellingPointId()));
            post_obj.setAreaManagerId(String.valueOf(parking.getArea().getPsAreaManagerId()));
            post_obj.setAreaId(parking.getAreaId());
            post_obj.setUsageId(parking.getArea().getUsageId());
            post_obj.setPrivacy(vehicle.getPrivacy());
            post_obj.setStatus("active");
            api.createPsRights(token, mCurrentVehicle, query, post_obj).enqueue(new Callback<SuccessParkingResponse>() {
                @Override
                public void onResponse(Call<SuccessParkingResponse> call, Response<SuccessParkingResponse> response) {
                    SuccessParkingResponse spres = response.body();
                    if (spres != null) {
                        // On success the right is stored and the foreground service and per-second
                        // updater start, as in getParkingStatus but with a 500 ms first delay. A
                        // message the server adds to the right is then shown to the user.
                        if (spres.getSuccess()) {
                            Timber.d("onResponse: %s", spres.getPsRight().getId());
                            currentPsRight = spres.getPsRight();
                            if (currentPsRight != null) {
                                Paper.book().write("parkingStarted", currentPsRight);
                                Timber.d(Utils.getGson().toJson(currentPsRight));
                                Timber.d("should show parking notification");
                                try {
                                    Intent start_service = new Intent(getActivity(), ParkingService.class);
                                    start_service.setAction("io.ulu.ulu.foregroundservice.action.startforeground");
                                    ContextCompat.startForegroundService(context, start_service);
                                    Timber.d("parking notification should be running");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                parkingHandler.postDelayed(parkingUpdater, 500);
                            }
                            try {
                                String additional_message = currentPsRight.getAdditionalMessage();
                                if (additional_message != null) {
                                    Utils.raiseParkingNotification(context, rootView, additional_message, parking, "additional_message");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // On a refusal the first additional message and the reference are
                                // shown; a null message becomes "Unknown error" and a null
                                // reference an empty string. If the error object or its message
                                // list is missing, the fallback asks the user to set up payment
                                // first.
                                Errors errors = spres.getErrors();
                                Timber.tag("has error").wtf(Utils.getGson().toJson(spres));
                                String error_code = spres.getReference();
                                String error_message = errors.getAdditionalMessage().get(0);
                                if (error_message == null) {
                                    error_message = "Unknown error";
                                }
                                try {

                                    if (error_code == null) {
                                        error_code = "";
                                    }
                                    Utils.raiseParkingNotification(context, rootView, error_message, parking, error_code);
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.raiseParkingNotification(context, rootView, getString(R.string.setup_payment_first), parking, "setup_payment");
                            }
                        }
                    } else {
                        // An unreadable body means an HTTP error: a generic error is shown and the
                        // error body is logged.
                        Timber.d("response not cool: ");
                        hideProgressFragment();

                        Utils.raiseErrorNotification(context, rootView, getString(R.string.an_error_has_occured));
                        try {
                            Timber.d(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    hideProgressFragment();
                }

                @Override
                public void onFailure(Call<SuccessParkingResponse> call, Throwable t) {
                    Timber.d("onFailure: ");
                    hideProgressFragment();

                    Utils.raiseErrorNotification(context, rootView, getString(R.string.an_error_has_occured));
                }
            });
        } else {
            timer.cancel();
        }

    }


    private void showProgressFragment() {
        // The progress view belongs to whatever listens on the global bus; this fragment only
        // posts show and hide events.
        Events.ShowProgressFragment event = new Events.ShowProgressFragment();
        GlobalBus.getBus().post(event);
    }

    private void hideProgressFragment() {
        Events.HideProgressFragment event = new Events.HideProgressFragment();
        GlobalBus.getBus().post(event);
    }

    public void stopParking(final ParkingPoint parking) {
        // The card switches back to the address view before the request is sent.
        ViewUtils.showView(last_location);
        ViewUtils.hideView(selected_location, parking_price_wrapper);
        String token;
        token = "Token token=" + Paper.book().read("accessToken");
        Utils.getStandardQuery();

        if (currentPsRight != null) {
            showProgressFragment();
            api.removeActivePsRights(token, mCurrentVehicle).enqueue(new Callback<SuccessParkingResponse>() {
                @Override
                public void onResponse(Call<SuccessParkingResponse> call, Response<SuccessParkingResponse> response) {
                    Timber.d(String.valueOf(response.raw()));
                    SuccessParkingResponse success_parking_response = response.body();
                    if (success_parking_response != null) {
                        if (success_parking_response.getSuccess()) {
                            // On success local state is cleared first, so the updateParkedValues
                            // call that follows draws the state with no right and no selected
                            // zone; then the updater loop is cancelled.
                            currentPsRight = null;
                            mSelectedParking = null;
                            ViewUtils.removeNavButton(nav_button);
                            updateParkedValues();
                            try {
                                parkingHandler.removeCallbacks(parkingUpdater);
                            } catch (Exception ignored) {
                            }
                            try {
                                Utils.raiseSuccessNotification(context, rootView, getString(R.string.success));
                            } catch (Exception ignored) {
                            }
                        } else {
                            try {
                                List<String> status = success_parking_response.getErrors().getStatus();
                                final String error = status.get(0);
                                Timber.d(error);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            Timber.d(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Whatever the answer, the progress view is hidden, the vehicle is fetched
                    // again and addSheets restarts the refresh timer and shows the sheets.
                    hideProgressFragment();

                    if (mCurrentVehicle != null) {
                        getVehicle(mCurrentVehicle);
                    }
                    addSheets();
                }

                @Override
                public void onFailure(Call<SuccessParkingResponse> call, Throwable t) {
                    Timber.d("onFailure: ");
                    hideProgressFragment();

                }
            });
        } else {
            Utils.raiseErrorNotification(getContext(), rootView, "mSelectedParking is not set");
            timer.cancel();
        }
    }

    public void addSheets() {
        // Restarts the 30-second refresh timer with an immediate first run, then shows the feed
        // title, both navigation sheets and the feed 150 ms later. A null timer throws on cancel,
        // and the catch then skips all of this.
        try {
            timer.cancel();
            timer = new Timer();
            timer.scheduleAtFixedRate(new UpdateVehicleData(), 0, 30000L);


            final Timer t2 = new Timer();
            final Runnable runnable = new Runnable() {
                public void run() {
                    ViewUtils.showView(feedTitle);
                    ViewUtils.showView(navigateTosheet, navigationsheet, feedView);
                    // The one-shot timer cancels itself after its single run, so its thread can
                    // end.
                    t2.cancel();
                }
            };
            t2.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // TimerTask runs on the timer's own thread, so view work is handed
                                // to the UI thread; a detached fragment has no activity and the
                                // catch drops the update.
                                getActivity().runOnUiThread(runnable);
                            } catch (Exception ignored) {

                            }
                        }
                    },
                    150L);
        } catch (Exception ignored) {

        }

    }

    private void getVehicle(final Long defaultVehicle) {
        // Fetches one vehicle and, on success, stores it as the current vehicle and redraws
        // through updateValues. A null id does nothing, and an id of 0 cancels the refresh timer
        // instead of sending a request.
        String token = "Token token=" + Paper.book().read("accessToken");
        final Map<String, String> query = Utils.getStandardQuery();
        if (defaultVehicle != null) {
            if (defaultVehicle != 0) {
                api.vehicle(token, defaultVehicle, query).enqueue(new Callback<VehicleResponse>() {
                    @Override
                    public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                        VehicleResponse vehicleResponse = response.body();
                        if (vehicleResponse != null) {
                            if (vehicleResponse.getSuccess()) {
                                vehicle = vehicleResponse.getVehicle();
                                Paper.book().write("vehicle", vehicle);
                                updateValues();
                            } else {
                                Timber.tag("error").d(vehicleResponse.getErrors().toString());
                            }
                        } else {
                            try {
                                Timber.tag("error").d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<VehicleResponse> call, Throwable t) {
                    }
                });
            } else {
                timer.cancel();
            }
        }
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // Only user gestures count; camera moves this class starts, or that the map starts itself,
        // leave the flag alone. After a drag the current-location button appears and automatic
        // recentring stops until it is tapped.
        if (i == REASON_GESTURE) {
            ViewUtils.showView(currentLocationButton);
            shouldNotMoveMap = true;
        }
    }


    public void getUserPermissions() {
        String token;
        // Refreshes the feature permissions into Paper under "permissions", where getCompetition
        // and the feed builder read them. A failed or unsuccessful answer keeps the previously
        // stored value.
        String[] errors = {"unknown"};
        token = "Token token=" + Paper.book().read("accessToken");
        Utils.getStandardQuery();
        api.getPermissions(token).enqueue(new Callback<PermissionsResponse>() {
            @Override
            public void onResponse(Call<PermissionsResponse> call, Response<PermissionsResponse> response) {
                if (response.isSuccessful()) {
                    Permissions permissions = response.body().getPermissions();
                    Paper.book().write("permissions", permissions);
                }
            }

            @Override
            public void onFailure(Call<PermissionsResponse> call, Throwable t) {

            }
        });
    }

    private void switchPrivacy() {
        if (vehicle.getId() == 0) {
            Utils.raiseErrorNotification(context, rootView, getString(R.string.you_need_vehicle), -2);
        } else {
            // Moves privacy one step: private to business, business to commute, anything else to
            // private. A null privacy throws into the catch, which reports that no vehicle is
            // selected. The badge changes only after the server answers with a body, and then a
            // dialog confirms the new mode.
            try {
                String newPrivacy;
                switch (vehicle.getPrivacy()) {
                    case "private":
                        newPrivacy = "business";
                        break;
                    case "business":
                        newPrivacy = "commute";
                        break;
                    default:
                        newPrivacy = "private";
                }
                String token;
                Map<String, String> query;
                token = "Token token=" + Paper.book().read("accessToken");
                query = Utils.getStandardQuery();
                query.put("vehicle[privacy]", newPrivacy);

                final String finalNewPrivacy = newPrivacy;
                // An mCurrentVehicle of 0 sends nothing and cancels the refresh timer.
                if (mCurrentVehicle != 0) {
                    api.update(token, mCurrentVehicle, query).enqueue(new Callback<VehiclesResponse>() {
                        @Override
                        public void onResponse(Call<VehiclesResponse> call, Response<VehiclesResponse> response) {
                            VehiclesResponse vehiclesResponse = response.body();
                            if (vehiclesResponse != null) {
                                vehicle.setPrivacy(finalNewPrivacy);
                                String newPrivacyString = Utils.getPrivacyText(context, finalNewPrivacy);
                                privacy_icon.setText(newPrivacyString);
                                if (finalNewPrivacy.equals("commute")) {
                                    privacy_icon.setBackgroundResource(R.drawable.square_commute);
                                }
                                if (finalNewPrivacy.equals("business")) {
                                    privacy_icon.setBackgroundResource(R.drawable.square_business);
                                }
                                if (finalNewPrivacy.equals("private")) {
                                    privacy_icon.setBackgroundResource(R.drawable.square_private);
                                }
                                showPrivacySwitchDialog(finalNewPrivacy);
                            } else {
                                try {
                                    Timber.tag("error").d(response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<VehiclesResponse> call, Throwable t) {
                        }
                    });
                } else {
                    timer.cancel();
                }
            } catch (Exception e) {
                Utils.raiseErrorNotification(context, rootView, getString(R.string.no_vehicle_selected));
            }
        }
    }

    private void showPrivacySwitchDialog(String newPrivacyString) {
        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            PrivacySwitchFragment privacySwitchFragment = PrivacySwitchFragment.newInstance(newPrivacyString);
            privacySwitchFragment.show(fm, "fragment_privacy_switch");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBottomReached(int lastPosition, String lastSortTimeAt) {
        // The feed adapter calls this at the end of the list with the last item's position and
        // sort time.
        int lastSortRequest = Paper.book().read("lastSortRequest", 0);
        Timber.d("onBottomReached: should get " + lastPosition + " " + lastSortTimeAt + " " + lastSortRequest);
        // Fetches the next page only for a nonzero position that differs from the last one
        // requested, so repeated bottom callbacks for the same last item send a single request.
        // Example: lastPosition 57 with lastSortRequest 57 sends nothing.
        if (lastPosition != 0 && lastSortRequest != lastPosition) {
            getFeedNext(lastPosition, lastSortTimeAt);
        } else {
            // Otherwise a pending-request flag, if set, is used once: getFeedNext gets position 0
            // and the stored sort time, and both keys are removed.
            if (Paper.book().read("requestNextFeed", false)) {
                try {
                    getFeedNext(0, Paper.book().read("lastFeedObjectSortAt", ""));
                    Paper.book().delete("lastFeedObjectSortAt");
                    Paper.book().delete("requestNextFeed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void getFeedNext(int lastPosition, String lastSortTimeAt) {
        // A position of 0 sends no request.
        if (lastPosition != 0) {
            // The position is stored before the request goes out, so further bottom callbacks for
            // the same item are ignored while this page loads and also if it fails.
            Paper.book().write("lastSortRequest", lastPosition);
            Map<String, String> query = Utils.getStandardQuery();
            String token;
            token = "Token token=" + Paper.book().read("accessToken");
            // The last item's sort time is the paging cursor sent to the server.
            query.put("sort_time_at", lastSortTimeAt);
            if (query != null) {
                Timber.d("" + query.values());
            }
            api.feed(token, query).enqueue(new Callback<List<FeedResponse>>() {
                @Override
                public void onResponse(Call<List<FeedResponse>> call, Response<List<FeedResponse>> response) {
                    List<FeedResponse> fr;
                    if (response.isSuccessful()) {
                        Timber.d(String.valueOf(response.raw()));
                        fr = response.body();
                        // New items are appended to the current adapter; getFeed resets
                        // lastSortRequest to 0 when it rebuilds the feed.
                        feedAdapter.appendToFeed(fr);
                    } else {
                        try {
                            Timber.d(response.errorBody().string());
                        } catch (IOException e) {
                            Timber.tag(TAG).d("onResponse: feed");
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<FeedResponse>> call, Throwable t) {
                    Timber.tag(TAG).d("onFailure: feed");
                    t.printStackTrace();
                }
            });
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        Timber.wtf("google marker click");
        // The refresh timer restarts with a full 30-second first delay, so no vehicle refresh
        // redraws the card in the first 30 seconds after a tap.
        try {
            timer.cancel();
        } catch (Exception ignored) {

        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new UpdateVehicleData(), 30000L, 30000L);
        final long startTime = System.currentTimeMillis();
        markerSelectedGoogle = false;
        ViewUtils.showNavButton(nav_button);
        ViewUtils.hideView(last_location);
        // A tap on the car collapses the destination sheet, restores the address view and asks
        // whether to navigate to the vehicle; yes starts navigation in mode "w" to its
        // coordinates.
        if (marker.equals(carMarkerGoogle)) {

            mNavigateToSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            ViewUtils.removeNavButton(nav_button);
            ViewUtils.hideView(parking_price_wrapper, selected_location);
            ViewUtils.showView(last_location);

            final DateTime parked_at = new DateTime(vehicle.getParkedAt());
            final DateTime updated_at = new DateTime(new Date());
            Duration duration = new Duration(parked_at, updated_at);
            try {
                parking_duration.setText(TimeUtils.INSTANCE.finePrintMinutes(duration));
            } catch (Exception ignored) {
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.navigate_to_vehicle).setTitle(R.string.wheres_my_car);
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Position.fromCoordinates takes longitude first, then latitude.
                    Position destination = Position.fromCoordinates(Double.parseDouble(vehicle.getLon()), Double.parseDouble(vehicle.getLat()));
                    navigateTo(destination, "w");
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // Any other marker is looked up among the cached zones: its position is compared with
            // each stored marker option, and the first equal one gives the index into the zone
            // list.
            Parkings cps;
            List<ParkingPoint> points;
            try {
                cps = Paper.book().read("closeParkings");
                points = cps.getPoints();
            } catch (Exception e) {
                e.printStackTrace();
                Timber.wtf(String.valueOf(System.currentTimeMillis() - startTime));
                // Without cached zones the tap goes straight to the map's default handling.
                return false;
            }
            int currentPoint = 0;
            markerSelected = false;
            try {
                for (MarkerOptions eMarker : parkingMarkersGoogle) {
                    com.google.android.gms.maps.model.LatLng currentMarkerLatlng = marker.getPosition();
                    com.google.android.gms.maps.model.LatLng listPointlatLng = eMarker.getPosition();
                    if (currentMarkerLatlng.equals(listPointlatLng)) {
                        Timber.d(currentPoint + " " + currentMarkerLatlng.toString() + " " + listPointlatLng.toString());
                        markerSelected = true;
                        break;
                    }
                    currentPoint++;
                }

                if (markerSelected) {
                    Timber.d("should be point " + currentPoint + " " + points.get(currentPoint).getAreaId());
                    selectParking(points, currentPoint);
                } else {
                    // A marker that matches no zone is handled like a tap on empty map.
                    mNavigateToSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    ViewUtils.removeNavButton(nav_button);
                    ViewUtils.hideView(parking_price_wrapper, selected_location);
                    ViewUtils.showView(last_location);

                    final DateTime parked_at = new DateTime(vehicle.getParkedAt());
                    final DateTime updated_at = new DateTime(new Date());
                    Duration duration = new Duration(parked_at, updated_at);
                    parking_duration.setText(TimeUtils.INSTANCE.finePrintMinutes(duration));
                }


            } catch (Exception ignored) {
            }
        }
        Timber.wtf(String.valueOf(System.currentTimeMillis() - startTime));
        // Returning false lets the map also run its default marker behaviour, centring on the
        // marker and opening its info window.
        return false;
    }

    public void selectParking(List<ParkingPoint> points, int position) {
        // Shows the zone at position as selected: all zone markers are redrawn with it
        // highlighted, its name and price fill the card, and the nav button is set to start
        // parking.
        final ParkingPoint parkingPoint = points.get(position);
        Timber.d("selectParking: %s", Utils.getGson().toJson(parkingPoint));
        ViewUtils.showView(selected_location, parking_duration_wrapper, parking_price_wrapper, data_wrapper);
        ViewUtils.hideView(last_location);
        try {
            parkingMarkersGoogle = ViewUtils.addParkingMarkersGoogle(context, points, googleMap, parking_marker, parking_marker_selected, this, position);
            drawCarMarker(false);
        } catch (Exception ignored) {
        }

        selected_location.setText(parkingPoint.getLocation());
        // A zone that was just picked shows 00:00; if the per-second updater is running it
        // overwrites this on its next tick.
        parking_duration.setText("00:00");


        // A NaN price shows as 0.00. Prices print with two decimals in the default locale, e.g.
        // 1.5 becomes 1.50, or 1,50 where the locale uses a decimal comma.
        Double price = parkingPoint.getDisplayPrice();
        if (price.isNaN()) {
            price = 0.0;
        }
        parking_price.setText(String.format("%.2f", price));

        ViewUtils.showNavButton(nav_button);
        nav_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_start_circle));
        // The stored zone is what onClick's nav button branch and ParkingFragment use.
        mSelectedParking = parkingPoint;
        try {
            // The camera animates to the zone; bad coordinate strings only skip the move.
            LatLng mLatLng = new LatLng(Double.parseDouble(parkingPoint.getLat()), Double.parseDouble(parkingPoint.getLon()));
            animateGoogleCamera(mLatLng);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateCamera(LatLng position) {
        Timber.d("wrong animatecamera called");
    }

    public void navigateTo(Position destination, String mode) {
        // Hands navigation to the Google Maps app with a google.navigation intent naming only the
        // destination. The phone position is only logged.
        this.destination = destination;
        try {
            Timber.tag(TAG).d(currentPosition.toString());
        } catch (Exception ignored) {
        }
        try {
            Timber.tag(TAG).d(destination.toString());
        } catch (Exception ignored) {
        }
        // Two bus events go out before the app switch: NavigationStarted with the destination,
        // then NavigationOverdraw.
        Events.NavigationStarted event = new Events.NavigationStarted(this.destination);
        GlobalBus.getBus().post(event);

        // Build the intent
        String mode_string = "";
        // Mode "d", "b" or "w" is passed on as the mode parameter; any other mode adds nothing and
        // the maps app chooses.
        switch (mode) {
            case "d":
                mode_string = "&mode=d";
                break;
            case "b":
                mode_string = "&mode=b";
                break;
            case "w":
                mode_string = "&mode=w";
                break;
        }

        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + destination.getLatitude() + "," + destination.getLongitude() + mode_string);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        Events.NavigationOverdraw overdraw_event = new Events.NavigationOverdraw();
        GlobalBus.getBus().post(overdraw_event);

        // If the maps app is reported installed but the launch throws, or it is not installed, a
        // non-cancelable prompt appears whose Install button opens its store listing.
        if (Utils.isGoogleMapsInstalled(context)) {
            try {
                startActivity(mapIntent);
            } catch (Exception e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(getString(R.string.please_install_google_maps));
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Install",
                        getGoogleMapsListener());

                AlertDialog alert = builder.create();
                alert.show();
            }
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.please_install_google_maps));
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "Install",
                    getGoogleMapsListener());
            AlertDialog alert = builder.create();
            alert.show();

        }
        // The destination sheet collapses in every case, after the launch or the prompt.
        mNavigateToSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public DialogInterface.OnClickListener getGoogleMapsListener() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Opens the maps app's store listing through a market URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                startActivity(intent);
            }
        };
    }

    @Override
    public void onMapLongClick(com.google.android.gms.maps.model.LatLng latLng) {
        // Each long press flips follow mode and moves the camera to the pressed point with the
        // last known bearing. Example: the first long press turns following on, so later fixes
        // keep recentring; a second one turns it off.
        centerToLocation = !centerToLocation;
        animateMapTo(latLng, bearing, DEFAULT_ZOOM, true);
    }

    protected synchronized void animateMapTo(final com.google.android.gms.maps.model.LatLng pin,
                                             final float bearing, final Float zoomLevel, final boolean animate) {
        // A null pin or map does nothing, and a null zoom keeps the map's current zoom.
        if (pin == null) return;
        if (googleMap == null) return;
        final float newZoomLevel = zoomLevel == null ? googleMap.getCameraPosition().zoom : zoomLevel;
        final CameraPosition position = new CameraPosition.Builder().target(pin).zoom(newZoomLevel).bearing(bearing).build();
        // Any running animation is stopped first, so the new target replaces it.
        googleMap.stopAnimation();
        // animate only chooses an animated move over an instant jump.
        if (animate) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }


    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        // A tap on empty map resets the card to the address view: the destination sheet collapses,
        // the nav button is removed, the zone rows are hidden and the duration is recomputed from
        // the vehicle's parked-at time.
        Timber.wtf("map click");
        try {
            mNavigateToSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            ViewUtils.removeNavButton(nav_button);
            ViewUtils.hideView(parking_price_wrapper, selected_location);
            ViewUtils.showView(last_location);

            final DateTime parked_at = new DateTime(vehicle.getParkedAt());
            final DateTime updated_at = new DateTime(new Date());
            Duration duration = new Duration(parked_at, updated_at);
            try {
                parking_duration.setText(TimeUtils.INSTANCE.finePrintMinutes(duration));
            } catch (Exception ignored) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the start-navigation panel is showing, it is swapped back for the vehicle card.
        if (start_navigation.getVisibility() == View.VISIBLE) {
            ViewUtils.hideView(start_navigation);
            ViewUtils.showView(vehicle_info);
        }
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {

    }

    @Override
    public void onPermissionResult(boolean granted) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to the manager that updateLocationUI created when it asked for
        // permission.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreate runs, which needs it for the location client.
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // super.onAttach(context) in the other overload calls this one, so both fields are set on
        // attach; the activity is kept for inflating error banners.
        this.activity = activity;

        // Activities containing this fragment must implement its callbacks.
        try {
            mCallbacks = (Callbacks)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so it only prepares state: the default vehicle id, reset
        // flags, the location client, request and callback, and bus registration.
        mCurrentVehicle = Utils.getDefaultVehicle();
        Timber.d("onCreate: %s", mCurrentVehicle);

        gettingCloseParking = false;
        shouldNotMoveMap = false;
        // With an epoch start the first fix sees a gap of many minutes and fetches zones at once.
        lastParkingFetch = new DateTime(0L);
        centerToLocation = false;
        mRequestingLocationUpdates = true;
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);

        getLastKnownLocation();

        createLocationCallback();
        createLocationRequest();
        // Registered here and unregistered in onDestroy, so bus events keep arriving while the
        // view is destroyed and recreated.
        GlobalBus.getBus().register(this);

    }

    private void getLastKnownLocation() {
        // Seeds currentPosition from the cached fix, so camera and search requests have a phone
        // position before live updates begin; the listener is tied to the activity's lifecycle.
        mFusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            currentPosition = Position.fromCoordinates(location.getLongitude(), location.getLatitude());
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // detach a previously created root view from its old parent
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        try {

            // A fresh view tree is inflated each time and replaces the old reference; the views
            // bound below all belong to this new tree.
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
            feedContainer = rootView.findViewById(R.id.feed_container);

            parking_marker = rootView.findViewById(R.id.parking_marker);
            parking_marker_selected = rootView.findViewById(R.id.parking_marker_selected);
            state = rootView.findViewById(R.id.state);

            last_location = rootView.findViewById(R.id.last_location);
            last_location.setOnClickListener(this);
            selected_location = rootView.findViewById(R.id.selected_location);
            selected_location.setOnClickListener(this);
            parking_duration = rootView.findViewById(R.id.parking_duration);
            parking_price = rootView.findViewById(R.id.parking_price);
            parking_price_wrapper = rootView.findViewById(R.id.parking_price_wrapper);
            parking_duration_wrapper = rootView.findViewById(R.id.parking_duration_wrapper);

            nav_button = rootView.findViewById(R.id.nav_button);
            nav_button.setOnClickListener(this);
            // The nav button starts removed and comes back when a zone is selected or a right is
            // active.
            ViewUtils.removeNavButton(nav_button);
            navigate_to_wrapper = rootView.findViewById(R.id.navigate_to_wrapper);
            vehicle_info = rootView.findViewById(R.id.vehicle_info);
            start_navigation = rootView.findViewById(R.id.start_navigation);
            navigate_button = rootView.findViewById(R.id.navigate_button);
            navigate_button.setOnClickListener(this);
            driving_details = rootView.findViewById(R.id.driving_details);
            current_speed = rootView.findViewById(R.id.speed);
            current_rpm = rootView.findViewById(R.id.rpm);
            distance = rootView.findViewById(R.id.distance);
            duration = rootView.findViewById(R.id.duration);
            count_trips = rootView.findViewById(R.id.count_trips);
            data = rootView.findViewById(R.id.data);
            data_wrapper = rootView.findViewById(R.id.data_wrapper);
            data2 = rootView.findViewById(R.id.data2);
            stats_tutorial = rootView.findViewById(R.id.stats_tutorial);
            overlay = rootView.findViewById(R.id.overlay);
            closeDialogStatsTutorial = rootView.findViewById(R.id.close_dialog_stats_tutorial);
            closeDialogStatsTutorial.setOnClickListener(this);
            // api is first assigned here, so the request methods all rely on onCreateView having
            // run at least once.
            api = Utils.getApi();
            apiProd = Utils.getProductionApi();
            CommonCalls commonCalls = new CommonCalls(api);
            // Vehicles are fetched again on every view creation.
            commonCalls.fetchVehicles();
            navigate_to_address = rootView.findViewById(R.id.navigate_to_address);
            navigate_to_distance = rootView.findViewById(R.id.navigate_to_distance);
            navigate_to_duration = rootView.findViewById(R.id.navigate_to_duration);
            // The map is a child fragment declared in the layout, looked up here rather than
            // created.
            mapViewGoogle = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapViewGoogle);

            currentLocationButton = rootView.findViewById(R.id.current_location_button);
            currentLocationButton.setOnClickListener(this);
            parkingLocationButton = rootView.findViewById(R.id.parking_location_button);
            parkingLocationButton.setOnClickListener(this);

            competitionButton = rootView.findViewById(R.id.competition_button);
            competitionButton.setOnClickListener(this);
            scoreButton = rootView.findViewById(R.id.score_button);
            scoreButton.setOnClickListener(this);
            scoreButtonGauge = rootView.findViewById(R.id.score_button_gauge);
            scoreButtonDriverScore = rootView.findViewById(R.id.score_button_driver_score);

            parkingLocationButton.setVisibility(View.VISIBLE);
            stars.add(R.string.stars_1);
            stars.add(R.string.stars_2);
            stars.add(R.string.stars_3);
            stars.add(R.string.stars_4);
            stars.add(R.string.stars_5);

            // rv2 gets a layout manager and a divider, then a second auto-measuring manager
            // replaces the first while the divider stays. The feed list is set up the same way;
            // its divider takes its orientation from the first manager, which is vertical by
            // default.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            rv2 = rootView.findViewById(R.id.rv2);
            rv2.setLayoutManager(llm);
            DividerItemDecoration divider = new DividerItemDecoration(rv2.getContext(), llm.getOrientation());
            rv2.addItemDecoration(divider);
            RecyclerView.LayoutManager layoutManager =
                    new LinearLayoutManager(context);
            ((LinearLayoutManager) layoutManager).setAutoMeasureEnabled(true);
            rv2.setLayoutManager(layoutManager);
            rv2.setNestedScrollingEnabled(true);

            llm3 = new LinearLayoutManager(context);
            feedView = rootView.findViewById(R.id.feed);
            feedView.setLayoutManager(llm3);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(feedView.getContext(), llm.getOrientation());
            feedView.addItemDecoration(dividerItemDecoration);
            RecyclerView.LayoutManager layoutManager3 =
                    new LinearLayoutManager(context);
            ((LinearLayoutManager) layoutManager3).setAutoMeasureEnabled(true);
            feedView.setLayoutManager(layoutManager3);
            feedView.setNestedScrollingEnabled(true);

            privacy_icon = rootView.findViewById(R.id.privacy_icon);
            privacy_icon_wrapper = rootView.findViewById(R.id.privacy_icon_wrapper);
            privacy_icon.setOnClickListener(this);
            navigatePlaceholder = rootView.findViewById(R.id.search_bar_container);
            navigate_search = rootView.findViewById(R.id.navigate_search);
            navigate_search.setOnClickListener(this);
            navigate_search.setSelected(false);


            try {
                // Drawing from the stored vehicle happens before the map exists; map steps inside
                // updateValues are skipped or fail quietly until onMapReady.
                updateValues();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Timber.wtf("UI not drawn correctly");

            e.printStackTrace();

        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Timber.tag("lifecycle").d("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        try {
            Timber.d("asznc map should be");
            // Map setup finishes later, in onMapReady.
            mapViewGoogle.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d("asznc map is not started");
        }
        // Bottom sheets are built 600 ms later on a main-thread handler, so before that their
        // behaviours are null; hideNavigationSearch guards against this with a try.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initBottomSheets();
            }
        }, 600);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Timber.tag("lifecycle").d("onViewStateRestored");
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Forwards the lifecycle call to the map fragment as well.
            mapViewGoogle.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        Timber.tag("lifecycle").d("onResume");
        super.onResume();
        // The default vehicle may have changed while the fragment was paused, so its id is read
        // again.
        mCurrentVehicle = Utils.getDefaultVehicle();
        // The refresh timer starts with an immediate run; onPause cancels it.
        timer = new Timer();
        timer.scheduleAtFixedRate(new UpdateVehicleData(), 0, 30000L);
        // Trip totals are reset before the feed rebuild fills them from the cached scores.
        tripCount = 0;
        tripDuration = 0L;
        tripDistance = 0L;
        tripScoreSum = 0.0;
        tripScore = 0.0;
        getScores();
        getCompetition();
        startLocationUpdates();
        getFeed();
        // A pending flag shows the cheapest-parking popup once, then is cleared.
        if (Paper.book().read("shouldDisplayCheapest", false)) {
            navigateToCheapestLastPopup();
            Paper.book().delete("shouldDisplayCheapest");
        }
        Timber.d("onresume getclsoeparking");
        // Same check as in onMapReady; if both run, the in-flight flag blocks a second request
        // while the first is still pending.
        if (closeParkings == null) {
            getCloseParking();
        }

    }

    public void navigateToCheapestLastPopup() {
        Boolean showNavigateToCheapestParking = Paper.book().read("showNavigateToCheapestParking", false);
        Timber.tag("show navigate to cheape").wtf("" + showNavigateToCheapestParking);
        try {
            // Posts the stored last destination and the closest and cheapest zones written by
            // getCheapestCloseParking for the OK-park popup; any of them may be null if nothing
            // was saved.
            NearestObject lastDestination = Paper.book().read("lastDestination");
            ParkingPoint closest = Paper.book().read("closestParkzone");
            ParkingPoint cheapest = Paper.book().read("lastParkzone");
            final Events.ShowOkParkEvent showOkParkEvent = new Events.ShowOkParkEvent(lastDestination, closest, cheapest, true);
            GlobalBus.getBus().post(showOkParkEvent);
            // The bottom sheets are rebuilt right after, which collapses all of them.
            initBottomSheets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapViewGoogle.onSaveInstanceState(outState);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Stops periodic work while paused: the refresh timer is cancelled and dropped, and the
        // parking updater and location updates stop. onResume restarts the timer and location
        // updates; the updater comes back only when getParkingStatus next finds an active right.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        parkingHandler.removeCallbacks(parkingUpdater);
        try {
            mapViewGoogle.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopLocationUpdates();
    }


    @Override
    public void onStop() {
        super.onStop();
        try {
            mapViewGoogle.onStop();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            mapViewGoogle.onLowMemory();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            mapViewGoogle.onDestroy();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    private void stopLocationUpdates() {
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
    }


    private void startLocationUpdates() {
        // Updates arrive on the calling thread's looper, the main thread when called from
        // onResume. Without permission nothing is requested until the next onResume.
        if (PermissionsManager.areLocationPermissionsGranted(context)) {

            mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        }
    }

    public void getFeed() {
        Timber.d("getFeed: ");
        // Rebuilding the feed resets the paging marker, so the first bottom-reached callback after
        // it always fetches.
        Paper.book().write("lastSortRequest", 0);
        String token;
        Map<String, String> query = Utils.getStandardQuery();
        token = "Token token=" + Paper.book().read("accessToken");
        Call<List<FeedResponse>> query_response = api.feed(token, query);
        query_response.enqueue(new Callback<List<FeedResponse>>() {
            @Override
            public void onResponse(Call<List<FeedResponse>> call, Response<List<FeedResponse>> response) {
                List<FeedResponse> fr;

                if (response.isSuccessful()) {
                    Timber.tag("response").d(String.valueOf(response.raw()));
                    fr = response.body();
                    // The raw list is cached under "feed" before unread conversations, the weekly
                    // score and the header are added to it.
                    Paper.book().write("feed", fr);
                    // checkForUnreadMessages returns the same list at once; the additions and the
                    // adapter swap happen later in its callback.
                    fr = checkForUnreadMessages(fr);
                } else {
                    try {
                        Timber.tag("feed er").d(response.errorBody().string());
                    } catch (IOException e) {
                        Timber.d("onResponse: feed");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<FeedResponse>> call, Throwable t) {
                Timber.d("onFailure: feed");
                t.printStackTrace();

            }
        });
    }


    private List<FeedResponse> checkForUnreadMessages(final List<FeedResponse> fr) {
        // Finishes building the feed asynchronously: it asks for unread conversations, puts each
        // unread one at the top, inserts this week's score card, adds the header row and installs
        // a new adapter.
        String token;

        Map<String, String> query = Utils.getStandardQuery();
        token = "Token token=" + Paper.book().read("accessToken");
        query.put("unread", "true");
        Timber.wtf("goin in check for updates");
        apiProd.fetchConversations(token, query).enqueue(new Callback<ConversationsResponse>() {
            @Override
            public void onResponse(Call<ConversationsResponse> call, Response<ConversationsResponse> response) {

                if (response.isSuccessful()) {
                    ConversationsResponse conversationsResponse = response.body();
                    List<Conversation> responseConversations = conversationsResponse.getConversations();
                    Timber.tag("CONVERSATION UNREAD").wtf(Utils.getGson().toJson(responseConversations));
                    Long unreadCount = conversationsResponse.getUnreadCount();
                    // A positive total shows the unread badge with its count; zero leaves the
                    // badge as it was. Before initBottomSheets has run the badge views are null
                    // and the catch skips this.
                    if (unreadCount > 0) {
                        try {
                            unreadConversations.setVisibility(View.VISIBLE);
                            numberConversations.setText(unreadCount + "");
                        } catch (Exception ignored) {
                        }
                    }
                    if (responseConversations != null) {
                        // Each conversation with unread messages is inserted at index 0 in turn,
                        // so they end up in reverse response order above the feed: unread A then B
                        // gives B, A, then the feed.
                        for (Conversation conversation : responseConversations) {
                            if (conversation.getUnreadCount() > 0) {
                                FeedResponse fs = new FeedResponse();
                                fs.setDisplayClass(conversation.getDisplayClass());
                                fs.setSortTimeAt(conversation.getSortTimeAt());
                                fs.setLastMessageContent(conversation.getLastMessageContent());
                                fs.setLastMessageCreatedAt(conversation.getLastMessageCreatedAt());
                                fs.setLastMessageSender(conversation.getLastMessageSender());
                                fs.setUnreadCount(conversation.getUnreadCount());
                                fs.setId(conversation.getId());
                                fs.setMessages(conversation.getMessages());
                                fr.add(0, fs);
                            }
                        }
                    }
                    Timber.tag("conversations new").wtf(Utils.getGson().toJson(responseConversations));
                }
                Timber.wtf("after conversations %d", fr.size());
                permissions = Paper.book().read("permissions", null);
                if (permissions != null) {
                    // The score card is built only when the driving-behaviour permission is set
                    // and weekly scores are cached.
                    if (permissions.getDrivingBehaviour()) {
                        ScoresNew sn = Paper.book().read("scoresNew", null);
                        try {
                            if (sn != null) {
                                ViewUtils.showView(scoreButton);
                                PeriodScores weekly = sn.getWeekly();
                                Current weeklyCurrent = weekly.getCurrent();
                                Previous weeklyPrevious = weekly.getPrevious();

                                tripDistance = weeklyCurrent.getDistance();
                                tripDuration = weeklyCurrent.getDuration();
                                tripCount = weeklyCurrent.getTripNo().intValue();
                                // weekStart is Monday 00:00 UTC of the current ISO week. Example:
                                // on a Thursday it is three days earlier at midnight, and on a
                                // Sunday six days earlier.
                                DateTime weekStart = new DateTime(DateTimeZone.UTC).withDayOfWeek(DateTimeConstants.MONDAY).withTime(0, 0, 0, 0);

                                FeedResponse fs = new FeedResponse();

                                // A week with no trips gets no card.
                                if (tripCount > 0) {
                                    fs.setDisplayClass("Score");
                                    fs.setCreatedAt(weekStart.toString());
                                    fs.setSortTimeAt(weekStart.toString());
                                    // A score string that does not parse throws into the catch,
                                    // and the card is left out.
                                    fs.setWeeklyScore(Double.parseDouble(weeklyCurrent.getScore()));
                                    fs.setPreviousWeekScore(Double.parseDouble(weeklyPrevious.getScore()));
                                    fs.setDuration(tripDuration);
                                    fs.setDistance(tripDistance);
                                    fs.setCount(tripCount);
                                    fs.setStars(weeklyCurrent.getStars());
                                    fs.setColor(weeklyCurrent.getColor());
                                    fs.setPreviousColor(weeklyPrevious.getColor());
                                    fs.setScoreDifference(weekly.getScoreDifference());
                                    // insert the weekly score after all items newer than this week's start
                                    int i = 0;
                                    // Counts every item sorted after weekStart wherever it sits;
                                    // for a newest-first list that is the number of items on top,
                                    // e.g. three newer items give index 3. Conversations just
                                    // inserted count too.
                                    for (FeedResponse item : fr) {
                                        if (DateTime.parse(item.getSortTimeAt()).isAfter(weekStart)) {
                                            i++;
                                        }
                                    }
                                    fr.add(i, fs);
                                }
                            } else {
                                // Without cached scores the score button and the stats tutorial
                                // overlay are hidden.
                                ViewUtils.hideView(scoreButton, overlay, stats_tutorial);
                            }
                        } catch (Exception ignored) {
                        }
                        Timber.wtf("after score %d", fr.size());
                    }
                }

                // The header row is inserted last at index 0, so it always ends up first.
                FeedResponse fs = new FeedResponse();
                fs.setDisplayClass("FeedMessage");
                fr.add(0, fs);

                addFeedAdapter(fr);

                Timber.d("Add header");
                int lastFeedPosition = Paper.book().read("lastFeedPosition", 0);
                // A stored scroll position is restored and then removed by scrollFeedTo, so it
                // applies once.
                scrollFeedTo(lastFeedPosition);
            }

            @Override
            public void onFailure(Call<ConversationsResponse> call, Throwable t) {
                // Without conversations the feed still gets its header and a new adapter, but no
                // score card.
                Timber.d(t);

                Timber.d("Add header");
                FeedResponse fs = new FeedResponse();
                fs.setDisplayClass("FeedMessage");
                fr.add(0, fs);
                addFeedAdapter(fr);

                int lastFeedPosition = Paper.book().read("lastFeedPosition", 0);
                scrollFeedTo(lastFeedPosition);
            }
        });
        return fr;
    }

    private void addFeedAdapter(List<FeedResponse> fr) {
        if (fr != null) {
            try {
                // A new adapter replaces the old one each time, so paging and trip updates act on
                // the latest list.
                feedAdapter = new FeedAdapter(context, fr);
                Drawable mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
                DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(feedView.getContext(), DividerItemDecoration.VERTICAL);
                if (mDivider != null) {
                    mDividerItemDecoration.setDrawable(mDivider);
                }
                if (feedDivider != null) {
                    feedView.removeItemDecoration(feedDivider);
                }
                feedDivider = mDividerItemDecoration;
                feedView.addItemDecoration(mDividerItemDecoration);
                try {
                    feedView.setAdapter(feedAdapter);
                    // The fragment receives the bottom-reached callbacks that load further pages.
                    feedAdapter.setOnBottomReachedListener(HomeFragment.this);
                    feedAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void scrollFeedTo(Integer lastPosition) {
        try {
            feedView.scrollToPosition(lastPosition);
            Paper.book().delete("lastFeedPosition");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getScores() {
        Timber.d("getscores");
        // Asks for this week's scores for the default vehicle, from Monday 00:00 UTC to the
        // following Monday. Example: on a Wednesday, from two days earlier at midnight to five
        // days ahead.
        DateTime nextWeekStart = new DateTime(DateTimeZone.UTC).plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).withTime(0, 0, 0, 0);
        DateTime weekStart = new DateTime(DateTimeZone.UTC).withDayOfWeek(DateTimeConstants.MONDAY).withTime(0, 0, 0, 0);
        Map<String, String> query = Utils.getStandardQuery();

        query.put("from_date", String.valueOf(weekStart));
        query.put("to_date", String.valueOf(nextWeekStart));

        String token;
        token = "Token token=" + Paper.book().read("accessToken");
        Long defaultVehicle = Paper.book().read("defaultVehicle", 0L);
        // With no stored default vehicle no request is made.
        if (defaultVehicle != 0) {
            Call<ScoreResponse> query_response = api.getScoresNew(token, defaultVehicle, query);
            query_response.enqueue(new Callback<ScoreResponse>() {
                @Override
                public void onResponse(Call<ScoreResponse> call, Response<ScoreResponse> response) {
                    if (response.isSuccessful()) {
                        ScoreResponse scoreResponse = response.body();
                        Timber.tag("SCORES").d(response.raw().body().toString());
                        scoresNew = scoreResponse.getScores();
                        // Cached for the feed builder, which reads the weekly part.
                        Paper.book().write("scoresNew", scoresNew);
                        try {
                            // The total score is multiplied by 100 and truncated for the gauge out
                            // of 100: 0.873 becomes 87, not 88.
                            double score = Double.parseDouble(scoresNew.getTotal().getCurrent().getScore());
                            Integer value = (int) (score * 100);
                            scoreButtonGauge.setValue(value, 100);
                            scoreButtonDriverScore.setText(value + "");
                            scoreButton.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Timber.d(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ScoreResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    private void getCompetition() {
        // Runs only when the cached permissions allow the driving competition. Results are cached
        // under "competition", and any failure removes that cache, so no stale results stay.
        permissions = Paper.book().read("permissions", null);
        if (permissions != null) {
            if (permissions.getDrivingCompetition()) {
                String token = "Token token=" + Paper.book().read("accessToken");
                Map<String, String> query = Utils.getStandardQuery();
                Call<DrivingCompetitionResultsResponse> call = api.fetchDrivingCompetitionResults(token, query);
                Timber.tag("competition").d(call.request().toString());
                call.enqueue(new Callback<DrivingCompetitionResultsResponse>() {
                    @Override
                    public void onResponse(Call<DrivingCompetitionResultsResponse> call, Response<DrivingCompetitionResultsResponse> response) {
                        Timber.tag("competition").d(String.valueOf(response.raw().networkResponse()));
                        if (response.isSuccessful()) {
                            try {
                                CompetitionResults competitionResults = response.body().getResults();
                                Timber.tag("competition").d(Utils.getGsonWithNulls().toJson(competitionResults));
                                if (competitionResults != null) {
                                    Paper.book().write("competition", competitionResults);
                                    // The competition button is only ever made visible here, never
                                    // hidden.
                                    if (competitionResults.getDisplayScoreIcon()) {
                                        competitionButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                Paper.book().delete("competition");
                                Timber.tag("competition").e("problem " + e.getMessage());
                            }
                        } else {
                            Paper.book().delete("competition");
                            Timber.tag("competition").d("unsuccessful ");
                        }
                    }

                    @Override
                    public void onFailure(Call<DrivingCompetitionResultsResponse> call, Throwable t) {
                        t.printStackTrace();
                        Paper.book().delete("competition");
                    }
                });
            }
        }
    }

    private void initBottomSheets() {
        Timber.d("initBottomSheets");

        // c1 copies the feed container's current constraints and c2 those of the alternate layout.
        // Expanding the feed sheet applies c2 and collapsing restores c1, both with a transition.
        final ConstraintSet c1 = new ConstraintSet();
        c1.clone(feedContainer);
        final ConstraintSet c2 = new ConstraintSet();
        c2.clone(context, R.layout.include_feed_alt);


        bottomsheet = rootView.findViewById(R.id.bottom_sheet);
        mBottonSheetBehaviour = BottomSheetBehavior.from(bottomsheet);
        // The feed sheet's peek height is read from the layout here and kept so it can be restored
        // later.
        bottomPeekHeight = mBottonSheetBehaviour.getPeekHeight();
        feedTitle = rootView.findViewById(R.id.feed_title);
        feedTitle.setOnClickListener(this);
        feedTitleView = rootView.findViewById(R.id.feed_title_view);
        feedTitleView.setOnClickListener(this);

        unreadConversations = rootView.findViewById(R.id.unread_conversations);
        numberConversations = rootView.findViewById(R.id.number_conversations);

        mBottonSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottonSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                TransitionManager.beginDelayedTransition(feedContainer);

                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        c2.applyTo(feedContainer);
                        // The unread badge is hidden once the feed is fully open.
                        unreadConversations.setVisibility(View.GONE);
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        c1.applyTo(feedContainer);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING: {
                        try {
                            // While the sheet is dragged, the badge reappears if its number is
                            // above 0; empty or non-numeric text fails to parse and leaves it as
                            // it is.
                            if (Integer.parseInt(numberConversations.getText().toString()) > 0) {
                                unreadConversations.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ignored) {

                        }

                    }
                    break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

        });


        navigationsheet = rootView.findViewById(R.id.navigate_sheet);
        mNavigationSheetBehaviour = BottomSheetBehavior.from(navigationsheet);

        // The navigation sheet starts fully hidden with a peek height of 0, as does the
        // destination sheet below.
        mNavigationSheetBehaviour.setPeekHeight(0);
        mNavigationSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mNavigationSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // When the navigation sheet collapses, the feed sheet gets its original
                        // peek height back.
                        mBottonSheetBehaviour.setPeekHeight(bottomPeekHeight);
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

        });


        navigateTosheet = rootView.findViewById(R.id.navigate_to_sheet);
        mNavigateToSheetBehaviour = BottomSheetBehavior.from(navigateTosheet);

        mNavigateToSheetBehaviour.setPeekHeight(0);
        mNavigateToSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Each fix in a batch updates the bearing and the phone position in memory and in
                // Paper; the last fix wins.
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    bearing = location.getBearing();
                    currentPosition = Position.fromCoordinates(location.getLongitude(), location.getLatitude());
                    Paper.book().write("currentPosition", currentPosition);
                    if (centerToLocation) {
                        try {
                            animateMapTo(new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude()), bearing, DEFAULT_ZOOM, true);
                        } catch (Exception ignored) {
                        }
                    }

                    // refresh the close parkings at most once every couple of minutes
                    DateTime newTime = new DateTime();
                    DateTime oldTime = new DateTime(lastParkingFetch);
                    Interval interval = new Interval(oldTime, newTime);
                    Duration duration = interval.toDuration();
                    // getStandardMinutes truncates, so a refresh needs two whole minutes since the
                    // last one: 1 min 59 s gives 1 and waits, 2 min gives 2 and fetches.
                    // lastParkingFetch moves on even when getCloseParking skips because a request
                    // is already in flight.
                    long minutes = duration.getStandardMinutes();
                    if (minutes > 1) {
                        getCloseParking();
                        lastParkingFetch = newTime;

                    }
                    mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                }
            }
        };
    }

    protected void createLocationRequest() {
        // Asks for updates about every 30 seconds, accepts them as often as every 5 seconds when
        // they are available sooner, at balanced power accuracy.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(30000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onClick(View v) {
        // One handler for the clickable views bound in onCreateView and initBottomSheets, chosen
        // by view id.
        switch (v.getId()) {

            case R.id.competition_button: {
                try {
                    // The competition and score screens are opened by posting the vehicle id on
                    // EventBus.getDefault(); a null vehicle throws and the click is ignored.
                    EventBus.getDefault().post(new Events.ShowCompetitionEvent(vehicle.getId()));
                } catch (Exception ignored) {
                }
            }
            break;
            case R.id.score_button:

                try {
                    EventBus.getDefault().post(new Events.ShowScoreEvent(vehicle.getId()));
                } catch (Exception ignored) {
                }
                break;
            case R.id.close_dialog_stats_tutorial:
                ViewUtils.hideView(overlay, stats_tutorial);
                Paper.book().write("statsTutorialShown", true);
                break;
            case R.id.current_location_button:
                // Re-enables automatic camera moves, redraws the car marker and recentres on the
                // vehicle for dongle vehicles or on the phone for others, then hides the button
                // until the next drag. If vehicle is null the catch still recentres on the phone.
                shouldNotMoveMap = false;
                try {
                    drawCarMarker(vehicle.getEngineState());
                } catch (Exception ignored) {
                }
                try {
                    if (vehicle.getHasDongle()) {
                        moveCameraTo(true, true);
                    } else {
                        moveCameraTo(false, true);
                    }
                    currentLocationButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    moveCameraTo(false, true);
                }
                break;
            case R.id.feed_title_view:
            case R.id.feed_title:
                // The title toggles the feed sheet: any state other than expanded, including
                // dragging or settling, leads to expanded.
                if (mBottonSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottonSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    mBottonSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            case R.id.parking_location_button:
                try {
                    // A placeholder vehicle (id 0), or none at all, gets the need-a-vehicle
                    // message instead of the parking list.
                    if (vehicle.getId() == 0) {
                        Utils.raiseErrorNotification(context, rootView, getString(R.string.you_need_vehicle), -2);
                    } else {
                        showParkingsFragment(false);
                    }
                } catch (Exception e) {
                    Utils.raiseErrorNotification(context, rootView, getString(R.string.you_need_vehicle), -2);
                }
                break;


            case R.id.privacy_icon:
                openPrivacySwitcher();
                break;

            case R.id.nav_button:
                // The nav button means stop while a right is active, start while a zone is
                // selected, and otherwise shows an error.
                if (currentPsRight != null) {
                    showStopParking(getString(R.string.do_you_want_stop_parkmeter));
                } else if (mSelectedParking != null) {
                    Double pricePerHour = mSelectedParking.getDisplayPrice();
                    // The start message holds the vehicle name, the zone's area id, the hourly
                    // price with two decimals and the euro unit, then the start question.
                    String parking_start_text_message = vehicle.getName() + getString(R.string.just_parked_at) + " " + mSelectedParking.getAreaId() + getString(R.string.newline) + String.format("%.2f", pricePerHour) + " " + getString(R.string.unit_eur) + " " + getString(R.string.per_hour) + getString(R.string.newline) + getString(R.string.newline) + getString(R.string.do_you_want_start_parkmeter);
                    Utils.raiseParkingNotification(getContext(), rootView, parking_start_text_message, mSelectedParking, "parking");
                    removeSheets();
                } else {
                    Utils.raiseErrorNotification(getContext(), rootView, "Parking not selected", "parking");
                }
                break;
            case R.id.navigate_button:
                // Navigates to the destination chosen in the search; before one is chosen nothing
                // happens.
                if (mDestination != null) {
                    navigateTo(mDestination);
                }
                break;
            case R.id.navigate_search:
                initNavigateSearchPopup();

                break;

            case R.id.selected_location:
                if (vehicle.getId() == 0) {
                    Utils.raiseErrorNotification(context, rootView, getString(R.string.you_need_vehicle), -2);
                } else {
                    showParkingsFragment();
                }
                break;

            case R.id.last_location:
                break;

            case R.id.privacy_business:
                changePrivacy("business");
                break;
            case R.id.privacy_commute:
                changePrivacy("commute");
                break;
            case R.id.privacy_private:
                changePrivacy("private");
                break;
        }
    }

    private void initNavigateSearchPopup() {
        Events.ShowNavigatePopup event = new Events.ShowNavigatePopup();
        GlobalBus.getBus().post(event);
    }


    public void showStopParking(final String message) {
        // Wraps the active right's area and selling point ids in a ParkingPoint so the shared
        // parking notification can offer the stop action.
        ParkingPoint point = new ParkingPoint();
        point.setAreaId(currentPsRight.getAreaId());
        point.setSellingPointId(currentPsRight.getSellingPointId());
        Utils.raiseParkingNotification(context, rootView, message, point, "stop_parking");
    }

    @Override
    public void navigateTo(Position destination) {
        // The one-argument form always uses mode "d".
        navigateTo(destination, "d");
    }

    @Override
    public void navigateFromTo(Position currentPosition, Position destination) {
        // Origin of route
        this.currentPosition = currentPosition;
        // The stored phone position is overwritten with the given origin; the intent names only
        // the destination.
        this.destination = destination;
        try {
            Timber.tag(TAG).d(this.currentPosition.toString());
        } catch (Exception ignored) {
        }
        try {
            Timber.tag(TAG).d(this.destination.toString());
        } catch (Exception ignored) {
        }
        // Build the intent
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + destination.getLatitude() + "," + destination.getLongitude());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        try {
            // Only with overlay permission is the navigation notification service started
            // alongside the app switch.
            if (Settings.canDrawOverlays(context)) {
                getActivity().startService(new Intent(getActivity(), NavigationNotificationService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isGoogleMapsInstalled(context)) {
            startActivity(mapIntent);

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.please_install_google_maps));
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "Install",
                    getGoogleMapsListener());
            AlertDialog alert = builder.create();
            alert.show();

        }
    }

    @Override
    public void selectDestination(final NearestObject nearestObjectCopy) {
        Timber.d("selectDestination: %s", nearestObjectCopy.getName());
        // Collapses the search sheets, swaps the vehicle card for the start-navigation panel and
        // fills in the destination name; distance and time follow when the route request answers.
        hideNavigationSearch();
        selectedDestination = nearestObjectCopy;
        ViewUtils.showView(parking_duration_wrapper, data_wrapper);
        ViewUtils.showView(start_navigation);
        ViewUtils.hideView(vehicle_info);
        ViewUtils.removeNavButton(nav_button);
        navigate_to_address.setText(nearestObjectCopy.getName());

        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> query = Utils.getStandardQuery();
        Timber.d(String.valueOf(query));
        // The origin starts as the vehicle's coordinates; if the phone position is missing, the
        // vehicle's values are kept even for a vehicle without a dongle.
        String latlon = vehicle.getLat() + "," + vehicle.getLon();
        try {
            // if our vehicle does not have a dongle we send the cellphone location
            if (!vehicle.getHasDongle()) {
                latlon = currentPosition.getLatitude() + "," + currentPosition.getLongitude();
            }
        } catch (Exception ignored) {
        }
        String destinationLatLon = nearestObjectCopy.getLat() + "," + nearestObjectCopy.getLon();
        query.put("origin", latlon);
        query.put("destination", destinationLatLon);

        Call<NavigationSearchResponse> query_response = api.navigate(token, query);
        query_response.enqueue(new Callback<NavigationSearchResponse>() {
            @Override
            public void onResponse(Call<NavigationSearchResponse> call, Response<NavigationSearchResponse> response) {
                Timber.i(String.valueOf(response.raw()));
                NavigationSearchResponse navigationSearchResponse = response.body();
                if (navigationSearchResponse != null) {
                    Route route = navigationSearchResponse.getRoute();
                    if (route != null) {
                        // A distance above 1000 goes through Utils.getDistanceString, up to and
                        // including 1000 through getDistanceInMetersString: 850 takes the second,
                        // 1200 the first.
                        Integer d = Integer.parseInt(route.getDistance());
                        // distance beyond 1000 m
                        String distance = "";
                        if (d > 1000) {
                            distance = Utils.getDistanceString(context, Long.valueOf(d));
                        } else {
                            distance = Utils.getDistanceInMetersString(context, Long.valueOf(d));
                        }
                        // The route duration is in seconds, multiplied by 1000 for Duration. Above
                        // 3600 the text ends in the hour unit, otherwise the minute unit: 5400
                        // gives the hour form, exactly 3600 still the minute form.
                        Long time = Long.parseLong(route.getDuration());
                        String d_text;
                        Duration duration = new Duration(time * 1000);
                        if (time > 3600) {
                            d_text = TimeUtils.INSTANCE.finePrintMinutes(duration) + " " + getString(R.string.unit_hour);
                        } else {
                            d_text = TimeUtils.INSTANCE.finePrintMinutesWOHours(duration) + " " + getString(R.string.unit_min);
                        }
                        // The duration is stored on the object before the cheapest-parking lookup
                        // receives it.
                        nearestObjectCopy.setDuration(time);
                        navigate_to_distance.setText(distance);
                        navigate_to_duration.setText(d_text);
                        try {
                            getCheapestCloseParking(nearestObjectCopy);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NavigationSearchResponse> call, Throwable t) {
                Timber.d("fail");
                t.printStackTrace();
                hideNavigationSearch();
            }
        });
        // Results of the one search class checked here are also sent to the server's search
        // history with the same query.
        if (nearestObjectCopy.getClassName().equals("HereMapsSearch")) {
            UserLocationStoreObj ulso = new UserLocationStoreObj();
            ulso.setUserLocationSearchHistory(nearestObjectCopy);
            api.storeLocationSearch(token, query, ulso).enqueue(new Callback<NavigationSearchResponse>() {
                @Override
                public void onResponse(Call<NavigationSearchResponse> call, Response<NavigationSearchResponse> response) {
                    NavigationSearchResponse response1 = response.body();
                    if (response1 != null) {
                        Timber.d("test");
                    }
                }

                @Override
                public void onFailure(Call<NavigationSearchResponse> call, Throwable t) {

                }
            });
        }
        // mDestination is set before the route answers, so the navigate button works at once.
        mDestination = Position.fromCoordinates(Double.parseDouble(nearestObjectCopy.getLon()), Double.parseDouble(nearestObjectCopy.getLat()));
        hideKeyboardFrom(context, navigate_search);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        // Flags of 0 hide the keyboard whether it was opened explicitly or implicitly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks for the cheapest parking zone within walking reach of the destination. When it is not
     * the zone closest to the destination, both are kept for the popup after parking
     * (navigateToCheapestLastPopup) and the driver is offered the cheaper one.
     */
    @Subscribe
    private void getCheapestCloseParking(final NearestObject destination) {
        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> query = Utils.getStandardQuery();
        // the origin as selectDestination sends it
        String latlon = vehicle.getLat() + "," + vehicle.getLon();
        try {
            if (!vehicle.getHasDongle()) {
                latlon = currentPosition.getLatitude() + "," + currentPosition.getLongitude();
            }
        } catch (Exception ignored) {
        }
        query.put("origin", latlon);
        query.put("destination", destination.getLat() + "," + destination.getLon());
        api.navigateToCheapest(token, query).enqueue(new Callback<NavigateToCheapestResponse>() {
            @Override
            public void onResponse(Call<NavigateToCheapestResponse> call, Response<NavigateToCheapestResponse> response) {
                NavigateToCheapestResponse body = response.body();
                // Any missing part of the answer ends the lookup without a message.
                if (body == null || body.getParkzoneClosestPoint() == null || body.getCheapestParkingPoint() == null) {
                    return;
                }
                ParkingPoint closest = body.getParkzoneClosestPoint();
                ParkingPoint cheapest = body.getCheapestParkingPoint();
                // Equal area ids mean the closest zone is already the cheapest, so nothing is
                // offered or cached; Objects.equals also treats two null ids as equal.
                if (Objects.equals(closest.getAreaId(), cheapest.getAreaId())) {
                    return;
                }
                Paper.book().write("closestParkzone", closest);
                Paper.book().write("lastParkzone", cheapest);
                GlobalBus.getBus().post(new Events.ShowAlternativeNavigationEvent(destination, closest, cheapest));
            }

            @Override
            public void onFailure(Call<NavigateToCheapestResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void getFlitsMeister() {
    }

    private void hideLoading() {
    }

    private void removeSheets() {
    }

    private void changePrivacy(String newPrivacy) {
        // Sets the given mode directly, unlike switchPrivacy's cycle. The vehicle and badge change
        // before the request is sent, and the answer is only logged on error.
        if (vehicle.getId() == 0) {
            Utils.raiseErrorNotification(context, rootView, getString(R.string.you_need_vehicle), -2);
        } else {
            vehicle.setPrivacy(newPrivacy);
            privacy_icon.setText(Utils.getPrivacyText(context, newPrivacy));
            if (newPrivacy.equals("commute")) {
                privacy_icon.setBackgroundResource(R.drawable.square_commute);
            }
            if (newPrivacy.equals("business")) {
                privacy_icon.setBackgroundResource(R.drawable.square_business);
            }
            if (newPrivacy.equals("private")) {
                privacy_icon.setBackgroundResource(R.drawable.square_private);
            }
            String token;
            Map<String, String> query;
            token = "Token token=" + Paper.book().read("accessToken");
            query = Utils.getStandardQuery();
            query.put("vehicle[privacy]", newPrivacy);
            Timber.tag("query").d(String.valueOf(query));
            if (mCurrentVehicle != 0) {
                api.update(token, mCurrentVehicle, query).enqueue(new Callback<VehiclesResponse>() {
                    @Override
                    public void onResponse(Call<VehiclesResponse> call, Response<VehiclesResponse> response) {
                        VehiclesResponse vehiclesResponse = response.body();
                        if (vehiclesResponse == null) {
                            try {
                                Timber.tag("error").d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VehiclesResponse> call, Throwable t) {
                    }
                });
            } else {
                timer.cancel();
            }
        }
    }

    private void openPrivacySwitcher() {
        // The privacy choice is shown by a bus listener, not by this fragment.
        GlobalBus.getBus().post(new Events.OpenPrivacySwitcher());
    }

    private void showParkingsFragment() {
        showParkingsFragment(true);
    }

    private void showParkingsFragment(boolean isParking) {
        // isParking true opens the list for the selected zone and point; false opens it for the
        // vehicle alone. With no vehicle a select-vehicle event is posted.
        FragmentManager fm = getChildFragmentManager();
        if (vehicle != null) {
            if (isParking) {
                parkingFragment = ParkingFragment.newInstance(mSelectedParking, vehicle, mSelectedPoint);
            } else {
                parkingFragment = ParkingFragment.newInstance(vehicle);
            }
        } else {
            GlobalBus.getBus().post(new Events.SelectVehicle());
        }
        parkingFragment.show(fm, "parking");
        // The vehicle and selected zone are also announced on the bus.
        GlobalBus.getBus().post(new Events.ShowParkingDetails(vehicle, mSelectedParking));
    }

    private boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface Callbacks {

        /**
         * Contract the host activity must fulfil; onAttach(Activity) enforces it with a cast.
         */
        void showParkings();
        void showVehicleDetails(Long mCurrentVehicle);

        void showCloseMap();

        void hideCloseMap();
    }

    private class UpdateVehicleData extends TimerTask {

        // periodically refreshes vehicle, permissions and parking status
        @Override
        public void run() {
            // Runs on the Timer's own thread; the three calls only queue Retrofit requests, whose
            // callbacks run later on the main thread, where views are changed.
            Timber.d("update vehicle data called");
            // A null id skips the vehicle refresh, but permissions and parking status are still
            // requested.
            if (mCurrentVehicle != null) {
                getVehicle(mCurrentVehicle);
            }

            try {
                getUserPermissions();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getParkingStatus();
        }
    }
}
