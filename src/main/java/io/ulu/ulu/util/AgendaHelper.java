/*
 * Reads device calendar events through the Android Calendar content provider and turns them into
 * AgendaModelObj items. Events are kept only if they fall inside a time window, belong to a
 * user-selected calendar and have a location, and each is tagged with the stored user and vehicle
 * ids. The selected calendar ids live in default SharedPreferences as one comma-joined string,
 * saved by saveSelectedAgendas and read by getSelectedAgendas, and getEventsInBetween returns
 * nothing until a selection exists. getCalendars lists the device calendars for that selection,
 * and two formatters render times as local "yyyy-MM-ddTHH:mm:ss.000" strings.
 */
package io.ulu.ulu.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;

import io.paperdb.Paper;
import io.ulu.ulu.network.User;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.agenda.AgendaModelObj;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Helps in reading/retrieving and saving agenda (event) related data and settings.
 */
public class AgendaHelper {

    private static final String TAG = "AgendaHelper";

    /************************************************************************
     * Data Gathering
     *****************************************************************************/

    static List<AgendaModelObj> getEventsInBetween(Context context, Date start, Date end) {
        // The user comes from Paper storage under "user"; without one, or with a null or zero id
        // below, an empty list is returned before the provider is queried.
        User user = Paper.book().read("user", null);
        if (user == null) {
            Timber.tag("AGENDA:").d("getEventsInBetween, user is null");
            return new ArrayList<>();
        }
        Long userId = user.getId();
        if ((userId == null) || userId == 0) {
            Timber.tag("AGENDA:").d("getEventsInBetween, userId is null or zero");
            return new ArrayList<>();
        }

        Timber.tag("AGENDA:").d("getEventsInBetween, userId = %s", userId);

        // A stored default vehicle id of 0 means none is set, because 0 is also the fallback when
        // the key is missing.
        long defaultVehicleId = Paper.book().read("defaultVehicle", 0L);
        Timber.tag("AGENDA:").d("getEventsInBetween, defaultVehicle = %s", defaultVehicleId);

        // Reading with a new Vehicle as the default means vehicle is not null here, so only its id
        // has to be checked.
        Vehicle vehicle = Paper.book().read("vehicle", new Vehicle());
        long vehicleId;
        // The stored vehicle's id wins and defaultVehicle is only a fallback. For example, vehicle
        // id 0 with defaultVehicle 7 gives vehicleId 7, and both 0 gives an empty list.
        if (vehicle.getId() == null || vehicle.getId() == 0) {
            Timber.tag("AGENDA:").d("getEventsInBetween, vehicleId is null or zero");
            if (defaultVehicleId == 0) {
                return new ArrayList<>();
            } else {
                Timber.tag("AGENDA:").d("getEventsInBetween, setting vehicleId as defaultVehicle (%s)", defaultVehicleId);
                vehicleId = defaultVehicleId;
            }
        } else {
            vehicleId = vehicle.getId();
            Timber.tag("AGENDA:").d("getEventsInBetween, vehicleId = %s", vehicleId);
        }

        Calendar startTime = Calendar.getInstance();
        startTime.setTime(start);

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(end);

        // Keeps events that start at or after start and end at or before end, and skips deleted
        // rows. An event that crosses either bound is left out, and the bounds go in as
        // millisecond literals.
        String selection = "(( " + CalendarContract.Events.DTSTART + " >= " + startTime.getTimeInMillis()
                + " ) AND ( " + CalendarContract.Events.DTEND + " <= " + endTime.getTimeInMillis()
                + " ) AND ( " + CalendarContract.Events.DELETED + " != 1 ))";

        // The column order here fixes the cursor indexes used below: 0 id, 1 title, 2 description,
        // 3 start, 4 end, 5 location, 6 calendar id.
        String[] projection = new String[]{
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.CALENDAR_ID
        };

        Timber.tag("AgendaHelper").d(selection);
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, null, null);

        List<AgendaModelObj> agendaModelObjList = new ArrayList<>();

        // A selection that was never saved yields null, and then the cursor is closed and an empty
        // list is returned.
        String[] selectedAgendas = getSelectedAgendas(context);
        if (selectedAgendas == null) {
            if (cursor != null) cursor.close();
            return agendaModelObjList;
        }

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The calendar id is read as text and compared by string equality with each saved
                // id, so saved ids must use the same text form.
                String calendarId = cursor.getString(6);
                boolean inSelectedCalendar = false;
                for (String selectedAgenda : selectedAgendas) {
                    if (selectedAgenda.equals(calendarId)) inSelectedCalendar = true;
                }
                if (!inSelectedCalendar) {
                    // The cursor must advance before continue, otherwise the loop would read the
                    // same row forever.
                    cursor.moveToNext();
                    continue;
                }

