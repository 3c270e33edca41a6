/*
 * Shows a Monday-first week strip with one highlighted day and lists that day's agenda events
 * fetched from the server, while sending the device's location to the server as fused location
 * updates arrive. The shared mCalendar and mCurrentDate hold the selected day. Week navigation and
 * day taps move them, then setCurrentWeek, setWeeksDays and setCurrentDay redraw the strip from
 * them in that order, and fetchEvents loads the list for mCurrentDate. Location updates are
 * requested in onResume and removed in onPause, and each received location is posted for the
 * stored user. A RefreshAgenda bus event reloads the day's events and flags a synchronisation for
 * the next onResume.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.models.Position;
import io.ulu.ulu.network.IgnoreResponse;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.UpdateUserDeviceLocation;
import io.ulu.ulu.network.User;
import io.ulu.ulu.network.UserDeviceLocation;
import io.ulu.ulu.network.agenda.AgendaMultipleResponse;
import io.ulu.ulu.util.AgendaNetworkManager;
import io.ulu.ulu.util.FragmentUtils;
import io.ulu.ulu.util.Utils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.YearMonth;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Also acts as the click listener for the seven day-number views, handled in onClick.
 */
public class AgendaFragment extends Fragment implements View.OnClickListener {

    //region Fields

    private Context mContext;

    private static final String TAG = AgendaFragment.class.getName();

    private NetService.Api mNetworkApi;

    /** Current request for location updates. */
    private boolean mRequestingLocationUpdates;

    /** Provides access to the Fused Location Provider API.*/
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /** Stores parameters for requests to the FusedLocationProvider API.*/
    private LocationRequest mLocationRequest;

    /**
     * Callback for Location events.
     */
    private LocationCallback mLocationCallback;

    /**
     * Working calendar for the selected day. setWeeksDays walks it across the week and then resets
     * it to mCurrentDate, so the other methods find it on the selected day.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * Selected day; starts at the moment the fragment is created and is the day fetchEvents loads.
     */
    private Date mCurrentDate = new Date();
    /**
     * Starts true so the first onResume synchronises; onResume resets it to false and
     * refreshAgenda sets it again.
     */
    private boolean shouldRefreshAgenda = true;
    private String mCurrentLocation = "0,0";
    private ImageButton imgBtnPreviousWeek;
    private ImageButton imgBtnNextWeek;
    private TextView tvSelectedDate;
    private TextView tvMonday;
    private TextView tvTuesday;
    private TextView tvWednesday;
    private TextView tvThursday;
    private TextView tvFriday;
    private TextView tvSaturday;
    private TextView tvSunday;
    private TextView tvMondayDayName;
    private TextView tvTuesdayDayName;
    private TextView tvWednesdayDayName;
    private TextView tvThursdayDayName;
    private TextView tvFridayDayName;
    private TextView tvSaturdayDayName;
    private TextView tvSundayDayName;
    private AgendaAdapter mAgendaAdapter;
    private String mLastUpdateTime;
    private Position currentPosition;

    //endregion

    //region Lifecycle
    // --------------------------------------------------------
    // Lifecycle
    // --------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.tag(TAG).d("onViewCreated");
        mNetworkApi = Utils.getApi();

        // Paired with unregister in onDestroy, so refreshAgenda receives bus events only between
        // onCreate and onDestroy.
        GlobalBus.getBus().register(this);

        // onResume reads this flag before requesting updates; nothing here sets it to false.
        mRequestingLocationUpdates = true;
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // The callback and request are built once here and reused by every onResume and onPause.
        createLocationCallback();
        createLocationRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void refreshAgenda(Events.RefreshAgenda e){
        // Makes the next onResume call AgendaNetworkManager.synchronizeToApi.
        shouldRefreshAgenda = true;
        // Any exception from this post is swallowed so the fetch below still runs; fetchEvents
        // then shows progress again.
        try{
            GlobalBus.getBus().post(new Events.HideProgressFragment());
        }catch (Exception ex){

        }
        fetchEvents(mCurrentDate);
    }



