// Stand-in for badoualy's datepicker-timeline TimelineView (the library is not served here): the horizontally scrolling strip of days.
package com.github.badoualy.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TimelineView extends HorizontalScrollView {
    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
