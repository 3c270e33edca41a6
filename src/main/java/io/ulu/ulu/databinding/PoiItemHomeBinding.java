/*
 * Wraps the poi_item_home layout: a CardView root with a Group, an address text, a
 * ConstraintLayout, distance, icon and price views, and a LinearLayout with id pois. inflate
 * builds the tree, optionally attaches it, and hands it to bind. bind resolves the seven children
 * in declaration order and fails on the first absent one. The holder keeps final references, so
 * callers read and update those views directly. cv is the same object as the root.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class PoiItemHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group additionalInfo;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextView poiDistance;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final TextView poiPrice;

  @NonNull
  public final LinearLayout pois;

  private PoiItemHomeBinding(@NonNull CardView rootView, @NonNull Group additionalInfo,
      @NonNull TextView address, @NonNull CardView cv, @NonNull ConstraintLayout linearLayout4,
      @NonNull TextView poiDistance, @NonNull ImageView poiIcon, @NonNull TextView poiPrice,
      @NonNull LinearLayout pois) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.address = address;
    this.cv = cv;
    this.linearLayout4 = linearLayout4;
    this.poiDistance = poiDistance;
    this.poiIcon = poiIcon;
    this.poiPrice = poiPrice;
    this.pois = pois;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. Passing true for
    // attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.poi_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiItemHomeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Lookups run in the order additional_info, address, linearLayout4, poi_distance, poi_icon,
    // poi_price, pois. Only the first missing id is reported, so a layout lacking both poi_icon
    // and pois fails naming poi_icon.
    missingId: {
      id = R.id.additional_info;
      Group additionalInfo = rootView.findViewById(id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // cv needs no lookup because it is the root; the cast throws ClassCastException if the root
      // is not a CardView.
      CardView cv = (CardView) rootView;

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.poi_distance;
      TextView poiDistance = rootView.findViewById(id);
      if (poiDistance == null) {
        break missingId;
      }

      id = R.id.poi_icon;
      ImageView poiIcon = rootView.findViewById(id);
      if (poiIcon == null) {
        break missingId;
      }

      id = R.id.poi_price;
      TextView poiPrice = rootView.findViewById(id);
      if (poiPrice == null) {
        break missingId;
      }

      id = R.id.pois;
      LinearLayout pois = rootView.findViewById(id);
      if (pois == null) {
        break missingId;
      }

      // Every lookup found its view; the root fills both the rootView and cv slots.
      return new PoiItemHomeBinding((CardView) rootView, additionalInfo, address, cv,
          linearLayout4, poiDistance, poiIcon, poiPrice, pois);
    }
    // Only a break reaches this point, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
