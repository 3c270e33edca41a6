/*
 * Inflates timeslot_item and keeps its two TextViews, a Button, and the root ConstraintLayout,
 * which is also exposed as timeslotItem. bind looks up date, ellipsis and title in that order,
 * with the root cast placed between the second and third lookups. The binding is built only when
 * all three children are found.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class TimeslotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView ellipsis;

  @NonNull
  public final ConstraintLayout timeslotItem;

  @NonNull
  public final Button title;

  private TimeslotItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView ellipsis, @NonNull ConstraintLayout timeslotItem, @NonNull Button title) {
    this.rootView = rootView;
    this.date = date;
    this.ellipsis = ellipsis;
    // timeslotItem is the same ConstraintLayout as rootView.
    this.timeslotItem = timeslotItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeslotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeslotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams during inflation, and attaching is done separately on request.
    // attachToParent set to true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.timeslot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeslotItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ellipsis;
      TextView ellipsis = rootView.findViewById(id);
      if (ellipsis == null) {
        break missingId;
      }

      // At this point date and ellipsis have passed, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before the title is checked.
      ConstraintLayout timeslotItem = (ConstraintLayout) rootView;

      id = R.id.title;
      // The title is cast to Button on assignment, so a view with this ID that is not a Button
      // throws ClassCastException instead of returning null.
      Button title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TimeslotItemBinding((ConstraintLayout) rootView, date, ellipsis, timeslotItem,
          title);
    }
    // If date and ellipsis are found but title is missing, id holds R.id.title, and the message
    // ends with the full name of that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
