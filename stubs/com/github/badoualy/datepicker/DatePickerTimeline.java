// Stand-in for badoualy's datepicker-timeline DatePickerTimeline (the library is not served here): a label over a scrolling row of day cells built in code; a tapped or set day is reported to the listener (months are 0-based).
package com.github.badoualy.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePickerTimeline extends LinearLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, int index);
    }

    private static final int SELECTED_COLOR = 0xff1e88e5;

    private final MonthView monthView;
    private final TimelineView timelineView;
    private final LinearLayout days;
    private LocalDate first = LocalDate.now();
    private LocalDate last = first.plusDays(30);
    private LocalDate selected = first;
    private int multiday;
    private boolean followScroll;
    private OnDateSelectedListener listener;
    private MonthView.DateLabelAdapter labelAdapter;

    public DatePickerTimeline(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes are not read here, so colors and layout stay fixed, unlike the
     * library, which styles the view from its attributes.
     */
    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthView = new MonthView(context);
        timelineView = new TimelineView(context);
        days = new LinearLayout(context);
        timelineView.addView(days);
        addView(monthView);
        addView(timelineView);
        timelineView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (followScroll) showLabel(first.plusDays(indexAt(x)));
        });
        build();
    }

    public void setFirstVisibleDate(int year, int month, int day) {
        first = LocalDate.of(year, month + 1, day);
        build();
    }

    public void setLastVisibleDate(int year, int month, int day) {
        last = LocalDate.of(year, month + 1, day);
        build();
    }

    public void setSelectedDate(int year, int month, int day) {
        LocalDate date = LocalDate.of(year, month + 1, day);
        if (!date.isBefore(first) && !date.isAfter(last)) select(date);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setDateLabelAdapter(MonthView.DateLabelAdapter adapter) {
        labelAdapter = adapter;
        showLabel(selected);
    }

    public void centerOnSelection() {
        post(() -> {
            View cell = days.getChildAt(index(selected));
            if (cell != null) timelineView.smoothScrollTo(cell.getLeft() + (cell.getWidth() - timelineView.getWidth()) / 2, 0);
        });
    }

    // When on, the label shows the month of the first day scrolled into view.
    public void setFollowScroll(boolean followScroll) {
        this.followScroll = followScroll;
    }

    // Marks this many days after the selected one as part of the selection.
    public void setMultiday(int days) {
        multiday = days;
        refresh();
    }

    private void build() {
        days.removeAllViews();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (LocalDate date = first; !date.isAfter(last); date = date.plusDays(1)) {
            LocalDate cellDate = date;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding / 2, padding, padding / 2);
            cell.setText(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()) + "\n" + date.getDayOfMonth());
            cell.setOnClickListener(v -> select(cellDate));
            days.addView(cell);
        }
        if (selected.isBefore(first) || selected.isAfter(last)) selected = first;
        refresh();
    }

    private void select(LocalDate date) {
        selected = date;
        multiday = 0;
        refresh();
        if (listener != null) listener.onDateSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), index(date));
    }

    private void refresh() {
        int from = index(selected);
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = (TextView) days.getChildAt(i);
            boolean on = i >= from && i <= from + multiday;
            cell.setSelected(on);
            cell.setBackgroundColor(on ? SELECTED_COLOR : Color.TRANSPARENT);
            cell.setTextColor(on ? Color.WHITE : Color.DKGRAY);
        }
        showLabel(selected);
    }

    private void showLabel(LocalDate date) {
        Calendar calendar = new GregorianCalendar(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        monthView.setText(labelAdapter != null ? labelAdapter.getLabel(calendar, index(date))
                : calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + date.getYear());
    }

    private int index(LocalDate date) {
        return (int) ChronoUnit.DAYS.between(first, date);
    }

    private int indexAt(int x) {
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i).getRight() > x) return i;
        }
        return Math.max(0, days.getChildCount() - 1);
    }
}
