/*
 * Wraps the poi_item_other layout: a CardView root with a Group, address, distance and price text
 * views, an icon and a ConstraintLayout. It has six children and no pois container. inflate
 * creates and optionally attaches the tree, then calls bind. bind verifies each child in a fixed
 * order and throws NullPointerException naming the first one it cannot find. getRoot and cv return
 * the same card.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class PoiItemOtherBinding implements ViewBinding {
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

  private PoiItemOtherBinding(@NonNull CardView rootView, @NonNull Group additionalInfo,
      @NonNull TextView address, @NonNull CardView cv, @NonNull ConstraintLayout linearLayout4,
      @NonNull TextView poiDistance, @NonNull ImageView poiIcon, @NonNull TextView poiPrice) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.address = address;
    this.cv = cv;
    this.linearLayout4 = linearLayout4;
    this.poiDistance = poiDistance;
    this.poiIcon = poiIcon;
    this.poiPrice = poiPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root itself. Attachment is
    // done explicitly below only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.poi_item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiItemOtherBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. Because id is set just
    // before each search, the throw names exactly that view, for example R.id.poi_icon if only the
    // icon is missing.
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

      // cv is the root itself; a root that is not a CardView throws ClassCastException here.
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

      // All six children were found, so the holder is built, with the root passed as both rootView
      // and cv.
      return new PoiItemOtherBinding((CardView) rootView, additionalInfo, address, cv,
          linearLayout4, poiDistance, poiIcon, poiPrice);
    }
    // Only reached through a break. getResourceName converts id to a readable resource name, and
    // would itself throw if id were unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
