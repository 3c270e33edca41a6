/*
 * Fragment screen where the user enters a licence plate and an odometer reading to create a
 * vehicle. Text watchers track whether each field is long enough and tint the add button once both
 * are. A click validates the fields and posts a progress event. It then sends the vehicle to the
 * API and, on success, reloads the vehicle list into Paper storage before switching the main
 * fragment. Failures show an error notification and may pop the back stack. The results arrive in
 * Retrofit callbacks after the request, so each callback checks isAdded before it touches the
 * fragment.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.VehicleObj;
import io.ulu.ulu.network.VehicleResponse;
import io.ulu.ulu.network.VehiclesResponse;
import io.ulu.ulu.util.FragmentUtils;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.Validation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AddVehicleFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "addvehicel";
    private FloatingActionButton add;
    private EditText licence_plate;
    private EditText odometer;
    /**
     * Saved in onAttach so the error notification in the callbacks has a context.
     */
    private Context context;
    /**
     * Set only by the text watchers and read by enableAddButton; both start false in onCreate.
     */
    private boolean hasLicencePlate, hasOdometer;
    private NetService.Api api;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
        hasLicencePlate = false;
        hasOdometer = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_add_vehicle, container, false);
        licence_plate = (EditText) v.findViewById(R.id.licence_plate);
        odometer = (EditText) v.findViewById(R.id.odometer);

        licence_plate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hasText result is ignored here; the call runs only for its side effect on
                // the field.
                Validation.hasText(licence_plate);
                // The plate needs more than 6 characters: 7 characters sets the flag and 6 does
                // not.
                hasLicencePlate = s.toString().length() > 6;
                enableAddButton();
            }
        });
        odometer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Validation.hasText(odometer);
                // Needs at least 2 characters: "12" sets the flag and "5" does not.
                hasOdometer = s.toString().length() > 1;
                enableAddButton();
            }
        });

        add = (FloatingActionButton) v.findViewById(R.id.add);
        add.setOnClickListener(this);

        return v;
    }

    /**
     * Only changes the tint to show the form is ready. It never blocks clicks, because onClick
     * checks the fields on its own. It never resets the tint if a field becomes short again.
     */
    private void enableAddButton() {
        if(hasLicencePlate && hasOdometer) {
            // Below API 21 these tint calls are skipped and the button keeps its default colors.
            if (Build.VERSION.SDK_INT >= 21) {
                add.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
                add.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the starting "not ready" colors once the view exists; enableAddButton later
        // switches them to green and white.
        if (Build.VERSION.SDK_INT >= 21) {
            add.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            add.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_darker)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on each resume so the shared action bar shows this screen's title whenever the
        // user returns to it.
        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.add_vehicle), false, true );
        GlobalBus.getBus().post(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:

                // Nothing happens on a click unless both fields pass Validation.hasText, whatever
                // the tint shows.
                if (Validation.hasText(licence_plate) && Validation.hasText(odometer)) {
                    GlobalBus.getBus().post(new Events.ShowProgressFragment());
                    String accessToken = "Token token=" + Paper.book().read("accessToken");
                    Map<String, String> query = Utils.getStandardQuery();
                    Vehicle vehicle = new Vehicle();
                    vehicle.setLicensePlate(licence_plate.getText().toString());
                    try {
                        // The entered number is multiplied by 1000 before it is sent: "12" becomes
                        // 12000.
                        long g = Long.parseLong(odometer.getText().toString());
                        vehicle.setOdometer(g * 1000L);
                    }catch(Exception e){
                        vehicle.setOdometer(0L);
                    }
                    VehicleObj vehicleObj = new VehicleObj();
                    vehicleObj.setVehicle(vehicle);
                    Timber.d("onClick: %s" , query.toString());
                    Timber.d("onClick: %s" , Utils.getGson().toJson(vehicleObj));
                    Call<VehicleResponse> call = api.createVehicleWithoutDevice(accessToken, query, vehicleObj);
                    call.enqueue(new Callback<VehicleResponse>() {
                        @Override
                        public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                            // Hidden first so the progress view goes away whether or not the body
                            // parsed.
                            GlobalBus.getBus().post(new Events.HideProgressFragment());
                            VehicleResponse vehicleResponse = response.body();
                            // A non-null body counts as success and starts a vehicle list refresh.
                            // A null body, as with an error response, shows a notification but
                            // only while the fragment is still attached.
                            if (vehicleResponse != null) {
                                try{
                                    getVehicles();
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }else if (isAdded()){
                                Timber.d("onResponse: not");
                                Utils.raiseErrorNotification( context,licence_plate,  getString(R.string.vehicle_could_not_be_added));
                            }
                        }

                        @Override
                        public void onFailure(Call<VehicleResponse> call, Throwable t) {
                            t.printStackTrace();
                            Timber.d("onFailure: failure");
                            // getString and getActivity need an attached fragment, so the error UI
                            // and the back-stack pop are skipped once the fragment is detached.
                            if (!isAdded()) return;
                            Utils.raiseErrorNotification( context,licence_plate,  getString(R.string.an_error_has_occured));
                            getActivity().getSupportFragmentManager().popBackStack();

                        }
                    });
                }

                break;
        }
    }

    /**
     * Refreshes the stored vehicles after a create. It writes the full list to "vehicles". When
     * the list is not empty, it writes the default vehicle ID to "defaultVehicle" and the first
     * vehicle to "vehicle". It then switches the main fragment to index 0.
     */
    private void getVehicles(){
        Timber.d("getvehicels");
        String accessToken = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> query = Utils.getStandardQuery();
        Call<VehiclesResponse> call = api.vehicles(accessToken, query);
        call.enqueue(new Callback<VehiclesResponse>() {

            @Override
            public void onResponse(Call<VehiclesResponse> call, Response<VehiclesResponse> response) {

                if (response.isSuccessful()) {
                    VehiclesResponse vehiclesResponse = response.body();
                    // Relies on a successful response having a body with a vehicle list.
                    List<Vehicle> vehicles = vehiclesResponse.getVehicles();
                    Paper.book().write("vehicles", vehicles);
                    // With an empty list, "defaultVehicle" and "vehicle" keep their earlier
                    // values.
                    if ((vehicles.size() > 0)) {
                        long def = Utils.getDefaultVehicle();
                        Paper.book().write("defaultVehicle", def);
                        Paper.book().write("vehicle", vehicles.get(0));
                    }
                    Timber.d("success");
                    // Any exception from the fragment switch is printed and swallowed, so the
                    // callback itself never throws.
                    try{
                        FragmentUtils.switchMainFragment((AppCompatActivity) getActivity(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    Timber.d("fail");
                    try {
                        // Logs the server's error body. The IOException from reading it is only
                        // printed.
                        Timber.d(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VehiclesResponse> call, Throwable t) {
                t.printStackTrace();
                // On a network failure, the screen is popped if it is still attached, which ends
                // the add flow.
                if (isAdded()) getActivity().getSupportFragmentManager().popBackStack();
                Timber.tag("failure").d("in vehicles");
            }
        });

    }
}
