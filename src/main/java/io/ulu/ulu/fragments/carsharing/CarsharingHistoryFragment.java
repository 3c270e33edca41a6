/*
 * Lists the user's car-sharing bookings in a RecyclerView. A server request runs from
 * onViewCreated and again from each onResume, asking for vehicles and pickup locations to be
 * included. A successful reply replaces the bookings field, and restoreAdapter builds a fresh
 * CarsharingBookingAdapter filled from it. A RefreshBookingList bus event re-attaches the current
 * adapter. Bus registration happens in onResume and removal in onDestroyView.
 */
package io.ulu.ulu.fragments.carsharing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.carsharing.Booking;
import io.ulu.ulu.network.carsharing.BookingsResponse;
import io.ulu.ulu.util.CarsharingBookingAdapter;
import io.ulu.ulu.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CarsharingHistoryFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "Booking";
    private Context context;
    private NetService.Api api;
    private RecyclerView listView;
    private List<Booking> bookings;
    private CarsharingBookingAdapter adapter;
    private Booking currentBooking;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
    }

    @Subscribe
    public void onMessage(Events.MessageEvent event) {
        Timber.tag(TAG).d("onMessage: %s", event.getMessage());
    }

    /**
     * Triggered by any bus post of RefreshBookingList while this fragment is registered.
     */
    @Subscribe
    public void refreshList(Events.Carsharing.RefreshBookingList event) {
        {
            resetAdapterState();
        }
    }

    // Re-attaches the current adapter so the list is redrawn
    private void resetAdapterState() {
        // Before the first successful reply the adapter is null, and setting null leaves the list
        // empty.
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
        View view = inflater.inflate(R.layout.fragment_carsharing_history, container, false);
        listView = view.findViewById(R.id.listView);
        // context is set in onAttach, which runs before onCreateView, so it is non-null here.
        listView.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first display onResume requests again, so two requests go out and whichever reply
        // arrives last decides the shown list.
        requestBookings();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            requestBookings();
        } catch (Exception ignored) {
        }
        try {
            // Re-registering an already registered subscriber throws in EventBus; the catch
            // absorbs it on repeated resumes.
            GlobalBus.getBus().register(this);
        } catch (Exception ignored) {
        }
        // Re-posted on every resume so the carsharing title comes back after another screen
        // changed it.
        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.carsharing), false, true, true);
        GlobalBus.getBus().post(event);
    }

    private void restoreAdapter() {
        Timber.tag("ss").d("restoreAdapter: ");
        // bookings stays null until a reply succeeds, so nothing is bound before then.
        if (bookings != null) {
            // A new adapter is built for each reply, so rows from an earlier reply are not kept.
            adapter = new CarsharingBookingAdapter(context);
            listView.setAdapter(adapter);
            adapter.addAll(bookings);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void requestBookings() {
        try {
            // On the first call bookings is null and clear throws NullPointerException, which is
            // swallowed.
            bookings.clear();
        } catch (Exception ignored) {
        }
        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> map = Utils.getStandardQuery();
        // These query flags ask the server to embed each booking's vehicle and pickup location.
        map.put("include_vehicles", "true");
        map.put("include_pickup_locations", "true");
        Call<BookingsResponse> call = api.getBookings(token, map);
        call.enqueue(new Callback<BookingsResponse>() {
            @Override
            public void onResponse(Call<BookingsResponse> call, Response<BookingsResponse> response) {
                if (response.isSuccessful()) {
                    // The field now points at the new list; the one cleared earlier is dropped.
                    bookings = response.body().getBookings();
                    restoreAdapter();
                } else {
                    try {
                        Timber.tag("er").d(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingsResponse> call, Throwable t) {
                t.printStackTrace();
                Timber.tag("failure").d("in bookings");
            }
        });
    }
}
