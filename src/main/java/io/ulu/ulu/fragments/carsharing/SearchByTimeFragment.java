/*
 * Lets the user pick a start and end time for a car-sharing booking from two vertical lists of
 * fixed-length timeslots, then stores the range in the saved booking. Company settings read in
 * onCreateView set the slot length, opening hours, lead time and minimum length in slots.
 * prepareTimeslots turns each server timeslot into a day of slot views, filtered by opening hours
 * and bookings. Both lists share one timeslotViews list and the positions fromPosition and
 * toPosition: tap handlers adjust them, checkInclusion trims them against booked intervals, and
 * refreshSelected paints them. Picking a date on the timeline refetches slots, and the confirm
 * button saves the range and posts an event for the next step.
 */
package io.ulu.ulu.fragments.carsharing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.carsharing.Booking;
import io.ulu.ulu.network.carsharing.CarsharingDataObj;
import io.ulu.ulu.network.carsharing.CompanySettings;
import io.ulu.ulu.network.carsharing.Data;
import io.ulu.ulu.network.carsharing.DefaultTimeSchedule;
import io.ulu.ulu.network.carsharing.Options;
import io.ulu.ulu.network.carsharing.Timeslot;
import io.ulu.ulu.network.carsharing.TimeslotsResponse;
import io.ulu.ulu.util.TimeslotAdapter;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.views.TimeslotView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements View.OnClickListener only for the confirm button; onClick does nothing for any other
 * view id.
 */
