/*
 * Inflates row_agenda_no_location and keeps its three TextViews, for end time, start time and
 * title, under a RelativeLayout root. bind checks them in that order and builds the binding only
 * when all three are found, so every public field is non-null once a binding exists. Both inflate
 * overloads reach bind after inflating.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class RowAgendaNoLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEndTimeRowAgendaNoLocation;

  @NonNull
  public final TextView tvStartTimeRowAgendaNoLocation;

  @NonNull
  public final TextView tvTitleRowAgendaNoLocation;

  /**
   * bind is the only caller of this private constructor, so the arguments have already been
   * checked for null.
   */
  private RowAgendaNoLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEndTimeRowAgendaNoLocation,
      @NonNull TextView tvStartTimeRowAgendaNoLocation,
      @NonNull TextView tvTitleRowAgendaNoLocation) {
    this.rootView = rootView;
    this.tvEndTimeRowAgendaNoLocation = tvEndTimeRowAgendaNoLocation;
    this.tvStartTimeRowAgendaNoLocation = tvStartTimeRowAgendaNoLocation;
    this.tvTitleRowAgendaNoLocation = tvTitleRowAgendaNoLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgendaNoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgendaNoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false applies the parent's LayoutParams without
    // attaching, and addView attaches only on request. attachToParent set to true with a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.row_agenda_no_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgendaNoLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvEndTime_row_agenda_no_location;
      TextView tvEndTimeRowAgendaNoLocation = rootView.findViewById(id);
      if (tvEndTimeRowAgendaNoLocation == null) {
        break missingId;
      }

      // If only the start-time view is absent, the end-time lookup has already passed, id is
      // reassigned here, and the exception names tvStartTime_row_agenda_no_location.
      id = R.id.tvStartTime_row_agenda_no_location;
      TextView tvStartTimeRowAgendaNoLocation = rootView.findViewById(id);
      if (tvStartTimeRowAgendaNoLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle_row_agenda_no_location;
      TextView tvTitleRowAgendaNoLocation = rootView.findViewById(id);
      if (tvTitleRowAgendaNoLocation == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the three lookups, so a missing child is reported ahead
      // of a wrong root type, which would throw ClassCastException here.
      return new RowAgendaNoLocationBinding((RelativeLayout) rootView,
          tvEndTimeRowAgendaNoLocation, tvStartTimeRowAgendaNoLocation, tvTitleRowAgendaNoLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
