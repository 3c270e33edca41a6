/*
 * Lists the damage reports of the current vehicle in a RecyclerView. fetchReports runs when the
 * view is created and again on each DamageReportUploadedEvent received while the fragment is
 * started. It shows a progress overlay through the bus, reads the token and vehicle from Paper
 * storage, sends the Retrofit request, and in every outcome hides the overlay. On success it shows
 * the new list; on failure it shows the list it already had.
 */
package io.ulu.ulu.fragments.damage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.damage.DamageReportModel;
import io.ulu.ulu.network.damage.GETDamageReportsResponseModel;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.damage.DamageReportsAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DamageReportsFragment extends Fragment {

    private Context context;
    private RecyclerView listView;
    /**
     * Starts empty and is replaced only by a successful response body, so failed requests keep
     * showing the previous reports.
     */
    private ArrayList<DamageReportModel> list = new ArrayList<>();
    private DamageReportsAdapter adapter;
    private NetService.Api api;

    private int queueCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, which runs before onViewCreated triggers the first fetch.
        api = Utils.getApi();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();

        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.view_damage_reports), false, true, true);
        GlobalBus.getBus().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDamageReportUploaded(Events.DamageReportUploadedEvent e) {
        // Runs on the main thread because fetchReports touches views and posts UI events.
        fetchReports();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_damage_reports, container, false);
        listView = (RecyclerView) view.findViewById(R.id.listView);

        listView.setLayoutManager(new LinearLayoutManager(context));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fetchReports();
    }

    private void fetchReports() {
        GlobalBus.getBus().post(new Events.ShowProgressFragment());

        String accessToken = Paper.book().read("accessToken");
        // Header value is the literal prefix followed by the stored access token.
        String token = "Token token=" + accessToken;
        Long defaultVehicle = Paper.book().read("defaultVehicle", 0L);
        Vehicle vehicle = Paper.book().read("vehicle", new Vehicle());

        long vehicleId;

        // The stored vehicle wins when its id is non-null and non-zero; otherwise the default
        // vehicle id is used, e.g. vehicle id 0 and default 42 requests reports for "42".
        if (vehicle.getId() != null && vehicle.getId() != 0) {
            vehicleId = vehicle.getId();
        } else if (defaultVehicle != 0) {
            vehicleId = defaultVehicle;
        } else {
            // With neither id available no request is sent; the progress overlay is hidden here
            // because no callback will do it.
            Utils.raiseErrorNotification(context, listView, getString(R.string.no_vehicle));
            GlobalBus.getBus().post(new Events.HideProgressFragment());
            return;
        }

        api.getDamageReports(token, String.valueOf(vehicleId)).enqueue(new Callback<GETDamageReportsResponseModel>() {
            @Override
            public void onResponse(Call<GETDamageReportsResponseModel> call, Response<GETDamageReportsResponseModel> response) {
                // A non-successful response leaves list unchanged, but the adapter is still
                // rebuilt below.
                if (response.isSuccessful()) {
                    list = response.body().getDamageReports();
                }
                restoreAdapter();
                GlobalBus.getBus().post(new Events.HideProgressFragment());
            }

            @Override
            public void onFailure(Call<GETDamageReportsResponseModel> call, Throwable t) {
                Timber.e(t, "damage reports request failed");
                // Falls back to toString when the throwable has no localized message, so the
                // notification never receives null text.
                Utils.raiseErrorNotification(context, listView, t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString());
                restoreAdapter();
                GlobalBus.getBus().post(new Events.HideProgressFragment());
            }
        });
    }

    private void restoreAdapter() {
        Timber.d("restore adapter");
        // List can be null if the response body held no report list; then the old adapter stays in
        // place.
        if (list != null) {
            // A new adapter is built for each fetch, so addAll never appends to reports shown
            // earlier.
            adapter = new DamageReportsAdapter(context);
            listView.setAdapter(adapter);
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
