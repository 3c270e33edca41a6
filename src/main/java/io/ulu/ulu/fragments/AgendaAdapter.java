/*
 * List adapter for agenda events, with two row layouts. Events with both destination coordinates
 * get a full row showing travel duration, reminder time, origin, destination and a start button.
 * Other events get a shorter row with only times and title. getItemViewType and getView use the
 * same location test, so a recycled row always has the holder fields its binder needs. The
 * reminder time is the start time minus the travel minutes and the alert setting, which the
 * constructor reads once from shared preferences. The start button opens a Google Maps directions
 * link.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import io.ulu.ulu.R;
import io.ulu.ulu.network.agenda.AgendaModelObj;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AgendaAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * Package-visible list read by every adapter method. It starts empty, so the adapter shows no
     * rows until it is filled.
     */
    List<AgendaModelObj> eventList;
    /**
     * Minutes of extra warning subtracted along with travel time when the reminder time is worked
     * out.
     */
    private int alertMeDuration;

    AgendaAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        eventList = new ArrayList<>();

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        int selectedPosition = settings.getInt("agenda_settings_alert_me", 0);

        // Settings positions 0 and 1 add no warning, and position 2 adds 5 minutes.
        if (selectedPosition == 0 || selectedPosition == 1) {
            alertMeDuration = 0;
        }
        else if (selectedPosition == 2){
            alertMeDuration = 5;
        }
        else {
            // For higher positions, the first two characters of that alert_me_values entry are
            // parsed as minutes. An entry beginning "15" gives 15, so every such entry must begin
            // with two digits.
            String alertMeDurationString = context.getResources().getStringArray(R.array.alert_me_values)[selectedPosition].substring(0, 2);
            alertMeDuration = Integer.valueOf(alertMeDurationString);
        }
    }

    @Override
    public int getCount() {
        return eventList.size();
    }

    @Override
    public Object getItem(int i) {
        return eventList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the ID, so IDs are not stable when the list changes.
        return i;
    }

    // Rows with and without a location use different layouts, so they must not be recycled into each other
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 needs both coordinates non-null and non-empty; any other event is type 1. This
        // test must stay the same as the one in getView.
        String destinationLat = eventList.get(position).getDestinationLat();
        String destinationLng = eventList.get(position).getDestinationLng();
        boolean locationFlag = !(destinationLat == null || destinationLat.equals("")) && !(destinationLng == null || destinationLng.equals(""));
        return locationFlag ? 0 : 1;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View row = null;
        ViewHolder holder;

        String destinationLat = eventList.get(position).getDestinationLat();
        String destinationLng = eventList.get(position).getDestinationLng();
        boolean locationFlag = !(destinationLat == null || destinationLat.equals("")) && !(destinationLng == null || destinationLng.equals(""));


        // Holder Pattern
        if (view == null) {
            // A new row is built only when there is no recycled view. The view type guarantees a
            // recycled row has the layout that locationFlag expects.
            holder = new ViewHolder();

            if (locationFlag) {
                row = mLayoutInflater.inflate(R.layout.row_agenda, viewGroup, false);
                holder.tvReminderInMinutes = (TextView) row.findViewById(R.id.tvReminderInMinutes_row_agenda);
                holder.tvDuration = (TextView) row.findViewById(R.id.tvDuration_row_agenda);
                holder.tvFrom = (TextView) row.findViewById(R.id.tvFrom_row_agenda);
                holder.tvStartTime = (TextView) row.findViewById(R.id.tvStartTime_row_agenda);
                holder.tvEndTime = (TextView) row.findViewById(R.id.tvEndTime_row_agenda);
                holder.tvTitle = (TextView) row.findViewById(R.id.tvTitle_row_agenda);
                holder.tvDestination = (TextView) row.findViewById(R.id.tvDestination_row_agenda);
                // Only location rows fill these extra holder fields; in no-location rows they stay
                // null and setNoLocationView never reads them.
                holder.startButton = (Button) row.findViewById(R.id.btnStart_row_agenda);
            } else {
                row = mLayoutInflater.inflate(R.layout.row_agenda_no_location, viewGroup, false);
                holder.tvStartTime = (TextView) row.findViewById(R.id.tvStartTime_row_agenda_no_location);
                holder.tvEndTime = (TextView) row.findViewById(R.id.tvEndTime_row_agenda_no_location);
                holder.tvTitle = (TextView) row.findViewById(R.id.tvTitle_row_agenda_no_location);
            }

            // The bold font is loaded from assets once for each newly inflated row, not once per
            // bind.
            Typeface tfBold = Typeface.createFromAsset(mLayoutInflater.getContext().getAssets(), "fonts/AvenirNextLTPro-Bold.otf");
            holder.tvTitle.setTypeface(tfBold);


            row.setTag(holder);
        } else {
            row = view;
            holder = (ViewHolder) row.getTag();
        }

        if (locationFlag) {
            setView(holder, position);
        } else {
            setNoLocationView(holder, position);
        }


        return row;
    }

    private class ViewHolder {
        Button startButton;
        TextView tvReminderInMinutes;
        TextView tvDuration;
        TextView tvFrom;
        TextView tvDestination;
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvTitle;
    }

    private void setView(ViewHolder holder, int position) {
        if (eventList.get(position) == null) {
            return;
        }
        // Assumes timestamps in a "yyyy-MM-ddTHH:mm..." form, where characters 11 to 15 are
        // "HH:mm". A shorter string throws.
        String startTime = eventList.get(position).getStartAt().substring(11, 16);
        String endTime = eventList.get(position).getEndAt().substring(11, 16);

        // Time Calculator
        Calendar cal = Calendar.getInstance();
        // The calendar keeps today's date and takes the event's hour and minute, so only the time
        // of day matters for the reminder.
        cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(startTime.substring(0, 2)));
        cal.set(Calendar.MINUTE, Integer.valueOf(startTime.substring(3, 5)));

        String minAgoString;
        String durationString = "    ~    ";
        String duration = eventList.get(position).getDuration();
        if (duration != null) {
            // The duration is in seconds and becomes whole minutes: "1800" gives 30.
            int minAgo = Integer.valueOf(duration) / 60;

            minAgoString = String.valueOf(minAgo);
            // Subtracts travel time plus the alert setting. Start 09:00, duration "1800" and
            // alertMeDuration 5 gives 09:00 − 35 min = 08:25.
            cal.add(Calendar.MINUTE, -(minAgo + alertMeDuration));

            durationString = minAgoString + " min";

            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);


            minAgoString = String.valueOf(hour);
            // Zero-pads hour and minute so 8:5 is shown as "08:05".
            if (hour < 10) {
                minAgoString = "0" + hour;
            }
            minAgoString += ":";
            String minuteString = String.valueOf(minute);
            if (minute < 10) {
                minuteString = "0" + minute;
            }
            minAgoString += minuteString;
        } else {
            // With no duration, both the reminder and the duration views show the "~" placeholder.
            minAgoString = "    ~    ";
        }


        holder.tvReminderInMinutes.setText(minAgoString);
        holder.tvStartTime.setText(startTime);
        holder.tvEndTime.setText(endTime);
        holder.tvTitle.setText(eventList.get(position).getTitle());


        String destinationCity = eventList.get(position).getDestinationCity();
        // Prefers the city and falls back to the place name when the city is null or empty; the
        // origin below does the same.
        if (destinationCity == null || destinationCity.equals("")) {
            String destinationName = eventList.get(position).getDestinationName();
            holder.tvDestination.setText(destinationName);
        } else {
            holder.tvDestination.setText(destinationCity);
        }

        String departureCity = eventList.get(position).getDepartureCity();
        if (departureCity == null || departureCity.equals("")) {
            String departureName = eventList.get(position).getDepartureName();
            holder.tvFrom.setText(departureName);
        } else {
            holder.tvFrom.setText(departureCity);
        }

        holder.tvDuration.setText(durationString);


        // Set again on every bind, so a recycled row opens directions for the event now at this
        // position.
        holder.startButton.setOnClickListener(view -> {
            AgendaModelObj event = eventList.get(position);
            onStart(event.getDepartureLat(), event.getDepartureLng(), event.getDestinationLat(), event.getDestinationLng());
        });
    }

    /**
     * Only start time, end time and title exist in the no-location layout, so nothing else is set.
     */
    private void setNoLocationView(ViewHolder holder, int position) {
        if (eventList.get(position) == null) {
            return;
        }

        String startTime = eventList.get(position).getStartAt().substring(11, 16);
        String endTime = eventList.get(position).getEndAt().substring(11, 16);

        holder.tvStartTime.setText(startTime);
        holder.tvEndTime.setText(endTime);
        holder.tvTitle.setText(eventList.get(position).getTitle());

    }

    private void onStart(String sLat, String sLng, String dLat, String dLng) {
        // Builds a maps directions link from origin to destination coordinates, which are joined
        // as given without checking.
        Uri uri = Uri.parse("http://maps.google.com/maps?saddr="+ sLat + "," + sLng + "&daddr=" + dLat + "," + dLng);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starts the viewer with the inflater's context, so that context must be able to launch
        // activities.
        mLayoutInflater.getContext().startActivity(intent);
    }


}
