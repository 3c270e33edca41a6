/*
 * Shows the user's trips for one calendar month in a list, narrowed by privacy radio buttons (all,
 * business, commute, private) and by entry-type radio buttons (parking, fuel, trips). onResume and
 * the previous/next month buttons work out a month range, save it in the Paper store under
 * startDate and endDate, and pass it as a query to getTrips. getTrips requests the trips through
 * the API and hands the result to a HistoryAdapter. The privacy and type choices are merged by
 * combineFilter into one "privacy[,type]" string, which updatePrivacyButtons feeds to the
 * adapter's filter. From onCreate to onDestroy the fragment also listens on the global event bus
 * and copies privacy changes from TripUpdated events into the loaded list.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.History;
import io.ulu.ulu.network.HistoryResponse;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Permissions;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.util.HistoryAdapter;
import io.ulu.ulu.util.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HistoryFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "HistoryFragment";
    private RecyclerView rv;
    private HistoryAdapter adapter;
    private Context context;
    /**
     * Last list returned by the API, also cached in Paper under "trips". It stays null until the
     * first successful response, so addAdapter creates no adapter before then.
     */
    private List<History> trips;
    private RecyclerView vehicleSelector;
    private VehicleSelectorAdapter vehicleSelectorAdapter;
    private NetService.Api api;
    private ViewSwitcher mSwitcher;
    private TextView datePicker;
    private TextView prevMonth;
    private TextView nextMonth;
    private RadioButton privacy_all;
    private RadioButton privacy_business;
    private RadioButton privacy_private;
    private RadioButton privacy_commute;
    /**
     * Combined filter string in the form "privacy[,type]", for example "business,Trip".
     * onCreateView resets it to empty, and updatePrivacyButtons treats empty as "all".
     */
    private String filter;
    private TextView done;
    private TextView empty;
    /**
     * Start of the month range, sent as from_start_at; dateFilterTo is sent as to_start_at.
     */
    private DateTime dateFilter;
    private DateTime dateFilterTo;
    private Set<Vehicle> vehicleSet;
    private ProgressFragment progressFragment;
    /**
     * Current type part of the filter ("", "PsRight", "FuelEvent" or "Trip"). It is kept apart
     * from filter so that a privacy click can append it again.
     */
    private String typefilter;
    /**
     * Newest trips request. The callback compares each response against it and ignores responses
     * to earlier requests.
     */
    private Call<HistoryResponse> tripsCall;
    Unbinder unbinder;
    @BindView(R.id.filter_all)
    RadioButton filterAll;
    @BindView(R.id.filter_parking)
    RadioButton filterParking;
    @BindView(R.id.filter_fuel)
    RadioButton filterFuel;
    @BindView(R.id.filter_trips)
    RadioButton filterTrips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so bus events still reach the fragment while its
        // view is destroyed.
        GlobalBus.getBus().register(this);
        Timber.wtf("oncreate");
        vehicleSet = new TreeSet<>();
        // Clearing the saved range and timestamp makes the first onResume fall back to the current
        // month. It also makes that onResume fetch, because lastTripsUpdate then defaults to 210
        // seconds ago. Failures while deleting are ignored.
        try {
            Paper.book().delete("startDate");
            Paper.book().delete("endDate");
            Paper.book().delete("lastTripsUpdate");
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onMessage(Events.MessageEvent event) {
        Timber.tag(TAG).d("onMessage: %s", event.getMessage());
    }

    @Subscribe
    public void onTripUpdated(Events.TripUpdated event) {
        // Only the privacy value of the event's trip is copied into the item at the event's
        // position, then the whole list is redrawn. A bad position, or a null trips or adapter,
        // throws here and is only printed.
        try {
            History trip = trips.get(event.getListItemPos());
            trip.setPrivacy(event.getTrip().getPrivacy());
            trips.set(event.getListItemPos(), trip);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history, container, false);
        rv = v.findViewById(R.id.rv);
        empty = v.findViewById(R.id.emptyView);
        // context is set in onAttach, which runs before onCreateView, so the layout manager gets a
        // non-null context.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        privacy_all = v.findViewById(R.id.privacy_all);
        privacy_business = v.findViewById(R.id.privacy_business);
        privacy_private = v.findViewById(R.id.privacy_private);
        privacy_commute = v.findViewById(R.id.privacy_commute);
        privacy_all.setOnClickListener(this);
        privacy_private.setOnClickListener(this);
        privacy_business.setOnClickListener(this);
        privacy_commute.setOnClickListener(this);
        mSwitcher = v.findViewById(R.id.switcher);
        // Both filters start empty for every new view; combineFilter later turns an empty privacy
        // part into "all".
        filter = "";
        typefilter = "";
        datePicker = v.findViewById(R.id.datePicker);
        prevMonth = v.findViewById(R.id.prevMonth);
        nextMonth = v.findViewById(R.id.nextMonth);
        prevMonth.setOnClickListener(this);
        nextMonth.setOnClickListener(this);
        api = Utils.getApi();
        // Binds the four type radio buttons and their onViewClicked handler. onDestroyView
        // releases this binding.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    private void getTrips(Map<String, String> stringMap) {
        // The timestamp is written when the request starts, not when it finishes, so onResume's
        // two-second check counts from the request.
        Paper.book().write("lastTripsUpdate",System.currentTimeMillis());
        String token = Paper.book().read("accessToken");
        showProgressFragment();
        // Authorization header value in the form "Token token=" followed by the saved access
        // token.
        String auth = "Token token=" + token;
        Long defaultVehicle = Paper.book().read("defaultVehicle", 0L);
        if (stringMap != null) {
            Timber.tag("query").d("" + stringMap.values());
        }
        // Replacing tripsCall before enqueueing marks any earlier request as stale for its
        // callback.
        tripsCall = api.userTrips(auth, stringMap);
        tripsCall.enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                // A stale response returns here without dismissing anything, so the newer
                // request's progress dialog stays open.
                if (call != tripsCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    // On the first successful load, addAdapter creates the adapter. Later loads
                    // only swap the adapter's list.
                    trips = response.body().getHistory();
                    Paper.book().write("trips",trips);
                    if (adapter != null) {
                        adapter.updateTrips(trips);
                    } else {
                        addAdapter();
                    }
                } else {
                    try {
                        // For an HTTP error, the error body is only logged, and the previous trips
                        // stay displayed.
                        Timber.tag("er").d(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Dismiss errors are caught here so they don't escape the network callback.
                    if (progressFragment != null) {
                        progressFragment.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                t.printStackTrace();
                try {
                    if (progressFragment != null) {
                        progressFragment.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Dismisses any earlier dialog before showing a new one, so overlapping requests don't stack
     * dialogs. The field always holds the newest dialog.
     */
    private void showProgressFragment() {
        FragmentManager fm = getChildFragmentManager();
        try {
            if (progressFragment != null) {
                progressFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressFragment = new ProgressFragment();
        progressFragment.show(fm, "progress");
    }

    /**
     * Clears the adapter's previous filter, applies the new string, and checks the privacy button
     * that matches the part before the first comma. Example: "commute,FuelEvent" checks
     * privacy_commute, while "" or "all,Trip" fall to the default branch and check privacy_all.
     */
    private void updatePrivacyButtons(String filter) {
        if (adapter != null) {
            adapter.flushFilter();
            adapter.getFilter().filter(filter);
        }
        String[] split = filter.split(",");
        switch (split[0]) {
            case "private":
                privacy_private.setChecked(true);
                break;
            case "business":
                privacy_business.setChecked(true);
                break;
            case "commute":
                privacy_commute.setChecked(true);
                break;
            default:
                privacy_all.setChecked(true);
        }
        showItems(trips, typefilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        DateTime now = new DateTime();
        try {
            Timber.d("reading from saved");
            // Default range runs from the 1st of the current month at 00:00 to the 1st of the next
            // month at 00:00. Saved values take precedence over this default.
            dateFilter =  new DateTime(Paper.book().read("startDate", now.withDayOfMonth(1).withTime(0, 0, 0, 0)));
            dateFilterTo = new DateTime(Paper.book().read("endDate",dateFilter.plusMonths(1).withTime(0,0,0,0)));
            Timber.wtf("startDate " + dateFilter.toString());
        } catch (Exception e) {
            // If building the dates fails, the saved values are read again as Date objects and
            // wrapped directly.
            Timber.d("resetting date");
            Date   start = Paper.book().read("startDate");
            Date end = Paper.book().read("endDate");
            dateFilter = new DateTime(start);
            dateFilterTo = new DateTime(end);
        }
        Timber.wtf(dateFilter.toString());
        // The range is written back as Date values, which is the form changeMonth and later
        // resumes read.
        Paper.book().write("startDate", dateFilter.toDate());
        Paper.book().write("endDate", dateFilterTo.toDate());
        SimpleDateFormat df = new SimpleDateFormat("MMM yyyy");
        Map<String, String> query = Utils.getStandardQuery();
        // The times are sent as the DateTime's ISO-8601 string.
        query.put("from_start_at", String.valueOf(dateFilter));
        query.put("to_start_at", String.valueOf(dateFilterTo));
        datePicker.setText(dateFilter.monthOfYear().getAsText() + " " + dateFilter.getYear());
        // With no saved timestamp, the default lies 210 seconds in the past. That always passes
        // the two-second check below.
        Long lastUpdate = Paper.book().read("lastTripsUpdate",System.currentTimeMillis() - 210000);
        Timber.tag("onresume").wtf(lastUpdate+" "+System.currentTimeMillis()+" "+(System.currentTimeMillis()-lastUpdate));
        // Refetch unless trips were loaded within the last two seconds
        if (System.currentTimeMillis() - lastUpdate > 2000) {
            datePicker.setText(dateFilter.monthOfYear().getAsText() + " " + dateFilter.getYear());
            Timber.wtf(System.currentTimeMillis()+" "+lastUpdate);
            getTrips(query);
        }
        // Restores the action bar title to the history label.
        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.history), false, true);
        GlobalBus.getBus().post(event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Timber.tag("history").d("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        updatePrivacyButtons(filter);
        addAdapter();
    }

    /**
     * Installs a new HistoryAdapter only once trips is loaded. When called from onViewCreated
     * before the first response, it only calls showItems. The driving-behaviour permission is
     * passed only when it is saved and true.
     */
    private void addAdapter() {
        if (trips != null) {
            adapter = new HistoryAdapter(context, trips);
            Permissions permissions = Paper.book().read("permissions", null);
            if (permissions != null && permissions.getDrivingBehaviour()) {
                adapter.setPermission(permissions.getDrivingBehaviour());
            }
            rv.setAdapter(adapter);
        }
        showItems(trips, typefilter);
    }

    private void showItems(List<History> trips, String typefilter) {
    }

    private void setEmptyText(String typefilter) {
        Timber.tag("empt").d("" + typefilter.contains("Trip"));
        // Picks the empty-list message by substring of the type. For an empty type no branch
        // matches and the current text stays.
        if (typefilter.contains("Trip")) {
            empty.setText(R.string.no_trips_get_connected);
        } else if (typefilter.contains("PsRight")) {
            empty.setText(R.string.no_parking_information);
        } else if (typefilter.contains("FuelEvent")) {
            empty.setText(R.string.no_fuel_information);
        }
        Timber.tag("set empty tag").d(empty.getText().toString());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // A privacy button replaces the privacy part and merges it again with the current type.
        // The month arrows shift the range by one month.
        switch (view.getId()) {
            case R.id.privacy_all:
                filter = "all";
                combineFilter(typefilter);
                break;
            case R.id.privacy_business:
                filter = "business";
                combineFilter(typefilter);
                break;
            case R.id.privacy_commute:
                filter = "commute";
                combineFilter(typefilter);
                break;
            case R.id.privacy_private:
                filter = "private";
                combineFilter(typefilter);
                break;
            case R.id.prevMonth:
                changeMonth(-1);
                break;
            case R.id.nextMonth:
                changeMonth(1);
                break;
            default:
                break;
        }
    }

    /**
     * A negative argument moves the range one month back; any other value, including 0, moves it
     * one month forward. Both ends are snapped to the 1st at 00:00, saved, and fetched. Example: a
     * range from the 1st of one month to the 1st of the next moves to the following month and the
     * month after it.
     */
    private void changeMonth(int i) {
        // The range is rebuilt from the saved values, not the fields, so it relies on onResume
        // having written startDate and endDate.
        dateFilter = new DateTime(Paper.book().<DateTime>read("startDate"));
        dateFilterTo = new DateTime(Paper.book().<DateTime>read("endDate"));
        if (i < 0) {   // Prev
            dateFilter = dateFilter.minusMonths(+1).withDayOfMonth(1).withTime(0, 0, 0, 0);
            dateFilterTo = dateFilterTo.minusMonths(+1).withDayOfMonth(1).withTime(0, 0, 0, 0);
        } else {     //next
            dateFilter = dateFilter.plusMonths(+1).withDayOfMonth(1).withTime(0, 0, 0, 0);
            dateFilterTo = dateFilterTo.plusMonths(+1).withDayOfMonth(1).withTime(0, 0, 0, 0);
        }
        Paper.book().write("startDate", dateFilter.toDate());
        Paper.book().write("endDate", dateFilterTo.toDate());
        Timber.wtf("startDate " + dateFilter.toString());
        SimpleDateFormat df = new SimpleDateFormat("MMM yyyy");
        datePicker.setText(dateFilter.monthOfYear().getAsText() + " " + dateFilter.getYear());
        Map<String, String> query = Utils.getStandardQuery();
        query.put("from_start_at", String.valueOf(dateFilter));
        query.put("to_start_at", String.valueOf(dateFilterTo));
        getTrips(query);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound button fields. The next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The bus registration was made in onCreate, so it is released here.
        GlobalBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows vehicles as buttons in a RecyclerView. The given set is copied into an ArrayList so
     * items can be read by position, in the set's iteration order.
     */
    private class VehicleSelectorAdapter extends RecyclerView.Adapter<VehicleSelectorAdapter.Holder> {

        private ArrayList<Vehicle> vehicleSet;

        public VehicleSelectorAdapter(Set<Vehicle> vehicleSet) {
            this.vehicleSet = new ArrayList<>(vehicleSet);
        }

        public void updateVehicles(Set<Vehicle> vehicleSet) {
            this.vehicleSet = new ArrayList<>(vehicleSet);
            Timber.d("update %s", this.vehicleSet.toString());
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.item_vehicle_selector, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Vehicle vehicle = vehicleSet.get(position);
            Timber.i(Utils.getGson().toJson(vehicle));
            holder.selectorText.setText(vehicle.getName());
            // Every vehicle button gets the active background, whatever its position.
            holder.selectorText.setBackgroundResource(R.drawable.button_active);
        }

        @Override
        public int getItemCount() {
            return vehicleSet.size();
        }

        public class Holder extends RecyclerView.ViewHolder {

            private final Button selectorText;

            public Holder(View itemView) {
                super(itemView);
                selectorText = itemView.findViewById(R.id.selector_text);
            }
        }
    }

    @OnClick({R.id.filter_all, R.id.filter_parking, R.id.filter_fuel, R.id.filter_trips})
    public void onViewClicked(View view) {
        // Each type button passes its type to combineFilter, which keeps the current privacy part.
        switch (view.getId()) {
            case R.id.filter_all:
                // An empty type is dropped from the filter string. combineFilter then clears the
                // typefilter field.
                combineFilter("");
                break;
            case R.id.filter_parking:
                combineFilter("PsRight");
                break;
            case R.id.filter_fuel:
                combineFilter("FuelEvent");
                break;
            case R.id.filter_trips:
                combineFilter("Trip");
                break;
        }
    }

    /**
     * Builds "privacy[,type]" from the current privacy part. Example: "business,Trip" with
     * "PsRight" becomes "business,PsRight". A type shorter than two characters is not appended, but
     * still replaces this.typefilter.
     */
    private void combineFilter(String typefilter) {
        String fil = "";
        // An empty privacy part becomes "all", so the merged string always starts with a privacy
        // value.
        if( filter.length() == 0) {
            filter = "all";
        }
        String[] s = filter.split(",");
        fil += s[0];
        if (typefilter.length() > 1) {
            fil += "," + typefilter;
        }
        this.typefilter = typefilter;
        filter = fil;
        // The merged string is then applied to the adapter and the radio buttons.
        updatePrivacyButtons(filter);
    }
}
