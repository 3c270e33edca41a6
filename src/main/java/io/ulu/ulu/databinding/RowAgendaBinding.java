/*
 * Inflates row_agenda and gives typed access to its start Button and seven TextViews under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up the eight children by ID
 * in a fixed order. The binding is built only when all eight are present, and the first absent
 * view stops the method with its resource name. Every field is final, so a binding keeps pointing
 * to the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class RowAgendaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartRowAgenda;

  @NonNull
  public final TextView tvDestinationRowAgenda;

  @NonNull
  public final TextView tvDurationRowAgenda;

  @NonNull
  public final TextView tvEndTimeRowAgenda;

  @NonNull
  public final TextView tvFromRowAgenda;

  @NonNull
  public final TextView tvReminderInMinutesRowAgenda;

  @NonNull
  public final TextView tvStartTimeRowAgenda;

  @NonNull
  public final TextView tvTitleRowAgenda;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes only
   * views it has checked for null.
   */
  private RowAgendaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartRowAgenda,
      @NonNull TextView tvDestinationRowAgenda, @NonNull TextView tvDurationRowAgenda,
      @NonNull TextView tvEndTimeRowAgenda, @NonNull TextView tvFromRowAgenda,
      @NonNull TextView tvReminderInMinutesRowAgenda, @NonNull TextView tvStartTimeRowAgenda,
      @NonNull TextView tvTitleRowAgenda) {
    this.rootView = rootView;
    this.btnStartRowAgenda = btnStartRowAgenda;
    this.tvDestinationRowAgenda = tvDestinationRowAgenda;
    this.tvDurationRowAgenda = tvDurationRowAgenda;
    this.tvEndTimeRowAgenda = tvEndTimeRowAgenda;
    this.tvFromRowAgenda = tvFromRowAgenda;
    this.tvReminderInMinutesRowAgenda = tvReminderInMinutesRowAgenda;
    this.tvStartTimeRowAgenda = tvStartTimeRowAgenda;
    this.tvTitleRowAgenda = tvTitleRowAgenda;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams while attachToRoot stays false, and the root is added
    // separately when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.row_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgendaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was not
    // found. Moving an assignment below its findViewById would report the previous view instead.
    missingId: {
      id = R.id.btnStart_row_agenda;
      Button btnStartRowAgenda = rootView.findViewById(id);
      if (btnStartRowAgenda == null) {
        break missingId;
      }

      id = R.id.tvDestination_row_agenda;
      TextView tvDestinationRowAgenda = rootView.findViewById(id);
      if (tvDestinationRowAgenda == null) {
        break missingId;
      }

      // For example, if the button and the destination text are found but tvDuration_row_agenda is
      // missing, the break happens here with id set to that ID, and the remaining five lookups
      // never run.
      id = R.id.tvDuration_row_agenda;
      TextView tvDurationRowAgenda = rootView.findViewById(id);
      if (tvDurationRowAgenda == null) {
        break missingId;
      }

      id = R.id.tvEndTime_row_agenda;
      TextView tvEndTimeRowAgenda = rootView.findViewById(id);
      if (tvEndTimeRowAgenda == null) {
        break missingId;
      }

      id = R.id.tvFrom_row_agenda;
      TextView tvFromRowAgenda = rootView.findViewById(id);
      if (tvFromRowAgenda == null) {
        break missingId;
      }

      id = R.id.tvReminderInMinutes_row_agenda;
      TextView tvReminderInMinutesRowAgenda = rootView.findViewById(id);
      if (tvReminderInMinutesRowAgenda == null) {
        break missingId;
      }

      id = R.id.tvStartTime_row_agenda;
      TextView tvStartTimeRowAgenda = rootView.findViewById(id);
      if (tvStartTimeRowAgenda == null) {
        break missingId;
      }

      id = R.id.tvTitle_row_agenda;
      TextView tvTitleRowAgenda = rootView.findViewById(id);
      if (tvTitleRowAgenda == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view exception.
      return new RowAgendaBinding((RelativeLayout) rootView, btnStartRowAgenda,
          tvDestinationRowAgenda, tvDurationRowAgenda, tvEndTimeRowAgenda, tvFromRowAgenda,
          tvReminderInMinutesRowAgenda, tvStartTimeRowAgenda, tvTitleRowAgenda);
    }
    // getResourceName returns the full name, such as package:id/tvTitle_row_agenda, which is then
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
