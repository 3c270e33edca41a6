/*
 * Exposes the close text, confirm button, message, title and two plain views of the
 * crouton_notification_view layout through final typed fields on a LinearLayout root. Both inflate
 * overloads inflate without attaching, add the root to the parent only when asked, and defer to
 * bind. bind walks the six IDs in a fixed order and throws with the resource name of the first one
 * it cannot find. Any binding it returns has all six views non-null.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class CroutonNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private CroutonNotificationViewBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull Button confirm, @NonNull TextView message, @NonNull TextView notificationTitle,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.message = message;
    this.notificationTitle = notificationTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CroutonNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so the XML root's layout_ attributes are not turned into
    // LayoutParams. The caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CroutonNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching depends only on attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.crouton_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CroutonNotificationViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // The id variable records the lookup in progress. Breaking out of this block on a null leaves
    // the failing ID in it for the throw below.
    missingId: {
      id = R.id.close;
      // close is a TextView in this layout, unlike the IconView with the same ID in the crouton
      // custom view. The declared type must match the layout, or the assignment throws a
      // ClassCastException.
      TextView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // All six lookups succeeded by this point. The only remaining failure is a
      // ClassCastException if the root is not a LinearLayout.
      return new CroutonNotificationViewBinding((LinearLayout) rootView, close, confirm, message,
          notificationTitle, view, view2);
    }
    // Example: a layout lacking confirm stops after close is found. id is then R.id.confirm, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
