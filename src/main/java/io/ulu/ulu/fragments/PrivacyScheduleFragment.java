/*
 * Lists the company's privacy schedules with the one the server reports as selected, and sends a
 * new selection when a row is chosen. The fragment is registered on the global event bus only
 * between onResume and onPause, so both subscriber methods receive events only in that window.
 * Resuming, an UpdateCurrentScreen event, and the success or failure of an update all call
 * fetchPrivacySchedules. Each fetch builds a new adapter from the server's list and selected id.
 * onResume also posts an event that sets the action bar title.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.CompanyUserPrivacySchedule;
import io.ulu.ulu.network.CompanyUserPrivacyScheduleObj;
import io.ulu.ulu.network.CompanyUserPrivacyScheduleUser;
import io.ulu.ulu.network.CompanyUserPrivacySchedulesResponse;
import io.ulu.ulu.network.CompanyUserPrivacySchedulesUpdateResponse;
import io.ulu.ulu.network.Hotspot;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.util.PrivacySchedulesAdapter;
import io.ulu.ulu.util.Utils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyScheduleFragment extends Fragment {

    private static final String TAG = "PrivacyScheduleFragment";
    private RecyclerView rv_privacy_schedules;
    /**
     * Both fields are replaced by each successful fetch. They hold what the server last returned.
     */
    private List<CompanyUserPrivacySchedule> privacySchedules;
    private PrivacySchedulesAdapter adapter;
    private Long selectedPrivacySchedule;
    private NetService.Api api;
    /**
     * Stored in onAttach, which runs before onCreateView, and used for the layout managers and the
     * adapter.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
        setHasOptionsMenu(true);
    }

    @Subscribe
    public void onNotificationDismissed(Events.UpdateCurrentScreen event) {
        // Any exception from starting the fetch is swallowed.
        try {
            fetchPrivacySchedules();
        } catch (Exception e) {
        }
    }

    /**
     * A row was chosen: the schedule is sent to the server, then the list is fetched again so the
     * checkmark follows the server's selection.
     */
    @Subscribe
    public void onUpdatePrivacySchedule(Events.UpdatePrivacyScheduleEvent event) {
        CompanyUserPrivacyScheduleUser scheduleUser = new CompanyUserPrivacyScheduleUser();
        // The request carries the chosen schedule's id wrapped in a user object, plus the current
        // company's id.
        scheduleUser.setCompanyUserPrivacyScheduleId(event.getPrivacySchedule().getId());
        CompanyUserPrivacyScheduleObj body = new CompanyUserPrivacyScheduleObj();
        body.setCompanyId(Utils.getCurrentCompany().getId());
        body.setCompanyUserPrivacyScheduleUser(scheduleUser);
        String token = "Token token=" + Paper.book().read("accessToken");
        api.updateCompanyUserPrivacySchedule(token, Utils.getStandardQuery(), body).enqueue(new Callback<CompanyUserPrivacySchedulesUpdateResponse>() {
            @Override
            public void onResponse(@NonNull Call<CompanyUserPrivacySchedulesUpdateResponse> call, @NonNull Response<CompanyUserPrivacySchedulesUpdateResponse> response) {
                fetchPrivacySchedules();
            }

            @Override
            public void onFailure(@NonNull Call<CompanyUserPrivacySchedulesUpdateResponse> call, @NonNull Throwable t) {
                // Failure also refetches, so the list always shows the server's selection whether
                // or not the update was applied.
                fetchPrivacySchedules();
            }
        });
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View view = inflater.inflate(R.layout.fragment_privacy_schedule, container, false);

        rv_privacy_schedules = (RecyclerView) view.findViewById(R.id.rv_privacy_schedules);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);

        rv_privacy_schedules.setLayoutManager(layoutManager);

        // The divider takes its orientation from the first layout manager, which is vertical by
        // default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                rv_privacy_schedules.getContext(),
                ((LinearLayoutManager) layoutManager).getOrientation());

        rv_privacy_schedules.addItemDecoration(dividerItemDecoration);


        // The second manager replaces the first. The divider remains, because item decorations
        // belong to the RecyclerView, not to the manager.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        rv_privacy_schedules.setLayoutManager(layoutManager);
        // Turning off nested scrolling leaves scrolling to an enclosing scrolling parent.
        rv_privacy_schedules.setNestedScrollingEnabled(false);


        // No adapter is set yet; the list stays empty until the first fetch returns.
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause. EventBus throws when the same
        // subscriber is registered twice, so the pairing must be kept.
        GlobalBus.getBus().register(PrivacyScheduleFragment.this);
        try {
            fetchPrivacySchedules();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks the host to restore its action bar with this screen's title and three flags.
        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.select_privacy_schedule), false, true, true);
        GlobalBus.getBus().post(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        GlobalBus.getBus().unregister(this);
    }


    /**
     * Fetches the schedules and the selected id with the stored access token. A null body or a
     * null list keeps the current adapter, and a failure changes nothing.
     */
    private void fetchPrivacySchedules() {
        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> query = Utils.getStandardQuery();
        Call<CompanyUserPrivacySchedulesResponse> call = api.companyUserPrivacySchedules(token, query);

        call.enqueue(new Callback<CompanyUserPrivacySchedulesResponse>() {
            @Override
            public void onResponse(@NonNull Call<CompanyUserPrivacySchedulesResponse> call, @NonNull Response<CompanyUserPrivacySchedulesResponse> response) {
                CompanyUserPrivacySchedulesResponse body = response.body();
                if (body != null) {
                    privacySchedules = body.getCompanyUserPrivacySchedules();
                    selectedPrivacySchedule = body.getSelectedCompanyUserPrivacyScheduleId();
                    if (privacySchedules != null) {
                        adapter = new PrivacySchedulesAdapter(context, privacySchedules, selectedPrivacySchedule);
                        rv_privacy_schedules.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompanyUserPrivacySchedulesResponse> call, @NonNull Throwable t) {

            }
        });
    }

    public interface Callbacks {
        void editPoi(Hotspot poi);


    }
}
