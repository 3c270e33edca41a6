/*
 * Binds the month view and timeline found in mti_datepicker_timeline. Unlike most holders here, it
 * inflates straight into a parent that the caller must supply. That parent becomes the binding's
 * root. bind then requires both child views to be found somewhere beneath it.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.badoualy.datepicker.MonthView;
import com.github.badoualy.datepicker.TimelineView;

import io.ulu.ulu.R;

import java.util.Objects;

public final class MtiDatepickerTimelineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MonthView mtiMonthView;

  @NonNull
  public final TimelineView mtiTimeline;

  private MtiDatepickerTimelineBinding(@NonNull View rootView, @NonNull MonthView mtiMonthView,
      @NonNull TimelineView mtiTimeline) {
    this.rootView = rootView;
    this.mtiMonthView = mtiMonthView;
    this.mtiTimeline = mtiTimeline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtiDatepickerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent and returns parent, so the result is
    // dropped and the lookups run on parent itself.
    inflater.inflate(R.layout.mti_datepicker_timeline, parent);
    return bind(parent);
  }

  @NonNull
  public static MtiDatepickerTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If either lookup fails, id still holds that view's ID, and the code after the block turns it
    // into a resource name for the exception.
    missingId: {
      id = R.id.mti_month_view;
      MonthView mtiMonthView = rootView.findViewById(id);
      if (mtiMonthView == null) {
        break missingId;
      }

      id = R.id.mti_timeline;
      TimelineView mtiTimeline = rootView.findViewById(id);
      if (mtiTimeline == null) {
        break missingId;
      }

      // The root stored here is whatever view was bound; from inflate that is the caller's parent,
      // not a new view.
      return new MtiDatepickerTimelineBinding(rootView, mtiMonthView, mtiTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
