/*
 * Lets a user choose the start and end of a car-sharing booking within about a week, using two
 * vertical slot lists, two date-and-time picker dialogs and a date timeline. onCreateView reads
 * stored company settings into the slot length, minimum period, lead time and opening schedule.
 * onResume registers on the event bus and starts an asynchronous timeslot request. A successful
 * reply replaces timeslotList, and prepareTimeslots then rebuilds the shared timeslotViews list
 * and the booked intervals. Every selection path updates fromPosition and toPosition, then calls
 * checkInclusion and refreshSelected in that order. The confirm button stores the booking's date
 * range and posts one of two events, depending on whether the booking already has a vehicle.
 */
package io.ulu.ulu.fragments.carsharing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SearchByTimeFragmentOriginal extends Fragment implements View.OnClickListener {

    /**
     * Used only as the log tag in onMessage.
     */
    private static final String TAG = "SearchByTime";
    private NetService.Api api;
    /**
     * The single list handed to both adapters. fromPosition and toPosition are indexes into it,
     * and prepareTimeslots clears and refills it on every rebuild.
     */
    ArrayList<TimeslotView> timeslotViews = new ArrayList<>();
    /**
     * Used for the visible start and end texts, and also as the minute-precision key that matches
     * a picked time to a slot.
     */
    DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM.yy HH:mm");
    /**
     * Parses the schedule's hour strings and reduces a slot time to its time of day, so both sit
     * on the same base date.
     */
    DateTimeFormatter hm = DateTimeFormat.forPattern("HH:mm");
    private RecyclerView from;
    private RecyclerView to;
    private TimeslotAdapter timeslotAdapter;
    private TimeslotAdapter timeslotToAdapter;
    private List<Timeslot> timeslotList;
    private int start_pos;
    private FloatingActionButton confirmBooking;
    /**
     * English day names are used so the lowercased text matches the switch cases in
     * prepareTimeslots whatever the device locale is.
     */
    private DateTimeFormatter weekday = DateTimeFormat.forPattern("EEEE").withLocale(Locale.ENGLISH);
    private Booking currentBooking;
    private Button from_text, to_text;
    private SingleDateAndTimePickerDialog.Builder from_picker_dialog;
    private SingleDateAndTimePickerDialog.Builder to_picker_dialog;
    /**
     * Minutes. It is compared with defaultTimeframeLength to derive bookingPeriod.
     */
    private Integer minimumBookingPeriod;
    private DefaultTimeSchedule defaultTimeSchedule;
    /**
     * Minutes per slot. 1440 divided by this gives the slots per day, e.g. 60 gives 24 and 30
     * gives 48.
     */
    private int defaultTimeframeLength;
    /**
     * The minimum booking length counted in slots. All start/end adjustments step by this many
     * positions.
     */
    private int bookingPeriod;
    /**
     * -1 means no start is chosen. refreshSelected marks the slots from fromPosition up to but not
     * including toPosition.
     */
    private int fromPosition = -1;
    /**
     * Can point past the end of timeslotViews. Each lookup with it sits in a try block, except the
     * one in the to-list click handler.
     */
    private int toPosition = -1;
    /**
     * Rebuilt from the bookings of the latest timeslot response. checkInclusion tests the chosen
     * range against it.
     */
    private List<Interval> allBookedIntervals;
    /**
     * Minutes from now to the earliest date offered by the timeline and by both pickers.
     */
    private int timeBeforeBookings;
    /**
     * Null until a start is chosen. onClick does nothing while this or to_time is null.
     */
    private DateTime from_time;
    private DatePickerTimeline timeline;
    private DateTime to_time;
    /**
     * Set just before code moves the timeline itself. If the timeline then reports that date to
     * its listener, the listener skips the fetch and selection reset once, and clears the flag
     * again.
     */
    private boolean shouldNotMove = false;
    private CompanySettings settings;

    /**
     * Creates the API handle and empty lists before any view exists. prepareTimeslots, called from
     * onViewCreated, reads timeslotList and allBookedIntervals, and an empty timeslotList makes it
     * build no slots.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = Utils.getApi();
        timeslotList = new ArrayList();
        allBookedIntervals = new ArrayList<>();

    }

    /**
     * Inflates the layout and derives the slot settings. Each value starts at its default
     * (60-minute slots, 30-minute lead time, 30-minute minimum, one-slot period) and is replaced
     * only when stored settings supply it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carsharing_by_time, container, false);

        settings = null;
        try {
            // Paper returns the given new CompanySettings when the key is absent. A read that
            // throws leaves settings null, so every default stays.
            settings = Paper.book().read("CarsharingCompanySettings", new CompanySettings());
        } catch (Exception e) {

        }

        defaultTimeframeLength = 60;
        defaultTimeSchedule = null;
        timeBeforeBookings = 30;
        minimumBookingPeriod = 30;
        bookingPeriod = 1;

        if (this.settings != null) {
            // Each stored field that is null falls back to its default individually, so a partial
            // settings object still gives usable numbers.
            this.defaultTimeframeLength = this.settings.getDefaultTimeframeLength() != null ? this.settings.getDefaultTimeframeLength() : 60;
            this.defaultTimeSchedule = this.settings.getDefaultTimeSchedule();
            this.minimumBookingPeriod = this.settings.getMinimumBookingPeriodLength() != null ? this.settings.getMinimumBookingPeriodLength() : 30;
            this.timeBeforeBookings = this.settings.getTimeBeforeBookings() != null ? this.settings.getTimeBeforeBookings() : 30;
            if (this.minimumBookingPeriod > this.defaultTimeframeLength) {
                // bookingPeriod is a count of slots, rounded up, e.g. 90 and 120 minutes over
                // 60-minute slots both give 2. It stays 1 when the minimum fits in one slot.
                this.bookingPeriod = (this.minimumBookingPeriod + this.defaultTimeframeLength - 1) / this.defaultTimeframeLength;
            }
        }

        return view;
    }

    /**
     * Wires the timeline, both lists, both pickers and the confirm button to the shared selection
     * state. Adapters are created only after the click handlers they receive, and they are
     * attached near the end.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        timeslotViews = new ArrayList<TimeslotView>();
        final DateTime now = new DateTime();
        // This runs before the adapters and the from list are assigned. The adapter update and the
        // scroll inside prepareTimeslots therefore end in their catch blocks, and only the slot
        // list is rebuilt.
        prepareTimeslots();
        confirmBooking = view.findViewById(R.id.confirm_booking);
        // A stored booking carries a vehicle choice into this screen. Without one, a fresh Booking
        // is used so the later getVehicleId and setDaterange calls have an object to work on.
        currentBooking = Paper.book().read("CurrentBooking", null);
        if (currentBooking == null) {
            currentBooking = new Booking();
        }
        confirmBooking.setOnClickListener(this);


        timeline = view.findViewById(R.id.timeline);
        // Date labels show the short month name in the device locale.
        timeline.setDateLabelAdapter((calendar, mCenterIndex) -> calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
        // Joda months run 1 to 12 and the timeline takes 0 to 11, hence the minus one. The visible
        // range is from now plus timeBeforeBookings to one week ahead.
        DateTime min = now.plusMinutes(timeBeforeBookings);
        timeline.setFirstVisibleDate(min.getYear(), min.getMonthOfYear() - 1, min.getDayOfMonth());
        DateTime max = now.plusWeeks(1);
        timeline.setLastVisibleDate(max.getYear(), max.getMonthOfYear() - 1, max.getDayOfMonth());
        // The month arrives 0-based and is sent without zero padding, e.g. month index 2 and day 5
        // end in "-3-5". A real tap refetches the week from that day and clears both positions.
        timeline.setOnDateSelectedListener((year, month, day, index) -> {
            if (!shouldNotMove) {
                fetchTimeslots(year + "-" + (month + 1) + "-" + day);
                fromPosition = -1;
                toPosition = -1;
                refreshSelected();
            }
            shouldNotMove = false;
        });

        from = view.findViewById(R.id.from);
        from_text = view.findViewById(R.id.from_text);
        to = view.findViewById(R.id.to);
        to_text = view.findViewById(R.id.to_text);

        // Each list gets its own snap helper, so flings settle on a single row.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        LinearSnapHelper snapHelperTo = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(from);
        snapHelperTo.attachToRecyclerView(to);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        LinearLayoutManager linearLayoutManagerTo = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        from.setLayoutManager(linearLayoutManager);
        to.setLayoutManager(linearLayoutManagerTo);

        from.setOnFlingListener(snapHelper);
        to.setOnFlingListener(snapHelperTo);

        // A tap on the start list makes the tapped slot the start. It moves the timeline to that
        // date without refetching, and pushes the end to at least bookingPeriod slots after the
        // start.
        timeslotAdapter = new TimeslotAdapter(getContext(), timeslotViews, timeslotView -> {
                    final int i  = timeslotViews.indexOf(timeslotView);
                    final DateTime when =  new DateTime(timeslotView.getTimestamp(), DateTimeZone.getDefault());
                    from_time = when;
                    shouldNotMove = true;
                    timeline.setSelectedDate(from_time.getYear(), when.getMonthOfYear() - 1, when.getDayOfMonth());

                    final int last = linearLayoutManagerTo.findLastVisibleItemPosition();
                    final int first = linearLayoutManagerTo.findFirstVisibleItemPosition();
                    // Half the number of visible rows in the to list, e.g. rows 4 to 12 give 4. It
                    // is used as the scroll offset for both lists.
                    final int middle = (last - first) / 2;

                    // Asks for the row two below the tapped one, so the tapped row and the next
                    // two come into view.
                    from.smoothScrollToPosition((i + 2));
                    from.setScrollY(middle);
                    fromPosition = i;

                    // E.g. with bookingPeriod 2 and a tap on position 5, an end at 6 or less moves
                    // to 7, while an end at 8 stays.
                    if (toPosition <= i + bookingPeriod - 1) {
                        toPosition = i + bookingPeriod;
                    }
                    // checkInclusion runs first, so the marks drawn by refreshSelected already
                    // reflect an end pulled back off a booked interval.
                    checkInclusion();
                    refreshSelected();
                    TimeslotView v = timeslotViews.get(fromPosition);
                    DateTime selected = new DateTime(v.getTimestamp(),  DateTimeZone.getDefault());
                    String text = fmt.print(selected);
                    from_text.setText(text);
                    // toPosition may run past the list end. The end time and to_text then stay
                    // cleared until a new end is picked.
                    to_time = null;
                    to_text.setText("");
                    try {
                        TimeslotView v2 = timeslotViews.get(toPosition);
                        DateTime s2 = new DateTime(v2.getTimestamp(),  DateTimeZone.getDefault());
                        to_time = s2;
                        String t2 = fmt.print(s2);
                        to_text.setText(t2);

                        to.smoothScrollToPosition((i + 2));
                        to.setScrollY(middle);


                    } catch (Exception e) {

                    }
                }
        );

        // A tap on the end list makes the tapped slot the end, then repairs the start and rounds
        // the span so the range stays a whole number of booking periods.
        timeslotToAdapter = new TimeslotAdapter(getContext(), timeslotViews, timeslotView -> {
                    final int position = timeslotViews.indexOf(timeslotView);
                    final DateTime when = new DateTime(timeslotView.getTimestamp(),  DateTimeZone.getDefault());
                    final int last = linearLayoutManagerTo.findLastVisibleItemPosition();
                    final int first = linearLayoutManagerTo.findFirstVisibleItemPosition();
                    final int middle = (last - first) / 2;


                    toPosition = position;
                    to_time = when;
                    to.smoothScrollToPosition((position + 2));
                    to.setScrollY(middle);

                    // With the end before the start, or no start chosen, the start is placed
                    // bookingPeriod slots before the end, or at the first slot with the end moved to
                    // keep the period. from_time and from_text take the time at fromPosition.
                    if (toPosition < fromPosition || fromPosition < 0) {
                        // E.g. bookingPeriod 2 and a tap on position 1 with no start: the start
                        // becomes max(-1, 0) = 0 and the end becomes 2.
                        fromPosition = Math.max(toPosition - bookingPeriod, 0);
                        toPosition = fromPosition + bookingPeriod;
                        from_time = new DateTime(timeslotViews.get(fromPosition).getTimestamp(),  DateTimeZone.getDefault());
                        from_text.setText(fmt.print(from_time));
                        from.smoothScrollToPosition((position + 2));
                        from.setScrollY(middle);
                    }
                    int i = toPosition - fromPosition;

                    // The span is rounded up to a multiple of bookingPeriod, e.g. period 3 with
                    // span 4 becomes 6; past the list end it drops back by one period.
                    if (i % bookingPeriod != 0) {
                        toPosition += bookingPeriod - i % bookingPeriod;
                    }
                    // This step runs after rounding, so the end can drop below its rounded value
                    // but is not rechecked against the start.
                    if (toPosition >= timeslotViews.size()) {
                        toPosition -= bookingPeriod;
                    }

                    checkInclusion();


                    refreshSelected();
                    // The slot text is read after checkInclusion, so it shows the end as finally
                    // adjusted, not the row that was tapped.
                    TimeslotView v = timeslotViews.get(toPosition);
                    DateTime s2 = new DateTime(v.getTimestamp(),  DateTimeZone.getDefault());
                    to_time = s2;
                    String t2 = fmt.print(s2);
                    to_text.setText(t2);



                }
        );


        // Opens a picker in 30-minute steps, limited to the future and to the same range as the
        // timeline. The range uses the now captured when the view was created, not the time the
        // dialog opens.
        from_text.setOnClickListener(view1 -> {
                    SingleDateAndTimePickerDialog.Builder picker = new SingleDateAndTimePickerDialog.Builder(getContext())
                            .curved()
                            .minutesStep(30)
                            .displayMonth(true)
                            .displayDays(false)
                            .displayHours(true)
                            .displayMinutes(true)
                            .displayDaysOfMonth(true)
                            .mustBeOnFuture()
                            .minDateRange(now.plusMinutes(timeBeforeBookings).toDate())
                            .maxDateRange(max.toDate())
                            .title(getString(R.string.from))
                            .mainColor(getContext().getResources().getColor(R.color.blue))
                            .listener(date -> {
                                        DateTime dt = new DateTime(date,  DateTimeZone.getDefault());
                                        // With 60-minute slots, a time past the whole hour moves to
                                        // the next whole hour, e.g. 10:30 becomes 11:00 and 10:00 stays.
                                        if (defaultTimeframeLength == 60 && dt.getMinuteOfHour() != 0) {
                                            dt = dt.plusHours(1).withMinuteOfHour(0);
                                        }

                                        // Slots are matched by their minute-precision text. With
                                        // no match, position ends at the list size and the pick
                                        // is ignored.
                                        String key = fmt.print(dt);
                                        int position = 0;

                                        for (TimeslotView timeslotView : timeslotViews) {
                                            DateTime d = new DateTime(timeslotView.getTimestamp(),  DateTimeZone.getDefault());
                                            String s = fmt.print(d);
                                            if (key.equals(s)) {
                                                Timber.d("position " + position);
                                                break;
                                            }
                                            position++;
                                        }
                                        if (position >= timeslotViews.size()) {
                                            return;
                                        }
                                        // from_time keeps the picked time. The text is set again
                                        // below from the matched slot, which prints the same key.
                                        from_time = dt;
                                        from_text.setText(fmt.print(dt));
                                        fromPosition = position;
                                        // E.g. a start at 10 with an end at 10 or earlier moves
                                        // the end to 10 + bookingPeriod. A later end is kept.
                                        if (toPosition <= fromPosition) {
                                            toPosition = fromPosition + bookingPeriod;
                                        }

                                        checkInclusion();
                                        refreshSelected();
                                        try {
                                            TimeslotView v = timeslotViews.get(fromPosition);
                                            DateTime s1 = new DateTime(v.getTimestamp(),  DateTimeZone.getDefault());
                                            String t1 = fmt.print(s1);
                                            from_text.setText(t1);

                                            TimeslotView v2 = timeslotViews.get(toPosition);
                                            DateTime s2 = new DateTime(v2.getTimestamp(),  DateTimeZone.getDefault());
                                            to_time = s2;
                                            String t2 = fmt.print(s2);
                                            to_text.setText(t2);

                                            // The timeline follows the end date, which can lie on
                                            // a later day than the start, without triggering a
                                            // refetch.
                                            shouldNotMove = true;
                                            timeline.setSelectedDate(s2.getYear(), s2.getMonthOfYear() - 1, s2.getDayOfMonth());



                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                            );
                    picker.display();
                }
        );

        // Same picker as the start field. Here, though, to_time takes the picked time before any
        // match, and an unmatched time is not rejected.
        to_text.setOnClickListener(view12 -> {
            SingleDateAndTimePickerDialog.Builder picker = new SingleDateAndTimePickerDialog.Builder(getContext())
                    .minutesStep(30)
                    .curved()
                    .displayMonth(true)
                    .displayDays(false)
                    .displayHours(true)
                    .displayMinutes(true)
                    .displayDaysOfMonth(true)
                    .mustBeOnFuture()
                    .minDateRange(now.plusMinutes(timeBeforeBookings).toDate())
                    .maxDateRange(max.toDate())
                    .title(getString(R.string.to))
                    .mainColor(getContext().getResources().getColor(R.color.blue))
                    .listener(date -> {
                                // Rounds up to the whole hour for 60-minute slots, as the start
                                // picker does.
                                DateTime dt = new DateTime(date,  DateTimeZone.getDefault());
                                if (defaultTimeframeLength == 60 && dt.getMinuteOfHour() != 0) {
                                    dt = dt.plusHours(1).withMinuteOfHour(0);
                                }
                                to_time = dt;

                                String key = fmt.print(dt);
                                int position = 0;
                                for (TimeslotView timeslotView : timeslotViews) {
                                    DateTime d = new DateTime(timeslotView.getTimestamp(),  DateTimeZone.getDefault());
                                    String s = fmt.print(d);
                                    if (key.equals(s)) {
                                        Timber.d("position " + position);
                                        break;
                                    }
                                    position++;
                                }

                                // With no match, position equals the list size and becomes the
                                // end. The lookup below then throws inside the try, and to_text
                                // keeps its old value. With no start chosen, any position is
                                // greater than -1 and is accepted.
                                if (position > fromPosition) {
                                    toPosition = position;
                                } else {
                                    // E.g. start 5 and bookingPeriod 2: picking position 3 or 5
                                    // sets the end to 7. to_time still holds the picked time,
                                    // while to_text shows the slot at 7.
                                    toPosition = fromPosition + bookingPeriod;
                                }
                                checkInclusion();
                                refreshSelected();
                                try {
                                    TimeslotView v = timeslotViews.get(toPosition);
                                    DateTime s1 = new DateTime(v.getTimestamp(),  DateTimeZone.getDefault());
                                    String t1 = fmt.print(s1);
                                    to_text.setText(t1);
                                    shouldNotMove = true;
                                    timeline.setSelectedDate(s1.getYear(), s1.getMonthOfYear() - 1, s1.getDayOfMonth());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                    );
            picker.display();
        });


        // Adapters are attached only after all handlers above exist, since those handlers read the
        // layout managers and the text buttons.
        from.setAdapter(timeslotAdapter);
        to.setAdapter(timeslotToAdapter);

        // Both scroll listeners only call the base method and add no behaviour.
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
     * Requests seven days of timeslots starting at first_day, or with no first day when it is
     * null. Vehicles, all bookings, users and pickup locations are included, and the request is
     * limited to the booking's vehicle when one can be read. The reply arrives asynchronously and
     * rebuilds the slot list.
     */
    private void fetchTimeslots(final String first_day) {
        // The authorization value is the stored access token with the "Token token=" prefix.
        String token = "Token token=" + Paper.book().read("accessToken");
        Map<String, String> query = Utils.getStandardQuery();
        Data obj = new Data();
        if (first_day != null) {
            obj.setFirstDay(first_day);
        }
        obj.setDays(7);
        Options opts = new Options();
        opts.setIncludeVehicles(true);
        opts.setShowAllBookings(true);
        opts.setShowAllUsers(true);
        opts.setIncludeUsers(true);
        opts.setIncludePickupLocations(true);
        obj.setOptions(opts);
        if (currentBooking != null) {
            try {
                // Any exception while reading the vehicle id is swallowed, and the request is then
                // sent without a vehicle filter.
                obj.setVehicleId(String.valueOf(currentBooking.getVehicleId()));
            } catch (Exception e) {

            }
        }
        CarsharingDataObj body = new CarsharingDataObj();
        body.setData(obj);

        Call<TimeslotsResponse> call = api.getTimeslots(token, body, query);
        call.enqueue(new Callback<TimeslotsResponse>() {
            @Override
            public void onResponse(Call<TimeslotsResponse> call, Response<TimeslotsResponse> response) {
                // An unsuccessful status leaves the current slots untouched, as does a network
                // failure, which is only logged. A successful reply is expected to have a body.
                if (response.isSuccessful()) {
                    timeslotList = response.body().getTimeslots();
                    prepareTimeslots();
                    // Only fetches started from the timeline pass a day. Those have already reset
                    // both positions, so this call just pushes the rebuilt list and scrolls.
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
     * Marks the slots in the half-open range from fromPosition to toPosition as selected, e.g. 3
     * and 5 mark positions 3 and 4. It then hands the list to both adapters and scrolls each list
     * near its end of the range.
     */
    private void refreshSelected() {
        Timber.d(fromPosition + " " + toPosition);
        // With no start, or an end before the start, the existing marks are left as they are, but
        // the adapters still refresh.
        if (fromPosition > -1 && toPosition >= fromPosition) {
            int i = 0;
            for (TimeslotView timeslotView : timeslotViews) {
                if (i >= fromPosition && i < toPosition) {
                    timeslotView.setSelected(true);
                } else {
                    timeslotView.setSelected(false);
                }
                i++;
            }
        }

        timeslotAdapter.updateTimeslots(timeslotViews);
        try {
            // The start list aims two rows past the start and the end list two rows before the
            // end. If that call throws, the exact position is tried instead.
            from.smoothScrollToPosition(fromPosition + 2);
        } catch (Exception e) {
            from.smoothScrollToPosition(fromPosition);
        }
        timeslotToAdapter.updateTimeslots(timeslotViews);
        try {
            to.smoothScrollToPosition(toPosition - 2);
        } catch (Exception e) {
            to.smoothScrollToPosition(toPosition);
        }

    }


    /**
     * If the chosen range overlaps a booked interval, the end snaps back to fromPosition +
     * bookingPeriod. An interval that only touches one end leaves the range as it is. An index
     * outside the list is swallowed and leaves both positions unchanged.
     */
    private void checkInclusion() {
        try {
            TimeslotView fromSlot = timeslotViews.get(fromPosition);
            DateTime fromTime = new DateTime(fromSlot.getTimestamp(),  DateTimeZone.getDefault());

            TimeslotView toSlot = timeslotViews.get(toPosition);
            DateTime toTime = new DateTime(toSlot.getTimestamp(),  DateTimeZone.getDefault());

            // check if allowed to move
            Interval selectedInterval = new Interval(fromTime, toTime);
            try {
                for (Interval bookedInterval : allBookedIntervals) {
                    selectedInterval.abuts(bookedInterval);
                    if (selectedInterval.overlaps(bookedInterval)) {
                        // bad, stay in place
                        toPosition = fromPosition + bookingPeriod;
                        break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

        }


    }


    /**
     * Turns each timeslot, treated as the start of a day with its bookings, into one view per
     * slot. Each slot is enabled or disabled by the day's opening hours, flagged booked where a
     * booking covers it, and dropped when it is in the past. Long closed stretches are cut down to
     * their first three slots, and the next open slot carries an ellipsis flag.
     */
    private void prepareTimeslots() {


        Timber.w("preapreing timeslto");
        try {
            // Cleared in place rather than replaced, so the adapters are given the same list
            // object again at the end.
            timeslotViews.clear();
        } catch (Exception e) {
            ;
        }
        allBookedIntervals.clear();
        DateTime now = new DateTime();
        int size = timeslotList.size();

        // Counts consecutive closed slots. E.g. closed slots get the counts 1, 2 and 3 and are
        // kept, slots from count 4 on are skipped, and the next open slot after a count above 3
        // gets the ellipsis flag and resets the count.
        int ellipsisRun = 0;

        for (Timeslot timeslot : timeslotList) {
            // Slots of the day start at the timeslot's own time, e.g. a timeslot at 00:00 with
            // 60-minute slots gives slots at 00:00, 01:00 and so on.
            DateTime begin = new DateTime(timeslot.getTimestamp(),  DateTimeZone.getDefault());
            List intervals = new ArrayList<Interval>();
            List<Booking> bookings = timeslot.getBookings();
            if (bookings != null) {
                for (Booking booking : bookings) {
                    DateTime end = new DateTime(booking.getTo(),  DateTimeZone.getDefault());
                    DateTime start = new DateTime(booking.getFrom(),  DateTimeZone.getDefault());
                    Interval interval = new Interval(start, end);
                    intervals.add(interval);
                    // This list is cleared on each rebuild, so only intervals from the latest
                    // response count in checkInclusion.
                    allBookedIntervals.add(interval);
                }
            }
            // Integer division. A slot length that does not divide 1440 evenly leaves the day's
            // last partial slot out.
            for (int i = 0; i < 1440 / defaultTimeframeLength; i++) {
                DateTime time = begin.plusMinutes(defaultTimeframeLength * i);
                String day = weekday.print(time);
                day = day.toLowerCase(Locale.ENGLISH);
                // These defaults apply if no schedule is stored or the day name matches no case.
                String from = "09:00";
                String to = "17:00";
                // With no schedule the switch gets an empty string, matches no case, and the 09:00
                // to 17:00 defaults apply.
                switch (defaultTimeSchedule != null ? day : "") {
                    case "monday":
                        from = defaultTimeSchedule.getMonday().getFrom();
                        to = defaultTimeSchedule.getMonday().getTo();
                        break;
                    case "tuesday":
                        from = defaultTimeSchedule.getTuesday().getFrom();
                        to = defaultTimeSchedule.getTuesday().getTo();
                        break;
                    case "wednesday":
                        from = defaultTimeSchedule.getWednesday().getFrom();
                        to = defaultTimeSchedule.getWednesday().getTo();
                        break;
                    case "thursday":
                        from = defaultTimeSchedule.getThursday().getFrom();
                        to = defaultTimeSchedule.getThursday().getTo();
                        break;
                    case "friday":
                        from = defaultTimeSchedule.getFriday().getFrom();
                        to = defaultTimeSchedule.getFriday().getTo();
                        break;
                    case "saturday":
                        from = defaultTimeSchedule.getSaturday().getFrom();
                        to = defaultTimeSchedule.getSaturday().getTo();
                        break;
                    case "sunday":
                        from = defaultTimeSchedule.getSunday().getFrom();
                        to = defaultTimeSchedule.getSunday().getTo();
                        break;
                }


                // Only hour and minute are kept, parsed onto the same base date as startTime and
                // endTime, so opening hours are compared by time of day alone.
                DateTime timeOfDay = DateTime.parse(hm.print(time), hm);

                DateTime startTime;
                DateTime endTime;
                // A null opening time, or one shorter than two characters, means open from
                // midnight.
                if ((from != null ? from.length() : 0) >= 2) {
                    boolean nextDay = false;
                    // "24:00" is not a valid HH:mm hour, so it becomes midnight of the next base
                    // day. E.g. 09:00 to 24:00 keeps a 23:00 slot enabled.
                    if (from.equals("24:00")) {
                        from = "00:00";
                        nextDay = true;
                    }
                    startTime = DateTime.parse(from, hm);
                    if (nextDay) {
                        startTime = startTime.plusDays(1);
                    }
                } else {
                    startTime = DateTime.parse("00:00", hm);
                }

                if ((to != null ? to.length() : 0) >= 2) {
                    boolean nextDay = false;
                    if (to.equals("24:00")) {
                        to = "00:00";
                        nextDay = true;
                    }
                    endTime = DateTime.parse(to, hm);
                    if (nextDay) {
                        endTime = endTime.plusDays(1);
                    }
                } else {
                    // A missing closing time becomes midnight of the base day. No time of day is
                    // before it, so every slot of that day is disabled.
                    endTime = DateTime.parse("00:00", hm);
                }


                TimeslotView slot = new TimeslotView(time);
                slot.setVisibility(true);

                // Booked flags are set only when the booking has a vehicle. A slot is booked when
                // a booking interval contains its start, with the interval start counted and its
                // end not counted.
                if (currentBooking.getVehicleId() != null) {
                    for (Object inter : intervals) {
                        if (((Interval) inter).contains(time)) {
                            slot.setBooked(true);
                            // A booked slot restarts the closed-run count before the opening-hours
                            // test, which may then count it as the first closed slot.
                            ellipsisRun = 0;
                            break;
                        }
                        slot.setBooked(false);
                    }
                }


                // Opening time is inclusive and closing time exclusive, e.g. with 09:00–17:00 a
                // 09:00 slot is on and a 17:00 slot is off.
                if (!timeOfDay.isBefore(startTime) && timeOfDay.isBefore(endTime)) {
                    slot.setEnabled(true);
                    if (ellipsisRun > 3) {
                        slot.setEllipsis(true);
                    }
                    ellipsisRun = 0;
                } else {
                    slot.setEnabled(false);
                    ellipsisRun += 1;
                }
                if (ellipsisRun <= 3) {
                    // Past slots are never added but still advance the closed-run count, so the
                    // trimming can start before the first visible slot.
                    if (!time.isBefore(DateTime.now())) {
                        timeslotViews.add(slot);
                    } else {
                        slot.setEnabled(false);
                        slot.setVisibility(false);
                    }
                }


            }
        }
        // Refreshes both lists with the rebuilt slots, then scrolls the start list to start_pos
        // plus five. Failures here are logged or ignored.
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
            from.smoothScrollToPosition(start_pos + 5);
        } catch (Exception e) {

        }
    }

    /**
     * Registers for bus events, swallowing any registration error, and refetches the week with no
     * first day, so the current selection marks are not redrawn. It then asks the activity to show
     * this screen's action bar title.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            GlobalBus.getBus().register(this);
        } catch (Exception e) {

        }
        fetchTimeslots(null);
        final Events.RestoreActionBarEvent restoreActionBarEvent = new Events.RestoreActionBarEvent(getString(R.string.when_do_you_need_car), false, true, true);
        GlobalBus.getBus().post(restoreActionBarEvent);
    }

    @Override
    public void onDestroyView() {

        // Pairs with the registration in onResume.
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only logs the message text under this fragment's tag.
     */
    @Subscribe
    public final void onMessage(Events.MessageEvent messageEvent){
        Timber.tag(TAG).d("onMessage: %s", messageEvent.getMessage());
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm_booking) {
            // The first 19 characters of the ISO text keep date and time to the second and drop
            // milliseconds and offset. Confirming does nothing until both times have been set by
            // a selection.
            if (from_time == null || to_time == null) {
                return;
            }
            currentBooking.setDaterange(from_time.toString().substring(0, 19) + " - " + to_time.toString().substring(0, 19));
            // The booking is stored before either event is posted. A booking without a vehicle
            // leads to the vehicle choice event, and one with a vehicle to the confirm event.
            Paper.book().write("CurrentBooking", currentBooking);
            if (currentBooking.getVehicleId() == null) {
                Events.Carsharing.VehicleFragmentEvent vehicleFragmentEvent = new Events.Carsharing.VehicleFragmentEvent();
                GlobalBus.getBus().post(vehicleFragmentEvent);
            } else {
                final Events.Carsharing.ConfirmBookingEvent confirmBookingEvent = new Events.Carsharing.ConfirmBookingEvent();
                GlobalBus.getBus().post(confirmBookingEvent);
            }
        }

    }
}
