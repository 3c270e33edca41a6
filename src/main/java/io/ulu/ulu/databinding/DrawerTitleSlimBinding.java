/*
 * Wraps the drawer_title_slim layout, which needs the same LinearLayout root and username TextView
 * as drawer_title; only the layout resource differs from DrawerTitleBinding. inflate builds the
 * tree, and bind looks up username, throwing with the ID's resource name if it is missing.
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

public final class DrawerTitleSlimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView username;

  private DrawerTitleSlimBinding(@NonNull LinearLayout rootView, @NonNull TextView username) {
    this.rootView = rootView;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerTitleSlimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerTitleSlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is added to it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer_title_slim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerTitleSlimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.username;
      TextView username = (TextView) rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with a ClassCastException, even after
      // the lookup has succeeded.
      return new DrawerTitleSlimBinding((LinearLayout) rootView, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
