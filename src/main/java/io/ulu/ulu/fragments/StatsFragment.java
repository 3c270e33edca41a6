/*
 * Loads the user's trips for a selected week, month or year from the trips endpoint and shows
 * their totals, per-day or per-month score and distance column charts, and a pie of distance by
 * privacy category. The span lives in startAt, endAt and timeLimit: changeLimit sets it from the
 * current UTC time, changePeriod steps it back or forward, and both then call getStats. getStats
 * builds zero-filled slots keyed by yyyyMMdd, or by yyyyMM in yearly mode, and sends the request.
 * The response callback adds each trip into its slot and into running totals, draws the charts and
 * calls updateValues. A progress dialog in the child fragment manager covers the screen from
 * request to response.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.History;
import io.ulu.ulu.network.HistoryResponse;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Trip;
import io.ulu.ulu.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class StatsFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "Statistics";
    /**
     * Created once in onCreate; every stats request goes through it.
     */
    private NetService.Api api;
    private Trip trip;
    private int tripCount;
    private Long tripDistance;
    private Long tripDuration;
    private Double tripScoreSum;
    private double tripScore;
    private Long maxSpeed;
    private double avgSpeed;
    /**
     * Trip list from the latest successful response, replaced on each one.
     */
    private List<History> trips;
    /**
     * One of "weekly", "monthly" or "yearly"; it selects how many slots are prepared and whether
     * trip keys are days or months.
     */
    private String timeLimit;
    /**
     * Set while getStats prepares a request, so the getStats call made from inside changeLimit
     * returns without doing anything.
     */
    private boolean statsRunning;
    /**
     * Kept so that starting a new request can cancel the one before it.
     */
    private Call<HistoryResponse> statsCall;
    private ViewPager flip;

    /**
     * Saved in onAttach and used for colours and resources, including inside the network callback.
     */
    private Context context;

    private TextView max_speed;
    private TextView avg_speed;
    private TextView distance;
    private TextView duration;

    private ColumnChartView score_chart;
    private ColumnChartView distance_chart;

    /**
     * The overlay currently shown, if any; showProgressFragment replaces it and several paths
     * dismiss it.
     */
    private ProgressFragment progressFragment;

    private PieChartView privacy_chart;

    /**
     * Labels under the privacy pie, each showing its category's distance in km.
     */
    private TextView privacyTextPrivate;
    private TextView privacyTextBusiness;
    private TextView privacyTextCommute;

    private View prev;
    private View next;

    private RadioButton limit_weekly;
    private RadioButton limit_monthly;
    private RadioButton limit_yearly;

    private int privateCounter;
    private long privateDistance;
    private int businessCounter;
    private long businessDistance;
    private int commuteCounter;
    private long commuteDistance;

    // Get stats for specific interval
    private DateTime startAt;
    /**
     * Inclusive end of the span, the last millisecond of its final day; changeLimit builds both
     * ends in UTC.
     */
    private DateTime endAt;

    /**
     * Shows the current span as text, set by updateIntervalTitle.
     */
    private TextView datePicker;


    /**
     * Bus registration lasts from onCreateView until onDestroyView, so events reach this fragment
     * only while its view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
        // Starts cleared so the first getStats, from onResume, can run.
        statsRunning = false;
    }

    @Override
    public void onDestroyView() {
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onMessage(Events.MessageEvent event) {
        Timber.tag(TAG).d("onMessage: %s", event.getMessage());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        // Paired with the unregister in onDestroyView.
        GlobalBus.getBus().register(this);

        limit_weekly = (RadioButton) view.findViewById(R.id.limit_weekly);
        limit_monthly = (RadioButton) view.findViewById(R.id.limit_monthly);
        limit_yearly = (RadioButton) view.findViewById(R.id.limit_yearly);

        limit_weekly.setOnClickListener(this);
        limit_monthly.setOnClickListener(this);
        limit_yearly.setOnClickListener(this);

        prev = view.findViewById(R.id.prev);
        next = view.findViewById(R.id.next);

        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        max_speed = (TextView) view.findViewById(R.id.max_speed);
        avg_speed = (TextView) view.findViewById(R.id.avg_speed);
        distance = (TextView) view.findViewById(R.id.distance);
        duration = (TextView) view.findViewById(R.id.duration);
        datePicker = (TextView) view.findViewById(R.id.datePicker);

        score_chart = (ColumnChartView) view.findViewById(R.id.score_chart);
        distance_chart = (ColumnChartView) view.findViewById(R.id.distance_chart);

        privacy_chart = (PieChartView) view.findViewById(R.id.privacy_chart);

        privacyTextPrivate = (TextView) view.findViewById(R.id.textView2251);
        privacyTextBusiness = (TextView) view.findViewById(R.id.textView2252);
        privacyTextCommute = (TextView) view.findViewById(R.id.textView2253);

        // Init necessary Actionbar
        Events.RestoreActionBarEvent actionBarEvent = new Events.RestoreActionBarEvent(getString(R.string.statistics), false, true);
        // Asks whoever handles this event to show the statistics title in the action bar.
        GlobalBus.getBus().post(actionBarEvent);

        return view;
    }


    /**
     * Pages are existing children of the flip pager, not views it inflates, with a fixed count of
     * two.
     */
    class WizardPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // Hands back the child view itself, so the view and its page object are the same.
            return flip.getChildAt(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the view as the page object.
            return view == object;
        }
    }

    /**
     * Sends one trips request for the span from startAt to endAt and renders the reply
     * asynchronously. If no span exists yet, it first creates the current week. Any earlier
     * request and its overlay are dropped before the new overlay is shown.
     */
    private void getStats() {
        // Avoid multiple requests at the same time
        if (!statsRunning) {
            // Must be set before changeLimit can run below, because changeLimit ends by calling
            // getStats again; with the flag set, that nested call does nothing and the request is
            // sent only once, from here.
            statsRunning = true;
            // Drop any earlier request still in flight, together with its overlay
            if (statsCall != null) statsCall.cancel();
            if (progressFragment != null) {
                try {
                    progressFragment.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Show progress overlay
            showProgressFragment();

            // Trip start timestamps, read as UTC
            DateTimeFormatter parser = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS");

            // Base query parameters; the span's two bounds are added to this map.
            Map<String, String> data = Utils.getStandardQuery();

            // Only on the first load, when onResume runs with no span yet; changeLimit fills
            // startAt, endAt and timeLimit for the current week.
            if (startAt == null || endAt == null) changeLimit("weekly", endAt);

            // Add timespan
            data.put("from_start_at", startAt.toString());
            // Joda's toString gives ISO 8601 text with the UTC offset, so the bounds are sent as
            // full timestamps.
            data.put("to_start_at", endAt.toString());

            // The stored access token goes into the header after a fixed "Token token=" prefix.
            String accessToken = "Token token=" + Paper.book().read("accessToken");
            // If no default vehicle has been stored, the vehicle id sent is 0.
            Long defaultVehicle = Paper.book().read("defaultVehicle", 0L);

            // Stored before enqueueing, so a later getStats can cancel this exact call.
            statsCall = api.trips(accessToken, defaultVehicle, data);
            statsCall.enqueue(new Callback<HistoryResponse>() {
                @Override
                public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                    if (response.isSuccessful()) {
                        try {
                            // Any exception in this block, such as a null body, is caught by the
                            // outer catch; the charts then keep their earlier data, and the
                            // overlay is still dismissed below.
                            trips = response.body().getHistory();
                            tripCount = trips.size();

                            // The totals start from zero on every response, so results from an
                            // earlier span never add to this one.
                            tripDuration = 0L;
                            tripDistance = 0L;
                            tripScoreSum = 0.0;
                            privateDistance = 0L;
                            businessDistance = 0L;
                            commuteDistance = 0L;
                            avgSpeed = 0.0;
                            maxSpeed = 0L;

                            // score
                            List<AxisValue> axisValues = new ArrayList<AxisValue>();
                            List<Column> columns = new ArrayList<>();
                            List<Column> distcolumns = new ArrayList<>();

                            // Init array for days
                            Map<Integer, Trip> tripsForDay = prepareEnoughColumns(startAt, endAt);
                            // Built over the same keys as tripsForDay, so each summed slot also
                            // has a trip count for averaging.
                            Map<Integer, Integer> tripsForDayCount = prepareEnoughIntColumns(startAt, endAt);

                            for (History trip: trips) {
                                try {
                                    // Start times are read as UTC, matching the UTC span, so a
                                    // trip lands in its UTC day. A parse failure or a null trip
                                    // skips only the bucketing; the totals below are computed
                                    // separately.
                                    DateTime dateTime = parser.withZone(DateTimeZone.UTC).parseDateTime(trip.getStartAt());
                                    int forDay;
                                    // The key mirrors the slot keys: for month 3, day 5 the daily
                                    // key is year × 10000 + 305, and the monthly key is year × 100
                                    // + 3.
                                    if (!timeLimit.equals("yearly")) {
                                        // yyyyMMdd
                                        forDay = dateTime.getYear() * 10000 +
                                                dateTime.getMonthOfYear() * 100 +
                                                dateTime.getDayOfMonth();

                                        // Keys without a prepared slot are ignored, so trips
                                        // outside the slots reach the totals but not the charts.
                                        if (tripsForDay.containsKey(forDay)) {
                                            Trip forDayTrip = tripsForDay.get(forDay);
                                            Integer found = tripsForDayCount.get(forDay);
                                            // Scores are summed here and divided by the slot's
                                            // trip count after the loop; distances stay as sums.
                                            forDayTrip.setScore(forDayTrip.getScore() + trip.getScore().floatValue());
                                            forDayTrip.setDistance(forDayTrip.getDistance() + trip.getDistance());

                                            tripsForDay.put(forDay, forDayTrip);
                                            tripsForDayCount.put(forDay, found + 1);
                                        }
                                    } else {
                                        // yyyyMM
                                        forDay = dateTime.getYear() * 100 +
                                                dateTime.getMonthOfYear();

                                        try {
                                            // Add month to find in tripsForDay
                                            if (tripsForDay.containsKey(forDay)) {
                                                Trip forDayTrip = tripsForDay.get(forDay);
                                                Integer found = tripsForDayCount.get(forDay);
                                                forDayTrip.setScore(forDayTrip.getScore() + trip.getScore().floatValue());
                                                forDayTrip.setDistance(forDayTrip.getDistance() + trip.getDistance());

                                                tripsForDay.put(forDay, forDayTrip);
                                                tripsForDayCount.put(forDay, found + 1);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                } catch (Exception e) {

                                }

                                // Each total sits in its own try, so a null field, which fails
                                // when unboxed, skips only that total for this trip.
                                if (trip != null) {
                                    try {
                                        tripDuration += trip.getDuration();
                                    } catch (Exception e) { }
                                    try {
                                        tripDistance += trip.getDistance();
                                    } catch (Exception e) { }
                                    try {
                                        tripScoreSum += trip.getScore().floatValue();
                                    } catch (Exception e) {}

                                    // A privacy value other than these three adds to no category,
                                    // so the pie can total less than tripDistance.
                                    if ("private".equals(trip.getPrivacy())) {
                                        privateCounter++;
                                        try {
                                            privateDistance += trip.getDistance();
                                        } catch (Exception e) {
                                            // Null value
                                        }
                                    } else if ("business".equals(trip.getPrivacy())) {
                                        businessCounter++;
                                        try {
                                            businessDistance += trip.getDistance();
                                        } catch (Exception e) {
                                            // Null value
                                        }
                                    } else if ("commute".equals(trip.getPrivacy())) {
                                        commuteCounter++;
                                        try {
                                            commuteDistance += trip.getDistance();
                                        } catch (Exception e) {
                                            // Null value
                                        }
                                    }

                                    // Highest maxspeed
                                    try {
                                        // maxSpeed starts at 0, so negative or null speeds never
                                        // replace it.
                                        if (trip.getMaxSpeed() > maxSpeed) maxSpeed = trip.getMaxSpeed();
                                    } catch (Exception e) {
                                        // Null
                                    }
                                }
                            }

                            // Render columns based on trips for Day
                            SortedSet<Integer> sortedKeys = new TreeSet<>(tripsForDay.keySet());
                            // Turns each slot's score sum into an average; a slot with no trips
                            // keeps its zero score instead of being divided by zero.
                            for (Integer i: sortedKeys) {
                                Trip trip = tripsForDay.get(i);
                                Integer slotTripCount = tripsForDayCount.get(i);
                                if (slotTripCount > 0) trip.setScore(trip.getScore() / slotTripCount);
                            }

                            // Position along the x axis; axis labels refer to columns by this
                            // index.
                            int columnIndex = 0;
                            // Integer order of yyyyMMdd or yyyyMM keys is calendar order, because
                            // month and day each take exactly two digits.
                            for (Integer forDay : sortedKeys) {
                                Trip t = tripsForDay.get(forDay);

                                List<SubcolumnValue> values = new ArrayList<>();
                                // The averaged score is multiplied by 100 for display.
                                values.add(new SubcolumnValue(t.getScore().floatValue() * 100, ContextCompat.getColor(context, R.color.main_color)));

                                Column column = new Column(values);
                                column.setHasLabelsOnlyForSelected(true);
                                columns.add(column);

                                // Distance
                                List<SubcolumnValue> distvalues = new ArrayList<>();
                                // Distance is divided by 1000; the privacy labels show the same
                                // division as km.
                                distvalues.add(new SubcolumnValue(t.getDistance() / 1000f, ContextCompat.getColor(context, R.color.main_color)));

                                Column distcolumn = new Column(distvalues);
                                distcolumn.setHasLabelsOnlyForSelected(true);
                                distcolumns.add(distcolumn);

                                // DateTime
                                DateTime at;
                                if (!timeLimit.equals("yearly")) {
                                    // The key is turned back into a date only to build its axis
                                    // label; eight-digit keys parse as yyyyMMdd and six-digit ones
                                    // as yyyyMM.
                                    at = DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(String.valueOf(forDay));
                                } else {
                                    at =  DateTimeFormat.forPattern("yyyyMM").parseDateTime(String.valueOf(forDay));
                                }

                                // shorttext of weekday
                                if (limit_weekly.isChecked()) {
                                    String axisVal = at.dayOfWeek().getAsShortText();
                                    axisValues.add(new AxisValue(columnIndex).setLabel(axisVal));
                                } else if (limit_monthly.isChecked()) {
                                    // Add each seventh
                                    String axisVal = at.toString("MM/dd/yyyy");
                                    // Labels go only on columns 0, 7, 14, 21 and 28, so a month
                                    // shows at most five dates.
                                    if (columnIndex % 7 == 0) {
                                        axisValues.add(new AxisValue(columnIndex).setLabel(axisVal));
                                    }
                                } else if (limit_yearly.isChecked()) {
                                    String axisVal = at.toString("MMM");
                                    axisValues.add(new AxisValue(columnIndex).setLabel(axisVal));
                                }

                                columnIndex++;
                            }

                            // Column values are the scaled average scores, and the x axis carries
                            // the labels built above.
                            ColumnChartData data = new ColumnChartData(columns);
                            Axis valueAxisX = new Axis();
                            Axis valueAxisY = new Axis().setHasLines(true);

                            valueAxisX.setValues(axisValues);

                            data.setAxisXBottom(valueAxisX);
                            data.setAxisYLeft(valueAxisY);

                            // Score chart
                            data.setBaseValue(0.0f);
                            // A base value of 0 makes columns rise from zero.
                            score_chart.setColumnChartData(data);

                            // Distance
                            Axis distValueAxisX = new Axis();
                            Axis distValueAxisY = new Axis().setHasLines(true);

                            // Same labels as the score chart, since both charts have one column
                            // per slot in the same order.
                            distValueAxisX.setValues(axisValues);
                            ColumnChartData distdata = new ColumnChartData(distcolumns);
                            distdata.setAxisXBottom(distValueAxisX);
                            distdata.setAxisYLeft(distValueAxisY);

                            distance_chart.setColumnChartData(distdata);

                            // private/commute/business
                            List<SliceValue> pieData = new ArrayList<>();

                            // One slice per category in km, in the same order every time; a
                            // category with no distance still gets a slice of 0.
                            pieData.add(new SliceValue(privateDistance / 1000f, ContextCompat.getColor(context, R.color.green)));
                            pieData.add(new SliceValue(businessDistance / 1000f, ContextCompat.getColor(context, R.color.main_color)));
                            pieData.add(new SliceValue(commuteDistance / 1000f, ContextCompat.getColor(context, R.color.orange)));

                            PieChartData pieChartData = new PieChartData(pieData);
                            pieChartData.setHasLabels(true);
                            pieChartData.setHasCenterCircle(false);

                            privacy_chart.setPieChartData(pieChartData);

                            // With no trips this is 0.0 divided by 0, which gives NaN in double
                            // arithmetic rather than an exception.
                            tripScore = tripScoreSum / tripCount;
                            // Distance over duration, times 3.6: metres per second become km/h,
                            // matching the km and hours used in updateValues. With zero duration
                            // avgSpeed stays 0.
                            if (tripDuration > 0)
                                avgSpeed = ((double) tripDistance / tripDuration) * 3.6;
                            // The labels are filled only after all totals are final.
                            updateValues();
                        } catch (Exception e) {

                        }
                    } else {
                        // A non-success reply only logs its error body; charts and labels keep
                        // what they showed before.
                        try {
                            Timber.d(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs for both successful and failed replies, so the overlay never outlives
                    // the response.
                    if (progressFragment != null) {
                        try {
                            progressFragment.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<HistoryResponse> call, Throwable t) {
                    // A cancelled call belongs to a request that has already been replaced, and
                    // the newer getStats has already dismissed its overlay, so nothing more is
                    // done.
                    if (call.isCanceled()) return;
                    t.printStackTrace();

                    if (progressFragment != null) {
                        try {
                            progressFragment.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Cleared as soon as the call is enqueued, not when the reply arrives, so a later
            // click can start a new request; the cancel at the top of getStats then drops this
            // one.
            statsRunning = false;
        }
    }

    /**
     * Builds empty slots with zero distance and score, one per day or month of the span, keyed as
     * in getStats. Weekly gives 7 days and monthly gives 31 days from startAt. Yearly gives the 12
     * months of endAt's year.
     */
    private Map<Integer, Trip> prepareEnoughColumns(DateTime startAt, DateTime endAt) {
        Map<Integer, Trip> list = new HashMap<>();

        // yyyyMMdd
        int forDate = startAt.getYear() * 10000 +
                startAt.getMonthOfYear() * 100 +
                startAt.getDayOfMonth();

        // The startAt parameter is a local copy, so stepping it forward leaves the field
        // unchanged.
        if (timeLimit.equals("weekly")) {
            for (int i = 0; i < 7; i++) {
                Trip trip = new Trip();
                trip.setDistance(0L);
                trip.setScore(0.0);
                list.put(forDate, trip);

                startAt = startAt.plusDays(1);
                forDate = startAt.getYear() * 10000 +
                        startAt.getMonthOfYear() * 100 +
                        startAt.getDayOfMonth();
            }
        } else if (timeLimit.equals("monthly")) {
            // Always 31 days, whatever the month's length: for a 30-day month the last slot is the
            // first day of the next month.
            for (int i = 0; i < 31; i++) {
                Trip trip = new Trip();
                trip.setDistance(0L);
                trip.setScore(0.0);
                list.put(forDate, trip);

                startAt = startAt.plusDays(1);
                forDate = startAt.getYear() * 10000 +
                        startAt.getMonthOfYear() * 100 +
                        startAt.getDayOfMonth();
            }
        } else if (timeLimit.equals("yearly")) {
            // Yearly slots are counted from the first day of endAt's year, not from the startAt
            // passed in.
            startAt = endAt.withDayOfYear(1);

            // yyyyMM
            forDate = startAt.getYear() * 100 +
                    startAt.getMonthOfYear();
            for (int i = 0; i < 12; i++) {
                Trip trip = new Trip();
                trip.setDistance(0L);
                trip.setScore(0.0);
                list.put(forDate, trip);

                startAt = startAt.plusMonths(1);
                forDate = startAt.getYear() * 100 +
                        startAt.getMonthOfYear();
            }
        }

        return list;
    }

    /**
     * Same keys as prepareEnoughColumns, each holding a trip count of zero; the two maps must
     * cover identical keys, because getStats reads the count for every slot key.
     */
    private Map<Integer, Integer> prepareEnoughIntColumns(DateTime startAt, DateTime endAt) {
        Map<Integer, Integer> list = new HashMap<>();

        // yyyyMMdd
        int forDate = startAt.getYear() * 10000 +
                startAt.getMonthOfYear() * 100 +
                startAt.getDayOfMonth();

        if (timeLimit.equals("weekly")) {
            for (int i = 0; i < 7; i++) {
                list.put(forDate, 0);

                startAt = startAt.plusDays(1);
                forDate = startAt.getYear() * 10000 +
                        startAt.getMonthOfYear() * 100 +
                        startAt.getDayOfMonth();
            }
        } else if (timeLimit.equals("monthly")) {
            for (int i = 0; i < 31; i++) {

                list.put(forDate, 0);

                startAt = startAt.plusDays(1);
                forDate = startAt.getYear() * 10000 +
                        startAt.getMonthOfYear() * 100 +
                        startAt.getDayOfMonth();
            }
        } else if (timeLimit.equals("yearly")) {
            startAt = endAt.withDayOfYear(1);

            // yyyyMM
            forDate = startAt.getYear() * 100 +
                    startAt.getMonthOfYear();
            for (int i = 0; i < 12; i++) {

                list.put(forDate, 0);

                startAt = startAt.plusMonths(1);
                forDate = startAt.getYear() * 100 +
                        startAt.getMonthOfYear();
            }
        }

        return list;
    }

    /**
     * Sets the span from the current UTC time and stores when as timeLimit, then updates the title
     * and loads the stats. Any value other than "yearly" or "monthly" falls through to a week.
     */
    private void changeLimit(String when, DateTime reference) {
        // The span always starts from now, so choosing a span again returns to the current one.
        endAt = new DateTime(DateTimeZone.UTC);

        timeLimit = when;

        // Span a year, a month or, by default, a week
        switch (when) {
            case "yearly":
                // Moves into next year, goes to its first day, then back one day, which gives the
                // last day of the current year; the start is the first of January at midnight.
                endAt = endAt.plusYears(1).withDayOfYear(1).minusDays(1).withTime(23, 59, 59, 999);
                startAt = endAt.withDayOfMonth(1).withMonthOfYear(1).withTime(0, 0, 0, 0);

                updateIntervalTitle("year");
                break;
            case "monthly":
                // Same method for a month: first day of next month, minus one day, is the last day
                // of this month, whatever its length.
                endAt = endAt.plusMonths(1).withDayOfMonth(1).minusDays(1).withTime(23, 59, 59, 999);
                startAt = endAt.withDayOfMonth(1).withTime(0, 0, 0, 0);

                Timber.d(startAt.toString());

                updateIntervalTitle("month");
                break;
            default:
                // The end falls on this week's Sunday at 23:59:59.999, and the start is this
                // week's Monday at 00:00. Only the seven days from the start get slots.
                endAt = endAt.withDayOfWeek(7).withTime(23, 59, 59, 999);
                startAt = endAt.withDayOfWeek(1).withTime(0, 0, 0, 0);

                updateIntervalTitle("week");
                break;
        }

        // When called from getStats this does nothing, because statsRunning is already set.
        getStats();
    }

    /**
     * Writes the totals into the text views and closes the overlay; it expects the totals from the
     * latest response.
     */
    private void updateValues() {
        Resources res = context.getResources();

        max_speed.setText(Utils.getSpeedString(context, maxSpeed));
        avg_speed.setText(Utils.getSpeedString(context, avgSpeed));
        distance.setText(Utils.getDistanceString(context, tripDistance));
        // Zero-padded hours and minutes; for example, 5400 seconds prints as 01:30.
        PeriodFormatter formatter = new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendSeparator(":")
                .appendMinutes().toFormatter();
        // tripDuration is in seconds, so it is multiplied by 1000 for milliseconds. A duration
        // turns into hours, minutes and seconds only, so 30 hours prints as 30:00, not as a day
        // and six hours.
        duration.setText(String.format("%s %s", new Duration(tripDuration * 1000).toPeriod().toString(formatter), res.getString(R.string.unit_hour)));

        // Each label has its own try, so a failure in one still leaves the other two updated.
        try {
            privacyTextPrivate.setText(String.format("%s %.2f km", getText(R.string.private_text), privateDistance / 1000f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            privacyTextBusiness.setText(String.format("%s %.2f km", getText(R.string.business), businessDistance / 1000f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            privacyTextCommute.setText(String.format("%s %.2f km", getText(R.string.commute), commuteDistance / 1000f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exceptions from dismissing, for example after the fragment's state is saved, are only
        // logged.
        if (progressFragment != null) {
            try {
                progressFragment.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the child fragment manager, so the dialog belongs to this fragment; the new instance
     * replaces the stored reference.
     */
    private void showProgressFragment() {
        FragmentManager fm = getChildFragmentManager();

        progressFragment = new ProgressFragment();
        progressFragment.show(fm, "progress");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for use after asynchronous callbacks, where this fragment's own context lookups are
        // not used.
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Get stats after resume
        initValues();
        // startAt and endAt survive initValues, so returning to the screen reloads the same span;
        // only the first resume falls back to the current week.
        getStats();
    }

    /**
     * Clears the totals. Bucketing is weekly until a span is chosen; startAt, endAt and timeLimit
     * keep their last values.
     */
    private void initValues() {
        tripCount = 0;
        tripDistance = 0L;
        tripDuration = 0L;
        tripScoreSum = 0.0;
        tripScore = 0.0;
        maxSpeed = 0L;
        avgSpeed = 0.0;
        if (timeLimit == null) timeLimit = "weekly";
    }

    /**
     * Span buttons reset to the current period; the arrows move one period back or forward from
     * the span shown now.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.limit_weekly:
                changeLimit("weekly", endAt);
                break;
            case R.id.limit_monthly:
                changeLimit("monthly", endAt);
                break;
            case R.id.limit_yearly:
                changeLimit("yearly", endAt);
                break;
            case R.id.next:
                changePeriod(1);
                break;
            case R.id.prev:
                changePeriod(-1);
                break;
        }
    }

    /**
     * Shifts the span by diff periods, with the period chosen by which radio button is checked,
     * then reloads. timeLimit is left as it is.
     */
    private void changePeriod(int diff) {
        if (limit_monthly.isChecked()) {
            startAt = startAt.plusMonths(diff);
            // The end is rebuilt from the new start, not shifted, so it lands on the last
            // millisecond of that month whatever its length; shifting it by months would clamp a
            // 31st to the 30th or 28th.
            endAt = startAt.plusMonths(1).minusMillis(1);

            updateIntervalTitle("month");
        } else if (limit_yearly.isChecked()) {
            startAt = startAt.plusYears(diff);
            // Shifting both ends by whole years keeps them on the first and last days of the year.
            endAt = endAt.plusYears(diff);

            updateIntervalTitle("year");
        } else {
            startAt = startAt.plusWeeks(diff);
            endAt = endAt.plusWeeks(diff);

            updateIntervalTitle("week");
        }

        getStats();
    }

    /**
     * Writes the span to datePicker: for a week, both ends as dd/MM/yy; for a month, its name and
     * year; for a year, only the year.
     */
    private void updateIntervalTitle(String interval) {
        if (interval.equals("week")) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yy");
            // The weekly end falls on Sunday.
            datePicker.setText(startAt.toString(fmt) + " - " + endAt.toString(fmt));
        }

        if (interval.equals("month")) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("MMM yyyy");
            datePicker.setText(startAt.toString(fmt));
        }

        if (interval.equals("year")) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy");
            // The yearly start is the first of January at midnight, so one day later is still in
            // the same year.
            datePicker.setText(startAt.plusDays(1).toString(fmt));
        }
    }
}
