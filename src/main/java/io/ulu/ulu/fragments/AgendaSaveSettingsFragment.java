/*
 * Lets the user pick a value for one of three agenda settings, chosen by type: one alert-me
 * option, one parking-time option, or any number of calendars. onAttach picks the title and row
 * labels. onCreateView preselects rows from saved preferences and feeds taps into selectedRows,
 * which is shared with the adapter. The save menu item sets isDone and runs onBack, which writes
 * the choice to preferences and to the stored user, sends the user to the server and pops the
 * screen. The home button runs onBack with isDone false, which pops without saving.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.LoginResponse;
import io.ulu.ulu.network.UpdateUserObj;
import io.ulu.ulu.network.User;
import io.ulu.ulu.util.AgendaConstants;
import io.ulu.ulu.util.AgendaHelper;
import io.ulu.ulu.util.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgendaSaveSettingsFragment extends Fragment {
    private Context context;
    private String title;
    private String[] values;
    private AgendaSaveSettingsAdapter adapter;
    /**
     * Row positions into values. The adapter holds this same list, so every change here is what it
     * draws.
     */
    private ArrayList<Integer> selectedRows = new ArrayList<>();

    /**
     * Set only by the save item. It tells onBack whether to save before leaving.
     */
    private boolean isDone = false;
    private Integer type;
    /**
     * Filled in onAttach for type 2 only. Row i of values is agendas.get(i).name, so a row
     * position maps back to a calendar id.
     */
    private ArrayList<AgendaHelper.AgendaCalendarModel> agendas;

    /** For the system, which rebuilds the screen from its arguments after a rotation or restore. */
    public AgendaSaveSettingsFragment() {
    }

    /**
     * The type is also stored in the arguments, so a rebuild through the empty constructor reads
     * the same type back in onAttach.
     */
    public AgendaSaveSettingsFragment(Integer type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // getInt returns 0 when the key is missing, which opens the alert-me variant.
        if (type == null) type = requireArguments().getInt("type");
        // type: 0 = alert me, 1 = parking time, 2 = select agendas
        switch (type) {
            case 0:
                title = getString(R.string.agenda_alert_me);
                values = getResources().getStringArray(R.array.alert_me_values);
                break;
            case 1:
                title = getString(R.string.agenda_parking_time);
                values = getResources().getStringArray(R.array.parking_time_values);
                break;
            case 2:
                title = getString(R.string.agenda_select_agendas);
                agendas = AgendaHelper.getCalendars(context);
                values = new String[agendas.size()];
                for (int i = 0; i < agendas.size(); i++) {
                    values[i] = agendas.get(i).name;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Asks the host, through the event bus, to show a back button for this screen.
        GlobalBus.getBus().post(new Events.EnableBackButton());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_agenda_save_settings, container, false);

        //change title of app bar
        Events.RestoreActionBarEvent abe = new Events.RestoreActionBarEvent(title, false, true, true);
        // The title was chosen in onAttach, which runs before onCreateView.
        GlobalBus.getBus().post(abe);

        ListView listView = (ListView) v.findViewById(R.id.listView_fragment_agenda_save_settings);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Types 0 and 1 keep exactly one selected row, replacing the old one. Type 2 toggles
            // the tapped row in or out.
            switch (type) {
                case 0:
                case 1:
                    selectedRows.clear();
                    selectedRows.add(i);
                    break;
                case 2:
                    if(selectedRows.contains(i)) {
                        // The cast makes remove(Object) drop the value i. Without it, remove(int)
                        // would drop the element at index i.
                        selectedRows.remove((Integer) i);
                    } else {
                        selectedRows.add(i);
                    }
                    break;

            }
            adapter.refreshSelectedRows(selectedRows);
        });

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        switch (type) {
            case 0:
                // The stored value is a row index, and row 0 is used when nothing was saved.
                int selectedAlertString = preferences.getInt("agenda_settings_alert_me", 0);
                selectedRows.add(selectedAlertString);
                break;
            case 1:
                int selectedParkingString = preferences.getInt("agenda_settings_parking time", 0);
                selectedRows.add(selectedParkingString);
                break;
            case 2:
                String[] selectedAgendas = AgendaHelper.getSelectedAgendas(context);
                if(null != selectedAgendas) {
                    // Saved ids are matched against the current calendar list, so an id whose
                    // calendar is no longer listed selects no row.
                    for (int i  = 0; i < agendas.size(); i++) {
                        for (String selected: selectedAgendas) {
                            if (agendas.get(i).id.equals(selected)) {
                                selectedRows.add(i);
                            }
                        }
                    }
                }
                break;
        }

        adapter = new AgendaSaveSettingsAdapter(context, values, selectedRows);
        listView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_agenda_save, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBack();
                break;
            case R.id.menu_save:
                onClickDone();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onBack() {
        if (!isDone) {
            GlobalBus.getBus().post(new Events.PopLastFragment());
        } else {
            // Keeps the screen open and resets isDone, so a later home press leaves without
            // saving.
            if (selectedRows.size() == 0){
                Toast.makeText(context, "Please select at least one calendar", Toast.LENGTH_LONG).show();
                isDone = false;
                return;
            }

            User user = Paper.book().read("user", null);
            // With no stored user, nothing is saved and the screen stays open.
            if (null == user) return;

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            switch (type) {
                case 0:
                    // For types 0 and 1, selectedRows holds exactly one entry: the row index that
                    // is also kept in preferences.
                    int alertMeSelected = selectedRows.get(0);
                    editor.putInt("agenda_settings_alert_me", alertMeSelected);
                    int alertMeTime;
                    // Rows 0 and 1 map to 0 and 1 minutes, row 2 maps to 5 minutes, and later rows
                    // take their minutes from AgendaConstants.ALERT_ME_VALUES at the same index.
                    switch (alertMeSelected) {
                        case 0:
                        case 1:
                            alertMeTime = alertMeSelected;
                            break;
                        case 2:
                            alertMeTime = 5;
                            break;
                        default:
                            alertMeTime = AgendaConstants.ALERT_ME_VALUES[alertMeSelected];
                            break;
                    }
                    user.setAgendaDepartureAlertTimeInMinutes(alertMeTime);
                    break;
                case 1:
                    int parkingSelected = selectedRows.get(0);
                    editor.putInt("agenda_settings_parking time", parkingSelected);
                    int parkingTime;
                    // Row 0 means 0 minutes and row 1 means 5. Later rows read
                    // AgendaConstants.PARKING_TIME_VALUES at the same index.
                    switch (parkingSelected) {
                        case 0:
                            parkingTime = 0;
                        break;
                        case 1:
                            parkingTime = 5;
                            break;
                        default:
                            parkingTime = AgendaConstants.PARKING_TIME_VALUES[parkingSelected];
                            break;
                    }
                    user.setAgendaParkingTimeInMinutes(parkingTime);
                    break;
                case 2:
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Turns positions into calendar names. The names are then matched back to ids
                    // against a freshly read calendar list.
                    for (Integer i : selectedRows) {
                        arrayList.add(values[i]);
                    }

                    ArrayList<String> duplicatesRemoved = Utils.removeDuplicates(arrayList);
                    ArrayList<AgendaHelper.AgendaCalendarModel> calendars = AgendaHelper.getCalendars(context);
                    StringBuilder builder = new StringBuilder();
                    // Ids follow the calendar list order, and every calendar whose name matches is
                    // included. With Work and Home selected on calendars 3 and 7, the builder
                    // holds "3,7,".
                    for (AgendaHelper.AgendaCalendarModel calendar: calendars) {
                        for (String name: duplicatesRemoved) {
                            if(name.equals(calendar.name)) {
                                builder.append(calendar.id).append(",");
                            }
                        }
                    }

                    String saveObject = builder.toString();
                    // Preferences keep the trailing comma. The user field gets the text without
                    // its last character, so "3,7," becomes "3,7".
                    editor.putString("agenda_settings_selected_agendas", saveObject);
                    user.setCurrentEnabledAgenda(saveObject.substring(0, saveObject.length() - 1));
                    break;
            }

            // The stored user and the preferences are written before the request, so the device
            // keeps the choice whatever the server replies.
            Paper.book().write("user", user);
            editor.apply();
            updateUser(user);
            GlobalBus.getBus().post(new Events.PopLastFragment());
        }
    }

    private void updateUser(User user) {
        UpdateUserObj updateUserObj = new UpdateUserObj();
        updateUserObj.setUser(user);

        // Builds the authorization header from the access token kept in Paper storage.
        String token = "Token token=" + Paper.book().read("accessToken");
        Call<LoginResponse> call = Utils.getApi().updateUser(token, Utils.getStandardQuery(), updateUserObj);
        // Both callbacks are empty, so the screen neither waits for nor reacts to the server.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

            }
        });
    }

    private void onClickDone() {
        // The flag is set before onBack so that onBack takes the saving path.
        isDone = true;
        onBack();
    }
}
