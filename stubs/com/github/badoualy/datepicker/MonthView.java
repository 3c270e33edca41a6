// Stand-in for badoualy's datepicker-timeline MonthView (the library is not served here): the label line above the days.
package com.github.badoualy.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Calendar;

public class MonthView extends TextView {
    public interface DateLabelAdapter {
        CharSequence getLabel(Calendar calendar, int index);
    }

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
