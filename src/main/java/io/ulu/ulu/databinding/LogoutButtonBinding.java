/*
 * Binds R.layout.logout_button, a RelativeLayout root containing one IconView with ID
 * logout_button. bind searches with ViewBindings.findChildViewById rather than findViewById, so
 * the ID is sought among the root's children and an ID on the root itself does not count. A miss
 * throws naming the ID.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class LogoutButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child with ID logout_button must be an IconView, or bind fails with ClassCastException.
   */
  @NonNull
  public final IconView logoutButton;

  private LogoutButtonBinding(@NonNull RelativeLayout rootView, @NonNull IconView logoutButton) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the RelativeLayout root, not the parent; attachToParent true requires parent
    // to be non-null for addView below.
    View root = inflater.inflate(R.layout.logout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.logout_button;
      // findChildViewById returns null when no child of rootView carries this ID, including when
      // rootView is not a ViewGroup; either case takes the missing-ID path.
      IconView logoutButton = ViewBindings.findChildViewById(rootView, R.id.logout_button);
      if (logoutButton == null) {
        break missingId;
      }

      // The RelativeLayout cast follows the lookup, so a root of another type throws
      // ClassCastException here.
      return new LogoutButtonBinding((RelativeLayout) rootView, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
