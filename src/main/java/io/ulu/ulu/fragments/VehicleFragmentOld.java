/*
 * Shows the user's own vehicles screen. When the view is created it reads the vehicle list cached
 * under "vehicles" in Paper storage, wires the add button, and posts an action-bar event titled
 * with the my_car string. Each resume asks the server for the vehicle list with the stored access
 * token, and a successful reply overwrites the "vehicles" cache entry. Bus registration happens in
 * onCreate and removal in onDestroyView. The add button swaps in AddVehicleFragment with a
 * back-stack entry, so Back returns here.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.VehiclesResponse;
import io.ulu.ulu.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class VehicleFragmentOld extends Fragment implements View.OnClickListener {
    private static final String TAG = "Vehicle";
    private FloatingActionButton addVehicle;
    private Context context;
    private NetService.Api api;
    private ListView listView;
    private List<Vehicle> vehicles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes this fragment to bus events such as MessageEvent until onDestroyView
        // unregisters it.
        GlobalBus.getBus().register(this);
        api = Utils.getApi();
    }

    @Subscribe
    public void onMessage(Events.MessageEvent event) {
        Timber.tag(TAG).d("onMessage: %s", event.getMessage());
    }

    @Override
    public void onDestroyView() {
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicles, container, false);
        // The null default leaves vehicles null when nothing has been cached yet.
        vehicles = Paper.book().read("vehicles", null);
        listView = view.findViewById(R.id.listView);
        addVehicle = view.findViewById(R.id.addVehicle);
        addVehicle.setOnClickListener(this);
        // The host that listens on the bus for RestoreActionBarEvent applies the title and flags;
        // this fragment only posts it.
        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.my_car), false, true);
        GlobalBus.getBus().post(event);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the refresh is swallowed, so resume always completes.
        try {
            restoreAdapter();
            requestVehicles();
        } catch (Exception ignored) {
        }
    }

    /**
     * Only writes a debug log; it does not bind anything to listView.
     */
    private void restoreAdapter() {
        Timber.tag("ss").d("restoreAdapter: ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Navigation to the details screen is left to whichever bus subscriber handles
     * ShowVehicleEvent.
     */
    public void showVehicleDetails(Long id) {

        Events.ShowVehicleEvent event = new Events.ShowVehicleEvent(id);
        GlobalBus.getBus().post(event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.addVehicle) {
            AddVehicleFragment addVehicleFragment = new AddVehicleFragment();
            // Replace plus addToBackStack means pressing Back pops AddVehicleFragment and restores
            // this fragment.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    addVehicleFragment, "addVehicleFragment").addToBackStack("addVehicleFragment").commit();
        }
    }

    private void requestVehicles() {
        // String concatenation turns a null token into the literal text "null" rather than
        // failing.
        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> map = Utils.getStandardQuery();
        Call<VehiclesResponse> call = api.vehicles(token, map);
        // enqueue returns at once; Retrofit delivers the callbacks later, on the main thread on
        // Android.
        call.enqueue(new Callback<VehiclesResponse>() {
            @Override
            public void onResponse(Call<VehiclesResponse> call, Response<VehiclesResponse> response) {
                if (response.isSuccessful()) {
                    List<Vehicle> v = response.body().getVehicles();
                    // Only the cache is updated here, not the vehicles field, so the new list is
                    // seen the next time the view is created.
                    Paper.book().write("vehicles", v);
                    Timber.tag("vehicles").d("onResponse: %s", v.toArray().toString());
                    restoreAdapter();
                } else {
                    try {
                        // Reading the error body can throw IOException, which is only printed.
                        Timber.tag("er").d(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VehiclesResponse> call, Throwable t) {
                // Network or conversion failures are only logged; the screen shows no message.
                t.printStackTrace();
                Timber.tag("failure").d("in vehicles");
            }
        });
    }
}
