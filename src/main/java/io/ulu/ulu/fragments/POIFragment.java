/*
 * Shows the user's points of interest from the hotspot list cached under "Hotspots", with separate
 * home and work rows that expand into address fields. Typing three or more characters in a field
 * sends a reverse geocode search. The first result becomes that field's candidate address, and the
 * display names of all results fill its suggestion list. A set button then creates or edits the
 * private hotspot of type 1 (home) or 2 (work), and a successful save reloads all hotspots into
 * the cache and pops the back stack. onResume must run after onAttach and onCreateView, since it
 * builds the row layouts from their context and views and splits the cache into the two rows and
 * the list.
 */
package io.ulu.ulu.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.Address;
import io.ulu.ulu.network.Hotspot;
import io.ulu.ulu.network.HotspotObj;
import io.ulu.ulu.network.HotspotResponse;
import io.ulu.ulu.network.HotspotsResponse;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Permissions;
import io.ulu.ulu.network.ReverseGeocodeResponse;
import io.ulu.ulu.util.PoisAdapter;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.views.ClearableAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class POIFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "POIFragment";

    /**
     * Network client from Utils.getApi, set in onCreate and used by every request in this class.
     */
    private NetService.Api api;
    private ClearableAutoCompleteTextView home_address;
    private ClearableAutoCompleteTextView work_address;

    /**
     * Whether each row shows its expanded constraint set; both start false in onCreate and only
     * the two toggle methods change them.
     */
    private boolean home_address_expanded;
    private boolean work_address_expanded;
    /**
     * Row containers that the four ConstraintSets below are cloned from and applied to.
     */
    private ConstraintLayout include_home_address;
    private ConstraintLayout include_work_address;
    private TextView home_poi;
    private TextView work_poi;
    private RecyclerView rv_poi;
    /**
     * Address being saved. A set button copies homePoi or workPoi here just before addPOI or
     * updatePoi reads it, so null means that field has no search result.
     */
    private Address currentPoi;
    // What the home and the work field found; a set button saves its own field's address.
    private Address homePoi, workPoi;
    /**
     * Private hotspots of type 1 and 2 found by restorePOIs, or a named placeholder when none is
     * cached; onClick picks add or update from their latitude.
     */
    private Hotspot home;
    private Hotspot work;
    /**
     * Host context from onAttach, which runs before onCreateView and onResume use it.
     */
    private Context context;
    private PoisAdapter adapter;
    private Button set_home_address;
    private Button set_work_address;
    /**
     * Opens AddPOIFragment; shown only when the stored permissions allow creating points of
     * interest.
     */
    private View add_poi;
    /**
     * Holds the list and the empty text; showItems flips it to match the list.
     */
    private ViewSwitcher mSwitcher;
    /**
     * Collapsed sets are cloned from the live rows in onResume, expanded ones from separate
     * layouts.
     */
    private ConstraintSet homeCollapsed;
    private ConstraintSet homeExpanded;
    private ConstraintSet workCollapsed;
    private ConstraintSet workExpanded;

    public POIFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows start collapsed; only the toggles flip these flags afterwards.
        home_address_expanded = false;
        work_address_expanded = false;
        api = Utils.getApi();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poi, container, false);
        // Permissions cached under "permissions" decide below whether add_poi is shown.
        Permissions permissions = Paper.book().read("permissions", null);

        include_home_address = view.findViewById(R.id.home_address_wrapper);
        home_poi = view.findViewById(R.id.home_poi);
        // This fragment handles clicks for both row headers, both set buttons and add_poi in
        // onClick.
        home_poi.setOnClickListener(this);

        include_work_address = view.findViewById(R.id.work_address_wrapper);
        work_poi = view.findViewById(R.id.work_poi);
        work_poi.setOnClickListener(this);

        rv_poi = view.findViewById(R.id.rv_poi);
        add_poi = view.findViewById(R.id.add_poi);
        add_poi.setOnClickListener(this);
        if(permissions.getCreatePointOfInterest()){
            add_poi.setVisibility(View.VISIBLE);
        } else {
            add_poi.setVisibility(View.GONE);
        }
        set_home_address = view.findViewById(R.id.set_home_address);
        set_home_address.setOnClickListener(this);

        home_address = view.findViewById(R.id.home_address);
        home_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }



            @Override
            public void afterTextChanged(Editable s) {
                Timber.wtf(s.toString());

                // Searches start at three characters. Shorter text clears homePoi, so pressing
                // set home then raises the choose_location error.
                if (s.length() > 2) {
                    // Each search sends the cached access token in a Token header plus the
                    // standard query, with search_text set to the full field text.
                    String auth = "Token token=" + Paper.book().read("accessToken");
                    Map<String, String> credentials = Utils.getStandardQuery();
                    credentials.put("search_text", s.toString());
                    // Every change past the second character enqueues its own search, so homePoi
                    // ends up with the first address of whichever response arrives last.
                    api.reverseGeocode(auth, credentials).enqueue(new Callback<ReverseGeocodeResponse>() {
                        @Override
                        public void onResponse(Call<ReverseGeocodeResponse> call, Response<ReverseGeocodeResponse> response) {
                            Timber.i(String.valueOf(response.raw()));
                            ReverseGeocodeResponse body = response.body();
                            // A response with no body, as for an HTTP error, leaves homePoi and
                            // the suggestions unchanged.
                            if (body != null) {
                                List<Address> addresses = body.getAddresses();

                                // The first returned address becomes homePoi. A picked
                                // suggestion replaces the text, which searches again for it.
                                if (addresses.size() > 0) {
                                    homePoi = addresses.get(0);

                                    List<String> strings = new ArrayList<>();
                                    for (Address address : addresses) {
                                        strings.add(address.getDisplayName());
                                        Timber.tag(TAG).d("onResponse: " + address.getDisplayName());
                                    }
                                    // Any exception while building or setting the suggestion
                                    // adapter is swallowed; homePoi is already updated by then.
                                    try {
                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                                android.R.layout.select_dialog_item, strings);
                                        home_address.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception ignored) {}
                                }
                             }
                        }

                        @Override
                        public void onFailure(Call<ReverseGeocodeResponse> call, Throwable t) {
                            // Network failures are only logged, and homePoi keeps its earlier
                            // value.
                            Timber.d("fail");
                            t.printStackTrace();
                        }
                    });
                } else {
                    Timber.d("not 2 chars");
                    homePoi = null;
                }
            }
        });


        set_work_address = view.findViewById(R.id.set_work_address);
        set_work_address.setOnClickListener(this);

        work_address = view.findViewById(R.id.work_address);
        work_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }



            @Override
            public void afterTextChanged(Editable s) {
                Timber.wtf(s.toString());

                // Mirrors the home watcher: three or more characters search and set workPoi from
                // the first result, while shorter text clears workPoi.
                if (s.length() > 2) {
                    String auth = "Token token=" + Paper.book().read("accessToken");
                    Map<String, String> credentials = Utils.getStandardQuery();
                    credentials.put("search_text", s.toString());
                    api.reverseGeocode(auth, credentials).enqueue(new Callback<ReverseGeocodeResponse>() {
                        @Override
                        public void onResponse(Call<ReverseGeocodeResponse> call, Response<ReverseGeocodeResponse> response) {
                            Timber.i(String.valueOf(response.raw()));
                            ReverseGeocodeResponse body = response.body();
                            if (body != null) {
                                List<Address> addresses = body.getAddresses();

                                if (addresses.size() > 0) {
                                    workPoi = addresses.get(0);

                                    List<String> strings = new ArrayList<>();
                                    for (Address address : addresses) {
                                        strings.add(address.getDisplayName());
                                        Timber.tag(TAG).d("onResponse: " + address.getDisplayName());
                                    }
                                    try {
                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                                android.R.layout.select_dialog_item, strings);
                                        work_address.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception ignored) {}
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ReverseGeocodeResponse> call, Throwable t) {
                            Timber.d("fail");
                            t.printStackTrace();
                        }
                    });
                } else {
                    Timber.d("not 2 chars");
                    workPoi = null;
                }
            }
        });

        // This first manager is only used to give the divider its orientation, which is vertical
        // by default.
        final LinearLayoutManager rv_poi_layout = new LinearLayoutManager(context);

        rv_poi.setLayoutManager(rv_poi_layout);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv_poi.getContext(),
                rv_poi_layout.getOrientation());
        rv_poi.addItemDecoration(dividerItemDecoration);
        // The second manager replaces the first on the list. Auto-measure and disabled nested
        // scrolling make the list measure its full content and leave scrolling to its parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        rv_poi.setLayoutManager(layoutManager);
        rv_poi.setNestedScrollingEnabled(false);

        // The switcher toggles between the list and the empty text.
        mSwitcher = view.findViewById(R.id.switcher);


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapters, layout managers and constraint sets created later.
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // homeCollapsed and workCollapsed capture the rows as laid out when the fragment resumes,
        // and serve as the collapsed state. homeExpanded and workExpanded come from the expanded
        // layouts. The views from onCreateView and the context from onAttach must both exist by
        // now.
        homeCollapsed = new ConstraintSet();
        homeCollapsed.clone(include_home_address);

        homeExpanded = new ConstraintSet();
        homeExpanded.clone(context, R.layout.include_home_address_expanded);

        workCollapsed = new ConstraintSet();
        workCollapsed.clone(include_work_address);

        workExpanded = new ConstraintSet();
        workExpanded.clone(context, R.layout.include_work_address_expanded);
        // Failures in restorePOIs are printed and skipped, so the action bar event below is still
        // posted.
        try {
            restorePOIs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Events.RestoreActionBarEvent event;

        // Posts the points_of_interest title on the global bus for the host's action bar.
        event = new Events.RestoreActionBarEvent(getString(R.string.points_of_interest), false, true, true);

        GlobalBus.getBus().post(event);
    }

    @SuppressWarnings("unchecked")
    private void restorePOIs() {
        // Cached list written by getPois. When it is absent, the find methods return placeholders
        // and the filter returns an empty list.
        List<Hotspot> pois = Paper.book().read("Hotspots");

        // this sets home and work pois
        home = findHomeAddress(pois);
        work = findWorkAddress(pois);

        // pois is never null after this, since filterSpecialAddresses always returns a list; an
        // empty one makes showItems show the empty text.
        pois = filterSpecialAddresses(pois);
        if (pois != null) {
            // A new adapter is built on each resume, so the list matches the cache as last
            // written.
            adapter = new PoisAdapter(context, pois);
            rv_poi.setAdapter(adapter);
            showItems(pois);
        }

        // Rows without an address keep whatever text the layout gave them.
        if (home != null && home.getAddress() != null) {
            home_poi.setText(home.getAddress());

        }

        if (work != null && work.getAddress() != null) {
            work_poi.setText(work.getAddress());

        }
    }

    private List<Hotspot> filterSpecialAddresses(List<Hotspot> pois) {
        //the home and work addresses already show as static addresses on the UI, so we need to remove them from the row above
        List<Hotspot> hotspots = new ArrayList<>();
        // A null list yields an empty result. An exception inside the loop, such as a type 1 or 2
        // hotspot with no visibility, ends it and returns what was collected so far.
        try {
            for (Hotspot hotspot : pois) {
                // Example: a private type 1 hotspot is dropped, a public type 1 is kept, and a
                // private type 3 is kept.
                if (!(hotspot.getHotspotTypeId() == 1 || hotspot.getHotspotTypeId() == 2) || !hotspot.getVisibleTo().equals("private")) {
                    hotspots.add(hotspot);
                }
            }
        } catch (Exception ignored) {
        }
        return hotspots;
    }


    /**
     * Inserts the home and work hotspots, found or placeholders, at positions 0 and 1 of the given
     * list, shifting the rest down, and returns that same list.
     */
    private List<Hotspot> addStaticAddresses(List<Hotspot> pois) {
        Hotspot home = findHomeAddress(pois);
        Hotspot work = findWorkAddress(pois);
        pois.add(0, home);
        pois.add(1, work);
        return pois;
    }

    /**
     * Returns the first private hotspot of type 1, otherwise a new Hotspot named from
     * R.string.home. A null list or an exception ends the search and falls through to the
     * placeholder.
     */
    private Hotspot findHomeAddress(List<Hotspot> pois) {
        Hotspot hotspot = new Hotspot();
        try {
            for (Hotspot poi : pois) {
                if (poi.getHotspotTypeId() == 1 && poi.getVisibleTo().equals("private")) {
                    return poi;
                }
            }
        } catch (Exception ignored) {
        }


        if (hotspot.getName() == null) {
            hotspot.setName(getString(R.string.home));

        }
        return hotspot;
    }

    /**
     * Same as findHomeAddress, but for type 2, with the placeholder named from R.string.work.
     */
    private Hotspot findWorkAddress(List<Hotspot> pois) {
        Hotspot hotspot = new Hotspot();
        try {
            for (Hotspot poi : pois) {
                if (poi.getHotspotTypeId() == 2 && poi.getVisibleTo().equals("private")) {
                    return poi;
                }
            }
        } catch (Exception ignored) {
        }


        if (hotspot.getName() == null) {
            hotspot.setName(getString(R.string.work));

        }
        return hotspot;

    }

    /**
     * A ViewSwitcher shows one of its two children, and showNext flips to the other. Flipping only
     * when the wanted view is next makes repeated calls harmless. Example: three items while
     * text_empty shows means rv_poi is next, so it flips; a second call finds text_empty next and
     * does nothing.
     */
    void showItems(List<Hotspot> items) {
        if (items.size() > 0) {

            if (R.id.rv_poi == mSwitcher.getNextView().getId()) {
                mSwitcher.showNext();
            }
        } else {
            if (R.id.text_empty == mSwitcher.getNextView().getId()) {
                mSwitcher.showNext();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_poi:
                toggleHomeAddress();
                break;
            case R.id.work_poi:
                toggleWorkAddress();
                break;
            case R.id.set_home_address:
                // currentPoi must be set first, because addPOI and updatePoi read it instead of
                // taking the address as an argument. With no latitude, home has no saved location,
                // so a new hotspot is created; otherwise the existing one is edited.
                currentPoi = homePoi;
                if (home.getLat() == null) {
                    addPOI(1L, getString(R.string.home));
                } else {
                    updatePoi(1L, getString(R.string.home), home);
                }
                // The row collapses at once, without waiting for the save to answer.
                homeCollapsed.applyTo(include_home_address);
                break;

            case R.id.add_poi:
                // Replaces the contents of R.id.container with the add screen, on the back stack
                // under "addPoiFragment" so back returns here.
                AddPOIFragment fragment = new AddPOIFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment, "addPoiFragment")
                        .addToBackStack("addPoiFragment").commit();
                break;

            case R.id.set_work_address:
                // Same as the home branch, using workPoi, work and type 2.
                currentPoi = workPoi;
                if (work.getLat() == null) {
                    addPOI(2L, getString(R.string.work));

                } else {
                    updatePoi(2L, getString(R.string.work), work);
                }
                workCollapsed.applyTo(include_work_address);

                break;

        }

    }

    /**
     * @param type 1 for home address, 2 for work address
     */
    private void addPOI(Long type, String item) {
        // A missing currentPoi shows choose_location and sends nothing. onClick always passes 1L
        // or 2L, so the pick_hotspot_type branch is reached only by a direct caller. Both error
        // notices anchor to home_address, even for the work row.
        if (this.currentPoi != null) {
            if (type != null) {

                // The chosen address supplies the road fields, its road name as the address and
                // its coordinates as strings. Radius is fixed at 200, and item gives both names.
                Hotspot hotspot = new Hotspot();
                hotspot.setAddress(currentPoi.getRoadName());
                hotspot.setLat(String.valueOf(currentPoi.getLat()));
                hotspot.setLon(String.valueOf(currentPoi.getLon()));
                hotspot.setRadius(200L);
                hotspot.setDisplayName(item);
                hotspot.setName(item);
                hotspot.setHotspotTypeId(type);
                hotspot.setRoadName(currentPoi.getRoadName());
                hotspot.setRoadZipCode(currentPoi.getRoadZipCode());
                hotspot.setRoadPlace(currentPoi.getRoadPlace());
                hotspot.setRoadCountry(currentPoi.getRoadCountry());
                // Being private with type 1 or 2 is what lets findHomeAddress and findWorkAddress
                // recognise this hotspot on the next restore.
                hotspot.setVisibleTo("private");

                HotspotObj hotspotObj = new HotspotObj();
                hotspotObj.setHotspot(hotspot);

                Timber.tag(TAG).d("onClick: %s", Utils.getGson().toJson(hotspotObj));

                String auth = "Token token=" + Paper.book().read("accessToken");
                Map<String, String> credentials = Utils.getStandardQuery();

                // Only a body carrying the created hotspot triggers getPois, which refreshes the
                // cache and leaves the screen; any other outcome is only logged.
                api.addNewHotspot(auth, credentials, hotspotObj).enqueue(new Callback<HotspotResponse>() {
                    @Override
                    public void onResponse(Call<HotspotResponse> call, Response<HotspotResponse> response) {

                        HotspotResponse hotspotsResponse = response.body();
                        if (hotspotsResponse != null) {
                            Timber.d("onResponse: success");
                            Hotspot hotspots = hotspotsResponse.getHotspot();
                            Timber.d(Utils.getGson().toJson(hotspots));
                            if (hotspots != null) {
                                getPois();


                            } else {
                                Timber.d("onResponse: didnt get hotsots");
                            }
                        } else {
                            Timber.d("onResponse: not");
                        }
                    }

                    @Override
                    public void onFailure(Call<HotspotResponse> call, Throwable t) {
                        t.printStackTrace();
                        Timber.d("onFailure: failure");
                    }
                });
            } else {
                Utils.raiseErrorNotification(getActivity(), home_address, getString(R.string.pick_hotspot_type));
            }
        } else {
            Utils.raiseErrorNotification(getActivity(), home_address, getString(R.string.choose_location));
        }

    }

    /**
     * Overwrites the given hotspot in place, and that object is the home or work field, so its
     * fields change here even if the edit later fails.
     */
    private void updatePoi(Long type, String name, Hotspot hotspot) {
        if (this.currentPoi != null) {
            if (type != null) {
                hotspot.setAddress(currentPoi.getRoadName());
                hotspot.setLat(String.valueOf(currentPoi.getLat()));
                hotspot.setLon(String.valueOf(currentPoi.getLon()));
                hotspot.setRadius(200L);
                hotspot.setDisplayName(name);
                hotspot.setName(name);
                hotspot.setHotspotTypeId(type);
                hotspot.setRoadName(currentPoi.getRoadName());
                hotspot.setRoadZipCode(currentPoi.getRoadZipCode());
                hotspot.setRoadPlace(currentPoi.getRoadPlace());
                hotspot.setRoadCountry(currentPoi.getRoadCountry());
                hotspot.setVisibleTo("private");

                HotspotObj hotspotObj = new HotspotObj();
                hotspotObj.setHotspot(hotspot);

                String auth = "Token token=" + Paper.book().read("accessToken");
                Map<String, String> credentials = Utils.getStandardQuery();

                if (hotspot.getVisibleTo().equals("private")) {
                    // The edit targets the hotspot's existing id, so the stored record is replaced
                    // rather than a new one created.
                    api.editHotspot(auth, hotspot.getId(), credentials, hotspotObj).enqueue(new Callback<HotspotResponse>() {
                        @Override
                        public void onResponse(Call<HotspotResponse> call, Response<HotspotResponse> response) {

                            HotspotResponse hotspotsResponse = response.body();
                            if (hotspotsResponse != null) {
                                Timber.tag("added").d("onResponse: success");
                                Hotspot hotspots = hotspotsResponse.getHotspot();

                                if (hotspots != null) {
                                    getPois();


                                } else {
                                    Timber.tag(TAG).d("onResponse: didnt get hotsots");
                                }
                            } else {
                                Timber.tag("change notin").d("onResponse: not");
                            }
                        }

                        @Override
                        public void onFailure(Call<HotspotResponse> call, Throwable t) {
                            t.printStackTrace();
                            Timber.tag("change").d("onFailure: failure");
                        }
                    });
                } else {
                    Utils.raiseErrorNotification(getActivity(), this.home_address, getString(R.string.editing_public_pois));
                }
            } else {
                Utils.raiseErrorNotification(getActivity(), home_address, getString(R.string.pick_hotspot_type));
            }
        } else {
            Utils.raiseErrorNotification(getActivity(), home_address, getString(R.string.choose_location));
        }
    }

    /**
     * Fetches every hotspot and overwrites the cache that restorePOIs reads. Within this class it
     * runs only after a successful add or edit.
     */
    public void getPois() {
        Timber.d("getPois: get pois");

        String auth = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> credentials = Utils.getStandardQuery();

        api.hotspots(auth, credentials).enqueue(new Callback<HotspotsResponse>() {
            @Override
            public void onResponse(Call<HotspotsResponse> call, Response<HotspotsResponse> response) {

                HotspotsResponse hotspotsResponse = response.body();
                if (hotspotsResponse != null) {
                    List<Hotspot> hotspots = hotspotsResponse.getHotspots();
                    Paper.book().write("Hotspots", hotspots);
                    Timber.tag("pois").d("onResponse: pois written");

                } else {
                    Timber.tag("pois").d("onResponse: did not get pois");
                }

                // The success notice and the back-stack pop run after any response, including one
                // with no body. They do not run on a network failure, nor once the screen was left.
                if (!isAdded()) return;
                Utils.raiseSuccessNotification(getActivity(), home_address, getString(R.string.success));
                getActivity().getSupportFragmentManager().popBackStack();

            }

            @Override
            public void onFailure(Call<HotspotsResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


    }





    /**
     * Flips the home row between its expanded and collapsed constraint sets, animated by
     * ChangeBounds with an interpolator that pulls back and then overshoots.
     */
    private void toggleHomeAddress() {
        ChangeBounds transition = new ChangeBounds();
        transition.setInterpolator(new AnticipateOvershootInterpolator());
        // beginDelayedTransition records the current bounds, and the applyTo below then supplies
        // the end bounds that ChangeBounds animates towards.
        TransitionManager.beginDelayedTransition(include_home_address, transition);
        if (!home_address_expanded) {
            ValueAnimator alphaAnimationIn = ValueAnimator.ofInt(32, 60);
            alphaAnimationIn.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
            });
            alphaAnimationIn.setDuration(500);
            alphaAnimationIn.setInterpolator(new DecelerateInterpolator());
            alphaAnimationIn.start();
            Timber.tag("c2").wtf(homeExpanded.toString());
            Timber.tag("include home address").wtf(include_home_address.toString());
            homeExpanded.applyTo(include_home_address);

            // The flag records which set was applied, so the next click picks the other one.
            home_address_expanded = true;
        } else {
            ValueAnimator alphaAnimationOut = ValueAnimator.ofInt(60, 32);
            alphaAnimationOut.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
            });
            alphaAnimationOut.setDuration(500);
            alphaAnimationOut.setInterpolator(new DecelerateInterpolator());
            alphaAnimationOut.start();

            homeCollapsed.applyTo(include_home_address);

            home_address_expanded = false;
        }

    }

    private void toggleWorkAddress() {
        ChangeBounds transition = new ChangeBounds();
        transition.setInterpolator(new AnticipateOvershootInterpolator());
        // Same ordering as toggleHomeAddress: the transition must begin before workCollapsed or
        // workExpanded is applied, or the change jumps without animation.
        TransitionManager.beginDelayedTransition(include_work_address, transition);
        // work_address_expanded picks the direction here, as home_address_expanded does for the
        // home row.
        if (!work_address_expanded) {
            ValueAnimator alphaAnimationIn = ValueAnimator.ofInt(32, 60);
            alphaAnimationIn.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
            });
            alphaAnimationIn.setDuration(500);
            alphaAnimationIn.setInterpolator(new DecelerateInterpolator());
            alphaAnimationIn.start();


            workExpanded.applyTo(include_work_address);

            work_address_expanded = true;
        } else {
            ValueAnimator alphaAnimationOut = ValueAnimator.ofInt(60, 32);
            alphaAnimationOut.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
            });
            alphaAnimationOut.setDuration(500);
            alphaAnimationOut.setInterpolator(new DecelerateInterpolator());
            alphaAnimationOut.start();

            workCollapsed.applyTo(include_work_address);
            work_address_expanded = false;
        }

    }


    /**
     * Lets a host receive a hotspot chosen for editing through editPoi.
     */
    public interface Callbacks {
        void editPoi(Hotspot hotspot);
    }
}
