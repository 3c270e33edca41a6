/*
 * A full-screen dialog that shows one vehicle's name and state, lets the user change the vehicle's
 * privacy mode, and searches parking selling points as a location is typed. One of the two factory
 * methods fills the arguments, which onCreate copies into fields. onCreateView loads the nearby
 * points cached under "closeParkings", fills the selected-location fields from one of them, and
 * attaches a text watcher that runs each search after a Timer delay. Search results replace the
 * adapter's list and are written back to that cache, so the next onCreateView starts from them.
 * The fields waiting and inputTimer are shared by the UI thread, the timer thread and the network
 * callbacks, and onDestroyView cancels the timer and clears waiting.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.models.Position;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.ParkingPoint;
import io.ulu.ulu.network.ParkingResponse;
import io.ulu.ulu.network.Parkings;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.VehiclesResponse;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class ParkingFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "Parkingfragment";
    /**
     * Argument keys. onCreate reads ARG_COLUMN_COUNT, but neither factory writes it, so whenever
     * arguments exist getInt returns its default of 0 for mColumnCount.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String PARKING_ID = "parking-id";
    private static final String TITLE_TEXT = "title-text";
    private static final String STATE = "state";
    private static final String PRIVACY = "privacy";
    private static final String DEFAULT_VEHICLE = "default-vehicle";
    private static final String SELECTED_POINT = "selected-point";
    private static final String SELECTED_PARKING = "selected-parking";
    private static final String USE_CURRENT_LOCATION = "use-current-locations";
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    private NetService.Api api;
    private List<ParkingPoint> parkings;
    private RecyclerView recyclerView;
    private ParkingRecyclerViewAdapter adapter;
    /**
     * Replaced for every scheduled search, because a cancelled java.util.Timer cannot schedule
     * again.
     */
    private Timer inputTimer;
    /**
     * True from the moment a search is scheduled until its response, failure or exception. While
     * it is true, further edits schedule nothing, so at most one search is pending at a time.
     */
    private boolean waiting;
    /**
     * Written on the UI thread by the text watcher and read on the timer thread. Volatile makes
     * the latest text visible to the timer thread.
     */
    private volatile String mLatestQuery;
    private String mPrivacy = "private";
    private Long mCurrentVehicle;
    private String mState = "parked";
    private long mParkingId = 0;
    private String mTitleText = "Default vehicle";
    private TextView state;
    /**
     * Copied from mDefaultVehicle in onCreateView.
     */
    private long defaultVehicle;
    private long mDefaultVehicle;
    private Parkings closeParkings;
    /**
     * Used as a list index into the cached points, not as an id. It stays 0 unless the second
     * factory stores a value.
     */
    private long mSelectedPoint = 0L;
    /**
     * Deserialized from the JSON argument. It is null when that argument is absent, and the text
     * watcher then replaces it with a placeholder.
     */
    private ParkingPoint mSelectedParking;
    private EditText selected_location;
    private TextView selected_location_price;
    private TextView selected_location_details;
    private boolean mUseCurrentLocation = true;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ParkingFragment() {
    }

    @SuppressWarnings("unused")
    public static ParkingFragment newInstance(Vehicle vehicle) {
        ParkingFragment fragment = new ParkingFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_TEXT, vehicle.getName());
        // The state label is "Driving" when getEngineState() is true and "Parked" otherwise.
        args.putString(STATE,vehicle.getEngineState() ? "Driving" : "Parked");
        args.putString(PRIVACY, vehicle.getPrivacy());
        args.putLong(DEFAULT_VEHICLE, vehicle.getId());
        args.putBoolean(USE_CURRENT_LOCATION, false);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unused")
    public static ParkingFragment newInstance(ParkingPoint selectedparking, Vehicle vehicle, Long selectedSellingPoint) {
        ParkingFragment fragment = new ParkingFragment();
        Bundle args = new Bundle();
        // If getting or unboxing the id throws, for example on a null point or a null Long, the
        // key is left out and onCreate reads 0.
        try {
            args.putLong(PARKING_ID, selectedparking.getSellingPointId() );
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null selectedSellingPoint throws when it is unboxed. The exception is caught, so
            // SELECTED_POINT is absent and reads back as 0.
            args.putLong(SELECTED_POINT, selectedSellingPoint );
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putBoolean(USE_CURRENT_LOCATION, true);
        args.putString(SELECTED_PARKING, Utils.getGson().toJson(selectedparking));
        args.putString(TITLE_TEXT, vehicle.getName());
        args.putString(STATE,vehicle.getEngineState() ? "Driving" : "Parked");
        args.putString(PRIVACY, vehicle.getPrivacy());
        args.putLong(DEFAULT_VEHICLE, vehicle.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the flag so a new instance can always schedule its first search.
        waiting = false;
        api = Utils.getApi();

        // Declare that this dialog fragment uses a modified full screen theme
        setStyle(STYLE_NORMAL, R.style.UluTheme_NoActionBar_FullScreen);

        // Without arguments, the fields keep their declared defaults: "private", "parked",
        // "Default vehicle" and index 0.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mUseCurrentLocation = getArguments().getBoolean(USE_CURRENT_LOCATION);
            mParkingId = getArguments().getLong(PARKING_ID);
            mTitleText = getArguments().getString(TITLE_TEXT);
            mState = getArguments().getString(STATE);
            mPrivacy = getArguments().getString(PRIVACY);
            mDefaultVehicle = getArguments().getLong(DEFAULT_VEHICLE);
            mSelectedPoint = getArguments().getLong(SELECTED_POINT);
            // Gson returns null for a null string, so an instance from the first factory gets a
            // null mSelectedParking.
            mSelectedParking = Utils.getGson().fromJson(getArguments().getString(SELECTED_PARKING), ParkingPoint.class);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parking_list, container, false);

        // Paper returns null when nothing is stored under the key. getPoints then throws, the
        // empty catch swallows it, and parkings stays null until it is replaced by an empty list
        // further down.
        closeParkings = Paper.book().read("closeParkings");
        try {
            parkings = closeParkings.getPoints();
        } catch (Exception e) {

        }
        // The default vehicle id comes from the arguments, not from the stored vehicle.
        defaultVehicle = mDefaultVehicle;

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.my_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle(mTitleText);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        state = (TextView) view.findViewById(R.id.state);
        state.setText(mState);

        RadioButton privacy_private = (RadioButton) view.findViewById(R.id.privacy_private);
        RadioButton privacy_business = (RadioButton) view.findViewById(R.id.privacy_business);
        RadioButton privacy_commute = (RadioButton) view.findViewById(R.id.privacy_commute);

        privacy_private.setOnClickListener(this);
        privacy_business.setOnClickListener(this);
        privacy_commute.setOnClickListener(this);
        // Each button is checked only on an exact match. A privacy value outside the three names
        // leaves all of them unchecked.
        privacy_private.setChecked(mPrivacy.equals("private"));
        privacy_business.setChecked(mPrivacy.equals("business"));
        privacy_commute.setChecked(mPrivacy.equals("commute"));

        selected_location = (EditText) view.findViewById(R.id.selected_location);
        selected_location_price = (TextView) view.findViewById(R.id.selected_location_price);
        selected_location_details = (TextView) view.findViewById(R.id.selected_location_details);

        try {

            // The point at index mSelectedPoint in the cached list fills the location, price and
            // area fields. If the list is null, the index is out of range or the point has no
            // area, the exception is caught and the fields keep their layout contents. The details
            // view is shown only when all three setText calls succeed.
            ParkingPoint parkingpoint = parkings.get((int) mSelectedPoint);

            selected_location.setText(parkingpoint.getLocation());
            // Formats with two decimals in the default locale. For example, 1.5 shows as "1.50 €"
            // in an English locale.
            selected_location_price.setText(String.format("%.2f €", parkingpoint.getDisplayPrice()));
            selected_location_details.setText(parkingpoint.getArea().getAreaDesc());

            ViewUtils.showView(selected_location_details);

        } catch (Exception e) {

            e.printStackTrace();
        }

        selected_location.setOnClickListener(this);
        // The watcher is attached after the initial setText, so filling the field from the cache
        // does not start a search.
        selected_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                final String s = editable.toString();
                mLatestQuery = s;

                Timber.d(Utils.getGson().toJson(mSelectedParking));

                // The placeholder area id only keeps the contains check below from dereferencing
                // null. It does not change which text is searched.
                if (mSelectedParking == null) {
                    mSelectedParking = new ParkingPoint();
                    mSelectedParking.setAreaId("xxxxx");
                }

                // A search runs only for non-empty text that does not contain the selected
                // parking's area id. For example, with area id "A12", typing "A12 Main" searches
                // nothing.
                if (!s.contains(mSelectedParking.getAreaId()) && s.length() > 0) {
                    // While a search is pending, edits only update mLatestQuery. The pending task
                    // then sends the newest text.
                    if (!waiting) {
                        try {
                            // On the first search inputTimer is still null. The
                            // NullPointerException this throws is caught and ignored.
                            inputTimer.cancel();
                        } catch (Exception e) {
                            //nothing
                        }
                        waiting = true;
                        inputTimer = new Timer();
                        // Debounce the search so it only runs after typing pauses
                        inputTimer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {

                                        // This runs on the Timer's background thread, 800 ms after
                                        // scheduling. The vehicle and position are read from the
                                        // Paper store at that moment.
                                        Vehicle vehicle = Paper.book().read("vehicle");
                                        Position mCurrentPos = Paper.book().read("currentPosition");

                                        String token = "Token token=" + Paper.book().read("accessToken");

                                        Map<String, String> query = Utils.getStandardQuery();
                                        Timber.d(String.valueOf(query));
                                        try {
                                            // A null vehicle or position throws here or below. The
                                            // outer catch clears waiting, so the next edit can
                                            // schedule again.
                                            String lat = vehicle.getLat(), lon = vehicle.getLon();

                                            // A vehicle without a dongle is searched around the
                                            // stored device position instead of its own
                                            // coordinates.
                                            if (!vehicle.getHasDongle()) {
                                                lat = String.valueOf(mCurrentPos.getLatitude());
                                                lon = String.valueOf(mCurrentPos.getLongitude());
                                            }

                                            // The coordinates are added only when lat is non-null.
                                            // Without them the request carries only the standard
                                            // query and the text.
                                            if (lat != null) {
                                                query.put("lat", lat);
                                                query.put("lon", lon);
                                            }

                                            // Uses the text last seen on the UI thread when the
                                            // timer fires, 800 ms after the edit that scheduled
                                            // it, so the query carries the latest text rather than s.
                                            query.put("q", mLatestQuery);

                                            // enqueue sends the request asynchronously. Under
                                            // Retrofit's Android default the callbacks run on the
                                            // main thread, where the adapter and views are
                                            // updated.
                                            Call<ParkingResponse> call = api.sellingPointSearch(token, query);
                                            call.enqueue(new Callback<ParkingResponse>() {
                                                @Override
                                                public void onResponse(@NonNull Call<ParkingResponse> call, @NonNull Response<ParkingResponse> response) {
                                                    ParkingResponse body = response.body();
                                                    if (body != null) {

                                                        if (body.getSuccess()) {

                                                            Timber.tag("search selling point").d(body.toString());

                                                            // The adapter shows the search results in place of
                                                            // the previous list.
                                                            List<ParkingPoint> pointsList = body.getParkings().getPoints();
                                                            adapter.updateList(pointsList);

                                                            // The cached Parkings object is kept and only its
                                                            // points are replaced, so its other fields survive.
                                                            // When nothing was cached, the response's own object
                                                            // is adopted.
                                                            if (closeParkings != null) {
                                                                closeParkings.setPoints(pointsList);
                                                            } else {
                                                                closeParkings = body.getParkings();
                                                            }
                                                            // Writing the cache here means the next onCreateView
                                                            // opens with these results.
                                                            Paper.book().write("closeParkings", closeParkings);

                                                        }
                                                    } else {
                                                        try {
                                                            Timber.tag("error").d(response.errorBody().string());
                                                        } catch (Exception e) {
                                                        }
                                                    }

                                                    // The details are hidden after every response,
                                                    // whether it succeeded or not, because they
                                                    // described the previously selected point.
                                                    ViewUtils.hideView(selected_location_details);
                                                    // Once this is cleared, the next edit schedules a
                                                    // new search. Edits made between the timer firing
                                                    // and this point scheduled nothing.
                                                    waiting = false;
                                                }

                                                @Override
                                                public void onFailure(@NonNull Call<ParkingResponse> call, @NonNull Throwable t) {
                                                    Timber.d("fail");
                                                    t.printStackTrace();
                                                    // On failure the list and details stay as they were;
                                                    // only the flag is cleared.
                                                    waiting = false;
                                                }
                                            });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            waiting = false;
                                        }
                                    }
                                },
                                800
                        );

                    }
                }

            }
        });


        // Set the adapter

        if ((recyclerView = (RecyclerView) view.findViewById(R.id.list)) != null) {
            Context context = view.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            // An empty list replaces a null cache so the adapter always receives a list.
            if (parkings == null) {

                parkings = new ArrayList<>();
            }
            // The adapter receives the listener set in onAttach, which runs before onCreateView,
            // and this fragment.
            adapter = new ParkingRecyclerViewAdapter(context, parkings, mListener, this);
            recyclerView.setAdapter(adapter);

        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops a scheduled search from firing after the view is gone. Clearing waiting lets a
        // recreated view search again.
        if (inputTimer != null) {
            inputTimer.cancel();
        }
        waiting = false;
        super.onDestroyView();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching fails with a RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onClick(View view) {
        // The three radio buttons send a privacy update. A click on the location field clears it
        // and hides the price and details.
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
            case R.id.selected_location:
                // Clearing the text fires the watcher with an empty string, which the length check
                // skips, so no search starts.
                selected_location.setText("");
                selected_location_price.setText("");
                ViewUtils.hideView(selected_location_price,selected_location_details);
                break;
        }
    }

    /**
     * Updates the privacy of the vehicle stored under "vehicle", not the vehicle whose id came in
     * the arguments. On a response with a body, the stored vehicle is saved with the new privacy.
     * On failure, the radio buttons are reset from the stored vehicle, which still holds the old
     * value.
     */
    private void changePrivacy(String privacy) {
        String token = "Token token=" + Paper.book().read("accessToken");

        Map<String, String> query = Utils.getStandardQuery();

        query.put("vehicle[privacy]", privacy);
        Timber.tag("query").d(String.valueOf(query));
        final Vehicle vehicle = Paper.book().read("vehicle");
        mCurrentVehicle = vehicle.getId();
        // A stored id of 0 sends no request and leaves the radio buttons as clicked.
        if (mCurrentVehicle != 0) {

            Call<VehiclesResponse> call = api.update(token, mCurrentVehicle, query);

            call.enqueue(new Callback<VehiclesResponse>() {
                @Override
                public void onResponse(@NonNull Call<VehiclesResponse> call, @NonNull Response<VehiclesResponse> response) {
                    VehiclesResponse body = response.body();

                    // Any response with a parsed body counts as success; its contents are not
                    // checked.
                    if (body != null) {

                        vehicle.setPrivacy(privacy);
                        Paper.book().write("vehicle", vehicle);

                    } else {
                        try {
                            Timber.tag("error").d(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<VehiclesResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    View v = getView();
                    if (v != null) {
                        // Still the old value, because setPrivacy runs only in the success branch.
                        String old = vehicle.getPrivacy();
                        ((RadioButton) v.findViewById(R.id.privacy_private)).setChecked("private".equals(old));
                        ((RadioButton) v.findViewById(R.id.privacy_business)).setChecked("business".equals(old));
                        ((RadioButton) v.findViewById(R.id.privacy_commute)).setChecked("commute".equals(old));
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the slide animation style to the dialog window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogRightAnimation;
    }

    /**
     * Loads the closest parking points for the default vehicle id stored in Paper and shows them
     * in the list. It does nothing when that id is 0.
     */
    private void getCloseParking() {
        // Paper returns the given default of 0L when no id is stored.
        Long defaultVehicle = Paper.book().read("defaultVehicle",0L);

        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> query = Utils.getStandardQuery();

        if (defaultVehicle != 0L) {
            Call<ParkingResponse> call = api.closestParking(token, defaultVehicle, query);

            call.enqueue(new Callback<ParkingResponse>() {
                @Override
                public void onResponse(@NonNull Call<ParkingResponse> call, @NonNull Response<ParkingResponse> response) {
                    ParkingResponse body = response.body();

                    if (body != null) {

                        if (body.getSuccess()) {

                            Timber.tag("getCloseParking").d(body.getParkings().getPoints().toArray().toString());


                            Parkings parkings = body.getParkings();

                            // The current adapter is updated first. When the list view exists, a
                            // new adapter over the same points then replaces it, and
                            // notifyDataSetChanged runs on whichever adapter the field holds by
                            // then.
                            adapter.updateList(parkings.getPoints());
                            ParkingFragment.this.parkings = parkings.getPoints();
                            if(recyclerView != null) {

                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                adapter = new ParkingRecyclerViewAdapter(
                                        getContext(),
                                        parkings.getPoints(),
                                        ParkingFragment.this.mListener,
                                        ParkingFragment.this);

                                recyclerView.setAdapter(adapter);

                                Timber.d("onResponse: adapter set");
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            Timber.d(body.toString());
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
                public void onFailure(@NonNull Call<ParkingResponse> call, @NonNull Throwable t) {

                }
            });
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * The fragment hands this listener to the adapter and calls neither method itself.
         */
        void onListFragmentInteraction(ParkingPoint parking);
        void dismissWindow(DialogFragment dialogFragment);
    }
}
