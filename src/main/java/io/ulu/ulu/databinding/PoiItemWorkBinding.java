/*
 * Wraps the poi_item_work layout, a CardView root whose children are a Group, address, distance
 * and price text views, an icon, a ConstraintLayout and a LinearLayout with id pois. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up the seven children
 * in order and returns a holder only if none is null. Otherwise it throws NullPointerException
 * carrying the resource name of the first absent view. cv and getRoot return the same card.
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

public final class PoiItemWorkBinding implements ViewBinding {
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

  private PoiItemWorkBinding(@NonNull CardView rootView, @NonNull Group additionalInfo,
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
  public static PoiItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the explicit addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.poi_item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiItemWorkBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // id is updated before every search, so on a break it identifies the lookup that failed. For
    // example, if only poi_price is absent, id equals R.id.poi_price at the throw.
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

      // cv is obtained by casting the root, so no id lookup applies; a non-CardView root throws
      // ClassCastException.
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

      // Every required view was found; the root fills both the rootView and cv arguments.
      return new PoiItemWorkBinding((CardView) rootView, additionalInfo, address, cv,
          linearLayout4, poiDistance, poiIcon, poiPrice, pois);
    }
    // Only reachable by a break from the block above, so id always names a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
