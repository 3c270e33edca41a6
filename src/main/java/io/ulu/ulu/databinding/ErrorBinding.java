/*
 * Wraps the error layout: a RelativeLayout root with an IconView under ID icon and a TextView
 * under ID titleView, the same IDs and types DrawerCarTitleBinding uses. inflate builds the tree
 * and hands it to bind, which checks icon first, then titleView, and throws naming whichever is
 * missing first. Otherwise bind returns a binding holding all three views.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class ErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView titleView;

  private ErrorBinding(@NonNull RelativeLayout rootView, @NonNull IconView icon,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the optional add below depends on the caller's flag. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one exception path serve both lookups: a break carries the current
    // id to the lines after the block.
    missingId: {
      id = R.id.icon;
      IconView icon = (IconView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ErrorBinding((RelativeLayout) rootView, icon, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
