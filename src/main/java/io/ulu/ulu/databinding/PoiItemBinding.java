/*
 * Wraps the poi_item layout: a CardView root holding address and detail text views, an IconView
 * and a ConstraintLayout. bind looks each child up by id in a fixed order and returns a holder
 * only when all four are found. Otherwise it throws a NullPointerException naming the first
 * missing id. The cv field and getRoot both return the root card.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class PoiItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView detail;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final ConstraintLayout linearLayout2;

  private PoiItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull CardView cv, @NonNull TextView detail, @NonNull IconView iconView,
      @NonNull ConstraintLayout linearLayout2) {
    this.rootView = rootView;
    this.address = address;
    this.cv = cv;
    this.detail = detail;
    this.iconView = iconView;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and attachToParent is false, so the card has
    // no parent layout params and stays detached.
    View root = inflater.inflate(R.layout.poi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each step stores its id before searching, and a miss breaks out of the labelled block,
    // skipping the return. For example, if address is found but detail is not, id still equals
    // R.id.detail when control reaches the throw.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // cv is the root itself, so it is cast rather than looked up. A non-CardView root throws
      // ClassCastException here, after address has already been checked.
      CardView cv = (CardView) rootView;

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.iconView;
      IconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // All four lookups succeeded, and the root is passed twice: once as rootView and once as cv.
      return new PoiItemBinding((CardView) rootView, address, cv, detail, iconView, linearLayout2);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