    @Override
    public void onResume() {
        super.onResume();

        // Synchronises once per request: the flag is cleared before the call.
        if(shouldRefreshAgenda) {
            Timber.wtf("should refresh");
            shouldRefreshAgenda = false;
            AgendaNetworkManager.synchronizeToApi(mContext);
        }else{
            Timber.wtf("should not refresh");
        }
        // Callbacks are delivered on the main looper, so the location callback runs on the UI
        // thread.
        if (mRequestingLocationUpdates)
            mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while the fragment is not resumed; onResume requests them again.
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for the adapter, the synchronisation calls and removeSelectedDay.
        this.mContext = context;
    }

    //endregion

    //region Interface Implementations
    //--------------------------------------------
    // Interface Implementations
    // --------------------------------------------


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agenda, container, false);

        // Sets the action bar to the agenda title, without a back arrow and with home enabled.
        Events.RestoreActionBarEvent rEvent = new Events.RestoreActionBarEvent(getString(R.string.agenda), false);
        rEvent.setBackArrow(false);
        rEvent.setHomeEnabled(true);
        GlobalBus.getBus().post(rEvent);
        // Needed for onCreateOptionsMenu to be called and inflate menu_agenda.
        setHasOptionsMenu(true);

        // Monday-first weeks: setCurrentWeek, setWeeksDays and week navigation all move to
        // getFirstDayOfWeek.
        mCalendar.setFirstDayOfWeek(Calendar.MONDAY);

        imgBtnPreviousWeek = view.findViewById(R.id.imgBtn_agenda_previous_week);
        imgBtnNextWeek = view.findViewById(R.id.imgBtn_agenda_next_week);
        tvSelectedDate = view.findViewById(R.id.tv_agenda_selected_date);
        tvMonday = view.findViewById(R.id.tv_agenda_monday);
        tvTuesday = view.findViewById(R.id.tv_agenda_tuesday);
        tvWednesday = view.findViewById(R.id.tv_agenda_wednesday);
        tvThursday = view.findViewById(R.id.tv_agenda_thursday);
        tvFriday = view.findViewById(R.id.tv_agenda_friday);
        tvSaturday = view.findViewById(R.id.tv_agenda_saturday);
        tvSunday = view.findViewById(R.id.tv_agenda_sunday);

        tvMondayDayName = view.findViewById(R.id.monday_day_name);
        tvTuesdayDayName = view.findViewById(R.id.tuesday_day_name);
        tvWednesdayDayName = view.findViewById(R.id.wednesday_day_name);
        tvThursdayDayName = view.findViewById(R.id.thursday_day_name);
        tvFridayDayName = view.findViewById(R.id.friday_day_name);
        tvSaturdayDayName = view.findViewById(R.id.satuday_day_name);
        tvSundayDayName = view.findViewById(R.id.sunday_day_name);

        ListView listView = view.findViewById(R.id.listView_agenda);

        imgBtnPreviousWeek.setOnClickListener((View v) -> onPreviousWeek());
        imgBtnNextWeek.setOnClickListener((View v) -> onNextWeek());
        // The array is indexed by the Calendar day constants, SUNDAY being 1 and SATURDAY 7, so
        // each label takes the first character of that day's localized short name.
        String[] dayNames = new DateFormatSymbols().getShortWeekdays();
        tvMondayDayName.setText(dayNames[Calendar.MONDAY].substring(0, 1));
        tvTuesdayDayName.setText(dayNames[Calendar.TUESDAY].substring(0, 1));
        tvWednesdayDayName.setText(dayNames[Calendar.WEDNESDAY].substring(0, 1));
        tvThursdayDayName.setText(dayNames[Calendar.THURSDAY].substring(0, 1));
        tvFridayDayName.setText(dayNames[Calendar.FRIDAY].substring(0, 1));
        tvSaturdayDayName.setText(dayNames[Calendar.SATURDAY].substring(0, 1));
        tvSundayDayName.setText(dayNames[Calendar.SUNDAY].substring(0, 1));

        // All seven share onClick, which reads the tapped view's text as a day-of-month.
        tvMonday.setOnClickListener(this);
        tvTuesday.setOnClickListener(this);
        tvWednesday.setOnClickListener(this);
        tvThursday.setOnClickListener(this);
        tvFriday.setOnClickListener(this);
        tvSaturday.setOnClickListener(this);
        tvSunday.setOnClickListener(this);

        // fetchEvents replaces the adapter's eventList on each successful response.
        mAgendaAdapter = new AgendaAdapter(mContext);
        listView.setAdapter(mAgendaAdapter);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_agenda, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView so the view fields it draws into are bound.
        setAgenda();
    }

    //endregion


    //region Actions

    private void fetchEvents(Date date){
        // Loads the events of date's calendar day: shows progress, builds a from/to range covering
        // that day and swaps the adapter's list on success. Each path through the callback posts
        // HideProgressFragment.
        GlobalBus.getBus().post(new Events.ShowProgressFragment());
        // Reads the token stored in Paper under accessToken and sends it as "Token token="
        // followed by the token.
        String bearer = "Token token="+Paper.book().read("accessToken");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Builds year-month-day with two-digit month and day, e.g. month 3 and day 5 give
        // "-03-05".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year).append("-");
        if(month < 10){
            stringBuilder.append("0").append(month);
        }else {
            stringBuilder.append(month);
        }
        stringBuilder.append("-");
        if(day < 10){
            stringBuilder.append("0").append(day);
        }else {
            stringBuilder.append(day);
        }

        // Both bounds are plain local clock text with no zone offset; the range runs from midnight
        // to 23:59:59.000.
        String from = stringBuilder.toString()+"T00:00:00.000";
        String to = stringBuilder.toString()+"T23:59:59.000";

        Map<String,String> filterRange = new HashMap<>();
        filterRange.put("to", to);
        filterRange.put("from",from);
        Timber.d(filterRange.toString());
        mNetworkApi.getAgendaEvents(bearer, filterRange).enqueue(new Callback<AgendaMultipleResponse>() {
            @Override
            public void onResponse(Call<AgendaMultipleResponse> call, Response<AgendaMultipleResponse> response) {
                if(response.isSuccessful()){
                    if (response.body() !=null ){
                            // Replaces the list wholesale; notifyDataSetChanged redraws the
                            // ListView.
                            mAgendaAdapter.eventList = response.body().getAgendaModelEvents();
                            mAgendaAdapter.notifyDataSetChanged();
                            GlobalBus.getBus().post(new Events.HideProgressFragment());
                            Timber.d("mEventList count: %s",mAgendaAdapter.eventList.size());
                    }else {
                        Timber.d("Response Body is null");
                        GlobalBus.getBus().post(new Events.HideProgressFragment());
                    }
                }else {
                    // On a non-success status the error body is logged if present, and an
                    // IOException while reading it is logged instead.
                    if(response.errorBody() != null){
                        try {
                            Timber.d("onResponse: %s", response.errorBody().string());
                        } catch (IOException e) {
                            Timber.d(e);
                        }
                    }else{
                        Timber.d("Response Error Body is null");
                    }
                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                }
            }

            @Override
            public void onFailure(Call<AgendaMultipleResponse> call, Throwable t) {
                // On a network failure the current list stays as it was.
                Timber.d("onFailure: %s", t.getMessage());
                GlobalBus.getBus().post(new Events.HideProgressFragment());
            }
        });
    }


    /**
     * Resets the working calendar to the selected day, redraws strip, arrows and highlight, then
     * synchronises through AgendaNetworkManager; it does not call fetchEvents.
     */
    private void setAgenda() {
        mCalendar.setTime(mCurrentDate);
        setCurrentWeek();
        setWeeksDays();
        setCurrentDay();

        AgendaNetworkManager.synchronizeToApi(mContext);
    }

    /**
     * Compares the week holding today with the week holding the selected day, both moved to their
     * first day and keyed as year*1000 + day-of-year. Day-of-year stays below 1000, so keys sort
     * by date: day 360 of year Y gives Y*1000+360, below day 3 of Y+1.
     */
    private void setCurrentWeek() {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        today.setFirstDayOfWeek(mCalendar.getFirstDayOfWeek());
        today.set(Calendar.DAY_OF_WEEK, today.getFirstDayOfWeek());
        // Works on a clone so moving to the week start leaves mCalendar on the selected day.
        Calendar selected = (Calendar) mCalendar.clone();
        selected.set(Calendar.DAY_OF_WEEK, selected.getFirstDayOfWeek());
        int currentWeek = today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR);
        int selectedWeek = selected.get(Calendar.YEAR) * 1000 + selected.get(Calendar.DAY_OF_YEAR);
        // Both are re-enabled first, so at most one ends disabled.
        imgBtnPreviousWeek.setEnabled(true);
        imgBtnNextWeek.setEnabled(true);

        // Only the weeks' first days are compared. A selected week after today's disables "next", one
        // before disables "previous", so the view stays within one week of today.
        if (currentWeek < selectedWeek) {
            imgBtnNextWeek.setEnabled(false);
        } else if (currentWeek > selectedWeek) {
            imgBtnPreviousWeek.setEnabled(false);
        }
    }

    /**
     * Writes the selected week's day-of-month numbers into the seven views, Monday first, by
     * moving mCalendar to the week start and adding one day per view. Adding to DAY_OF_YEAR
     * carries over month and year ends, e.g. a week starting on the 29th of a 30-day month shows
     * 29, 30, 1, 2, 3, 4, 5.
     */
    private void setWeeksDays() {
        mCalendar.set(Calendar.DAY_OF_WEEK, mCalendar.getFirstDayOfWeek());
        String day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        tvMonday.setText(day);
        mCalendar.add(Calendar.DAY_OF_YEAR, 1);

        day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        tvTuesday.setText(day);
        mCalendar.add(Calendar.DAY_OF_YEAR, 1);

        day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        tvWednesday.setText(day);
        mCalendar.add(Calendar.DAY_OF_YEAR, 1);

        day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        tvThursday.setText(day);
        mCalendar.add(Calendar.DAY_OF_YEAR, 1);

        day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        tvFriday.setText(day);
        mCalendar.add(Calendar.DAY_OF_YEAR, 1);

        day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        tvSaturday.setText(day);
        mCalendar.add(Calendar.DAY_OF_YEAR, 1);

        day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        tvSunday.setText(day);
        // Restores the selected day; setCurrentDay reads month and day from mCalendar next.
        mCalendar.setTime(mCurrentDate);
    }

    /**
     * Highlights the day view whose number text equals the selected day-of-month and writes a
     * heading of English weekday name, localized month name, and the day with an ordinal suffix.
     * Every matching view appends its weekday name, and the last match gets the highlight.
     */
    private void setCurrentDay() {
        StringBuilder cs = new StringBuilder();
        int month = mCalendar.get(Calendar.MONTH);
        TextView tvDay = null;
        String day = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        if (day.equals(tvMonday.getText().toString())) {
            cs.append("Monday, ");
            tvDay = tvMonday;
        }
        if (day.equals(tvTuesday.getText().toString())) {
            cs.append("Tuesday, ");
            tvDay = tvTuesday;
        }
        if (day.equals(tvWednesday.getText().toString())) {
            cs.append("Wednesday, ");
            tvDay = tvWednesday;
        }
        if (day.equals(tvThursday.getText().toString())) {
            cs.append("Thursday, ");
            tvDay = tvThursday;
        }
        if (day.equals(tvFriday.getText().toString())) {
            cs.append("Friday, ");
            tvDay = tvFriday;
        }
        if (day.equals(tvSaturday.getText().toString())) {
            cs.append("Saturday, ");
            tvDay = tvSaturday;
        }
        if (day.equals(tvSunday.getText().toString())) {
            cs.append("Sunday, ");
            tvDay = tvSunday;
        }



        if (tvDay != null) {
            tvDay.setBackgroundResource(R.drawable.bg_agenda_selected_day);
            tvDay.setTextColor(Color.WHITE);
        }

        // Only the month-of-year text is used; month+1 turns the zero-based Calendar month into
        // the 1-based month Joda expects.
        String monthName = new YearMonth(2019,month+1).monthOfYear().getAsText(Locale.getDefault());
        cs.append(monthName + " ");
        cs.append(day);
        // Worked examples: 21 gives digit 1 and "21st", 22 gives "22nd", 12 is forced to 0 and
        // gives "12th".
        int dayOfMonth = Integer.valueOf(day);
        // 11th, 12th and 13th always take "th"
        int suffixDigit = (dayOfMonth >= 11 && dayOfMonth <= 13) ? 0 : dayOfMonth % 10;
        switch (suffixDigit) {
            case 1:
                cs.append("st");
                break;
            case 2:
                cs.append("nd");
                break;
            case 3:
                cs.append("rd");
                break;
            default:
                cs.append("th");
                break;
        }
        tvSelectedDate.setText(cs.toString());
    }

    /**
     * Clears the highlight by giving all seven day views the background and text colour of a new
     * TextView built in this context, i.e. the theme's defaults.
     */
    private void removeSelectedDay() {
        Drawable bg = new TextView(mContext).getBackground();
        int tc = new TextView(mContext).getCurrentTextColor();
        tvMonday.setBackground(bg);
        tvTuesday.setBackground(bg);
        tvWednesday.setBackground(bg);
        tvThursday.setBackground(bg);
        tvFriday.setBackground(bg);
        tvSaturday.setBackground(bg);
        tvSunday.setBackground(bg);

        tvMonday.setTextColor(tc);
        tvTuesday.setTextColor(tc);
        tvWednesday.setTextColor(tc);
        tvThursday.setTextColor(tc);
        tvFriday.setTextColor(tc);
        tvSaturday.setTextColor(tc);
        tvSunday.setTextColor(tc);
    }

    /**
     * Moves back seven days and snaps to that week's first day, so the selected day becomes the
     * Monday of the earlier week; then redraws and fetches that Monday's events.
     */
    private void onPreviousWeek() {
        removeSelectedDay();
        mCalendar.add(Calendar.DAY_OF_YEAR, -7);
        mCalendar.set(Calendar.DAY_OF_WEEK, mCalendar.getFirstDayOfWeek());
        mCurrentDate = mCalendar.getTime();
        setCurrentWeek();
        setWeeksDays();
        setCurrentDay();
        fetchEvents(mCurrentDate);
    }

    /**
     * Same as onPreviousWeek, seven days forward; the selected day becomes the next week's Monday.
     */
    private void onNextWeek() {
        removeSelectedDay();
        mCalendar.add(Calendar.DAY_OF_YEAR, 7);
        mCalendar.set(Calendar.DAY_OF_WEEK, mCalendar.getFirstDayOfWeek());
        mCurrentDate = mCalendar.getTime();
        setCurrentWeek();
        setWeeksDays();
        setCurrentDay();
        fetchEvents(mCurrentDate);
    }

    /**
     * Selects the tapped day within the shown week. Since the strip can span two months, the
     * calendar's month may be shifted before the day is set.
     */
    @Override
    public void onClick(View v) {
        removeSelectedDay();
        int currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int newSelectedDay = Integer.valueOf(((TextView) v).getText().toString());
        // a large gap means the tapped day lies in the neighbouring month
        if (Math.max(currentDay, newSelectedDay) - Math.min(currentDay, newSelectedDay) > 10) {
            // E.g. current 2 and tapped 30 differ by 28: the tapped day is in the previous month,
            // so the month goes back one; current 30 and tapped 2 move it forward one.
            if (currentDay < newSelectedDay)
                mCalendar.add(Calendar.MONTH, -1);
            else
                mCalendar.add(Calendar.MONTH, 1);
        }

        // Set after the month shift so day 30 lands in the neighbouring month; the strip numbers
        // stay as they are because the week is unchanged.
        mCalendar.set(Calendar.DAY_OF_MONTH, newSelectedDay);
        mCurrentDate = mCalendar.getTime();
        setCurrentDay();
        fetchEvents(mCurrentDate);
    }

    private void createLocationCallback() {
        // For each location in a delivered batch, stores the position and time and posts it to the
        // server; a null result is ignored.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    // Position.fromCoordinates takes longitude first, then latitude.
                    currentPosition = Position.fromCoordinates(location.getLongitude(),
                                                                    location.getLatitude());
                    mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

                    updateDeviceLocation(location);
                }
            }
        };

    }

    protected void createLocationRequest() {
        // Asks for an update about every 10 seconds, no more often than every 5 seconds, at
        // balanced power and accuracy.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(1000 * 10);
        mLocationRequest.setFastestInterval(1000 * 5);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**
     * Posts one location for the user stored in Paper. It returns without a request when no user
     * is stored or its id is null or 0; the response and any failure are ignored.
     */
    private void updateDeviceLocation(Location loc){
        User user = Paper.book().read("user",null);
        if (user == null || user.getId() == null || user.getId()==0){
            return;
        }
        String userId = String.valueOf(user.getId());
        String authorization = "Token token="+Paper.book().read("accessToken");
        // Timestamp of sending, in the device's local clock; Locale.US keeps the digits ASCII.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        String currentDateandTime = sdf.format(new Date());
        UserDeviceLocation userLocation = new UserDeviceLocation();
        userLocation.setLatitude(String.valueOf(loc.getLatitude()));
        userLocation.setLongitude(String.valueOf(loc.getLongitude()));
        userLocation.setCreatedAt(currentDateandTime);
        userLocation.setHorizontalAccuracy(String.valueOf(loc.getAccuracy()));
        // Vertical accuracy defaults to the horizontal value and is replaced on API 26 and up when
        // the location reports its own.
        userLocation.setVerticalAccuracy(userLocation.getHorizontalAccuracy());
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (loc.hasVerticalAccuracy()){
                userLocation.setVerticalAccuracy(String.valueOf(loc.getVerticalAccuracyMeters()));
            }
        }
        UpdateUserDeviceLocation updateUserDeviceLocation = new UpdateUserDeviceLocation();
        updateUserDeviceLocation.setUserDeviceLocation(userLocation);
        Timber.tag("update devce location").d(Utils.getGson().toJson(updateUserDeviceLocation));
        mNetworkApi.updateDeviceLocation(authorization, userId,
                updateUserDeviceLocation).enqueue(new Callback<IgnoreResponse>() {
            @Override
            public void onResponse(Call<IgnoreResponse> call, Response<IgnoreResponse> response) {
            }

            @Override
            public void onFailure(Call<IgnoreResponse> call, Throwable t) {
            }
        });
    }

    //endregion

    //region Helpers

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item hands navigation to FragmentUtils.switchMainFragment. Any exception,
        // including from casting the activity, is printed, and the call still falls through to the
        // superclass.
        if (item.getItemId() == R.id.settings) {
            try {
                AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                FragmentUtils.switchMainFragment(appCompatActivity, 5);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }
    //endregion
}
