/*
 * Binds the fragment_parking layout: a LinearLayout root holding content, distance and price text
 * views. Callers either inflate the layout or bind a view they already have. bind resolves each id
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView price;

  private FragmentParkingBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView distance, @NonNull LinearLayout linearLayout, @NonNull TextView price) {
    this.rootView = rootView;
    this.content = content;
    this.distance = distance;
    this.linearLayout = linearLayout;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, so bind sees it. A true attachToParent
    // then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      // linearLayout is the root itself, not a child found by id, so it and getRoot return the
      // same object. The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before price is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      return new FragmentParkingBinding((LinearLayout) rootView, content, distance, linearLayout,
          price);
    }
    // Builds the message from the resource name of whichever id the block broke on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
