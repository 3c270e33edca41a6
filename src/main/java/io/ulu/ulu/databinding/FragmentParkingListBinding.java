/*
 * Binds the fragment_parking_list layout: a LinearLayout root with a toolbar, a RecyclerView, a
 * RadioGroup and three privacy radio buttons, an editable selected-location field, and text views
 * for details, price and state. inflate produces the view tree and passes it to bind. bind looks
 * up each id in order and throws a NullPointerException naming the first one missing, so a
 * returned binding holds only non-null views.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentParkingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup buttons;

  @NonNull
  public final RecyclerView list;

  /**
   * This is the AndroidX Toolbar, so the layout must use that class for my_toolbar, not
   * android.widget.Toolbar, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RadioButton privacyBusiness;

  @NonNull
  public final RadioButton privacyCommute;

  @NonNull
  public final RadioButton privacyPrivate;

  /**
   * Here selected_location is an EditText, while the okpark binding maps the same id to a
   * TextView. Each binding's type follows its own layout.
   */
  @NonNull
  public final EditText selectedLocation;

  @NonNull
  public final TextView selectedLocationDetails;

  @NonNull
  public final TextView selectedLocationPrice;

  /**
   * R.id.state also appears in the okpark binding, but findViewById searches only the given root,
   * so each binding finds only the view in its own tree.
   */
  @NonNull
  public final TextView state;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments follow field order.
   */
  private FragmentParkingListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup buttons, @NonNull RecyclerView list, @NonNull Toolbar myToolbar,
      @NonNull RadioButton privacyBusiness, @NonNull RadioButton privacyCommute,
      @NonNull RadioButton privacyPrivate, @NonNull EditText selectedLocation,
      @NonNull TextView selectedLocationDetails, @NonNull TextView selectedLocationPrice,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.list = list;
    this.myToolbar = myToolbar;
    this.privacyBusiness = privacyBusiness;
    this.privacyCommute = privacyCommute;
    this.privacyPrivate = privacyPrivate;
    this.selectedLocation = selectedLocation;
    this.selectedLocationDetails = selectedLocationDetails;
    this.selectedLocationPrice = selectedLocationPrice;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so root is the LinearLayout
    // itself. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in this order, and the first null one breaks out with id naming it. For example,
    // a layout lacking my_toolbar fails at the third step even if later ids are also missing.
    missingId: {
      id = R.id.buttons;
      RadioGroup buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.privacy_business;
      RadioButton privacyBusiness = rootView.findViewById(id);
      if (privacyBusiness == null) {
        break missingId;
      }

      id = R.id.privacy_commute;
      RadioButton privacyCommute = rootView.findViewById(id);
      if (privacyCommute == null) {
        break missingId;
      }

      id = R.id.privacy_private;
      RadioButton privacyPrivate = rootView.findViewById(id);
      if (privacyPrivate == null) {
        break missingId;
      }

      id = R.id.selected_location;
      EditText selectedLocation = rootView.findViewById(id);
      if (selectedLocation == null) {
        break missingId;
      }

      id = R.id.selected_location_details;
      TextView selectedLocationDetails = rootView.findViewById(id);
      if (selectedLocationDetails == null) {
        break missingId;
      }

      id = R.id.selected_location_price;
      TextView selectedLocationPrice = rootView.findViewById(id);
      if (selectedLocationPrice == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // The LinearLayout cast is made only here, so a root of another type is reported only after
      // all ids are confirmed present.
      return new FragmentParkingListBinding((LinearLayout) rootView, buttons, list, myToolbar,
          privacyBusiness, privacyCommute, privacyPrivate, selectedLocation,
          selectedLocationDetails, selectedLocationPrice, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
