/*
 * Lets the user pick a navigation destination from a search list. After the view is created, the
 * search bar animates to its open layout and takes focus. Gaining focus, like onResume, loads
 * places near the stored vehicle's position, with Home, Work and Other entries placed first. Typed
 * text of three or more characters is debounced by 700 ms and sent as a search query to the same
 * navigate endpoint. Both paths feed one POIAdapter, which is created on the first result list and
 * updated after that; picking an item posts the destination and a request to pop this fragment on
 * GlobalBus.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.models.Position;
import io.ulu.ulu.network.Hotspot;
import io.ulu.ulu.network.NavigationSearchResponse;
import io.ulu.ulu.network.NearestObject;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.util.POIAdapter;
import io.ulu.ulu.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NavigateFragment extends Fragment implements POIAdapter.POIAdapterInterface, View.OnClickListener {

    /**
     * Requests the soft keyboard with SHOW_IMPLICIT, which matches the HIDE_IMPLICIT_ONLY flag
     * used by hideKeyboardFrom; when no InputMethodManager is returned, nothing happens.
     */
    public static void showKeyboardFrom(Context c, View view) {
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private Context context;
    /**
     * Target constraints for the expanded search bar. They are loaded from fragment_navigate_open
     * in onCreateView and applied with an animation by initNavigateSearchBar.
     */
    private ConstraintSet navigateOpen = new ConstraintSet();
    /**
     * Snapshot of the search bar container's constraints as they were inflated.
     */
    private ConstraintSet navigateClosed = new ConstraintSet();
    private AppCompatEditText navigate_search;
    private ConstraintLayout navigatePlaceholder;

    private NetService.Api api;
    private POIAdapter adapter;
    /**
     * Debounce timer, replaced on every text change; it is null until the first edit.
     */
    private Timer inputTimer;
    private RecyclerView rv;
    /**
     * Read from Paper in onViewCreated. Its lat and lon form the origin of every request, and it
     * may be null if nothing was stored, a case both request paths catch.
     */
    private Vehicle vehicle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().post(new Events.EnableBackButton());
        // Cached here and used for the constraint sets, the layout managers and the keyboard calls
        // in later callbacks.
        context = getContext();
        api = Utils.getApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigate, container, false);
        navigatePlaceholder = view.findViewById(R.id.search_bar_container);
        // clone(ConstraintLayout) copies the container's current constraints, so it must run after
        // inflation and before any applyTo changes them.
        navigateClosed.clone(navigatePlaceholder);
        // Loads only the constraints from the open layout; no views from that layout are added to
        // the tree.
        navigateOpen.clone(context, R.layout.fragment_navigate_open);
        navigatePlaceholder.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        rv = view.findViewById(R.id.rv);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setAutoMeasureEnabled(true);
        rv.setLayoutManager(layoutManager2);
        rv.setNestedScrollingEnabled(true);
        // The divider's orientation comes from layoutManager, a fresh LinearLayoutManager and
        // therefore vertical, which matches layoutManager2, the manager the list actually uses.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(), layoutManager.getOrientation());
        rv.addItemDecoration(dividerItemDecoration);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs 200 ms later on a Handler bound to the UI thread. By then navigate_search below has
        // been assigned, which the bar animation and focus call rely on.
        new Handler().postDelayed(() -> initNavigateSearchBar(), 200);
        vehicle = Paper.book().read("vehicle");
        navigate_search = view.findViewById(R.id.navigate_search);
        navigate_search.setOnClickListener(this);
        navigate_search.setSelected(false);
        // Gaining focus loads nearby places; the clearFocus and requestFocus pair in
        // initNavigateSearchBar is one way this listener fires.
        navigate_search.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) getNearPOIs(false);
        });

        navigate_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Cancelling drops the search scheduled by the previous keystroke. On the
                    // first edit inputTimer is null, and the resulting exception is swallowed.
                    inputTimer.cancel();
                } catch (Exception ignored) {
                }

                // A fresh Timer is needed because a cancelled Timer cannot schedule new tasks.
                inputTimer = new Timer();

                // Debounce typing: search only after input has settled
                inputTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread 700 ms after the last edit and
                        // reads the editable as it stands then. Example: typing "c", "ca", "caf"
                        // quickly leaves only the timer from "caf"; length 3 passes the > 2 check
                        // and one search for "caf" is sent, whereas "ca" alone would only log.
                        if (editable.length() > 2) {
                            // Announces the query and shows the progress overlay before the
                            // request is sent; both posts are made from the timer thread.
                            GlobalBus.getBus().post(new Events.NavigationIntent(editable.toString()));
                            GlobalBus.getBus().post(new Events.ShowProgressFragment());
                            String token = "Token token=" + Paper.book().read("accessToken");
                            Map<String, String> query = Utils.getStandardQuery();
                            Timber.d(String.valueOf(query));
                            // Stays empty when vehicle is null, so the query then carries an empty
                            // origin.
                            String currentLatLng = "";
                            try {
                                currentLatLng = vehicle.getLat() + "," + vehicle.getLon();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Adds origin and q on top of Utils.getStandardQuery, giving for
                            // example origin=48.1,11.5 and q=cafe.
                            query.put("origin", currentLatLng);
                            query.put("q", editable.toString());
                            api.navigate(token, query).enqueue(new Callback<NavigationSearchResponse>() {
                                @Override
                                public void onResponse(@NonNull Call<NavigationSearchResponse> call, @NonNull Response<NavigationSearchResponse> response) {
                                    Timber.i(String.valueOf(response.raw()));
                                    NavigationSearchResponse body = response.body();
                                    List<NearestObject> nearestObjects = null;

                                    if (body != null) {
                                        nearestObjects = body.getNearestObjects();
                                    }
                                    // Search results go to the list without the Home, Work and
                                    // Other entries that getNearPOIs adds. A null body or null
                                    // list leaves the current list unchanged.
                                    if (nearestObjects != null) {
                                        if (adapter == null) {
                                            addPOIAdapter(nearestObjects);
                                        } else {
                                            adapter.updatePoi(nearestObjects);
                                        }
                                    }
                                    // Hidden on every response, including error codes with a null
                                    // body, and also in onFailure, so the overlay shown before the
                                    // request is always taken down.
                                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                                }

                                @Override
                                public void onFailure(@NonNull Call<NavigationSearchResponse> call, Throwable t) {
                                    Timber.d("fail");
                                    t.printStackTrace();
                                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                                }
                            });
                        } else {
                            Timber.d("not 2 chars");
                        }
                    }
                }, 700L);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads nearby places each time the fragment returns to the foreground; any exception
        // raised while starting the request is ignored.
        try {
            getNearPOIs(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard opened by initNavigateSearchBar when the fragment leaves the
        // foreground.
        hideKeyboardFrom(context, navigate_search);
    }

    /**
     * Hides the soft keyboard attached to the view's window; HIDE_IMPLICIT_ONLY leaves it open if
     * the user opened it explicitly.
     */
    public static void hideKeyboardFrom(Context c, View view) {
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputTimer != null) {
            // Stops a pending debounced search so it does not run after the fragment is destroyed.
            inputTimer.cancel();
        }
        hideKeyboardFrom(context, navigate_search);
    }

    /**
     * Returns a new list without entries whose class name is "Parkzone" and leaves the input
     * untouched; for [Parkzone, Cafe] it returns [Cafe].
     */
    private List<NearestObject> hideParking(List<NearestObject> nearestObjects) {

        List<NearestObject> nearestObjectList = new ArrayList<>();

        for (NearestObject object : nearestObjects) {
            if (!object.getClassName().equals("Parkzone")) {
                nearestObjectList.add(object);
            }
        }

        return nearestObjectList;

    }

    private void addPOIAdapter(List<NearestObject> nearestObjects) {

        if (nearestObjects != null) {
            // Created only once; later results go through updatePoi on this same adapter.
            adapter = new POIAdapter(context, nearestObjects);
            // Registers this fragment so that item taps reach selectDestination.
            adapter.setInterface(this);
            Timber.tag("adapter").d("added");
            rv.setAdapter(adapter);
        }
    }

    /**
     * Calls the navigate endpoint with the vehicle origin and no q, the same call the search makes
     * but without the text. Any failure before enqueue, such as a null vehicle, is caught, and
     * then no request is sent.
     */
    private void getNearPOIs(boolean uiChanges) {
        try {
            String token = "Token token=" + Paper.book().read("accessToken");
            Map<String, String> query = Utils.getStandardQuery();
            query.put("origin", vehicle.getLat() + "," + vehicle.getLon());
            api.navigate(token, query).enqueue(new Callback<NavigationSearchResponse>() {
                @Override
                public void onResponse(Call<NavigationSearchResponse> call, Response<NavigationSearchResponse> response) {
                    NavigationSearchResponse body = response.body();
                    List<NearestObject> nearestObjects = null;
                    if (body != null) {
                        nearestObjects = body.getNearestObjects();
                    }
                    if (nearestObjects != null) {
                        // Puts the three fixed entries at the front before display; this mutates
                        // the received list in place.
                        nearestObjects = addStaticAddresses(nearestObjects);

                        if (adapter == null) {
                            addPOIAdapter(nearestObjects);
                        } else {
                            adapter.updatePoi(nearestObjects);
                        }
                    }
                }

                @Override
                public void onFailure(Call<NavigationSearchResponse> call, Throwable t) {
                    // A failure only logs, so the list keeps its previous contents.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            String s = e.getMessage();
        }
    }

    /**
     * Inserts Home at index 0, Work at 1 and Other at 2, shifting the server entries down, so [A,
     * B] becomes [Home, Work, Other, A, B]. Home and Work are inserted even when no matching
     * hotspot is stored, carrying only their class name in that case. Other never gets
     * coordinates, and the list passed in must be mutable.
     */
    private List<NearestObject> addStaticAddresses(List<NearestObject> nearestObjects) {
        // May be null; the finder methods then return null through their catch blocks.
        List<Hotspot> hotspots = Paper.book().read("Hotspots");


        NearestObject home = new NearestObject();
        home.setClassName("Home");
        Hotspot address = findHomeAddress(hotspots);
        if (address != null) {
            home.setLat(address.getLat());
            home.setLon(address.getLon());
            home.setName(address.getAddress());
            home.setVisibleTo(address.getVisibleTo());
        }


        nearestObjects.add(0, home);

        NearestObject work = new NearestObject();
        work.setClassName("Work");

        address = findWorkAddress(hotspots);
        if (address != null) {
            work.setLat(address.getLat());
            work.setLon(address.getLon());
            work.setName(address.getAddress());
            work.setVisibleTo(address.getVisibleTo());
        }

        nearestObjects.add(1, work);

        NearestObject other = new NearestObject();
        other.setClassName("Other");

        nearestObjects.add(2, other);

        return nearestObjects;
    }

    /**
     * Returns the first hotspot with type id 1 whose visibility is "private". It returns null when
     * none matches or when the list or a visibility value is null.
     */
    private Hotspot findHomeAddress(List<Hotspot> hotspots) {
        try {
            for (Hotspot hotspot : hotspots) {
                if (hotspot.getHotspotTypeId() == 1 && hotspot.getVisibleTo().equals("private")) {
                    return hotspot;
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * Same search as findHomeAddress, using type id 2.
     */
    private Hotspot findWorkAddress(List<Hotspot> hotspots) {
        try {
            for (Hotspot hotspot : hotspots) {
                if (hotspot.getHotspotTypeId() == 2 && hotspot.getVisibleTo().equals("private")) {
                    return hotspot;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private void initNavigateSearchBar() {
        Timber.d("initnavigate");
        // Must be called before applyTo so that the change from the closed to the open constraints
        // is animated.
        TransitionManager.beginDelayedTransition(navigatePlaceholder);
        navigateOpen.applyTo(navigatePlaceholder);
        // Clearing focus first lets the following requestFocus count as a new focus gain, which
        // fires the focus listener that loads nearby places.
        navigate_search.clearFocus();
        // Clearing the text fires afterTextChanged, but the empty editable fails the length check,
        // so no search is sent.
        navigate_search.setText("");
        navigate_search.requestFocus();
        showKeyboardFrom(context, navigate_search);
    }

    @Override
    public void selectDestination(NearestObject nearestObject) {
        GlobalBus.getBus().post(new Events.SelectDestination(nearestObject));
        GlobalBus.getBus().post(new Events.PopLastFragment());
    }

    @Override
    public void navigateFromTo(Position destination, Position finalDestination) {

    }

    @Override
    public void navigateTo(Position point) {

    }

    @Override
    public void onClick(View v) {
    }
}
