/*
 * Wraps the dongle_fragment layout: a ScrollView root holding a Button, two RadioButtons, a
 * LinearLayout and four TextViews. inflate builds the tree and hands it to bind, which resolves
 * all eight children by ID in a fixed order. bind constructs the binding only when every lookup
 * succeeds, so none of the public fields is null. Callers then read or wire the views through
 * these fields.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class DongleFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final RadioButton dongleKopen;

  @NonNull
  public final RadioButton dongleLeasen;

  @NonNull
  public final TextView pakketDuration;

  @NonNull
  public final TextView pakketPrice;

  @NonNull
  public final LinearLayout priceWrapper;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView uluBenefits;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument.
   */
  private DongleFragmentBinding(@NonNull ScrollView rootView, @NonNull Button buy,
      @NonNull RadioButton dongleKopen, @NonNull RadioButton dongleLeasen,
      @NonNull TextView pakketDuration, @NonNull TextView pakketPrice,
      @NonNull LinearLayout priceWrapper, @NonNull TextView textView1,
      @NonNull TextView uluBenefits) {
    this.rootView = rootView;
    this.buy = buy;
    this.dongleKopen = dongleKopen;
    this.dongleLeasen = dongleLeasen;
    this.pakketDuration = pakketDuration;
    this.pakketPrice = pakketPrice;
    this.priceWrapper = priceWrapper;
    this.textView1 = textView1;
    this.uluBenefits = uluBenefits;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DongleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DongleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied for layout params, but the root is not attached here. If attachToParent
    // is true the next line adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dongle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DongleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when one returns null and breaks out, id
    // names exactly that view. For example, if both price_wrapper and ulu_benefits were missing,
    // the search stops at price_wrapper and the exception reports only that ID.
    missingId: {
      id = R.id.buy;
      // findViewById searches the root and its descendants. A view found under this ID but of
      // another type fails the cast with a ClassCastException and never reaches the null check.
      Button buy = (Button) rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.dongle_kopen;
      RadioButton dongleKopen = (RadioButton) rootView.findViewById(id);
      if (dongleKopen == null) {
        break missingId;
      }

      id = R.id.dongle_leasen;
      RadioButton dongleLeasen = (RadioButton) rootView.findViewById(id);
      if (dongleLeasen == null) {
        break missingId;
      }

      id = R.id.pakket_duration;
      TextView pakketDuration = (TextView) rootView.findViewById(id);
      if (pakketDuration == null) {
        break missingId;
      }

      id = R.id.pakket_price;
      TextView pakketPrice = (TextView) rootView.findViewById(id);
      if (pakketPrice == null) {
        break missingId;
      }

      id = R.id.price_wrapper;
      LinearLayout priceWrapper = (LinearLayout) rootView.findViewById(id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.ulu_benefits;
      TextView uluBenefits = (TextView) rootView.findViewById(id);
      if (uluBenefits == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose root is not a ScrollView fails here even after
      // all children were found.
      return new DongleFragmentBinding((ScrollView) rootView, buy, dongleKopen, dongleLeasen,
          pakketDuration, pakketPrice, priceWrapper, textView1, uluBenefits);
    }
    // Only reached through a break, so id is always the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