                Timber.wtf(cursor.getString(3));
                AgendaModelObj agendaModelObj = new AgendaModelObj();
                agendaModelObj.setRemoteId(cursor.getString(0));
                agendaModelObj.setTitle(cursor.getString(1));
                agendaModelObj.setDescription(cursor.getString(2));
                // DTSTART and DTEND hold epoch milliseconds as text, and they are converted to
                // local-time ISO-like strings.
                agendaModelObj.setStartAt(getDateAsISO8601(cursor.getString(3)));
                agendaModelObj.setEndAt(getDateAsISO8601(cursor.getString(4)));
                agendaModelObj.setDestinationName(cursor.getString(5));

                // Every event in the result carries the same user and vehicle ids found above.
                agendaModelObj.setUserId(userId);
                agendaModelObj.setVehicleId(vehicleId);

                // The event location is used as the destination address.
                agendaModelObj.setDestinationAddress(agendaModelObj.getDestinationName());

                Timber.wtf(Utils.getGson().toJson(agendaModelObj));

                // Add item to list only if it has a destination (address)
                if (agendaModelObj.getDestinationName() != null && !agendaModelObj.getDestinationName().equals("")) {
                    agendaModelObjList.add(agendaModelObj);
                }

                cursor.moveToNext();
            }
        }
        // The cursor is closed on both paths after the query, including when it had no rows.
        if (cursor != null) cursor.close();

        Timber.tag("events inbetween").d(Utils.getGson().toJson(agendaModelObjList));
        return agendaModelObjList;
    }

    /**
     * used when fetching events from device
     */
    private static String getDateAsISO8601(String dateInMillis) {
        // The text is parsed as epoch milliseconds, so non-numeric text throws
        // NumberFormatException. The result uses the default time zone with no offset, and
        // milliseconds are always written as ".000".
        Date date = new Date(Long.parseLong(dateInMillis));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March comes back as 2 and is written as "03".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        // Each field below 10 gets a leading zero and the year is not padded. For example, 9 h 5
        // min 3 s becomes "T09:05:03.000".
        return year + "-" + (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "") + "T" +
                (hour < 10 ? "0" + hour : hour + "") + ":" + (min < 10 ? "0" + min : min + "") + ":" + (sec < 10 ? "0" + sec : sec + "") + ".000";
    }

    /**
     * used when passing from args
     */
    static String getDateAsString(Date date) {
        // Same format as getDateAsISO8601 but takes a Date; AgendaNetworkManager uses it for the
        // "from" and "to" query values.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        return year + "-" + (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "") + "T" +
                (hour < 10 ? "0" + hour : hour + "") + ":" + (min < 10 ? "0" + min : min + "") + ":" + (sec < 10 ? "0" + sec : sec + "") + ".000";
    }

    /************************************************************************
     * Data Handler (saves data to SharedPreferences)
     *****************************************************************************/

    public static void saveSelectedAgendas(Context context, String[] selectedAgendas) {
        // Each id is followed by a comma, so {"3","7"} is stored as "3,7,". On reading,
        // String.split drops the trailing empty piece and gives back ["3","7"]. A null array
        // throws NullPointerException in this loop.
        StringBuilder agendas = new StringBuilder();
        for (String id : selectedAgendas) {
            agendas.append(id);
            agendas.append(",");
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(AgendaConstants.SHARED_PREFS_SELECTED_AGENDAS, agendas.toString());
        // apply() writes to disk in the background, but the new value is visible to
        // getSelectedAgendas at once.
        sharedPreferencesEditor.apply();
    }

    public static String[] getSelectedAgendas(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String preference = sharedPreferences.getString(AgendaConstants.SHARED_PREFS_SELECTED_AGENDAS, null);
        // Returns null, not an empty array, when no selection was ever saved.
        return preference != null ? preference.split(",") : null;
    }

    /************************************************************************
     * Device Calendar Selector (to be synchronized with the backend)
     *****************************************************************************/

    public static ArrayList<AgendaCalendarModel> getCalendars(Context context) {
        // The literal URI names the provider's calendars table. Each row becomes an id and display
        // name pair, and a null or empty cursor gives an empty list.
        ArrayList<AgendaCalendarModel> arrayList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.android.calendar/calendars"),
                new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AgendaCalendarModel agendaCalendarModel = new AgendaCalendarModel();
                agendaCalendarModel.id = cursor.getString(0);
                agendaCalendarModel.name = cursor.getString(1);
                arrayList.add(agendaCalendarModel);

                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return arrayList;
    }

    /**
     * Plain holder for one calendar; id is the value meant for saveSelectedAgendas and matched
     * against an event's CALENDAR_ID.
     */
    public static class AgendaCalendarModel {
        public String id;
        public String name;
    }
}
