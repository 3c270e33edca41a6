/*
 * Inflates privacy_schedule_item and keeps typed references to its checkmark ImageView, its name
 * TextView and its root ConstraintLayout. Both inflate overloads go through bind. bind finds each
 * child by ID in a fixed order and throws on the first one that is absent, so every field of a
 * returned binding is set.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class PrivacyScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ConstraintLayout cv;

  @NonNull
  public final TextView privacyScheduleName;

  private PrivacyScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkmark, @NonNull ConstraintLayout cv,
      @NonNull TextView privacyScheduleName) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    // cv is the root view itself, so bind does no lookup for it and cv matches getRoot().
    this.cv = cv;
    this.privacyScheduleName = privacyScheduleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies LayoutParams to the new root, but the root is only added to
    // it when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.privacy_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyScheduleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      // The cast comes after the checkmark lookup, so a missing checkmark is reported before a
      // wrong root type. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cv = (ConstraintLayout) rootView;

      id = R.id.privacy_schedule_name;
      TextView privacyScheduleName = rootView.findViewById(id);
      if (privacyScheduleName == null) {
        break missingId;
      }

      return new PrivacyScheduleItemBinding((ConstraintLayout) rootView, checkmark, cv,
          privacyScheduleName);
    }
    // If the checkmark is found but privacy_schedule_name is not, id still holds
    // R.id.privacy_schedule_name. The message then ends with that resource's full name, in the
    // form package:id/privacy_schedule_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
