/*
 * Holds the root LinearLayout of the fragment_contact layout and its two buttons. inflate feeds
 * the new root to bind, which finds both buttons by id and builds the binding only when both
 * exist.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button uluContactEmail;

  @NonNull
  public final Button uluContactPhone;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull Button uluContactEmail, @NonNull Button uluContactPhone) {
    this.rootView = rootView;
    this.uluContactEmail = uluContactEmail;
    this.uluContactPhone = uluContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens in the addView step, so
    // the root is returned either way.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Email is looked up before phone, so if both are missing the exception names
    // ulu_contact_email.
    missingId: {
      id = R.id.ulu_contact_email;
      Button uluContactEmail = rootView.findViewById(id);
      if (uluContactEmail == null) {
        break missingId;
      }

      id = R.id.ulu_contact_phone;
      Button uluContactPhone = rootView.findViewById(id);
      if (uluContactPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentContactBinding((LinearLayout) rootView, uluContactEmail, uluContactPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
