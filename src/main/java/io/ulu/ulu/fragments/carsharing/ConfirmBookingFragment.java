/*
 * Shows the stored current booking so the user can confirm it. onCreateView reads the booking and
 * company settings from Paper storage. onViewCreated fills in the vehicle details, limits the date
 * timeline to the allowed reservation window, and parses the booking's date range into start and
 * end texts plus a duration. Each onResume reads the booking again and posts a bus event: the
 * history screen when none is stored, otherwise an action bar restore titled for confirmation.
 * Tapping the confirm button hands the booking to a notification helper in Utils.
 */
package io.ulu.ulu.fragments.carsharing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.carsharing.Booking;
import io.ulu.ulu.network.carsharing.CompanySettings;
import io.ulu.ulu.util.Utils;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class ConfirmBookingFragment extends Fragment implements View.OnClickListener {

    /**
     * Prints day, short month, a line break, then the time, in the device locale, so the start and
     * end labels fit on two lines.
     */
    DateTimeFormatter fmt;
    private NetService.Api api;
    private Booking currentBooking;
    private DatePickerTimeline timeline;
    private TextView divider;
    private TextView from_text;
    private TextView to_text;
    private FloatingActionButton confirmBooking;
    private CompanySettings settings;
    /**
     * How many days after today the timeline reaches; it is 7 unless the settings give a value.
     */
    private int daysAvailableForReservation;
    private View rootView;

    public ConfirmBookingFragment() {
        fmt = DateTimeFormat.forPattern("dd. MMM\nHH:mm").withLocale(Locale.getDefault());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carsharing_confirm_booking, container, false);
        // Null when nothing is stored; onViewCreated checks this before touching the vehicle or
        // the date range.
        currentBooking = Paper.book().read("CurrentBooking", null); // Get the current booking from Paper DB
        // now Reading a CompanySettings object from paperdb
        settings = null;
        // Any read error is swallowed and leaves settings null, so the default of 7 days stays.
        try {
            settings = Paper.book().read("CarsharingCompanySettings", new CompanySettings()); // Falls back to an empty CompanySettings object if none is stored
        } catch (Exception ex) {
        }
        daysAvailableForReservation = 7;
        if (settings != null)
            daysAvailableForReservation = settings.getDaysAvailableForReservation()!=null?settings.getDaysAvailableForReservation():7;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DateTime today = new DateTime();
        timeline = view.findViewById(R.id.timeline);
        divider = view.findViewById(R.id.divider);
        from_text = view.findViewById(R.id.from_text);
        to_text = view.findViewById(R.id.to_text);
        confirmBooking = view.findViewById(R.id.confirm_booking);
        confirmBooking.setOnClickListener(this);
        TextView vehicle_location = view.findViewById(R.id.vehicle_location);
        TextView vehicle_licence = view.findViewById(R.id.vehicle_licence);
        TextView vehicle_name = view.findViewById(R.id.vehicle_name);
        CardView row = view.findViewById(R.id.row);
        if (currentBooking != null) {
            Vehicle vehicle = currentBooking.getVehicle();
            if (vehicle != null) {
                vehicle_name.setText(vehicle.getName());
                vehicle_licence.setText(vehicle.getLicensePlate());
                vehicle_location.setText(String.format("%s, %s", vehicle.getOsmPlace(), vehicle.getOsmCountry()));
            }
        }
        // The timeline opens two days before today. Joda months run 1 to 12 but the timeline takes
        // them zero-based, hence the minus one: 10 March is passed as (year, 2, 10).
        DateTime firstVisibleDay = today.minusDays(2);
        timeline.setFirstVisibleDate(firstVisibleDay.getYear(), firstVisibleDay.getMonthOfYear() - 1, firstVisibleDay.getDayOfMonth());
        timeline.setOnDateSelectedListener((year, month, day, index) -> {
        });
        // With the default of 7 days, the last selectable date is one week after today.
        DateTime lastVisibleDay = today.plusDays(daysAvailableForReservation);
        timeline.setLastVisibleDate(lastVisibleDay.getYear(), lastVisibleDay.getMonthOfYear() - 1, lastVisibleDay.getDayOfMonth());

        Timber.tag("onviewcreated").w(Utils.getGson().toJson(currentBooking));

        if (currentBooking != null) {
            String daterange = currentBooking.getDaterange();
            if (daterange != null) {
                // The range must hold two timestamps joined by " - ", or split[1] is out of
                // bounds. ".000" adds milliseconds to each before it is parsed in the default time
                // zone.
                String[] split = daterange.split(" - ");
                DateTime fr = new DateTime(split[0] + ".000", DateTimeZone.getDefault());
                DateTime to = new DateTime(split[1] + ".000", DateTimeZone.getDefault());
                timeline.setSelectedDate(fr.getYear(), fr.getMonthOfYear() - 1, fr.getDayOfMonth());
                timeline.centerOnSelection();
                from_text.setText(fmt.print(fr));
                to_text.setText(fmt.print(to));

                try {
                    // Counts calendar days between the two start-of-day times, so 23:00 one day to
                    // 01:00 the next gives 1. A failure leaves a single-day selection.
                    timeline.setMultiday(Days.daysBetween(fr.withTimeAtStartOfDay(), to.withTimeAtStartOfDay()).getDays());
                } catch (Exception ex) {
                }

                // A period built from a duration fills only hours and minutes, never days, so
                // 10:00 to 12:05 prints "2:05" and 26.5 hours prints "26:30".
                Period duration = new Interval(fr, to).toDuration().toPeriod();
                divider.setText(String.format("%d:%02d", duration.getHours(), duration.getMinutes()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a booking that was cleared or changed while the screen
        // was hidden is seen.
        currentBooking = Paper.book().read("CurrentBooking", null); //Reading a Booking object from paperdb
        if (currentBooking == null) {
            Events.Carsharing.HistoryEvent carsharingEvent = new Events.Carsharing.HistoryEvent(); // no booking: go to the history
            GlobalBus.getBus().post(carsharingEvent);
        } else {
            Events.RestoreActionBarEvent restoreEvent = new Events.RestoreActionBarEvent(getString(R.string.confirm_booking), false, true, true);
            GlobalBus.getBus().post(restoreEvent);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button registers this listener.
        switch (view.getId()) {
            case R.id.confirm_booking: {
                // Sends the booking from the latest resume, with the root view, a title, the
                // confirmation text and the tag "booking".
                Utils.raiseBookingNotification(getContext(), rootView, "Booking", getString(R.string.confirm_booking_text),
                        currentBooking, "booking");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
