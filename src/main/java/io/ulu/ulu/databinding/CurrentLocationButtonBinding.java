/*
 * Wraps the current_location_button layout, whose root itself must be an ImageButton, in a holder.
 * inflate creates the view without attaching it, adds it to a parent only on request, and calls
 * bind. bind casts that root and stores it as both the root and currentLocationButton, which are
 * therefore one object.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class CurrentLocationButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton currentLocationButton;

  private CurrentLocationButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton currentLocationButton) {
    this.rootView = rootView;
    this.currentLocationButton = currentLocationButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentLocationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentLocationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the explicit addView. A true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.current_location_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentLocationButtonBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently in Java. This check makes a null root fail immediately
    // instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done because the button is the layout root. A root of another type throws
    // a ClassCastException here.
    ImageButton currentLocationButton = (ImageButton) rootView;

    return new CurrentLocationButtonBinding((ImageButton) rootView, currentLocationButton);
  }
}
