// Stand-in for florent37's singledateandtimepicker dialog (the library is not served here): an AlertDialog with day, hour and minute wheels built in code; OK hands the picked date to the listener.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SingleDateAndTimePickerDialog {
    public interface Listener {
        void onDateSelected(Date date);
    }

    private static final int DAYS_WITHOUT_MAX = 30;

    public static class Builder {
        private final Context context;
        private int minutesStep = 5;
        private boolean displayMonth, displayDays = true, displayDaysOfMonth, displayHours = true, displayMinutes = true;
        private boolean mustBeOnFuture;
        private Date minDate, maxDate;
        private String title;
        private Integer mainColor;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        // The wheels here are flat; there is no curve to draw.
        public Builder curved() {
            return this;
        }

        public Builder minutesStep(int minutesStep) {
            this.minutesStep = minutesStep;
            return this;
        }

        public Builder displayMonth(boolean display) {
            displayMonth = display;
            return this;
        }

        public Builder displayDays(boolean display) {
            displayDays = display;
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            displayDaysOfMonth = display;
            return this;
        }

        public Builder displayHours(boolean display) {
            displayHours = display;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            displayMinutes = display;
            return this;
        }

        public Builder mustBeOnFuture() {
            mustBeOnFuture = true;
            return this;
        }

        public Builder minDateRange(Date date) {
            minDate = date;
            return this;
        }

        public Builder maxDateRange(Date date) {
            maxDate = date;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder mainColor(int color) {
            mainColor = color;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            Date now = new Date();
            Calendar min = Calendar.getInstance();
            min.setTime(minDate != null && (!mustBeOnFuture || minDate.after(now)) ? minDate : now);
            Calendar max = Calendar.getInstance();
            if (maxDate != null) max.setTime(maxDate);
            else max.add(Calendar.DAY_OF_YEAR, DAYS_WITHOUT_MAX);
            Calendar firstDay = (Calendar) min.clone();
            firstDay.set(Calendar.HOUR_OF_DAY, 0);
            firstDay.set(Calendar.MINUTE, 0);
            firstDay.set(Calendar.SECOND, 0);
            firstDay.set(Calendar.MILLISECOND, 0);

            String pattern = ((displayDays ? "EEE " : "") + (displayDaysOfMonth ? "d " : "") + (displayMonth ? "MMM" : "")).trim();
            SimpleDateFormat format = new SimpleDateFormat(pattern.isEmpty() ? "EEE d MMM" : pattern, Locale.getDefault());
            int dayCount = 0;
            Calendar day = (Calendar) firstDay.clone();
            while (!day.after(max)) {
                dayCount++;
                day.add(Calendar.DAY_OF_YEAR, 1);
            }
            String[] dayLabels = new String[Math.max(1, dayCount)];
            day = (Calendar) firstDay.clone();
            for (int i = 0; i < dayLabels.length; i++, day.add(Calendar.DAY_OF_YEAR, 1)) dayLabels[i] = format.format(day.getTime());
            String[] minuteLabels = new String[Math.max(1, 60 / minutesStep)];
            for (int i = 0; i < minuteLabels.length; i++) minuteLabels[i] = String.format(Locale.getDefault(), "%02d", i * minutesStep);

            NumberPicker days = wheel(dayLabels, 0, true);
            NumberPicker hours = wheel(null, 23, displayHours);
            NumberPicker minutes = wheel(minuteLabels, 0, displayMinutes);
            // Starts at the earliest allowed time, rounded up to the minute step.
            int minuteSlot = (min.get(Calendar.MINUTE) + minutesStep - 1) / minutesStep;
            hours.setValue(Math.min(23, min.get(Calendar.HOUR_OF_DAY) + minuteSlot / minuteLabels.length));
            minutes.setValue(minuteSlot % minuteLabels.length);
            days.setVisibility(displayDays || displayDaysOfMonth || displayMonth ? LinearLayout.VISIBLE : LinearLayout.GONE);

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            wheels.addView(days);
            wheels.addView(hours);
            wheels.addView(minutes);

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(wheels)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        Calendar picked = (Calendar) firstDay.clone();
                        picked.add(Calendar.DAY_OF_YEAR, days.getValue());
                        picked.set(Calendar.HOUR_OF_DAY, hours.getValue());
                        picked.set(Calendar.MINUTE, minutes.getValue() * minutesStep);
                        if (picked.before(min)) picked = min;
                        if (picked.after(max)) picked = max;
                        if (listener != null) listener.onDateSelected(picked.getTime());
                    })
                    .create();
            dialog.show();
            // Only the OK button takes mainColor here; the library also tints the wheels' selected
            // text with it.
            if (mainColor != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainColor);
        }

        private NumberPicker wheel(String[] labels, int maxWithoutLabels, boolean visible) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels != null ? labels.length - 1 : maxWithoutLabels);
            wheel.setDisplayedValues(labels);
            wheel.setVisibility(visible ? LinearLayout.VISIBLE : LinearLayout.GONE);
            return wheel;
        }
    }
}
