/*
 * Holds one time slot: its instant, an HH:mm label fixed at construction, and a set of mutable
 * boolean flags that a picker reads and writes. None of the flags is derived from another, and no
 * flag changes the timestamp or the title.
 */
package io.ulu.ulu.views;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * State of one bookable time slot in the carsharing pickers (a data holder, not an Android View).
 */
public class TimeslotView {

    private final DateTime timestamp;
    private final String title;
    /**
     * A new slot starts unselected, inactive, checkable, visible, not ellipsized, not booked and
     * enabled.
     */
    private boolean selected = false;
    private boolean active = false;
    private boolean checkable = true;
    private boolean visibility = true;
    private boolean ellipsis = false;
    private boolean booked = false;
    private boolean enabled = true;

    public TimeslotView(DateTime timestamp) {
        this.timestamp = timestamp;
        // HH is a zero-padded 24-hour field, so 14:05 prints as "14:05" and 9:30 as "09:30". The
        // time is printed in the timestamp's own zone.
        this.title = DateTimeFormat.forPattern("HH:mm").print(timestamp);
    }

    public DateTime getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getCheckable() {
        return checkable;
    }

    /**
     * A plain boolean flag: true means the slot is to be shown. It is not an Android View
     * visibility constant.
     */
    public boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean getEllipsis() {
        return ellipsis;
    }

    public void setEllipsis(boolean ellipsis) {
        this.ellipsis = ellipsis;
    }

    public boolean getBooked() {
        return booked;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
