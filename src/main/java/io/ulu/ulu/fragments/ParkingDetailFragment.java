/*
 * Shows one parking record on a screen with a map, privacy radio buttons, start and stop times,
 * cost, duration and notes. On each resume it reads tripId from the arguments, shows a progress
 * dialog and fetches the record asynchronously. On success it stores the record in psRight and
 * fills the views. The map arrives separately through getMapAsync, and both onMapReady and
 * updateValues call addLocationToMap, so the marker appears once both are present. Tapping the
 * collapsed map hides the other sections and animates the map to screen height; collapseMap
 * reverses this. The host activity must implement Callbacks, which onAttach checks before
 * onCreateView uses it.
 */
package io.ulu.ulu.fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.PointsVector;
import io.ulu.ulu.network.PsRight;
import io.ulu.ulu.network.PsRightResponse;
import io.ulu.ulu.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements OnMapReadyCallback so getMapAsync can hand the map to onMapReady, and OnClickListener
 * so the radio buttons, notes text and notes button all go through one switch in onClick.
 */
public class ParkingDetailFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback {

    private RadioButton privacy_private;
    private RadioButton privacy_business;
    private RadioButton privacy_commute;
    private TextView notes;
    private EditText notes_edit;
    private View notes_button;
    private TextView start;
    private TextView start_at;
    private TextView stop;
    private TextView stop_at;
    private TextView cost;
    private TextView duration;

    /**
     * Static, so it holds the input service from whichever instance attached most recently and is
     * shared by every instance; showKeyboard and hideKeyboard check it for null.
     */
    private static InputMethodManager imm;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    private ScrollView mScrollView;
    private LinearLayout map_wrapper;
    private View buttons;
    private View gauges;
    private View notes_holder;

    /**
     * Status bar height in pixels, computed once in onCreate; it is 0 when the platform dimen
     * cannot be found.
     */
    private int statusBarHeight;
    private ProgressFragment progressFragment;
    private long tripId;
    /**
     * Map wrapper height saved by expandMap so collapseMap can restore it; it stays 0 until the
     * first expand, and collapseMap skips the animation unless it is positive.
     */
    private int height;
    private boolean mapExpanded;
    private NetService.Api api;

    private Context context;
    /**
     * String resource ids filled in onCreate in order, so index 0 holds stars_1 and index 4 holds
     * stars_5.
     */
    List<Integer> stars = new ArrayList<>();

    // Handler bound to the main thread
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Last record received from the server; null until the first successful response. updateValues
     * and addLocationToMap both read it.
     */
    private PsRight psRight;
    private View ll1;
    private View ll2;
    private View ll3;
    private View ll4;
    private View ll5;

