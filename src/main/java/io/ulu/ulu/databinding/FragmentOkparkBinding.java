/*
 * Holds direct references to the views of the fragment_okpark layout so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes the resulting root to bind, or calls bind on a view it already has. bind is the only path
 * to the private constructor. It resolves each required view by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has no null
 * fields.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

/**
 * Every field is final and set once by the constructor, and the binding keeps no other state.
 */
public final class FragmentOkparkBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton altFab2;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final ImageButton navButton;

  @NonNull
  public final LinearLayout okpark;

  @NonNull
  public final TextView parkingDuration;

  @NonNull
  public final RelativeLayout parkingDurationWrapper;

  @NonNull
  public final TextView parkingLocation;

  @NonNull
  public final TextView parkingPrice;

  @NonNull
  public final RelativeLayout parkingPriceWrapper;

  @NonNull
  public final TextView selectedLocation;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView textView1223;

  @NonNull
  public final TextView textView1232;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView walkingAddress;

  /**
   * Stores references that bind has already checked; only bind calls it, with arguments in field
   * order.
   */
  private FragmentOkparkBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton altFab2, @NonNull ImageView close2, @NonNull LinearLayout data,
      @NonNull ImageButton navButton, @NonNull LinearLayout okpark,
      @NonNull TextView parkingDuration, @NonNull RelativeLayout parkingDurationWrapper,
      @NonNull TextView parkingLocation, @NonNull TextView parkingPrice,
      @NonNull RelativeLayout parkingPriceWrapper, @NonNull TextView selectedLocation,
      @NonNull TextView state, @NonNull TextView textView1223, @NonNull TextView textView1232,
      @NonNull TextView textView5, @NonNull TextView textView51, @NonNull TextView walkingAddress) {
    this.rootView = rootView;
    this.altFab2 = altFab2;
    this.close2 = close2;
    this.data = data;
    this.navButton = navButton;
    this.okpark = okpark;
    this.parkingDuration = parkingDuration;
    this.parkingDurationWrapper = parkingDurationWrapper;
    this.parkingLocation = parkingLocation;
    this.parkingPrice = parkingPrice;
    this.parkingPriceWrapper = parkingPriceWrapper;
    this.selectedLocation = selectedLocation;
    this.state = state;
    this.textView1223 = textView1223;
    this.textView1232 = textView1232;
    this.textView5 = textView5;
    this.textView51 = textView51;
    this.walkingAddress = walkingAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOkparkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOkparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but always false, so parent is used only for layout params and
    // the returned view is the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_okpark, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOkparkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the
    // failing id, skipping the constructor and falling through to the throw. Lookups run in this
    // fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.alt_fab2;
      // The result of findViewById is cast to the declared type on assignment, so a view that has
      // this id but another class fails with ClassCastException instead of reaching the null
      // check.
      FloatingActionButton altFab2 = rootView.findViewById(id);
      if (altFab2 == null) {
        break missingId;
      }

      id = R.id.close2;
      ImageView close2 = rootView.findViewById(id);
      if (close2 == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.nav_button;
      ImageButton navButton = rootView.findViewById(id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.okpark;
      LinearLayout okpark = rootView.findViewById(id);
      if (okpark == null) {
        break missingId;
      }

      id = R.id.parking_duration;
      TextView parkingDuration = rootView.findViewById(id);
      if (parkingDuration == null) {
        break missingId;
      }

      id = R.id.parking_duration_wrapper;
      RelativeLayout parkingDurationWrapper = rootView.findViewById(id);
      if (parkingDurationWrapper == null) {
        break missingId;
      }

      id = R.id.parking_location;
      TextView parkingLocation = rootView.findViewById(id);
      if (parkingLocation == null) {
        break missingId;
      }

      id = R.id.parking_price;
      TextView parkingPrice = rootView.findViewById(id);
      if (parkingPrice == null) {
        break missingId;
      }

      id = R.id.parking_price_wrapper;
      RelativeLayout parkingPriceWrapper = rootView.findViewById(id);
      if (parkingPriceWrapper == null) {
        break missingId;
      }

      id = R.id.selected_location;
      TextView selectedLocation = rootView.findViewById(id);
      if (selectedLocation == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textView1223;
      TextView textView1223 = rootView.findViewById(id);
      if (textView1223 == null) {
        break missingId;
      }

      id = R.id.textView1232;
      TextView textView1232 = rootView.findViewById(id);
      if (textView1232 == null) {
        break missingId;
      }

      // The field textView5 is backed by the id textView5_, and textView51 below by textView5_1,
      // so search the layout for these ids rather than the field names.
      id = R.id.textView5_;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView5_1;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.walking_address;
      TextView walkingAddress = rootView.findViewById(id);
      if (walkingAddress == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to LinearLayout
      // happens here, after all checks, so a root of another type fails with ClassCastException
      // only once all ids are present.
      return new FragmentOkparkBinding((LinearLayout) rootView, altFab2, close2, data, navButton,
          okpark, parkingDuration, parkingDurationWrapper, parkingLocation, parkingPrice,
          parkingPriceWrapper, selectedLocation, state, textView1223, textView1232, textView5,
          textView51, walkingAddress);
    }
    // Turns the numeric id into its full resource name for the message, so a layout without
    // walking_address gives a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
