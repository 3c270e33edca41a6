/*
 * Same shape as the collapsed work-address binding but inflated from
 * R.layout.include_work_address_expanded. bind finds arrow, set_work_address, work_address and
 * work_poi under the root and treats the ConstraintLayout root itself as workAddressWrapper. Both
 * layouts are read with the same IDs and field types, yet the two classes share no common type
 * besides ViewBinding.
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

public final class IncludeWorkAddressExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button setWorkAddress;

  @NonNull
  public final ClearableAutoCompleteTextView workAddress;

  /**
   * The root view doubles as this field; both it and getRoot() return the ConstraintLayout passed
   * to bind.
   */
  @NonNull
  public final ConstraintLayout workAddressWrapper;

  @NonNull
  public final TextView workPoi;

  private IncludeWorkAddressExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull Button setWorkAddress,
      @NonNull ClearableAutoCompleteTextView workAddress,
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
  public static IncludeWorkAddressExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkAddressExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root rather than the parent; parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.include_work_address_expanded, parent, false);
    // Precondition: attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkAddressExpandedBinding bind(@NonNull View rootView) {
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
      ClearableAutoCompleteTextView workAddress = rootView.findViewById(R.id.work_address);
      if (workAddress == null) {
        break missingId;
      }

      // This cast is not keyed by any ID; if the root is not a ConstraintLayout, it throws
      // ClassCastException instead of taking the labeled-block error path.
      ConstraintLayout workAddressWrapper = (ConstraintLayout) rootView;

      id = R.id.work_poi;
      TextView workPoi = rootView.findViewById(R.id.work_poi);
      if (workPoi == null) {
        break missingId;
      }

      return new IncludeWorkAddressExpandedBinding((ConstraintLayout) rootView, arrow,
          setWorkAddress, workAddress, workAddressWrapper, workPoi);
    }
    // id holds whichever ID was set last before the break, so the message names exactly the failed
    // lookup, e.g. one ending in id/set_work_address when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
