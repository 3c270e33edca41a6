/*
 * Binds the odometer edit layout, exposing the root LinearLayout a second time as editName
 * together with the EditText txtYourName. inflate builds the tree from
 * R.layout.fragment_edit_odometer and hands it to bind, which performs just one lookup by ID.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentEditOdometerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of searching by ID.
   */
  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final EditText txtYourName;

  private FragmentEditOdometerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editName, @NonNull EditText txtYourName) {
    this.rootView = rootView;
    this.editName = editName;
    this.txtYourName = txtYourName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOdometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOdometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_odometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOdometerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast needs no ID and cannot break out, so a root of another type throws
      // ClassCastException before txtYourName is searched.
      LinearLayout editName = (LinearLayout) rootView;

      id = R.id.txt_your_name;
      EditText txtYourName = rootView.findViewById(id);
      if (txtYourName == null) {
        break missingId;
      }

      return new FragmentEditOdometerBinding((LinearLayout) rootView, editName, txtYourName);
    }
    // Only the txt_your_name lookup can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
