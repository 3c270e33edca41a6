/*
 * Wraps the drawer_car_title layout, a RelativeLayout root with an IconView and a TextView.
 * inflate builds the tree and passes it to bind, which looks up icon and then titleView by ID and
 * throws naming the first one absent. The returned binding exposes both views and the root.
 * ErrorBinding has the same shape and lookups but uses a different layout.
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

public final class DrawerCarTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView titleView;

  private DrawerCarTitleBinding(@NonNull RelativeLayout rootView, @NonNull IconView icon,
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
  public static DrawerCarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerCarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.drawer_car_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerCarTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // The cast to the app's own IconView throws a ClassCastException if the view under this ID
      // has another type.
      IconView icon = (IconView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new DrawerCarTitleBinding((RelativeLayout) rootView, icon, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
