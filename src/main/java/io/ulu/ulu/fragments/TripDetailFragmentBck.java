/*
 * Shows a single trip. On each resume it fetches the trip by id from the API and fills the text
 * fields, the privacy radio buttons and the duration; with the driving-behaviour permission it
 * also fills a score gauge and a list of per-category scores. The map arrives separately through
 * getMapAsync. The route, start and stop markers, and acceleration and braking markers are drawn
 * by addRouteToMap, which runs both when the map is ready and when trip data arrives, so it
 * succeeds once both exist. Tapping the map grows it to nearly full screen and hides the
 * surrounding panels, and collapseMap reverses this. Privacy and notes edits are posted to the
 * API, and the returned trip replaces the held one without redrawing the route.
 */
package io.ulu.ulu.fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.android.gms.maps.model.PolylineOptions;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.network.CommonTripScore;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Permissions;
import io.ulu.ulu.network.PointsVector;
import io.ulu.ulu.network.PsRight;
import io.ulu.ulu.network.Trip;
import io.ulu.ulu.network.TripResponse;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.ViewUtils;
import io.ulu.ulu.views.Animations;
import io.ulu.ulu.views.CustomGauge;
import io.ulu.ulu.views.IconView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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

public class TripDetailFragmentBck extends Fragment implements View.OnClickListener, OnMapReadyCallback {
    @BindView(R.id.scores_list)
    RecyclerView scoresList;
    private TextView driver_score;
    private TextView distance;
    private TextView stop, start, stop_at, start_at;
    /**
     * height holds the map wrapper's layout height from before the last expansion, and collapseMap
     * reads it back. statusBarHeight is measured once in onCreate and subtracted from the expanded
     * height.
     */
    private int height, statusBarHeight;
    private RadioButton privacy_business, privacy_commute, privacy_private;
    private TextView max_speed, avg_speed, notes, duration;
    private EditText notes_edit;
    private View notes_button;
    private CustomGauge gauge1;
    private View notes_holder, ll1, ll2, ll3, ll4, ll5;
    private View buttons, gauges;
    private Trip trip;
    private ProgressFragment progressFragment;
    private LinearLayout map_wrapper;
    private Callbacks mCallbacks;
    /**
     * This field is static, so every instance shares it and each attach replaces it. showKeyboard
     * and hideKeyboard use it, while the static helpers fetch their own manager.
     */
    private static InputMethodManager imm;
    private NetService.Api api;
    private ScrollView mScrollView;
    private Context context;
    private GoogleMap googleMap;
    private List<PointsVector> vector;
    private PsRight psRight;
    /**
     * Cached from Paper storage in updateValues. toggleViews reads it, and while it is null the
     * score list and gauges stay hidden.
     */
    private Permissions permissions;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * String resource ids for one to five stars, in order, so a star count n maps to index n - 1.
     */
    List<Integer> stars = new ArrayList<>();
    /**
     * Kept from the arguments, so a resume without arguments refetches the last id, or 0 if no id
     * was ever set.
     */
    private long tripId;
    private View braking_row, acceleration_row, speeding_row, idle_row, rootView;
    private SupportMapFragment mapFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onResume, so the API client and star labels are ready when the
        // first fetch starts.
        api = Utils.getApi();
        stars.add(R.string.stars_1);
        stars.add(R.string.stars_2);
        stars.add(R.string.stars_3);
        stars.add(R.string.stars_4);
        stars.add(R.string.stars_5);
        statusBarHeight = getStatusBarHeight();
    }

    private int getStatusBarHeight() {
        // Looks up the platform dimension by name. If it is absent, the id is 0 and the result
        // stays 0, so the expanded map is not reduced by a status bar height.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills only the annotated scoresList; every other view is found by id below.
        View view = inflater.inflate(R.layout.fragment_trip_details, container, false);
        ButterKnife.bind(this, view);
        // mCallbacks was set in onAttach, which the fragment lifecycle runs before this method.
        mCallbacks.setTripDetailVisible();

        privacy_private = (RadioButton) view.findViewById(R.id.privacy_private);
        privacy_business = (RadioButton) view.findViewById(R.id.privacy_business);
        privacy_commute = (RadioButton) view.findViewById(R.id.privacy_commute);
        privacy_private.setOnClickListener(this);
        privacy_business.setOnClickListener(this);
        privacy_commute.setOnClickListener(this);

        notes = (TextView) view.findViewById(R.id.notes);
        notes_edit = (EditText) view.findViewById(R.id.notes_edit);
        notes_button = view.findViewById(R.id.notes_button);

        start = (TextView) view.findViewById(R.id.start);
        start_at = (TextView) view.findViewById(R.id.start_at);
        stop = (TextView) view.findViewById(R.id.stop);
        stop_at = (TextView) view.findViewById(R.id.stop_at);
        max_speed = (TextView) view.findViewById(R.id.max_speed);
        avg_speed = (TextView) view.findViewById(R.id.avg_speed);

        distance = (TextView) view.findViewById(R.id.distance);
        duration = (TextView) view.findViewById(R.id.duration);
        // Moving focus into the notes box opens the soft keyboard and leaving it closes it, using
        // the attached activity as context.
        notes_edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                hideKeyboardFrom(getActivity(), notes_edit);
            else
                showKeyboardFrom(getActivity(), notes_edit);
        });

        gauge1 = (CustomGauge) view.findViewById(R.id.gauge1);
        // The gauge starts at 600 of 1000 and hidden; updateValues later sets the trip score out
        // of 100.
        gauge1.setValue(600, 1000);
        gauge1.setVisibility(View.GONE);
        driver_score = (TextView) view.findViewById(R.id.driver_score);

        notes_button.setOnClickListener(this);
        buttons = view.findViewById(R.id.buttons);
        gauges = view.findViewById(R.id.gauges);
        map_wrapper = (LinearLayout) view.findViewById(R.id.map_wrapper);
        ll1 = view.findViewById(R.id.ll1);
        ll2 = view.findViewById(R.id.ll2);
        ll3 = view.findViewById(R.id.ll3);
        ll4 = view.findViewById(R.id.ll4);
        ll5 = view.findViewById(R.id.ll5);
        notes_holder = view.findViewById(R.id.notes_holder);
        mScrollView = (ScrollView) view.findViewById(R.id.scrollView);

        // The map is a child fragment inside the inflated layout, so it is found through the child
        // fragment manager. onViewCreated then requests it asynchronously.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        rootView = view;

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpMapIfNeeded();
    }

    private void setUpMapIfNeeded() {
        // onMapReady runs once the map is available. Both onViewCreated and onResume call this
        // method, so onMapReady can run more than once.
        mapFragment.getMapAsync(this);
    }

    private void expandMap() {
        toggleViews();
        // The current layout height is saved before resizing so that collapseMap can animate back
        // to it. The cast requires the wrapper's parent to be a ConstraintLayout.
        height = ((ConstraintLayout.LayoutParams)map_wrapper.getLayoutParams()).height;
        Timber.tag("expand").d(height + "");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        TypedValue tv = new TypedValue();
        int actionBarHeight;
        // Uses the theme's action bar size; if the attribute does not resolve, 60 pixels is
        // assumed.
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
            actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
        else
            actionBarHeight = 60;
        // The target is the display height minus the action bar and status bar, for example 1920 -
        // 168 - 63 = 1689 pixels.
        changeHeight(map_wrapper, displaymetrics.heightPixels - actionBarHeight - statusBarHeight);
        // Lets the host show a control for closing the expanded map.
        mCallbacks.showCloseMapTripDetails();
    }

    private void toggleViews() {
        // Each call flips every listed panel between VISIBLE and GONE, so expand and collapse must
        // alternate for the panels to end up shown.
        toggleVisibility(buttons);
        toggleVisibility(notes_holder);
        toggleVisibility(ll1);
        toggleVisibility(ll2);
        toggleVisibility(ll3);
        toggleVisibility(ll4);
        // The score list and gauges follow the flip only with the driving-behaviour permission;
        // otherwise they stay hidden in both directions.
        if (permissions != null) {
            if (permissions.getDrivingBehaviour()) {
                toggleVisibility(scoresList);
                toggleVisibility(gauges);
            } else
                ViewUtils.hideView(scoresList, gauges);
        } else
            ViewUtils.hideView(scoresList, gauges);
    }

    /**
     * Flips the panels back and animates the wrapper to the saved height. If no positive height
     * was saved, the panels still toggle but the map is not resized.
     */
    public void collapseMap() {
        toggleViews();
        if (height > 0)
            changeHeight(map_wrapper, height);
    }

    private void getTripDetails(long id) {
        Timber.tag("getTripDetails").d(String.valueOf(System.currentTimeMillis()));
        Map<String, String> params = Utils.getStandardQuery();
        // The token saved in Paper storage is sent as "Token token=" plus its value in the
        // authorization header. The update calls use the same scheme.
        String accessToken = Paper.book().read("accessToken");
        // The progress dialog is shown before the request and dismissed in both callbacks.
        showProgressFragment();
        String Authorization = "Token token=" + accessToken;
        api.trip(Authorization,  id, params).enqueue(new Callback<TripResponse>() {
            @Override
            public void onResponse(Call<TripResponse> call, Response<TripResponse> response) {
                if (response.isSuccessful()) {
                    // On success the new trip replaces the held one, and updateValues(true) also
                    // redraws the route if the map is ready.
                    trip = response.body().getTrip();
                    updateValues();
                } else {
                    try {
                        // For an error status only the error body is logged, and the displayed
                        // values stay as they were.
                        Timber.tag("er").d(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Exceptions from dismissing are swallowed so they cannot escape the network
                // callback.
                if (progressFragment != null)
                    try {
                        progressFragment.dismiss();
                    } catch (Exception e) {

                    }
            }

            @Override
            public void onFailure(Call<TripResponse> call, Throwable t) {
                // A network failure is only logged; the dialog is still dismissed.
                t.printStackTrace();
                if (progressFragment != null)
                    try {
                        progressFragment.dismiss();
                    } catch (Exception e) {

                    }
            }
        });
    }

    private void updateValues() {
        // The default refresh also redraws the route on the map.
        updateValues(true);
    }
    /**
     * changeRoute is false after privacy or notes updates, so the map keeps the route it has
     * already drawn.
     */
    private void updateValues(Boolean changeRoute) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").withLocale(Locale.getDefault());
        // One radio button ends up checked when the privacy string equals one of the three values;
        // any other value leaves all three unchecked.
        privacy_private.setChecked(trip.getPrivacy().equals("private"));
        privacy_business.setChecked(trip.getPrivacy().equals("business"));
        privacy_commute.setChecked(trip.getPrivacy().equals("commute"));
        start.setText(String.format("%s, %s, %s", trip.getStartRoadName(), trip.getStartRoadPlace(), trip.getStartRoadCountry()));
        stop.setText(String.format("%s, %s, %s", trip.getStopRoadName(), trip.getStopRoadPlace(), trip.getStopRoadCountry()));
        DateTimeFormatter localDateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
        try {
            // Saved notes appear as the hint rather than as text, so the edit box starts empty. If
            // reading or stripping the notes throws, the hint is left unchanged.
            if (trip.getNotes().length() > 0)
                notes_edit.setHint(Utils.stripUndefined(trip.getNotes()));
            else
                notes_edit.setHint(getString(R.string.enter_notes));
        } catch (Exception e) {

        }
        try {
            // First tries to build the time directly from the raw value. If that throws, the
            // string is parsed with the fixed pattern in UTC, and the UTC clock time is shown.
            start_at.setText(new DateTime(trip.getStartAt()).toString(localDateTimeFormatter));
            stop_at.setText(new DateTime(trip.getStopAt()).toString(localDateTimeFormatter));
        } catch (Exception e) {
            start_at.setText(formatter.withZone(DateTimeZone.UTC).parseDateTime(trip.getStartAt()).toLocalTime().toString(localDateTimeFormatter));
            stop_at.setText(formatter.withZone(DateTimeZone.UTC).parseDateTime(trip.getStopAt()).toLocalTime().toString(localDateTimeFormatter));
        }
        try {
            // Speed and distance are formatted by Utils using the context; an exception leaves
            // those fields unfilled.
            max_speed.setText(Utils.getSpeedString(context, trip.getMaxSpeed()));
            avg_speed.setText(Utils.getSpeedString(context, trip.getAvgSpeed()));
            distance.setText(Utils.getDistanceString(context, trip.getDistance()));
        } catch (Exception ignored) {

        }

        PeriodFormatter pf = new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2) // gives the '01'
                .appendHours()
                .appendSeparator(":")
                .appendMinutes()
                .appendSeparator(":")
                .toFormatter();
        try {
            // The duration is in seconds and is converted to milliseconds. For example, 3725
            // seconds becomes a period of 1 hour 2 minutes 5 seconds, printed with hours and
            // minutes as 01 and 02, followed by the hour unit. Any exception leaves the field
            // unfilled.
            duration.setText(String.format("%s %s", new Duration(trip.getDuration().longValue() * 1000L).toPeriod().toString(pf), getString(R.string.unit_hour)));
        } catch (Exception ignored) {
        }

        // Permissions are reread from Paper storage on every refresh and cached for toggleViews.
        permissions = Paper.book().read("permissions", null);
        if (permissions != null) {
            if (permissions.getDrivingBehaviour()) {
                // The score is scaled by 100, so a score of 0.72 becomes 72 on a gauge of 100.
                gauge1.setValue((int) (trip.getScore()*100), 100);
                driver_score.setText(String.valueOf((int) (trip.getScore() * 100)));
                Integer score = (int) (Float.parseFloat(String.valueOf(trip.getScore())) * 100f);
                // Colour bands are red below 50, orange from 50 to 74, and green from 75 up, with
                // the last two branches both choosing green. For example, 72 falls in the orange
                // band.
                if (score < 50) {
                    driver_score.setTextColor(ContextCompat.getColor(context, R.color.red));
                    gauge1.setPointColor(ContextCompat.getColor(context, R.color.red));
                } else if (score < 75) {
                    driver_score.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    gauge1.setPointColor(ContextCompat.getColor(context, R.color.orange));
                } else if (score < 90) {
                    driver_score.setTextColor(ContextCompat.getColor(context, R.color.green));
                    gauge1.setPointColor(ContextCompat.getColor(context, R.color.green));
                } else if (score >= 90) {
                    driver_score.setTextColor(ContextCompat.getColor(context, R.color.green));
                    gauge1.setPointColor(ContextCompat.getColor(context, R.color.green));
                }
                // Each refresh creates a new adapter with the trip's per-category scores.
                List<CommonTripScore> tripScores = trip.getCommonTripScores();
                TripScoresAdapter scoresAdapter = new TripScoresAdapter(tripScores);
                scoresList.setAdapter(scoresAdapter);
            } else {
                // Without the permission, the gauges and ll5 are hidden.
                changeVisibility(gauges, View.GONE);
                changeVisibility(ll5, View.GONE);
            }
        } else {
            changeVisibility(gauges, View.GONE);
            changeVisibility(ll5, View.GONE);
        }
        Timber.tag("updatevalue").d(changeRoute + " changeroute");
        if (changeRoute)
            addRouteToMap();
    }
    private void zoomMap(LatLngBounds bounds) {
        int padding = 70; // offset from edges of the map in pixels
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        googleMap.animateCamera(cu);
    }

    private void setColor(TextView textView, long color) {
        // The star count picks the colour: 3 is orange, 4 blue, 5 green, and any other value,
        // including 1 or 2, red.
        switch ((int) color) {
            case 3:
                textView.setTextColor(getResources().getColor(R.color.orange));
                break;
            case 4:
                textView.setTextColor(getResources().getColor(R.color.blue));
                break;
            case 5:
                textView.setTextColor(getResources().getColor(R.color.green));
                break;
            default:
                textView.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    private void showProgressFragment() {
        // Each fetch creates a new dialog, and the field points to the latest one, which the
        // callbacks dismiss.
        FragmentManager fm = getChildFragmentManager();
        progressFragment = new ProgressFragment();
        progressFragment.show(fm, "progress");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The input method manager is fetched on each attach into the static field.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // The host's callbacks are kept here for onCreateView, expandMap and any other caller.
            mCallbacks = (Callbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement TripDetailCallbacks.");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The trip is refetched on every resume, so returning to the fragment reloads it and shows
        // the progress dialog again.
        Bundle b  = getArguments();
        if (b != null)
            tripId = b.getLong("tripId");
        getTripDetails(tripId);
        try {
            // Requests the map again; any exception from the request is ignored.
            setUpMapIfNeeded();
        } catch (Exception e) {
        }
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The three privacy buttons and the notes button have this fragment
        // as their click listener.
        switch (v.getId()) {
            case R.id.notes_edit:
                notes_edit.setEnabled(true);
                notes_edit.requestFocus();
                break;
            case R.id.privacy_private:
                changePrivacy("private");
                break;
            case R.id.privacy_business:
                changePrivacy("business");
                break;
            case R.id.privacy_commute:
                changePrivacy("commute");
                break;
            case R.id.notes_button:
                // Notes shorter than three characters are ignored. After sending, the box is
                // cleared, typing is switched off with TYPE_NULL and the button shows a check
                // icon. The sent text returns as the hint once updateValues runs with the server's
                // trip.
                if (notes_edit.getText().length() > 2) {
                    Timber.tag("notes").d("sending online");
                    updateNotes(notes_edit.getText().toString());
                    hideKeyboardFrom(context, notes_edit);
                    notes_edit.setText("");
                    notes_edit.setInputType(InputType.TYPE_NULL);
                    ((TextView) notes_button).setText(R.string.iconview_check);
                }
                break;
        }
    }

    /**
     * Uses the static manager set in onAttach; the activity argument is not used.
     */
    public void showKeyboard(Activity activity) {
        if (imm != null)
            imm.showSoftInput(notes_edit, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(Activity activity) {
        if (imm != null)
            imm.hideSoftInputFromWindow(notes_edit.getWindowToken(), 0);
    }

    /**
     * Fetches the manager from the given context each time, so it does not depend on the static
     * field.
     */
    private static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static void showKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Any state other than GONE, including INVISIBLE, becomes GONE.
     */
    private void toggleVisibility(View v) {
        if (v.getVisibility() == View.GONE)
            v.setVisibility(View.VISIBLE);
        else
            v.setVisibility(View.GONE);
    }

    private void changeVisibility(View v, int visibility) {
        v.setVisibility(visibility);
    }
    private void changeHeight(final View v, int targetHeight) {
        // A view at 100dp collapses to zero instead of the requested height
        if (v.getMeasuredHeight() == ViewUtils.dpToPx(100))
            targetHeight = 0;

        // Animates from the current measured height, not the layout height, over 250 ms. Each
        // frame writes the value into the ConstraintLayout params and requests focus for the view.
        ValueAnimator anim = ValueAnimator.ofInt(v.getMeasuredHeight(), targetHeight);

        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
            layoutParams.height = val;
            v.setLayoutParams(layoutParams);
            v.requestFocus();
        });
        anim.setDuration(250);
        anim.start();
    }

    private void changePrivacy(String privacy) {
        String Authorization = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> params = Utils.getStandardQuery();
        // Only the privacy field is added on top of the standard query parameters.
        params.put("trip[privacy]", privacy);
        Timber.d(String.valueOf(params));
        // A click before the trip has loaded sends nothing.
        if (trip != null) {
            try {
                Call<TripResponse> call = api.updateTrip(Authorization, trip.getId(), params);
                call.enqueue(new Callback<TripResponse>() {
                    @Override
                    public void onResponse(Call<TripResponse> call, Response<TripResponse> response) {
                        TripResponse resp = response.body();
                        if (resp != null) {
                            // The server's success flag must be true before the returned trip
                            // replaces the held one; the route is not redrawn.
                            if (resp.getSuccess()) {
                                trip = resp.getTrip();
                                updateValues(false);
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
                    public void onFailure(@NonNull Call<TripResponse> call, @NonNull Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateNotes(String notes) {
        String Authorization = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> params = Utils.getStandardQuery();
        params.put("trip[notes]", notes);
        Timber.d(String.valueOf(params));
        // Sends the notes text as trip[notes]. On success the returned trip replaces the held one
        // and the fields refresh without redrawing the route.
        Call<TripResponse> call = api.updateTrip(Authorization, trip.getId(), params);
        call.enqueue(new Callback<TripResponse>() {
            @Override
            public void onResponse(Call<TripResponse> call, Response<TripResponse> response) {
                TripResponse resp = response.body();
                if (resp != null) {
                    if (resp.getSuccess()) {
                        trip = resp.getTrip();
                        updateValues(false);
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
            public void onFailure(@NonNull Call<TripResponse> call, @NonNull Throwable t) {
            }
        });

    }

    private void addRouteToMap() {
        try {
            // Runs from onMapReady and after data arrives. If googleMap or trip is still null, the
            // exception lands in the outer catch and nothing is drawn, so the later of the two
            // calls draws the route. Clearing first keeps repeated calls from stacking markers and
            // lines.
            googleMap.clear();
            vector = trip.getPointsVector();
            // The start marker uses the first coordinate of the first vector, and the end marker
            // uses the last coordinate of the last vector. Each coordinate is a list of latitude
            // then longitude.
            List<List<Double>> startPoint = vector.get(0).getPoints();
            LatLng start = new LatLng(Double.parseDouble("" + startPoint.get(0).get(0)), Double.parseDouble("" + startPoint.get(0).get(1)));
            List<List<Double>> endPoint = vector.get(vector.size() - 1).getPoints();
            LatLng end = new LatLng(Double.parseDouble("" + endPoint.get(endPoint.size() - 1).get(0)),
                    Double.parseDouble("" + endPoint.get(endPoint.size() - 1).get(1)));
            try {
                BitmapDescriptor iconStart = BitmapDescriptorFactory.fromResource(R.drawable.ic_start);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(start)
                        .icon(iconStart).flat(true);
                googleMap.addMarker(markerOptions);
                BitmapDescriptor iconStop = BitmapDescriptorFactory.fromResource(R.drawable.ic_stop);
                markerOptions = new MarkerOptions()
                        .position(end)
                        .icon(iconStop).flat(true);
                googleMap.addMarker(markerOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Acceleration and braking markers each sit in their own try, so a bad point stops
            // only that group and the route is still drawn.
            try {
                List<List<Double>> accelerations = trip.getAccelerationEventPoints();
                if (accelerations != null) {
                    for (List<Double> latLng : accelerations) {
                        BitmapDescriptor iconAccelerate = BitmapDescriptorFactory.fromResource(R.drawable.ic_accelerate);
                        googleMap.addMarker(new MarkerOptions().position(new LatLng(latLng.get(0), latLng.get(1))).icon(iconAccelerate));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                List<List<Double>> decelerations = trip.getBrakingEventPoints();
                if (decelerations != null) {
                    for (List<Double> latLng : decelerations) {
                        BitmapDescriptor iconDecelerate = BitmapDescriptorFactory.fromResource(R.drawable.ic_decelerate);
                        googleMap.addMarker(new MarkerOptions().position(new LatLng(latLng.get(0), latLng.get(1))).icon(iconDecelerate));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LatLng northeast = null, southwest = null;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            try {
                // 0.0 means not set yet, so a coordinate of exactly 0.0 is replaced by the next
                // point.
                double maxLng = 0.0, minLat = 0.0, minLng = 0.0, maxLat = 0.0;
                // The extremes accumulate across all vectors, so after the loop northeast and
                // southwest span the whole route.
                for (PointsVector pointsVector : vector) {
                    int perChunk = 1000;
                    List<List<Double>> points = pointsVector.getPoints();
                    List<LatLng> pathPoints = new ArrayList<>();
                    for (List<Double> coordinates : points) {
                        LatLng newLatLng = new LatLng(Double.parseDouble("" + coordinates.get(0)), Double.parseDouble("" + coordinates.get(1)));
                        pathPoints.add(newLatLng);
                        if (maxLng < newLatLng.longitude || maxLng == 0.0) {
                            maxLng = newLatLng.longitude;
                        }
                        if (minLat > newLatLng.latitude || minLat == 0.0) {
                            minLat = newLatLng.latitude;
                        }
                        if (minLng > newLatLng.longitude || minLng == 0.0) {
                            minLng = newLatLng.longitude;
                        }
                        if (maxLat < newLatLng.latitude || maxLat == 0.0) {
                            maxLat = newLatLng.latitude;
                        }
                    }
                    northeast = new LatLng(maxLat, maxLng);
                    southwest = new LatLng(minLat, minLng);
                    // Each vector's points are passed to Utils.chopped with a chunk size of 1000.
                    // Every returned list becomes a separate 10-pixel polyline coloured by parsing
                    // the vector's colour string.
                    List<List<LatLng>> chunks = Utils.chopped(pathPoints, perChunk);
                    for (List<LatLng> chunk : chunks)
                        googleMap.addPolyline(new PolylineOptions().addAll(chunk).color(Color.parseColor(pointsVector.getColor())).width(10));
                    pathPoints.clear();
                }
                // The camera zooms to fit the two corners, with the padding set in zoomMap.
                builder.include(northeast);
                builder.include(southwest);
                zoomMap(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept so later refreshes can draw on it. The minimum zoom preference stops the
        // user zooming out past level 6.
        this.googleMap = googleMap;
        this.googleMap.setMinZoomPreference(6.0f);
        Timber.d("map loaded");
        // The camera first moves to a fixed default center. addRouteToMap then zooms to the route
        // if trip data has already loaded.
        LatLng defaultCenter = new LatLng(51.5210484, 4.8948400);
        // A tap anywhere on the map calls expandMap.
        googleMap.setOnMapClickListener(latLng -> expandMap());
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(defaultCenter));
        addRouteToMap();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The host activity must implement this interface, because onAttach casts the context to it.
     */
    public interface Callbacks {
        void showCloseMapTripDetails();
        void setTripDetailVisible();
        void restoreActionBar();
    }

    private class TripScoresAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<CommonTripScore> detailedScores;
        ConstraintSet collapsedScoresItem = new ConstraintSet();
        ConstraintSet expandedScoresItem = new ConstraintSet();
        public TripScoresAdapter(List<CommonTripScore> tripScores) {
            detailedScores = tripScores;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.trip_scores_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CommonTripScore detailedScore = detailedScores.get(position);
            holder.bind(detailedScore);
            // Tapping a row flips the model's expanded flag and rebinds that position. The state
            // lives in the CommonTripScore object, so it survives view recycling.
            holder.scoreWrapper.setOnClickListener(v -> {
                detailedScore.setExpanded(!detailedScore.isExpanded());
                notifyItemChanged(position);
            });

        }

        @Override
        public int getItemCount() {
            return detailedScores.size();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score_title)
        TextView scoreTitle;
        @BindView(R.id.score_level)
        TextView scoreLevel;
        @BindView(R.id.iconView2)
        IconView iconView2;
        @BindView(R.id.score_description)
        TextView scoreDescription;
        @BindView(R.id.score_wrapper)
        ConstraintLayout scoreWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CommonTripScore detailedScore) {
            boolean expanded = detailedScore.isExpanded();
            // The description is shown only while the item is expanded.
            scoreDescription.setVisibility(expanded ? View.VISIBLE : View.GONE);
            scoreTitle.setText(detailedScore.getName());
            scoreDescription.setText(detailedScore.getDescription());
            // Star counts map to labels at index n - 1, so 3 stars gives stars_3; a count outside
            // 1 to 5 throws IndexOutOfBoundsException.
            String stars = TripDetailFragmentBck.this.getResources().getString(TripDetailFragmentBck.this.stars.get((int)((long)detailedScore.getStars()-1)));
            scoreLevel.setText(stars);
            setColor(scoreLevel, detailedScore.getStars());
            // The arrow icon follows the expanded state that the row click toggles.
            Animations.toggleArrow(iconView2, expanded);
        }
    }
}
