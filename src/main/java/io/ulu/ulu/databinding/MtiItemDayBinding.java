/*
 * Binds the mti_item_day layout, a LinearLayout root holding three labels for date, day and value.
 * The root is also exposed as mtLayoutToolbar. inflate builds the view tree and bind collects the
 * views from it. bind throws if any label is missing, so callers can use every field without null
 * checks.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class MtiItemDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mtLayoutToolbar;

  @NonNull
  public final TextView mtiTimelineLblDate;

  @NonNull
  public final TextView mtiTimelineLblDay;

  @NonNull
  public final TextView mtiTimelineLblValue;

  private MtiItemDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mtLayoutToolbar,
      @NonNull TextView mtiTimelineLblDate, @NonNull TextView mtiTimelineLblDay,
      @NonNull TextView mtiTimelineLblValue) {
    this.rootView = rootView;
    this.mtLayoutToolbar = mtLayoutToolbar;
    this.mtiTimelineLblDate = mtiTimelineLblDate;
    this.mtiTimelineLblDay = mtiTimelineLblDay;
    this.mtiTimelineLblValue = mtiTimelineLblValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtiItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtiItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand afterwards, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mti_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtiItemDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as mtLayoutToolbar. This cast runs before id is assigned, so a root of the
      // wrong type throws ClassCastException and never reaches the missing-view path.
      LinearLayout mtLayoutToolbar = (LinearLayout) rootView;

      // The labels are checked in the order date, day, value. When several are absent, only the
      // first is named in the exception.
      id = R.id.mti_timeline_lbl_date;
      TextView mtiTimelineLblDate = rootView.findViewById(id);
      if (mtiTimelineLblDate == null) {
        break missingId;
      }

      id = R.id.mti_timeline_lbl_day;
      TextView mtiTimelineLblDay = rootView.findViewById(id);
      if (mtiTimelineLblDay == null) {
        break missingId;
      }

      id = R.id.mti_timeline_lbl_value;
      TextView mtiTimelineLblValue = rootView.findViewById(id);
      if (mtiTimelineLblValue == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as mtLayoutToolbar, so both fields
      // refer to the same LinearLayout.
      return new MtiItemDayBinding((LinearLayout) rootView, mtLayoutToolbar, mtiTimelineLblDate,
          mtiTimelineLblDay, mtiTimelineLblValue);
    }
    // Resolves the ID of the first missing label to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
