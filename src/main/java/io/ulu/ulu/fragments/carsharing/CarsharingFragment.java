/*
 * Entry screen of the car-sharing flow: cards for searching by vehicle and by date/time and a
 * bookings link each post a Carsharing bus event, and a bus subscriber elsewhere does the
 * navigation. Each resume enables the back button, registers on the bus, deletes any stored
 * "CurrentBooking", and fetches company settings. Non-null settings are cached under
 * "CarsharingCompanySettings" for later screens. Bus registration happens in onResume and removal
 * in onDestroyView.
 */
package io.ulu.ulu.fragments.carsharing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.fragments.AddVehicleFragment;
import io.ulu.ulu.network.Address;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.carsharing.CompanySettings;
import io.ulu.ulu.network.carsharing.CompanySettingsResponse;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.views.ClearableAutoCompleteTextView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CarsharingFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "Carsharing";
    private FloatingActionButton addVehicle;
    private Context context;
    private NetService.Api api;
    private RecyclerView listView;
    private List<Vehicle> vehicles;
    /**
     * The cards map to layout ids row (location), row2 (vehicle) and row3 (date/time), and onClick
     * switches on those ids.
     */
    private CardView searchByLocation, searchByVehicle, searchByDateTime;
    private TextView viewBookings;
    private Address currentPoi;
    private ClearableAutoCompleteTextView home_address;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        View view = inflater.inflate(R.layout.fragment_carsharing, container, false);
        searchByLocation = view.findViewById(R.id.row);
        searchByVehicle = view.findViewById(R.id.row2);
        searchByDateTime = view.findViewById(R.id.row3);
        viewBookings = view.findViewById(R.id.view_bookings);
        searchByLocation.setOnClickListener(this);
        searchByDateTime.setOnClickListener(this);
        searchByVehicle.setOnClickListener(this);
        viewBookings.setOnClickListener(this);
        // Posted on every view creation, so returning from the back stack restores the book_a_car
        // title.
        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.book_a_car), false, true);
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
        // Tells the host to show its back button; this fragment has no subscriber for that event.
        GlobalBus.getBus().post(new Events.EnableBackButton());
        // EventBus throws if the subscriber is already registered, which happens when the fragment
        // resumes again without its view being destroyed; the catch absorbs that.
        try {
            GlobalBus.getBus().register(this);
        } catch (Exception ignored) {
        }
        try {
            // Dropping the stored booking makes each visit start a fresh booking;
            // CarsharingVehiclesFragment reads "CurrentBooking" to narrow vehicles by date range.
            Paper.book().delete("CurrentBooking");
        } catch (Exception ignored) {
        }
        // Runs on every resume, so the cached settings are refreshed each time the screen is
        // shown.
        fetchCompanySettings();
    }

    private void fetchCompanySettings() {
        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> map = Utils.getStandardQuery();
        Call<CompanySettingsResponse> call = api.getCompanySettings(token, map);
        call.enqueue(new Callback<CompanySettingsResponse>() {
            @Override
            public void onResponse(Call<CompanySettingsResponse> call, Response<CompanySettingsResponse> response) {
                // On an unsuccessful reply body() is null, and the resulting NullPointerException
                // is caught, leaving any earlier cached settings in place.
                try {
                    CompanySettings companySettings = response.body().getCompanySettings();
                    // A null settings object is not written, so a previously cached value
                    // survives.
                    if (companySettings != null)
                        Paper.book().write("CarsharingCompanySettings", companySettings);
                } catch (Exception ignored) {
                }
            }

            // Failures are ignored; the cache keeps whatever was stored before.
            @Override
            public void onFailure(Call<CompanySettingsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // Each case posts an event instead of navigating, so the activity's bus handlers decide
        // which screen appears.
        switch (v.getId()) {
            // Reached only if a view with the addVehicle id uses this listener; onCreateView wires
            // just row, row2, row3 and view_bookings.
            case R.id.addVehicle:
                AddVehicleFragment addVehicleFragment = new AddVehicleFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        addVehicleFragment, "addCarsharingFragment").addToBackStack("addCarsharingFragment").commit();
                break;
            case R.id.row2:
                Events.Carsharing.VehicleFragmentEvent vehicleFragmentEvent = new Events.Carsharing.VehicleFragmentEvent();
                GlobalBus.getBus().post(vehicleFragmentEvent);
                break;
            case R.id.row3:
                Events.Carsharing.TimeFragmentEvent timeFragmentEvent = new Events.Carsharing.TimeFragmentEvent();
                GlobalBus.getBus().post(timeFragmentEvent);
                break;

            // Opens the bookings history through a HistoryEvent on the bus.
            case R.id.view_bookings:
                Events.Carsharing.HistoryEvent historyEvent = new Events.Carsharing.HistoryEvent();
                GlobalBus.getBus().post(historyEvent);
                break;
        }
    }
}
