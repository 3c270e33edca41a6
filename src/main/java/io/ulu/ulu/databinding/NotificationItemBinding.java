/*
 * Binds one notification_item row: a ConstraintLayout root, also exposed as cv, holding an icon,
 * an on/off Switch and a title label. inflate creates the row and passes it to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first one that is
 * missing. Callers can therefore rely on every field being non-null.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cv;

  @NonNull
  public final IconView notificationIcon;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final TextView notificationTitle;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cv, @NonNull IconView notificationIcon,
      @NonNull Switch notificationSwitch, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.cv = cv;
    this.notificationIcon = notificationIcon;
    this.notificationSwitch = notificationSwitch;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attachment is manual, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cv is the root itself. This cast runs before id is assigned, so a root of the wrong type
      // throws ClassCastException instead of reaching the missing-view message.
      ConstraintLayout cv = (ConstraintLayout) rootView;

      // Lookups go icon, switch, title; when several are absent, only the first is named.
      id = R.id.notification_icon;
      IconView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and cv, so the two fields refer to the same
      // ConstraintLayout.
      return new NotificationItemBinding((ConstraintLayout) rootView, cv, notificationIcon,
          notificationSwitch, notificationTitle);
    }
    // Maps the ID of the first missing child to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
