/*
 * Binds the date picker layout, giving typed access to the DatePicker datePicker2 and the TextView
 * done beneath a LinearLayout root. Instances come only from bind, reached directly or through
 * inflate after the tree is built from R.layout.fragment_datepicker.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentDatepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker2;

  @NonNull
  public final TextView done;

  private FragmentDatepickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker2, @NonNull TextView done) {
    this.rootView = rootView;
    this.datePicker2 = datePicker2;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the parent only lends layout parameters; the step below attaches
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatepickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // datePicker2 is looked up first, so if both views are absent the message names datePicker2;
    // id is set before each lookup for that reason.
    missingId: {
      id = R.id.datePicker2;
      DatePicker datePicker2 = rootView.findViewById(id);
      if (datePicker2 == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only once both children are found.
      return new FragmentDatepickerBinding((LinearLayout) rootView, datePicker2, done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
