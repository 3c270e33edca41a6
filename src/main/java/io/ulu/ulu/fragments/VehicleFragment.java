/*
 * Lists the user's vehicles and navigates to the add-vehicle and damage-report screens. The list
 * first shows vehicles cached in Paper under "vehicles". On each resume it requests the list from
 * the server, writes the result back to the same cache and rebuilds the adapter. The fragment
 * registers on the global bus in onResume and unregisters in onDestroyView; in between it receives
 * refresh and message events. showVehicleDetails posts an event carrying a vehicle id for another
 * subscriber.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.fragments.damage.DamageReportFragment;
import io.ulu.ulu.network.Address;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.VehiclesResponse;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.VehicleAdapter;
import io.ulu.ulu.util.ViewUtils;
import io.ulu.ulu.views.ClearableAutoCompleteTextView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class VehicleFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "Vehicle";
    private NetService.Api api;
    private Address currentPoi;
    private ClearableAutoCompleteTextView home_address;
    private Context context;
    private RecyclerView listView;
    /**
     * Null until the cache or the server supplies a list; restoreAdapter does nothing while it is
     * null.
     */
    private List<Vehicle> vehicles;
    private FloatingActionButton addVehicle;
    private Button damageReport;
    private View buttonsWrap;

    public VehicleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
    }

    @Subscribe
    public void onMessage(Events.MessageEvent ev) {
        // Message events are only logged.
        Timber.tag(TAG).d("onMessage: %s", ev.getMessage());
    }

    @Subscribe
    public void refreshList(Events.RefreshVehicleList s) {
        // A refresh event reattaches the current adapter; no data is fetched.
        resetAdapterState();
    }

    /**
     * Setting the same adapter again makes the RecyclerView lay out its items anew from that
     * adapter's current data; with no adapter set, it stays empty.
     */
    private void resetAdapterState() {
        RecyclerView.Adapter adapter = listView.getAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in onResume; after this the fragment receives no bus
        // events until it is registered again.
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vehicles, container, false);
        // Returns the default null when nothing has been cached yet, which leaves the list empty
        // until the server responds.
        vehicles = Paper.book().read("vehicles", null);
        listView = (RecyclerView) view.findViewById(R.id.listView);
        // Uses the context stored in onAttach, which runs before onCreateView.
        listView.setLayoutManager(new LinearLayoutManager(context));
        addVehicle = (FloatingActionButton) view.findViewById(R.id.addVehicle);
        addVehicle.setOnClickListener(this);
        damageReport = (Button)view.findViewById(R.id.damage_report);
        damageReport.setOnClickListener(this);
        buttonsWrap = view.findViewById(R.id.buttons_wrap);
        // The title is posted once per view creation, not on each resume.
        Events.RestoreActionBarEvent ev = new Events.RestoreActionBarEvent(getString(R.string.my_car), false, true);
        GlobalBus.getBus().post(ev);
        ViewUtils.showView(damageReport, buttonsWrap);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The cached list is shown before the network request is sent. Any exception is
            // swallowed; one thrown by restoreAdapter also skips the request, but bus registration
            // still runs.
            restoreAdapter();
            requestVehicles();
        } catch (Exception ex) {
        }
        try{
            // Registration repeats on every resume while the view lives. A bus that rejects a
            // repeated subscriber, as greenrobot EventBus does, throws here, and the catch absorbs
            // it.
            GlobalBus.getBus().register(this);
        }catch(Exception e){
        }
    }

    private void restoreAdapter() {
        Timber.tag("ss").d("restoreAdapter: ");
        if (vehicles != null) {
            // A new adapter is built on every call from the current vehicles list.
            VehicleAdapter adapter = new VehicleAdapter(context, vehicles);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void showVehicleDetails(Long id) {
        Events.ShowVehicleEvent ev = new Events.ShowVehicleEvent(id);
        // The fragment only posts the id; opening the details is left to whichever subscriber
        // handles ShowVehicleEvent.
        GlobalBus.getBus().post(ev);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addVehicle:
                FragmentManager fm = getActivity().getSupportFragmentManager();

                AddVehicleFragment addVehicleFragment = new AddVehicleFragment();
                // Replacing the container and adding a back-stack entry lets Back return to this
                // list.
                fm.beginTransaction()
                        .replace(R.id.container, addVehicleFragment, "addVehicleFragment")
                        .addToBackStack("addVehicleFragment")
                        .commit();
                break;
            case R.id.damage_report:
                FragmentManager fm1 = getActivity().getSupportFragmentManager();

                DamageReportFragment fragment = new DamageReportFragment();
                // Uses the same container and back-stack pattern as the add-vehicle branch.
                fm1.beginTransaction()
                        .replace(R.id.container, fragment, "damageReportFragment")
                        .addToBackStack("damageReportFragment")
                        .commit();
                break;
        }
    }

    private void requestVehicles() {
        final String access_token = Paper.book().read("accessToken");
        Map<String, String> queries = Utils.getStandardQuery();
        String accessTokenHeader = "Token token=" + access_token;
        // Sends the stored token in the "Token token=<value>" header together with the standard
        // query map.
        Call<VehiclesResponse> vehiclesResponse = api.vehicles(accessTokenHeader, queries);
        vehiclesResponse.enqueue(new Callback<VehiclesResponse>() {
            @Override
            public void onResponse(Call<VehiclesResponse> call, Response<VehiclesResponse> response) {
                if (response.isSuccessful()) {
                    //get result
                    VehiclesResponse vehiclesResponse = response.body();
                    // The server list replaces the field and the cache, so the next onCreateView
                    // shows it before any request completes.
                    vehicles = vehiclesResponse.getVehicles();
                    // Save to storage
                    Paper.book().write("vehicles", vehicles);
                    Timber.tag("vehicles").d("onResponse: %s", vehicles);
                    // Restore adapter
                    restoreAdapter();
                } else {
                    // An unsuccessful response only logs its error body, and the displayed list
                    // stays unchanged; reading that body can throw IOException.
                    try {
                        Timber.tag("er").d(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VehiclesResponse> call, Throwable t) {
                // On transport failure the cached list stays on screen and the error is only
                // logged.
                t.printStackTrace();
                Timber.tag("failure").d("in vehicles");
            }
        });
    }
}
