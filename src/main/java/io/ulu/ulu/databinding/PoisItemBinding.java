/*
 * Inflates the pois_item layout and keeps typed references to its root LinearLayout and its title
 * TextView, so callers need no repeated lookups. Both inflate overloads end in bind. bind checks
 * that the title view exists before it builds the holder, and it can also wrap a view that was
 * inflated elsewhere.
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

public final class PoisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cv;

  @NonNull
  public final TextView notificationTitle;

  private PoisItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cv,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    // cv holds the root view itself rather than a child, so cv and getRoot() return the same
    // LinearLayout.
    this.cv = cv;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams apply to the new root,
    // and the line below does the adding. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pois_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoisItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout cv = (LinearLayout) rootView;

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new PoisItemBinding((LinearLayout) rootView, cv, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
