/*
 * Wraps the R.layout.include_work_address tree in typed fields. inflate builds the view and passes
 * it to bind, which looks up three child views and reuses the ConstraintLayout root as
 * workAddressWrapper. bind then either constructs the binding or throws naming the first absent
 * ID. Every field is final and refers to a view in the tree from getRoot.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.ClearableAutoCompleteTextView;

public final class IncludeWorkAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button setWorkAddress;

  @NonNull
  public final ClearableAutoCompleteTextView workAddress;

  /**
   * Not a child: bind stores the root here, so workAddressWrapper and getRoot() return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout workAddressWrapper;

  @NonNull
  public final TextView workPoi;

  private IncludeWorkAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Button setWorkAddress, @NonNull ClearableAutoCompleteTextView workAddress,
      @NonNull ConstraintLayout workAddressWrapper, @NonNull TextView workPoi) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.setWorkAddress = setWorkAddress;
    this.workAddress = workAddress;
    this.workAddressWrapper = workAddressWrapper;
    this.workPoi = workPoi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWorkAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the root itself; when attachToParent is
    // true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_work_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.set_work_address;
      Button setWorkAddress = rootView.findViewById(R.id.set_work_address);
      if (setWorkAddress == null) {
        break missingId;
      }

      id = R.id.work_address;
      // The view with this ID must be a ClearableAutoCompleteTextView or a subclass, or the
      // assignment fails with ClassCastException.
      ClearableAutoCompleteTextView workAddress = rootView.findViewById(R.id.work_address);
      if (workAddress == null) {
        break missingId;
      }

      // The cast comes after three lookups, so an absent child is reported before a wrong root
      // type surfaces as ClassCastException; no ID of its own is needed.
      ConstraintLayout workAddressWrapper = (ConstraintLayout) rootView;

      id = R.id.work_poi;
      TextView workPoi = rootView.findViewById(R.id.work_poi);
      if (workPoi == null) {
        break missingId;
      }

      return new IncludeWorkAddressBinding((ConstraintLayout) rootView, arrow, setWorkAddress,
          workAddress, workAddressWrapper, workPoi);
    }
    // For example, if work_poi is absent, id still holds R.id.work_poi, set just before its
    // lookup, and the message ends in id/work_poi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
