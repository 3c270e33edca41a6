/*
 * Shown when connecting an agenda. It lists every device calendar by name, lets the user toggle
 * any number of them, and on done or home saves the chosen calendar ids and opens the agenda
 * screen. Taps change selectedRows, which the shared adapter draws as check marks. onBack requires
 * at least one selection. It then stores the ids in preferences, updates the stored user with
 * fixed alert and parking times and sends it, and starts an agenda sync. After a progress dialog
 * it switches the main screen to the agenda menu entry.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.LoginResponse;
import io.ulu.ulu.network.UpdateUserObj;
import io.ulu.ulu.network.User;
import io.ulu.ulu.util.AgendaHelper;
import io.ulu.ulu.util.AgendaNetworkManager;
import io.ulu.ulu.util.FragmentUtils;
import io.ulu.ulu.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgendaSelectToConnectFragment extends Fragment {
    private Context context;
    private String[] values;
    private AgendaSaveSettingsAdapter adapter;
    /**
     * Row positions, held in the same list object the adapter reads.
     */
    private ArrayList<Integer> selectedRows = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Row i of values is the name of calendar i at attach time. onBack reads the calendar list
        // again to find the ids.
        ArrayList<AgendaHelper.AgendaCalendarModel> agendas = AgendaHelper.getCalendars(context);
        values = new String[agendas.size()];
        for (int i = 0; i < agendas.size(); i++) {
            values[i] = agendas.get(i).name;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_agenda_save_settings, container, false);

        //change title of app bar
        Events.RestoreActionBarEvent abe = new Events.RestoreActionBarEvent(getString(R.string.agenda_select_agendas), false, true, true);
        GlobalBus.getBus().post(abe);

        ListView listView = (ListView) v.findViewById(R.id.listView_fragment_agenda_save_settings);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // A tap toggles the row. The Integer cast removes by value, not by index.
            if(selectedRows.contains(i)) {
                selectedRows.remove((Integer) i);
            } else {
                selectedRows.add(i);
            }
            adapter.refreshSelectedRows(selectedRows);
        });

        adapter = new AgendaSaveSettingsAdapter(context, values, selectedRows);
        listView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_agenda_done, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and done both take the same saving path.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_done) {
            onBack();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onBack() {
        if (selectedRows.size() == 0){
            Toast.makeText(context, R.string.agenda_select_one, Toast.LENGTH_LONG).show();
            return;
        }

        ArrayList<String> arrayList = new ArrayList<>();
        for (Integer i : selectedRows) {
            arrayList.add(values[i]);
        }

        ArrayList<AgendaHelper.AgendaCalendarModel> calendars = AgendaHelper.getCalendars(context);
        StringBuilder builder = new StringBuilder();
        // Every calendar with a matching name gets its id appended with a trailing comma, in
        // calendar list order, for example "3,7,".
        for (AgendaHelper.AgendaCalendarModel calendar: calendars) {
            for (String name: arrayList) {
                if(name.equals(calendar.name)) {
                    builder.append(calendar.id).append(",");
                }
            }
        }

        String saveObject = builder.toString();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored with the trailing comma, the same format the settings screen writes.
        editor.putString("agenda_settings_selected_agendas", saveObject);
        editor.apply();

        ProgressFragment progressFragment = new ProgressFragment();
        progressFragment.show(getChildFragmentManager(), "progress");
        // The trailing comma is cut off before the ids reach updateUser.
        updateUser(saveObject.substring(0, saveObject.length() - 1));
        AgendaNetworkManager.synchronizeToApi(context);
        // The progress dialog stays for a fixed 3000 ms and is not tied to any callback here. It
        // then closes and the agenda screen opens, unless the screen was left meanwhile.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isAdded()) return;
                progressFragment.dismiss();
                showAgenda();
        }, 3000);
    }

    private void updateUser(String saveObject) {
        User user = Paper.book().read("user", null);
        if (null == user) return;

        // Connecting sets the departure alert to 1 minute and the parking time to 0 minutes.
        user.setAgendaDepartureAlertTimeInMinutes(1);
        user.setAgendaParkingTimeInMinutes(0);
        // The ids are split on commas and duplicates are removed. The field then stores that
        // list's toString text, not the comma-joined string.
        user.setCurrentEnabledAgenda(Utils.removeDuplicates(new ArrayList<>(Arrays.asList(saveObject.split(",")))).toString());
        Paper.book().write("user", user);

        UpdateUserObj updateUserObj = new UpdateUserObj();
        updateUserObj.setUser(user);

        String token = "Token token=" + Paper.book().read("accessToken");
        Call<LoginResponse> call = Utils.getApi().updateUser(token, Utils.getStandardQuery(), updateUserObj);
        // Both callbacks are empty, so the result of the request is ignored.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

            }
        });
    }

    private void showAgenda() {
        int agendaIndex = 0;
        int index = 0;
        String[] menus = getResources().getStringArray(R.array.menus);

        for(String menu: menus) {
            // Case-insensitive match against the agenda label. If no entry matches, agendaIndex
            // stays 0 and the first menu entry opens.
            if (menu.toLowerCase().equals(getString(R.string.agenda).toLowerCase())) {
                agendaIndex = index;
                break;
            }
            index ++;
        }

        FragmentUtils.switchMainFragment((AppCompatActivity) getActivity(), agendaIndex);
    }
}
