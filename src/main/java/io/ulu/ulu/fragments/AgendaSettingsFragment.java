/*
 * The main agenda settings screen. It shows the current alert-me and parking-time choices, opens
 * AgendaSaveSettingsFragment with type 0, 1 or 2 for each editable row, and can disconnect the
 * agenda. onResume refreshes the labels from the row indices saved in preferences, so coming back
 * from a settings screen through the back stack shows the new choice. Disconnecting resets the
 * agenda preferences and the stored user and sends the user to the server. It then pops this
 * screen at once while the request runs.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.LoginResponse;
import io.ulu.ulu.network.UpdateUserObj;
import io.ulu.ulu.network.User;
import io.ulu.ulu.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AgendaSettingsFragment extends Fragment implements View.OnClickListener  {
    private TextView tvAlertMeDetail;
    private TextView tvParkingTimeDetail;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_agenda_settings, container, false);

        //change title of app bar
        GlobalBus.getBus().post(new Events.RestoreActionBarEvent(getString(R.string.agenda_settings), false, true, true));

        tvAlertMeDetail = (TextView) v.findViewById(R.id.tvAlertMeDetail_fragment_agenda_settings);
        tvParkingTimeDetail = (TextView) v.findViewById(R.id.tvParkingTimeDetail_fragment_agenda_settings);

        v.findViewById(R.id.llAlertMe_fragment_agenda_settings).setOnClickListener(this);
        v.findViewById(R.id.llParkingTime_fragment_agenda_settings).setOnClickListener(this);
        v.findViewById(R.id.tvSelectAgendas_fragment_agenda_settings).setOnClickListener(this);
        v.findViewById(R.id.imgBtnDisconnect_fragment_agenda_settings).setOnClickListener(this);

        return v;
    }

    private void onBack() {
        Timber.d("on back");
        GlobalBus.getBus().post(new Events.PopLastFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so the back button is requested again when returning from a
        // child screen.
        GlobalBus.getBus().post(new Events.EnableBackButton());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // These preferences hold row indices into the string arrays below, and default to row 0.
        int alertMeIndex = preferences.getInt("agenda_settings_alert_me", 0);
        int parkingTimeIndex = preferences.getInt("agenda_settings_parking time", 0);

        // The labels are set only when onCreateView has found both views.
        if (null != tvAlertMeDetail && null != tvParkingTimeDetail) {
            String alertMeString = context.getResources().getStringArray(R.array.alert_me_values)[alertMeIndex];
            String parkingTimeString = context.getResources().getStringArray(R.array.parking_time_values)[parkingTimeIndex];

            // Removes every " departure" substring from the alert label before it is shown.
            tvAlertMeDetail.setText(alertMeString.replace(" departure", ""));
            tvParkingTimeDetail.setText(parkingTimeString);
        }
    }

    @Override
    public void onClick(View view) {
        // settings type: 0 = alert me, 1 = parking time, 2 = select agendas
        switch (view.getId()) {
            case R.id.llAlertMe_fragment_agenda_settings:
                openSaveSettings(0);
                break;
            case R.id.llParkingTime_fragment_agenda_settings:
                openSaveSettings(1);
                break;
            case R.id.tvSelectAgendas_fragment_agenda_settings:
                openSaveSettings(2);
                break;
            case R.id.imgBtnDisconnect_fragment_agenda_settings:
                disconnectAgenda();
                break;
        }
    }

    private void openSaveSettings(Integer type) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // Replaces this screen and adds it to the back stack. Going back restores this fragment,
        // and its onResume refreshes the labels.
        ft.replace(R.id.container, new AgendaSaveSettingsFragment(type), "agendaSaveSettingsFragment").addToBackStack("agendaSaveSettingsFragment").commit();
    }

    private void disconnectAgenda() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // Resets both indices to row 0, clears the selected ids and sets the disconnected flag.
        editor.putInt("agenda_settings_alert_me", 0);
        editor.putInt("agenda_settings_parking time", 0);
        editor.putString("agenda_settings_selected_agendas", "");
        editor.putBoolean("agenda_is_disconnected", true);
        editor.apply();

        // The stored user is reset and the request starts before the screen leaves.
        updateUser();

        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        Toast.makeText(context, "Agenda disconnected", Toast.LENGTH_LONG).show();
        // Pops at once, so the server reply arrives later through the callbacks.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void updateUser() {
        User user = Paper.book().read("user", null);
        if (null == user) return;

        // These values match the cleared preferences: 0 minutes for both times and no enabled
        // agenda.
        user.setAgendaDepartureAlertTimeInMinutes(0);
        user.setAgendaParkingTimeInMinutes(0);
        user.setCurrentEnabledAgenda("");
        Paper.book().write("user", user);

        UpdateUserObj updateUserObj = new UpdateUserObj();
        updateUserObj.setUser(user);

        String token = "Token token=" + Paper.book().read("accessToken");
        Call<LoginResponse> call = Utils.getApi().updateUser(token, Utils.getStandardQuery(), updateUserObj);
        // The request runs without waiting; a failed or rejected update is logged and shown to the user.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (!response.isSuccessful()) {
                    reportUpdateFailure("update user failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                reportUpdateFailure("update user failed: " + t);
            }
        });
    }

    /**
     * Logs the message. The toast uses the application context because the callback can arrive
     * after this fragment has been popped.
     */
    private void reportUpdateFailure(String message) {
        Timber.e("%s", message);
        Toast.makeText(context.getApplicationContext(), "Agenda could not be disconnected on the server", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Only the home item is handled here, and it leaves without changing anything.
                onBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
