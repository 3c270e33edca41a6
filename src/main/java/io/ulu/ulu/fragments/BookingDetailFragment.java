/*
 * Shows one car-sharing booking: vehicle name, date, start and stop times, duration and status,
 * plus a map of the vehicle. It also lets the user cancel the booking. The booking comes as JSON
 * in the "bookingJson" argument and is parsed in onCreateView, and its status sets the status
 * colour and whether cancelling is enabled. The cancel button only raises a notification through
 * Utils; the request is sent when a CancelBookingEvent reaches this fragment on the global bus.
 * The fragment is registered on the bus from onCreateView to onDestroyView, so it receives events
 * only while its view exists.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.carsharing.Booking;
import io.ulu.ulu.network.carsharing.BookingResponse;
import io.ulu.ulu.util.Utils;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class BookingDetailFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback, GoogleMap.OnMapClickListener
{
    /**
     * The zoom level the camera animates to when it centres on the vehicle.
     */
    private static final float DEFAULT_ZOOM = 12.0f;
    private TextView dateView;
    /**
     * These formatters use the device locale: dt gives a date such as "05 Mar 2024" and hm gives
     * 24-hour times.
     */
    DateTimeFormatter dt = DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.getDefault());
    DateTimeFormatter hm = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault());
    private NetService.Api api;
    private Context context;
    private String bookingJson;
    private TextView nameView;
    private TextView durationView;
    private TextView startView;
    private TextView stopView;
    private Button cancel_booking;
    private EditText odometer_edit;

    private int bookingId;
    private Booking booking;
    private Long odometerValue;

    private TextView odometer;
    private TextView statusView;

    private SupportMapFragment mapviewGoogle;
    private GoogleMap googleMap;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_booking_details, container, false);
        // Registers once per view creation; the matching unregister is in onDestroyView.
        GlobalBus.getBus().register(this);

        rootView.findViewById(R.id.standard_bar);

        statusView = (TextView) rootView.findViewById(R.id.status);
        dateView = (TextView) rootView.findViewById(R.id.date);
        nameView = (TextView) rootView.findViewById(R.id.name);
        durationView = (TextView) rootView.findViewById(R.id.duration);
        startView = (TextView) rootView.findViewById(R.id.start);
        stopView = (TextView) rootView.findViewById(R.id.stop);
        cancel_booking = (Button) rootView.findViewById(R.id.cancel_booking);
        cancel_booking.setOnClickListener(BookingDetailFragment.this);
        final TextView map_fallback_text = rootView.findViewById(R.id.vehicle_location_text);

        // The map is a child fragment declared in the layout, so it is looked up through the child
        // fragment manager.
        mapviewGoogle = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapViewGoogle);

        Bundle args = getArguments();

        if(args != null)
        {
            // With no arguments bookingJson stays null, length() throws, and the catch below
            // leaves booking null.
            bookingJson = args.getString("bookingJson","");
        }
        try
        {
            // Strings of two characters or fewer, such as "" or "{}", are not parsed and leave
            // booking null.
            if (bookingJson.length() > 2)
            {
                booking = Utils.getGson().fromJson(bookingJson, Booking.class);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // With a null booking, or an Interval whose stop is before its start, the exception is
        // swallowed and the labels from that point on keep their layout text.
        try
        {
            DateTimeZone zone = DateTimeZone.getDefault();
            DateTime start = new DateTime(booking.getStartTime(), zone);
            DateTime stop = new DateTime(booking.getStopTime(), zone);
            DateTime now = new DateTime();
            Interval interval = new Interval(start, stop);
            Duration duration = interval.toDuration();
            // Duration.toPeriod fills only time fields, so hours can exceed 24: 90 minutes shows
            // "1:30 h" and 26.5 hours shows "26:30 h".
            Period period = duration.toPeriod();

            String status = booking.getStatus();

            nameView.setText(booking.getVehicle().getName());
            dateView.setText(dt.print(start));
            stopView.setText(hm.print(stop));
            startView.setText(hm.print(start));
            durationView.setText(String.format("%d:%02d %s", period.getHours(), period.getMinutes(), "h"));

            statusView.setText(status);
            useStatus(status);

            // Runs after useStatus so that a booking that has already started cannot be cancelled,
            // even when its status is "confirmed" or "pending".
            if (now.isAfter(start))
            {
                cancel_booking.setEnabled(false);
            }
        }
        catch (Exception e)
        {

        }


        // The map is loaded only when the booking has a vehicle with a latitude; otherwise both
        // the map and its fallback text are hidden.
        if (booking != null && booking.getVehicle() != null)
        {
            if(booking.getVehicle().getLat() != null)
            {
                try
                {
                    Timber.d("asznc map should be");
                    // onMapReady is called later, once the map is ready.
                    mapviewGoogle.getMapAsync(this);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Timber.d("asznc map is not started");
                    mapviewGoogle.getView().setVisibility(View.GONE);
                    map_fallback_text.setVisibility(View.GONE);
                }
            }
            else
            {
                mapviewGoogle.getView().setVisibility(View.GONE);
                map_fallback_text.setVisibility(View.GONE);
            }
        }
        else
        {
            mapviewGoogle.getView().setVisibility(View.GONE);
            map_fallback_text.setVisibility(View.GONE);
        }


        return rootView;
    }

    private void useStatus(String status)
    {
        // Cases are matched by value, so the position of default does not matter. "confirmed" and
        // "pending" enable cancelling, while "started" and every other status, including
        // "canceled", disable it. A null status throws NullPointerException.
        switch (status)
        {
            case "confirmed":
                statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                cancel_booking.setEnabled(true);
                break;
            default:
                statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                cancel_booking.setEnabled(false);
                break;
            case "pending":
                statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                cancel_booking.setEnabled(true);
                break;
            case "started":
                statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.greenlight));
                cancel_booking.setEnabled(false);
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(View view)
    {
        // Only the cancel button is handled here; the booking is passed along so it can come back
        // in the cancel event.
        switch (view.getId())
        {
            case R.id.cancel_booking:
            {
                Utils.raiseBookingNotification(context, statusView, getString(R.string.cancel_booking), getString(R.string.cancel_booking_are_you_sure), booking, "cancel_booking");
                break;
            }
        }
    }

    @Subscribe
    public void cancelBookingEvent(Events.Carsharing.CancelBookingEvent event)
    {
        // Replaces the current booking with the one carried by the event before sending the
        // cancellation.
        booking = event.getBooking();
        cancelCurrentBooking();
    }

    private void cancelCurrentBooking()
    {
        GlobalBus.getBus().post(new Events.ShowProgressFragment());

        // When the booking is null or has no positive id, no request is sent.
        if (booking != null && booking.getId() > 0)
        {
            GlobalBus.getBus().post(new Events.ShowProgressFragment());

            String accessToken = Paper.book().read("accessToken");
            // The API expects the stored access token in the form "Token token=<token>".
            String auth_token = "Token token=" + accessToken;
            Map<String, String> query = Utils.getStandardQuery();

            Call<BookingResponse> call = api.cancelBooking(auth_token, booking.getId(), query);
            // Retrofit runs the request in the background and delivers these callbacks on the
            // Android main thread.
            call.enqueue(new Callback<BookingResponse>()
            {
                @Override
                public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response)
                {
                    // The body is null for unsuccessful HTTP responses, which leads to the
                    // log-only branch.
                    BookingResponse bookingResponse = response.body();
                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                    // The progress indicator is hidden first, so it still closes if the fragment
                    // was removed while the request was pending.
                    if (!isAdded()) return;

                    if (bookingResponse != null)
                    {
                        // The field now holds the server's copy of the booking, which may be null.
                        booking = bookingResponse.getBooking();
                        // Only a returned status of "canceled" counts as success and pops this
                        // fragment. Any other status, or none, shows the error notification.
                        if(booking != null && "canceled".equals(booking.getStatus())){
                            statusView.setText("canceled");
                            useStatus(booking.getStatus());
                            Utils.raiseSuccessNotification(context,statusView,getString(R.string.booking_successfully_canceled));

                            // Success removes this screen by asking the host to pop the last
                            // fragment.
                            GlobalBus.getBus().post(new Events.PopLastFragment());

                        }else{
                            Utils.raiseErrorNotification(context,statusView,getString(R.string.booking_could_not_be_canceled));
                        }
                    }
                    else

                    {
                        Timber.tag("change notin").d("onResponse: not");
                    }
                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                }

                @Override
                public void onFailure(Call<BookingResponse> call, Throwable t)
                {
                    t.printStackTrace();
                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                    Timber.tag("change").d("onFailure: failure");
                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                }
            });


        }
    }

    @Override
    public void onDestroyView()
    {
        // Unregisters before the view goes away, so a late CancelBookingEvent cannot reach a
        // fragment without views.
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        this.googleMap = googleMap;

        this.googleMap.setTrafficEnabled(false);
        // Applies the map style stored in the raw style_json resource.
        this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json));
        this.googleMap.setOnMapClickListener(this);
        this.googleMap.getUiSettings().setMapToolbarEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        try
        {
            // The vehicle coordinates are strings; if parsing fails, the camera keeps its default
            // position and the error is ignored.
            LatLng latLng = new LatLng(Double.parseDouble(booking.getVehicle().getLat()), Double.parseDouble(booking.getVehicle().getLon()));
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onMapClick(LatLng latLngClicked)
    {
        // Any tap on the map starts navigation to the vehicle, using its latitude and longitude
        // strings exactly as stored in the booking.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + booking.getVehicle().getLat() + "," + booking.getVehicle().getLon());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }
}
