/*
 * Lets the user pick a car-sharing vehicle. On resume it shows a loading message, reads the
 * in-progress "CurrentBooking", draws any vehicles cached under "vehicles", and then requests
 * vehicle groups. The request body always asks for vehicles and carries the booking's date range
 * when there is one. A successful reply caches the groups under "CarsharingVehicles", flattens
 * their vehicles into the vehicles list and rebuilds the adapter, or shows a no-vehicles message
 * when none come back. Typing in the search view filters the adapter. Bus registration happens in
 * onResume and removal in onDestroyView.
 */
package io.ulu.ulu.fragments.carsharing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.fragments.AddVehicleFragment;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.carsharing.Booking;
import io.ulu.ulu.network.carsharing.CarsharingDataObj;
import io.ulu.ulu.network.carsharing.Data;
import io.ulu.ulu.network.carsharing.Options;
import io.ulu.ulu.network.carsharing.VehicleGroup;
import io.ulu.ulu.network.carsharing.VehicleGroupsResponse;
import io.ulu.ulu.util.CarsharingVehicleAdapter;
import io.ulu.ulu.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CarsharingVehiclesFragment extends Fragment implements View.OnClickListener, SearchView.OnQueryTextListener {
    private static final String TAG = "Vehicle";
    private Context context;
    private NetService.Api api;
    private RecyclerView listView;
    private List<Vehicle> vehicles;
    private CarsharingVehicleAdapter adapter;
    private Booking currentBooking;
    private TextView messageView;
    /**
     * Package-private, unlike the other fields.
     */
    SearchView searchView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
    }

    @Subscribe
    public void onMessage(Events.MessageEvent event) {
        Timber.tag(TAG).d("onMessage: %s", event.getMessage());
    }

    @Subscribe
    public void refreshList(Events.RefreshVehicleList event) {
        {
            resetAdapterState();
        }
    }

    // Re-attaches the current adapter so the list is redrawn
    private void resetAdapterState() {
        RecyclerView.Adapter adapter = listView.getAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carsharing_vehicles, container, false);
        // The cached list lets restoreAdapter show something on resume before the server replies.
        vehicles = Paper.book().read("vehicles", null);
        listView = view.findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(context));
        messageView = view.findViewById(R.id.messageView);
        // Registering this fragment routes typing to onQueryTextChange, which filters the adapter.
        searchView = (SearchView) view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The loading text stays visible until a successful reply either replaces it or hides
            // the view.
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getString(R.string.loading));
        } catch (Exception ignored) {
        }
        // Null when no booking is in progress, for example after CarsharingFragment deleted it on
        // resume.
        currentBooking = Paper.book().read("CurrentBooking", null);
        try {
            // If restoreAdapter throws, the catch also skips the request, because both calls share
            // one try block.
            restoreAdapter();
            requestCarsharingVehicles();
        } catch (Exception ignored) {
        }
        try {
            // The catch absorbs EventBus's exception when the fragment is already registered from
            // an earlier resume.
            GlobalBus.getBus().register(this);
        } catch (Exception ignored) {
        }
        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.select_vehicle), false, true, true);
        GlobalBus.getBus().post(event);
    }

    /**
     * Builds a new adapter around the current vehicles list whenever that list exists.
     */
    private void restoreAdapter() {
        Timber.tag("ss").d("restoreAdapter: ");
        if (vehicles != null) {
            adapter = new CarsharingVehicleAdapter(context, vehicles);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Posts a ShowVehicleEvent so a bus subscriber can open that vehicle's details.
     */
    public void showVehicleDetails(Long id) {

        Events.ShowVehicleEvent event = new Events.ShowVehicleEvent(id);
        GlobalBus.getBus().post(event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // onCreateView sets this fragment as click listener on no view, so this branch runs only
        // if other code wires it.
        if (id == R.id.addVehicle) {
            AddVehicleFragment addVehicleFragment = new AddVehicleFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    addVehicleFragment, "addVehicleFragment").addToBackStack("addVehicleFragment").commit();
        }
    }

    private void requestCarsharingVehicles() {
        // A list must exist for the reply loop to add to, and clearing it makes the reply replace
        // cached entries instead of being appended to them.
        if (vehicles == null) {
            vehicles = new ArrayList<>();
        }
        try {
            vehicles.clear();
        } catch (Exception ignored) {
        }

        messageView.setVisibility(View.VISIBLE);
        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> map = Utils.getStandardQuery();
        Data data = new Data();
        Options options = new Options();
        options.setIncludeVehicles(true);
        data.setOptions(options);
        // The date range is sent only when a booking is in progress and carries a non-null range;
        // otherwise the request has no date filter.
        if (currentBooking != null) {
            String daterange = currentBooking.getDaterange();
            if (daterange != null) {
                data.setDaterange(daterange);
            }
        }
        CarsharingDataObj carsharingDataObj = new CarsharingDataObj();
        carsharingDataObj.setData(data);

        Call<VehicleGroupsResponse> call = api.getVehicleGroups(token, carsharingDataObj, map);
        call.enqueue(new Callback<VehicleGroupsResponse>() {
            @Override
            public void onResponse(Call<VehicleGroupsResponse> call, Response<VehicleGroupsResponse> response) {
                if (response.isSuccessful()) {
                    List<VehicleGroup> vehicleGroups = response.body().getVehicleGroups();
                    // The full group structure is cached separately from the flattened vehicles
                    // list.
                    Paper.book().write("CarsharingVehicles", vehicleGroups);
                    Timber.tag("vehicles").d("onResponse: %s", Utils.getGson().toJson(vehicleGroups));
                    try {
                        // For example, groups holding 2 and 3 vehicles yield 5 entries in group
                        // order. A null group or vehicle list throws, and the catch keeps whatever
                        // was added before it.
                        for (VehicleGroup vehicleGroup : vehicleGroups) {
                            for (Vehicle vehicle : vehicleGroup.getVehicles()){
                                vehicles.add(vehicle);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With no vehicles the message switches from loading to no-vehicles and stays
                    // visible; the else covers only the hide call, so restoreAdapter runs in both
                    // cases.
                    if (vehicles.size() == 0){
                        messageView.setText(context.getString(R.string.carsharing_no_vehicles));
                    }else
                    messageView.setVisibility(View.GONE);
                    restoreAdapter();
                } else {
                    // On an error reply the loading message stays visible.
                    try {
                        Timber.tag("er").d(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleGroupsResponse> call, Throwable t) {
                t.printStackTrace();
                Timber.tag("failure").d("in vehicles");
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView handle submit its default way; filtering is done as the
        // user types.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Text typed before the first adapter exists is not applied.
        if (adapter != null) {
            adapter.getFilter().filter(query);
        }
        // Returning true marks the change as handled by this listener.
        return true;
    }
}