public class SearchByTimeFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "SearchByTime";
    /**
     * Start and end of the chosen range, taken from the tapped slots; onClick saves nothing while
     * either is null.
     */
    private DateTime from_time;
    private DateTime to_time;
    private NetService.Api api;
    private int start_pos;
    private TimeslotAdapter timeslotAdapter;
    private TimeslotAdapter timeslotToAdapter;
    private RecyclerView from;
    private RecyclerView to;
    /**
     * Raw slots from the latest server response; prepareTimeslots expands them into timeslotViews.
     */
    private List<Timeslot> timeslotList;
    /**
     * Slot views shown by both lists; the two adapters get this same list, so a selection flag set
     * here shows in both.
     */
    ArrayList<TimeslotView> timeslotViews = new ArrayList<>();
    /**
     * Every booking interval from the latest response, rebuilt on each prepareTimeslots run and
     * read by checkInclusion.
     */
    private List<Interval> allBookedIntervals;
    DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM.yy HH:mm");
    DateTimeFormatter hm = DateTimeFormat.forPattern("HH:mm");
    private DateTimeFormatter weekday = DateTimeFormat.forPattern("EEEE").withLocale(Locale.ENGLISH);
    /**
     * Indexes into timeslotViews of the first and last selected slot; -1 means unset, and
     * refreshSelected then leaves the selection flags untouched.
     */
    private int fromPosition = -1;
    private int toPosition = -1;
    private Booking currentBooking;
    private int daysAvailableForReservation;
    private int defaultTimeframeLength;
    /**
     * Minimum booking length in the same minutes as defaultTimeframeLength; bookingPeriod holds
     * the same limit counted in slots.
     */
    private Integer minimumBookingPeriod;
    private int bookingPeriod;
    private DefaultTimeSchedule defaultTimeSchedule;
    /**
     * Minutes of lead time: prepareTimeslots shifts a timeslot that starts within this many
     * minutes of now forward by the same amount.
     */
    private int timeBeforeBookings;
    private CompanySettings settings;
    /**
     * Set by a tap in the start list before it moves the timeline, so the date listener skips its
     * refetch and reset; the listener clears it again.
     */
    private boolean shouldNotMove = false;
    private FloatingActionButton confirmBooking;
    private DatePickerTimeline timeline;
    private TextView range_text;
    private Button from_text;
    private Button to_text;
    private SingleDateAndTimePickerDialog.Builder to_picker_dialog;
    private SingleDateAndTimePickerDialog.Builder from_picker_dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = Utils.getApi();

        timeslotList = new ArrayList<>();
        allBookedIntervals = new ArrayList<>();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carsharing_by_time, container, false);

        // Stays null when reading the stored settings throws, so the defaults below remain in
        // force.
        settings = null;
        try {
            //restore
            settings = Paper.book().read("CarsharingCompanySettings", new CompanySettings());
        }
        catch (Exception ignored) {
        }

        // Defaults are 60-minute slots, a 30-minute minimum and lead time, a one-slot minimum and
        // a 7-day window; any non-null settings value replaces its default.
        defaultTimeframeLength = 60;
        defaultTimeSchedule = null;
        minimumBookingPeriod = 30;
        timeBeforeBookings = 30;
        bookingPeriod = 1;
        daysAvailableForReservation = 7;

        if (settings != null) {
            if (settings.getDefaultTimeframeLength() != null) {
                defaultTimeframeLength = settings.getDefaultTimeframeLength();
            }
            // Taken as is, even when null; prepareTimeslots then uses 09:00 to 17:00 for every
            // day.
            defaultTimeSchedule = settings.getDefaultTimeSchedule();
            if (settings.getMinimumBookingPeriodLength() != null) {
                minimumBookingPeriod = settings.getMinimumBookingPeriodLength();
            }
            if (settings.getTimeBeforeBookings() != null) {
                timeBeforeBookings = settings.getTimeBeforeBookings();
            }
            if (settings.getDaysAvailableForReservation() != null) {
                daysAvailableForReservation = settings.getDaysAvailableForReservation();
            }
            // bookingPeriod is the minimum booking length in whole slots, rounded up: 150 / 60
            // gives 3. When the minimum is not longer than a slot it stays 1.
            if (minimumBookingPeriod > defaultTimeframeLength) {
                bookingPeriod = (minimumBookingPeriod + defaultTimeframeLength - 1) / defaultTimeframeLength;
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init
        timeslotViews = new ArrayList<>();
        DateTime now = DateTime.now();
        // Builds slot views from whatever timeslotList holds now, which is the empty list from
        // onCreate on first creation; the server slots arrive later through fetchTimeslots from
        // onResume.
        prepareTimeslots();

        confirmBooking = view.findViewById(R.id.confirm_booking);
        // Continues the saved booking if there is one, otherwise starts an empty one;
        // prepareTimeslots and onClick read its vehicle id.
        currentBooking = Paper.book().read("CurrentBooking", null);
        if (currentBooking == null) {
            currentBooking = new Booking();
        }
        confirmBooking.setOnClickListener(this);
        timeline = view.findViewById(R.id.timeline);
        from = view.findViewById(R.id.from);
        from_text = view.findViewById(R.id.from_text);
        to = view.findViewById(R.id.to);
        to_text = view.findViewById(R.id.to_text);
        range_text = view.findViewById(R.id.range_text);

        timeline.setDateLabelAdapter((calendar, index) -> calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
        // The timeline takes zero-based months, so Joda's month of year is reduced by one; it
        // spans today through today plus daysAvailableForReservation, which is 8 dates with the
        // default 7.
        timeline.setFirstVisibleDate(now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
        timeline.setLastVisibleDate(now.plusDays(daysAvailableForReservation).getYear(), now.plusDays(daysAvailableForReservation).getMonthOfYear() - 1, now.plusDays(daysAvailableForReservation).getDayOfMonth());
        timeline.setOnDateSelectedListener((year, month, day, index) -> {
            if (!shouldNotMove) {
                // Builds an unpadded year-month-day string with the month made one-based, so a
                // month index of 2 and day 7 end in -3-7. The selection is cleared because its
                // positions refer to the list being replaced.
                fetchTimeslots(year + "-" + (month + 1) + "-" + day);
                fromPosition = -1;
                toPosition = -1;
                refreshSelected();
            }
            try {
                // month is zero-based here
                range_text.setText(String.format("%d. %s %d", day, new DateFormatSymbols(Locale.getDefault()).getMonths()[month], year));
            } catch (Exception ignored) {
            }
            shouldNotMove = false;
        });

        timeline.setFollowScroll(true);

        final LinearSnapHelper fromHelper = new LinearSnapHelper();
        final LinearSnapHelper toHelper = new LinearSnapHelper();
        fromHelper.attachToRecyclerView(from);
        toHelper.attachToRecyclerView(to);

        LinearLayoutManager from_llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        LinearLayoutManager to_llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        from.setLayoutManager(from_llm);
        to.setLayoutManager(to_llm);
        from.setOnFlingListener(fromHelper);
        to.setOnFlingListener(toHelper);

        // Start-list tap: the tapped slot becomes the start, the timeline jumps to its date, and
        // the end is pushed out so the range covers at least bookingPeriod slots.
        timeslotAdapter = new TimeslotAdapter(getContext(), timeslotViews, timeslotView -> {
            int position = timeslotViews.indexOf(timeslotView);
            DateTime timestamp = new DateTime(timeslotView.getTimestamp(), DateTimeZone.getDefault());
            from_time = timestamp;
            shouldNotMove = true;
            Timber.d(timestamp.toString());
            timeline.setSelectedDate(timestamp.getYear(), timestamp.getMonthOfYear() - 1, timestamp.getDayOfMonth());
            // Half the number of visible rows in the end list, used as the scroll offset for both
            // lists.
            int offset = (to_llm.findLastVisibleItemPosition() - to_llm.findFirstVisibleItemPosition()) / 2;
            from.smoothScrollToPosition(position + 2);
            from.setScrollY(offset);
            fromPosition = position;
            // Keeps the end at least bookingPeriod slots after the start: with bookingPeriod 3, a
            // tap at 5 with the end at 6 moves the end to 8, while an end already at 8 or later
            // stays.
            if (toPosition <= (position + bookingPeriod) - 1) {
                toPosition = position + bookingPeriod;
            }
            // Trims the end before painting, so an overlap with a booking shows the shortened
            // range.
            checkInclusion();
            refreshSelected();
            Timber.d(Utils.getGson().toJson(fromPosition));
            try {
                TimeslotView fromSlot = timeslotViews.get(fromPosition);
                DateTime fromSlotTime = new DateTime(fromSlot.getTimestamp(), DateTimeZone.getDefault());
                from_text.setText(fmt.print(fromSlotTime));
                // Joda numbers weekdays 1=Monday..7=Sunday, DateFormatSymbols
                // 1=Sunday..7=Saturday. d % 7 + 1 maps Monday 1 to 2, Saturday 6 to 7 and Sunday 7 to 1.
                range_text.setText(String.format("%s %d. %s %d",
                        new DateFormatSymbols(Locale.getDefault()).getWeekdays()[fromSlotTime.getDayOfWeek() % 7 + 1],
                        fromSlotTime.getDayOfMonth(),
                        new DateFormatSymbols(Locale.getDefault()).getMonths()[fromSlotTime.getMonthOfYear() - 1],
                        fromSlotTime.getYear()
                ));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // When toPosition lies past the list, get throws, and the end text and to_time
                // keep their old values.
                TimeslotView toSlot = timeslotViews.get(toPosition);
                DateTime toSlotTime = new DateTime(toSlot.getTimestamp(), DateTimeZone.getDefault());
                to_time = toSlotTime;
                to_text.setText(fmt.print(toSlotTime));
                to.smoothScrollToPosition(toPosition + 2);
                to.setScrollY(offset);
            } catch (Exception ignored) {
            }
        });
        // End-list tap: the tapped slot becomes the end. When it lies before the start, or no
        // start is set, the start moves back bookingPeriod slots, clamped at 0; with bookingPeriod
        // 2, a tap at 1 with no start gives start 0.
        timeslotToAdapter = new TimeslotAdapter(getContext(), timeslotViews, timeslotView -> {
            int position = timeslotViews.indexOf(timeslotView);
            DateTime timestamp = new DateTime(timeslotView.getTimestamp(), DateTimeZone.getDefault());
            int offset = (to_llm.findLastVisibleItemPosition() - to_llm.findFirstVisibleItemPosition()) / 2;
            toPosition = position;
            to_time = timestamp;
            to.smoothScrollToPosition(position + 2);
            to.setScrollY(offset);
            if (toPosition < fromPosition || fromPosition < 0) {
                fromPosition = Math.max(0, toPosition - bookingPeriod);
                // from_time takes the timestamp of the slot at the new fromPosition.
                from_time = new DateTime(timeslotViews.get(fromPosition).getTimestamp(), DateTimeZone.getDefault());
                from_text.setText(fmt.print(from_time));
                from.smoothScrollToPosition(position + 2);
                from.setScrollY(offset);
            }
            // Adds a single slot when the span is not a multiple of bookingPeriod: bookingPeriod
            // 2, from 3, to 6 gives 7. The last slot is never passed.
            if ((toPosition - fromPosition) % bookingPeriod != 0 && toPosition < timeslotViews.size() - 1) {
                toPosition++;
            }
            try {
                // Marks as many following days on the timeline as the range spans in calendar
                // days; while from_time is still null the call throws and is skipped.
                timeline.setMultiday(Days.daysBetween(from_time.withTimeAtStartOfDay(), to_time.withTimeAtStartOfDay()).getDays());
            } catch (Exception ignored) {
            }
            checkInclusion();
            refreshSelected();
            // Reads the end back after the bump and the inclusion check, since both may have moved
            // toPosition.
            TimeslotView toSlot = timeslotViews.get(toPosition);
            DateTime toSlotTime = new DateTime(toSlot.getTimestamp(), DateTimeZone.getDefault());
            to_text.setText(fmt.print(toSlotTime));
            to_time = toSlotTime;
        });
        // The same timeslotViews list backs both adapters, each with its own tap handler.
        from.setAdapter(timeslotAdapter);
        to.setAdapter(timeslotToAdapter);
        //SC listener
        from.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        to.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Requests daysAvailableForReservation days of slots, including all bookings, for the
     * booking's vehicle. The range starts at first_day, or where the server chooses when first_day
     * is null. The asynchronous response replaces timeslotList and rebuilds the views.
     */
    private void fetchTimeslots(final String first_day) {

        // The stored access token is sent in the header after the prefix Token token=.
        final String authHeader = "Token token=" + Paper.book().read("accessToken");
        final Map<String, String> standardQuery = Utils.getStandardQuery();

        Data data = new Data();
        if (first_day != null) {
            data.setFirstDay(first_day);
        }
        data.setDays(daysAvailableForReservation);
        Options options = new Options();
        options.setIncludeVehicles(true);
        options.setShowAllBookings(true);
        options.setShowAllUsers(true);
        options.setIncludeUsers(true);
        options.setIncludePickupLocations(true);
        data.setOptions(options);

        if (currentBooking != null) {
            // The vehicle id is sent as a string; if reading it throws, the request goes without
            // it.
            try {
                data.setVehicleId(String.valueOf(currentBooking.getVehicleId()));
            } catch (Exception ignored) {
            }
        }

        CarsharingDataObj dataObj = new CarsharingDataObj();
        dataObj.setData(data);

        api.getTimeslots(authHeader, dataObj, standardQuery).enqueue(new Callback<TimeslotsResponse>() {
            @Override
            public void onResponse(Call<TimeslotsResponse> call, Response<TimeslotsResponse> response) {
                // Only successful responses are used; errors leave the old list and views in
                // place.
                if (response.isSuccessful()) {
                    timeslotList = response.body().getTimeslots();
                    prepareTimeslots();
                    // Repaints the selection after a date change; the onResume fetch with null
                    // skips this.
                    if (first_day != null) {
                        refreshSelected();
                    }
                }

            }

            @Override
            public void onFailure(Call<TimeslotsResponse> call, Throwable t) {
                Timber.e(t);
            }

        });
    }

    /**
     * Marks slots fromPosition through toPosition inclusive as selected and all others as not,
     * hands the list to both adapters, then scrolls each list near its end of the range. With an
     * unset or inverted range the flags keep their old values, but the adapters still refresh.
     */
    private void refreshSelected() {
        Timber.d(fromPosition + " " + toPosition);
        if (fromPosition > -1 && toPosition >= fromPosition) {
            int index = 0;
            for (TimeslotView v : timeslotViews) {
                if (index >= fromPosition && index <= toPosition) {
                    v.setSelected(true);
                } else {
                    v.setSelected(false);
                }
                index++;
            }
        }
        timeslotAdapter.updateTimeslots(timeslotViews);
        try {
            // Scrolls one past the start and one before the end so each boundary sits inside the
            // view; the catch falls back to the exact position.
            from.smoothScrollToPosition(fromPosition + 1);
        } catch (Exception e) {
            from.smoothScrollToPosition(fromPosition);
        }
        timeslotToAdapter.updateTimeslots(timeslotViews);
        try {
            to.smoothScrollToPosition(toPosition - 1);
        } catch (Exception e) {
            to.smoothScrollToPosition(toPosition);
        }
    }

    /**
     * If the selected range overlaps any booked interval, the end is cut back to the minimum
     * length, fromPosition + bookingPeriod. An unset position (-1) throws and leaves the range
     * unchanged.
     */
    private void checkInclusion() {
        try {
            DateTime fromTime = new DateTime(timeslotViews.get(fromPosition).getTimestamp(), DateTimeZone.getDefault());
            DateTime toTime = new DateTime(timeslotViews.get(toPosition).getTimestamp(), DateTimeZone.getDefault());
            // The interval ends at the start of the last selected slot, so that slot's own span is
            // not tested; when toPosition lies before fromPosition the constructor throws and
            // nothing changes.
            Interval selectedInterval = new Interval(fromTime, toTime);
            try {
                for (Interval bookedInterval : allBookedIntervals) {
                    selectedInterval.abuts(bookedInterval);
                    if (selectedInterval.overlaps(bookedInterval)) {
                        // The first overlap found cuts the end back and stops the loop.
                        toPosition = fromPosition + bookingPeriod;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds timeslotViews and allBookedIntervals from timeslotList. Each timeslot expands into
     * 1440 / defaultTimeframeLength slots from its start, 24 with 60-minute slots, and each slot
     * is marked booked, enabled or hidden; both adapters then get the new list.
     */
    private void prepareTimeslots() {

        // Counts consecutive slots outside opening hours; a run is shown only up to its third
        // slot, and the open slot after a longer run gets an ellipsis.
        int closedSlotRun = 0;
        try {
            timeslotViews.clear();
        } catch (Exception ignored) {
        }
        allBookedIntervals.clear();
        DateTime now = DateTime.now();

        for (Timeslot timeslot : timeslotList) {

            DateTime day = new DateTime(timeslot.getTimestamp(), DateTimeZone.getDefault());
            // With a 30-minute lead time, a timeslot that started 10 minutes ago moves to 20
            // minutes from now.
            if (day.isBefore(now.plusMinutes(timeBeforeBookings))) {
                day = day.plusMinutes(timeBeforeBookings);
            }

            List<Booking> bookings;
            bookings = timeslot.getBookings();
            List<Interval> bookedIntervals = new ArrayList<>();

            if (bookings != null) {
                for (Booking booking : bookings) {
                    DateTime bookingEnd = new DateTime(booking.getTo(), DateTimeZone.getDefault());
                    DateTime bookingStart = new DateTime(booking.getFrom(), DateTimeZone.getDefault());
                    Interval bookingInterval = new Interval(bookingStart, bookingEnd);
                    bookedIntervals.add(bookingInterval);
                    // allBookedIntervals holds the bookings of the latest response for
                    // checkInclusion.
                    allBookedIntervals.add(bookingInterval);
                }
            }
            // Integer division: 45-minute slots give 32 per timeslot, and any leftover minutes of
            // the day get no slot.
            for (int i = 0; i < 1440 / defaultTimeframeLength; i++) {

                DateTime dayWithOffset = day.plusMinutes(i * defaultTimeframeLength);
                String dayFrom;
                String dayTo;
                // The formatter is pinned to English, so the lowercase names match these labels in
                // any device locale. Without a defaultTimeSchedule the default hours apply.
                switch (defaultTimeSchedule == null ? "" : weekday.print(dayWithOffset).toLowerCase(Locale.ENGLISH)) {
                    case "monday":
                        dayFrom = defaultTimeSchedule.getMonday().getFrom();
                        dayTo = defaultTimeSchedule.getMonday().getTo();
                        break;
                    case "tuesday":
                        dayFrom = defaultTimeSchedule.getTuesday().getFrom();
                        dayTo = defaultTimeSchedule.getTuesday().getTo();
                        break;
                    case "wednesday":
                        dayFrom = defaultTimeSchedule.getWednesday().getFrom();
                        dayTo = defaultTimeSchedule.getWednesday().getTo();
                        break;
                    case "thursday":
                        dayFrom = defaultTimeSchedule.getThursday().getFrom();
                        dayTo = defaultTimeSchedule.getThursday().getTo();
                        break;
                    case "friday":
                        dayFrom = defaultTimeSchedule.getFriday().getFrom();
                        dayTo = defaultTimeSchedule.getFriday().getTo();
                        break;
                    case "saturday":
                        dayFrom = defaultTimeSchedule.getSaturday().getFrom();
                        dayTo = defaultTimeSchedule.getSaturday().getTo();
                        break;
                    case "sunday":
                        dayFrom = defaultTimeSchedule.getSunday().getFrom();
                        dayTo = defaultTimeSchedule.getSunday().getTo();
                        break;
                    default:
                        dayFrom = "09:00";
                        dayTo = "17:00";
                        break;
                }
                DateTime startTime, endTime;
                // Keeps only hour and minute, parsed onto the formatter's reference date, so it
                // compares with startTime and endTime, which are parsed the same way.
                DateTime time_of_day = DateTime.parse(hm.print(dayWithOffset), hm);
                int from_length = 0;
                if (dayFrom != null) {
                    from_length = dayFrom.length();
                }
                // A missing or one-character opening time counts as midnight, so the day opens at
                // its first slot.
                if (from_length < 2) {
                    startTime = DateTime.parse("00:00", hm);
                } else {
                    boolean nextDay = false;
                    // 24:00 becomes midnight one day later, which lies after every time of day on
                    // the reference date.
                    if (dayFrom.equals("24:00")) {
                        dayFrom = "00:00";
                        nextDay = true;
                    }
                    startTime = DateTime.parse(dayFrom, hm);
                    if (nextDay) {
                        startTime = startTime.plusDays(1);
                    }
                }
                int to_length = 0;
                if (dayTo != null) {
                    to_length = dayTo.length();
                }
                // A missing end counts as midnight on the reference date, which no time of day is
                // before, so every slot of that day is disabled.
                if (to_length < 2) {
                    endTime = DateTime.parse("00:00", hm);
                } else {
                    boolean nextDay = false;
                    if (dayTo.equals("24:00")) {
                        dayTo = "00:00";
                        nextDay = true;
                    }
                    endTime = DateTime.parse(dayTo, hm);
                    if (nextDay) {
                        endTime = endTime.plusDays(1);
                    }
                }

                TimeslotView timeslotView = new TimeslotView(dayWithOffset);
                timeslotView.setVisibility(true);
                // Booked state is computed only when the booking has a vehicle. A slot is booked
                // when any of this timeslot's bookings contains its start, and a booked slot
                // resets the closed-slot count.
                if (currentBooking.getVehicleId() != null) {
                    for (Interval interval : bookedIntervals) {
                        if (interval.contains(dayWithOffset)) {
                            timeslotView.setBooked(true);
                            closedSlotRun = 0;
                            break;
                        } else {
                            timeslotView.setBooked(false);
                        }
                    }
                }
                // Opening time is inclusive and closing time exclusive: with 09:00-17:00 and
                // 60-minute slots 09:00 to 16:00 are enabled.
                if (!time_of_day.isBefore(startTime) && time_of_day.isBefore(endTime)) {
                    timeslotView.setEnabled(true);
                    // The ellipsis marks that more than three closed slots were dropped before
                    // this open one.
                    if (closedSlotRun > 3) {
                        timeslotView.setEllipsis(true);
                    }
                    closedSlotRun = 0;
                } else {
                    timeslotView.setEnabled(false);
                    closedSlotRun++;
                }
                // Closed slots past the third in a run are dropped. Of the remaining slots, those
                // that already started are hidden and left out, and the others are added.
                if (closedSlotRun <= 3) {
                    if (dayWithOffset.isBefore(DateTime.now())) {
                        timeslotView.setEnabled(false);
                        timeslotView.setVisibility(false);
                    } else {
                        timeslotViews.add(timeslotView);
                    }
                }

            }
        }
        Timber.w("try to update adapters");
        try {
            if (timeslotViews != null) {
                timeslotAdapter.updateTimeslots(timeslotViews);
                timeslotToAdapter.updateTimeslots(timeslotViews);
            }
        } catch (Exception e) {
            Timber.d("could not update adapters");
        }

        try {
            // Scrolls the start list to slot start_pos + 5; the scroll fails silently while the
            // list view is not yet set.
            from.smoothScrollToPosition(start_pos + 5);
        } catch (Exception ignored) {
        }

    }

    /**
     * Registers for bus events, fetches slots from the server's default start day and restores the
     * action bar title. The register call is guarded because EventBus throws when the subscriber
     * is already registered.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            GlobalBus.getBus().register(this);
        } catch (Exception ignored) {
        }
        fetchTimeslots(null);
        Events.RestoreActionBarEvent actionbarEvent;
        actionbarEvent = new Events.RestoreActionBarEvent(getString(R.string.when_do_you_need_car), false, true, true);
        GlobalBus.getBus().post(actionbarEvent);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onResume.
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public final void onMessage(Events.MessageEvent event) {
        Timber.tag(TAG).d("onMessage: %s", event.getMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_booking:
                if (from_time == null || to_time == null) {
                    return;
                }
                // DateTime.toString gives ISO text of the form yyyy-MM-ddTHH:mm:ss.SSS plus
                // offset; the first 19 characters keep date and time to the second, joined as from
                // - to.
                currentBooking.setDaterange(from_time.toString().substring(0, 19) + " - " + to_time.toString().substring(0, 19));
                Paper.book().write("CurrentBooking", currentBooking);
                // Without a vehicle the next step is vehicle selection, and with one it is booking
                // confirmation; both are reached through bus events.
                if (currentBooking.getVehicleId() == null) {
                    Events.Carsharing.VehicleFragmentEvent fragmentEvent = new Events.Carsharing.VehicleFragmentEvent();
                    GlobalBus.getBus().post(fragmentEvent);
                } else {
                    Events.Carsharing.ConfirmBookingEvent fragementEvent = new Events.Carsharing.ConfirmBookingEvent();
                    GlobalBus.getBus().post(fragementEvent);
                }
        }
    }
}
