/*
 * Inflates the tick layout and keeps its IconView and its title TextView under a RelativeLayout
 * root. bind looks up the icon and then the title, and it creates the binding only when both
 * exist. Both inflate overloads end in bind.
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

public final class TickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView titleView;

  private TickBinding(@NonNull RelativeLayout rootView, @NonNull IconView icon,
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
  public static TickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends its LayoutParams without attaching, and addView below attaches only when asked.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      // The result is cast to IconView on assignment, so a view with this ID but of another type
      // throws ClassCastException rather than being reported as missing.
      IconView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new TickBinding((RelativeLayout) rootView, icon, titleView);
    }
    // id holds whichever of R.id.icon or R.id.titleView was being looked up when the break
    // happened. The icon is checked first, so it is reported when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
