/*
 * Binds the by-time carsharing layout under a RelativeLayout root. The children are a confirm
 * FloatingActionButton, two RecyclerViews named from and to with a Button each, a range TextView
 * and a DatePickerTimeline from the badoualy datepicker library. Each inflate method inflates
 * without attaching and then calls bind. bind looks up the seven children in order and either
 * builds the instance or throws, naming the first absent id.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentCarsharingByTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton confirmBooking;

  /**
   * from and to are both RecyclerViews, and fromText and toText are both Buttons, so swapping the
   * matching constructor arguments would compile; bind passes them in field order.
   */
  @NonNull
  public final RecyclerView from;

  @NonNull
  public final Button fromText;

  @NonNull
  public final TextView rangeText;

  /**
   * If the layout places another view class under the timeline id, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DatePickerTimeline timeline;

  @NonNull
  public final RecyclerView to;

  @NonNull
  public final Button toText;

  private FragmentCarsharingByTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton confirmBooking, @NonNull RecyclerView from,
      @NonNull Button fromText, @NonNull TextView rangeText, @NonNull DatePickerTimeline timeline,
      @NonNull RecyclerView to, @NonNull Button toText) {
    this.rootView = rootView;
    this.confirmBooking = confirmBooking;
    this.from = from;
    this.fromText = fromText;
    this.rangeText = rangeText;
    this.timeline = timeline;
    this.to = to;
    this.toText = toText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarsharingByTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarsharingByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment happens through the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_carsharing_by_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarsharingByTimeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if from_text is absent, confirm_booking and from are found first, id is then set to
    // R.id.from_text, the null result breaks out, and the message names from_text.
    missingId: {
      id = R.id.confirm_booking;
      FloatingActionButton confirmBooking = rootView.findViewById(id);
      if (confirmBooking == null) {
        break missingId;
      }

      id = R.id.from;
      RecyclerView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_text;
      Button fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.range_text;
      TextView rangeText = rootView.findViewById(id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.timeline;
      DatePickerTimeline timeline = rootView.findViewById(id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.to;
      RecyclerView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_text;
      Button toText = rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentCarsharingByTimeBinding((RelativeLayout) rootView, confirmBooking, from,
          fromText, rangeText, timeline, to, toText);
    }
    // Reached only after a break, with id holding the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
