/*
 * Gives typed access to the add button, cancel button and text field of the dialog_ar_to_add
 * layout, whose root must be a LinearLayout. inflate builds the tree unattached, optionally adds
 * it to a parent, and calls bind. bind resolves the three IDs in order and throws with the
 * resource name of the first missing one. It returns a binding only when all three exist.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class DialogArToAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddDialogArToAdd;

  @NonNull
  public final Button btnCancelDialogArToAdd;

  @NonNull
  public final EditText etDialogArToAdd;

  private DialogArToAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddDialogArToAdd, @NonNull Button btnCancelDialogArToAdd,
      @NonNull EditText etDialogArToAdd) {
    this.rootView = rootView;
    this.btnAddDialogArToAdd = btnAddDialogArToAdd;
    this.btnCancelDialogArToAdd = btnCancelDialogArToAdd;
    this.etDialogArToAdd = etDialogArToAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArToAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArToAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_ar_to_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArToAddBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A missing view breaks out of this block, which skips the constructor, and leaves id holding
    // that view's ID.
    missingId: {
      id = R.id.btnAdd_dialog_ar_to_add;
      Button btnAddDialogArToAdd = rootView.findViewById(R.id.btnAdd_dialog_ar_to_add);
      if (btnAddDialogArToAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel_dialog_ar_to_add;
      Button btnCancelDialogArToAdd = rootView.findViewById(R.id.btnCancel_dialog_ar_to_add);
      if (btnCancelDialogArToAdd == null) {
        break missingId;
      }

      id = R.id.et_dialog_ar_to_add;
      // The view with this ID must be an EditText or a subclass of it. A plain TextView here
      // throws a ClassCastException rather than counting as missing.
      EditText etDialogArToAdd = rootView.findViewById(R.id.et_dialog_ar_to_add);
      if (etDialogArToAdd == null) {
        break missingId;
      }

      return new DialogArToAddBinding((LinearLayout) rootView, btnAddDialogArToAdd,
          btnCancelDialogArToAdd, etDialogArToAdd);
    }
    // Example: if both buttons exist but et_dialog_ar_to_add does not, id equals
    // R.id.et_dialog_ar_to_add and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