    private List<PointsVector> vector;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
        stars.add(R.string.stars_1);
        stars.add(R.string.stars_2);
        stars.add(R.string.stars_3);
        stars.add(R.string.stars_4);
        stars.add(R.string.stars_5);
        statusBarHeight = getStatusBarHeight();
    }

    /**
     * getIdentifier returns 0 when no resource by that name exists, so the result then stays 0
     * rather than failing.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_parking_details, container, false);
        // mCallbacks is already set here because onAttach runs before onCreateView.
        mCallbacks.setTripDetailVisible();
        privacy_private = (RadioButton) rootView.findViewById(R.id.privacy_private);
        privacy_business = (RadioButton) rootView.findViewById(R.id.privacy_business);
        privacy_commute = (RadioButton) rootView.findViewById(R.id.privacy_commute);
        privacy_private.setOnClickListener(this);
        privacy_business.setOnClickListener(this);
        privacy_commute.setOnClickListener(this);
        notes = (TextView) rootView.findViewById(R.id.notes);
        notes_edit = (EditText) rootView.findViewById(R.id.notes_edit);
        notes_button = rootView.findViewById(R.id.notes_button);

        start = (TextView) rootView.findViewById(R.id.start);
        start_at = (TextView) rootView.findViewById(R.id.start_at);
        stop = (TextView) rootView.findViewById(R.id.stop);
        stop_at = (TextView) rootView.findViewById(R.id.stop_at);
        cost = (TextView) rootView.findViewById(R.id.cost);
        duration = (TextView) rootView.findViewById(R.id.duration);

        // The keyboard follows focus: requestFocus calls in onClick show it, and moving focus away
        // hides it.
        notes_edit.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboardFrom(getActivity(),notes_edit);
            } else {
                showKeyboardFrom(getActivity(),notes_edit);
            }
        });

        notes.setOnClickListener(this);
        notes_button.setOnClickListener(this);
        buttons = rootView.findViewById(R.id.buttons);
        gauges = rootView.findViewById(R.id.gauges);

        map_wrapper = (LinearLayout) rootView.findViewById(R.id.map_wrapper);

        ll1 = rootView.findViewById(R.id.ll1);
        ll2 = rootView.findViewById(R.id.ll2);
        ll3 = rootView.findViewById(R.id.ll3);
        ll4 = rootView.findViewById(R.id.ll4);
        ll5 = rootView.findViewById(R.id.ll5);

        notes_holder = rootView.findViewById(R.id.notes_holder);

        mScrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        // The map is a nested fragment, so it is looked up through the child fragment manager, not
        // the activity's.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpMapIfNeeded();

    }

    private void setUpMapIfNeeded() {
        // The map is delivered later to onMapReady on the main thread, so googleMap stays null
        // until then.
        mapFragment.getMapAsync(this);
    }

    private void expandMap() {

        toggleViews();
        mapExpanded = true;

        // Reads the layout-param height, not the measured one: a fixed height gives a positive
        // value, while MATCH_PARENT or WRAP_CONTENT give a negative one, and collapseMap then
        // leaves the height as it is.
        height = ((LinearLayout.LayoutParams)map_wrapper.getLayoutParams()).height;
        Timber.tag("expand").d("%s",height);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;

        TypedValue tv = new TypedValue();
        // Fallback in pixels, used only when the theme does not resolve actionBarSize.
        int actionBarHeight = 60;
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
        }

        // Fills the screen below the bars; for example a 1920 px screen with a 168 px action bar
        // and a 72 px status bar gives a 1680 px map.
        changeHeight(map_wrapper, screenHeight - actionBarHeight - statusBarHeight);

        mCallbacks.showCloseMapTripDetails();

    }

    /**
     * Flips rather than sets each view, so expand and collapse must alternate: two calls in a row
     * restore the views while the map height stays changed.
     */
    private void toggleViews() {
        toggleVisibility(buttons);
        toggleVisibility(notes_holder);
        toggleVisibility(ll1);
        toggleVisibility(ll2);
        toggleVisibility(ll3);
    }

    /**
     * Does not check mapExpanded, so calling it while collapsed flips the five sections again.
     */
    public void collapseMap() {
        toggleViews();
        mapExpanded = false;
        if (height > 0) {
            changeHeight(map_wrapper, height);
        }
    }

    private void getParkingDetails(long tripId) {

        Timber.tag("tripid").d("getTripDetails: %s", tripId);

        Map<String, String> options = Utils.getStandardQuery();

        String accessToken = Paper.book().read("accessToken");

        // Shown before the request; both onResponse and onFailure dismiss it, so it closes whether
        // the call succeeds or fails.
        showProgressFragment();

        // Retrofit enqueue runs the request off the main thread and delivers the callbacks on the
        // main thread on Android, so updateValues can touch views directly.
        api.ps_right("Token token=" + accessToken, tripId, Utils.getDefaultVehicle(), options)
                .enqueue(new Callback<PsRightResponse>() {
                    @Override
                    public void onResponse(Call<PsRightResponse> call, Response<PsRightResponse> response) {
                        if (response.isSuccessful()) {

                            Timber.tag("response").d(String.valueOf(response.raw()));
                            // On success the body is read without a null check.
                            psRight = response.body().getPsRight();
                            Timber.tag("resose").d("onResponse: %s", Utils.getGson().toJson(psRight));
                            updateValues();
                        } else {
                            try {
                                Timber.tag("er").d(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Any exception from dismiss, such as one raised after the fragment state
                        // has been saved, is swallowed so the callback still completes.
                        if (progressFragment != null) {
                            try {
                                progressFragment.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PsRightResponse> call, Throwable t) {
                        t.printStackTrace();
                        if (progressFragment != null) {
                            try {
                                progressFragment.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }


    private void updateValues() {
        updateValues(true);
    }

    /**
     * changeRoute decides whether the map marker is placed too; the no-argument overload passes
     * true.
     */
    private void updateValues(Boolean changeRoute) {

        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS");

        // Exactly one button is checked when the privacy value matches one of the three strings;
        // any other value leaves all three unchecked.
        privacy_private.setChecked(psRight.getPrivacy().equals("private"));
        privacy_business.setChecked(psRight.getPrivacy().equals("business"));
        privacy_commute.setChecked(psRight.getPrivacy().equals("commute"));

        start.setText(String.format("%s", psRight.getLocation()));
        DateTimeFormatter fmt2 = DateTimeFormat.forPattern("HH:mm");

        notes.setText(Utils.stripUndefined(psRight.getNotes()));


        // new DateTime(String) parses ISO-8601 and prints in the default zone. A value with a
        // space instead of 'T', such as the fmt pattern, throws and takes the fallback, which
        // parses in UTC and so prints UTC clock times.
        try {
            start_at.setText(new DateTime(psRight.getStartTime()).toString(fmt2));
            stop_at.setText(new DateTime(psRight.getEndTime()).toString(fmt2));
        } catch (Exception e) {
            start_at.setText(fmt.withZone(DateTimeZone.UTC).parseDateTime(psRight.getStartTime()).toString(fmt2));
            stop_at.setText(fmt.withZone(DateTimeZone.UTC).parseDateTime(psRight.getEndTime()).toString(fmt2));
        }
        try {
            // %.2f rounds to two places using the default locale's decimal separator, so an amount
            // of 3.5 becomes "3.50" followed by the currency unit; any formatting exception leaves
            // the old text.
            cost.setText(String.format("%.2f %s", psRight.getAmount(), getString(R.string.unit_eur)));
        } catch (Exception e) {
        }

        // Prints hours and minutes with at least two digits each, zeros included.
        PeriodFormatter daysHoursMinutes = new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendSeparator(":")
                .appendMinutes()
                .appendSeparator(":")
                .toFormatter();

        try {
            // Duration is in seconds and is scaled to milliseconds; toPeriod uses only hours and
            // smaller fields, so 5400 gives 01:30, 90000 gives 25:00, and seconds are dropped.
            duration.setText(String.format("%s %s", new Duration(psRight.getDuration() * 1000).toPeriod().toString(daysHoursMinutes), getString(R.string.unit_hour)));
        } catch (Exception e) {
        }

        if (changeRoute) addLocationToMap();



    }

    /**
     * Fits the camera to the bounds with 70 px of padding on each side.
     */
    private void zoomMap(LatLngBounds bounds) {
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 70);
        googleMap.animateCamera(cu);
    }


    private void showProgressFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Each load dismisses any earlier dialog, then shows a fresh one and replaces the reference.
        if (progressFragment != null) {
            try {
                progressFragment.dismiss();
            } catch (Exception e) {
            }
        }
        progressFragment = new ProgressFragment();
        progressFragment.show(fragmentManager, "progress");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cast fails for a host that does not implement Callbacks; it is rethrown with a
        // clearer message.
        try {
            mCallbacks = (Callbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement ParkingDetailCallbacks.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so coming back to the fragment always fetches again; with no
        // arguments the previous tripId, initially 0, is reused.
        Bundle args = getArguments();
        if (args != null) {
            tripId   = args.getLong("tripId");
        }

        getParkingDetails(tripId);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onSaveInstanceState(Bundle outbundle) {
        super.onSaveInstanceState(outbundle);
    }

    private void changePrivacy(String privacy) {
    }

    private void updateNotes(String notes) {
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.privacy_private:
                changePrivacy("private");
                break;
            case R.id.privacy_business:
                changePrivacy("business");
                break;
            case R.id.privacy_commute:
                changePrivacy("commute");
                break;
            case R.id.notes:
                // Swaps the read-only text for the edit field, and copies the text across only
                // when the field holds fewer than 2 characters, so an unsaved draft survives.
                toggleVisibility(notes);
                toggleVisibility(notes_edit);

                if (notes_edit.getText().length() < 2) {
                    notes_edit.setText(notes.getText());
                }

                notes_edit.requestFocus();

                break;
            case R.id.notes_button:


                // More than 2 characters saves the text and leaves edit mode; otherwise edit mode
                // opens. Both branches flip the two views, so the pair alternates on every press,
                // and "ok" (2 characters) takes the else branch.
                if (notes_edit.getText().length() > 2) {
                    Timber.tag("notes").d("sending online");
                    updateNotes(notes_edit.getText().toString());
                    if (notes_edit.getText().length() > 0)
                        notes.setText(notes_edit.getText());

                    ((TextView) notes_button).setText(R.string.iconview_notes);
                    hideKeyboardFrom(context, notes_edit);
                    toggleVisibility(notes);
                    toggleVisibility(notes_edit);
                } else {
                    Timber.tag("notes").d("show edit");
                    notes_edit.requestFocus();
                    if (notes.getText().length() > 0)
                        notes_edit.setText(notes.getText());

                    showKeyboardFrom(context, notes_edit);
                    ((TextView) notes_button).setText(R.string.iconview_check);
                    toggleVisibility(notes);
                    toggleVisibility(notes_edit);

                }

                break;

            default:
                break;
        }

    }

    /**
     * Works on notes_edit through the shared static imm, unlike the static helpers below, which
     * look the service up from the given context on each call.
     */
    public void showKeyboard(Activity activity) {
        if (imm != null) {
            imm.showSoftInput(notes_edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    public void hideKeyboard(Activity activity) {
        if (imm != null) {
            imm.hideSoftInputFromWindow(notes_edit.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Only GONE becomes VISIBLE; VISIBLE and INVISIBLE both become GONE.
     */
    private void toggleVisibility(View desc) {
        if (desc.getVisibility() == View.GONE) {
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
    }

    /**
     * Animates from the current measured height to the target over 250 ms by rewriting the
     * layout-param height on each frame; the view's params must be LinearLayout.LayoutParams or
     * the cast throws.
     */
    private void changeHeight(final View view, int toHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getMeasuredHeight(), toHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(250);
        valueAnimator.start();
    }

    private void scrollDown() {

        sendScroll();
    }

    private void sendScroll() {
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as the main thread, where the scroll is later posted.
        final Handler uiHandler = new Handler();
        Thread t = new Thread(() -> {
            try {
                // The background thread waits 100 ms and then posts the scroll to the bottom of
                // the ScrollView.
                Thread.sleep(100);

            } catch (InterruptedException e) {
            }
            uiHandler.post(() -> mScrollView.fullScroll(ScrollView.FOCUS_DOWN));
        });
        t.start();
    }

    private void addLocationToMap() {
        Timber.d("addlocation to map");

        // Called both from updateValues and from onMapReady; whichever runs while googleMap or
        // psRight is still null throws, and the exception is caught, so the later call places the
        // marker.
        try {
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_p_small);
            LatLng src = new LatLng(psRight.getLat(), psRight.getLon());

            googleMap.addMarker(new MarkerOptions()
                    .position(src)
                    .icon(icon));

            // Centres on the parking spot at street-level zoom 16, replacing the default camera
            // position set in onMapReady.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(src, 16.0f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Stops users from zooming out further than level 9.
        this.googleMap.setMinZoomPreference(9.0f);
        Timber.d("map loaded");
        // Fixed initial centre used until the record's location is known.
        double lat = 51.5210484;
        double lng = 4.894840;

        LatLng defaultCenter = new LatLng(lat, lng);

        // A tap on the collapsed map expands it.
        this.googleMap.setOnMapClickListener(latLng -> {
            if (!mapExpanded) expandMap();
        });
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLng(defaultCenter));

        addLocationToMap();
    }

    /**
     * The host activity must implement this interface; setTripDetailVisible is called from
     * onCreateView and showCloseMapTripDetails from expandMap.
     */
    public interface Callbacks {
        void restoreActionBar();
        void setTripDetailVisible();
        void showCloseMapTripDetails();
    }

    /**
     * Set in onAttach from the host context.
     */
    private Callbacks mCallbacks;

}
