/*
 * Shared keys and option tables for the agenda settings: default SharedPreferences key names,
 * integer ids for the three setting types, and the value lists offered for the alert and
 * parking-time settings.
 */
package io.ulu.ulu.util;

public class AgendaConstants {

    /******************************************************
     * SharedPreferences related properties
     ******************************************************/
    public static final String SHARED_PREFS_IS_DISCONNECTED     = "agenda_is_disconnected";
    public static final String SHARED_PREFS_ALERT_ME            = "agenda_settings_alert_me";
    public static final String SHARED_PREFS_PARKING_TIME        = "agenda_settings_parking time";
    /**
     * Holds the selected calendar ids as one comma-joined string, written by
     * AgendaHelper.saveSelectedAgendas and split back by AgendaHelper.getSelectedAgendas.
     */
    public static final String SHARED_PREFS_SELECTED_AGENDAS    = "agenda_settings_selected_agendas";

    /******************************************************
     * Setting type (int)
     ******************************************************/
    public static final int TYPE_ALERT_ME       = 0;
    /**
     * The three setting type ids are distinct consecutive ints 0 to 2, so they can be switched on
     * or used as indexes.
     */
    public static final int TYPE_PARKING_TIME   = 1;
    public static final int TYPE_SELECT_AGENDA  = 2;

    /******************************************************
     * Setting value (int)
     ******************************************************/
    public static final int[] ALERT_ME_VALUES = {
            0, 1, 5, 10, 15, 20, 30, 45, 60
    };

    /**
     * Ascending choices from 0 to 60 for the parking-time setting; the list matches the alert list
     * except that it has no 1.
     */
    public static final int[] PARKING_TIME_VALUES = {
            0, 5, 10, 15, 20, 30, 45, 60
    };
}
