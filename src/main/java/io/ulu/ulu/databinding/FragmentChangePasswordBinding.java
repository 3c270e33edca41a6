/*
 * Holds the root RelativeLayout of the fragment_change_password layout with its three text fields
 * and save button. Inflation goes through bind, which finds the four views by id and builds the
 * binding only when all are present, so callers can read the fields without null checks.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

/**
 * The root type is RelativeLayout, so getRoot returns that type and bind casts the given view to
 * it.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final FloatingActionButton savePassword;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText confirmNewPassword, @NonNull EditText currentPassword,
      @NonNull EditText newPassword, @NonNull FloatingActionButton savePassword) {
    this.rootView = rootView;
    this.confirmNewPassword = confirmNewPassword;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.savePassword = savePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the inflater returns the layout root itself, then
    // attaches on request; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is confirm, current, new, save; the first missing id is the one kept in id and
    // reported in the exception.
    missingId: {
      id = R.id.confirm_new_password;
      EditText confirmNewPassword = rootView.findViewById(id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.current_password;
      EditText currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.save_password;
      FloatingActionButton savePassword = rootView.findViewById(id);
      if (savePassword == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even though all four
      // views were found.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, confirmNewPassword,
          currentPassword, newPassword, savePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
