/*
 * Inflates settings_poi_item and keeps its LinearLayout root and its single TextView, lastName.
 * bind checks that one child, and the inflate overloads reach bind after inflating.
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

public final class SettingsPoiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastName;

  private SettingsPoiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lastName) {
    this.rootView = rootView;
    this.lastName = lastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attaching is left to addView. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.settings_poi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPoiItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.last_name;
      // This is the only lookup, so a null result always yields an exception naming last_name.
      TextView lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after lastName is found, so a wrong root type throws
      // ClassCastException here.
      return new SettingsPoiItemBinding((LinearLayout) rootView, lastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
