/*
 * Binds one R.layout.item_user entry, exposing its username TextView and the LinearLayout root
 * under the name wrapper. bind needs only one lookup because the root is used directly, so
 * username is the only ID that can be reported missing.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView username;

  /**
   * The same object as the root, not a nested layout, so listeners or styling set here apply to
   * the whole item.
   */
  @NonNull
  public final LinearLayout wrapper;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull TextView username,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.username = username;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the item root; attachToParent true then adds it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.username;
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // A ClassCastException here, raised after username was found, means the root is not a
      // LinearLayout; it does not go through the missing-ID message.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new ItemUserBinding((LinearLayout) rootView, username, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
