/*
 * Wraps the root of the include_settings_personal_information_selected layout and exposes its
 * child views as typed fields. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child by resource id and either builds the binding or throws on the
 * first id it cannot find. The root is kept privately and returned by getRoot. The included
 * divider is held as its own nested binding rather than as a plain View.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

/**
 * Every public field is assigned from bind's lookups, so none is null once an instance exists.
 */
public final class IncludeSettingsPersonalInformationSelectedBinding implements ViewBinding {
  /**
   * Same object as personalInformation: bind passes the cast root for both, so two members reach
   * one layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextView dongleId;

  @NonNull
  public final CardView editButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView getDongle;

  @NonNull
  public final EditText houseNumber;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final View line3;

  /**
   * Holds the binding that IncludeHorizontalDividerLightBinding.bind builds from the view found at
   * R.id.line6, not that View itself.
   */
  @NonNull
  public final IncludeHorizontalDividerLightBinding line6;

  @NonNull
  public final ConstraintLayout personalInformation;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText postalCode;

  @NonNull
  public final TextView privateInformation;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final CardView profilePictureWrap;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * checked every argument for null.
   */
  private IncludeSettingsPersonalInformationSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address, @NonNull ImageView arrow, @NonNull TextView changePassword,
      @NonNull EditText city, @NonNull TextView dongleId, @NonNull CardView editButton,
      @NonNull TextView email, @NonNull EditText emailEdit, @NonNull EditText firstName,
      @NonNull TextView fullName, @NonNull TextView getDongle, @NonNull EditText houseNumber,
      @NonNull EditText lastName, @NonNull View line3, @NonNull IncludeHorizontalDividerLightBinding line6,
      @NonNull ConstraintLayout personalInformation, @NonNull EditText phoneNumber,
      @NonNull EditText postalCode, @NonNull TextView privateInformation,
      @NonNull ImageView profilePicture, @NonNull CardView profilePictureWrap) {
    this.rootView = rootView;
    this.address = address;
    this.arrow = arrow;
    this.changePassword = changePassword;
    this.city = city;
    this.dongleId = dongleId;
    this.editButton = editButton;
    this.email = email;
    this.emailEdit = emailEdit;
    this.firstName = firstName;
    this.fullName = fullName;
    this.getDongle = getDongle;
    this.houseNumber = houseNumber;
    this.lastName = lastName;
    this.line3 = line3;
    this.line6 = line6;
    this.personalInformation = personalInformation;
    this.phoneNumber = phoneNumber;
    this.postalCode = postalCode;
    this.privateInformation = privateInformation;
    this.profilePicture = profilePicture;
    this.profilePictureWrap = profilePictureWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so it gets no parent-derived layout
   * params; the caller attaches it later.
   */
  @NonNull
  public static IncludeSettingsPersonalInformationSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params suited to that parent even when the
   * root is not attached to it.
   */
  @NonNull
  public static IncludeSettingsPersonalInformationSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because attaching here would make inflate return
    // the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.include_settings_personal_information_selected, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView; the
    // one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. Once the lookups before the cast succeed,
   * any other view type fails there with ClassCastException.
   */
  @NonNull
  public static IncludeSettingsPersonalInformationSelectedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.address;
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.change_password;
      TextView changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.dongle_id;
      TextView dongleId = rootView.findViewById(id);
      if (dongleId == null) {
        break missingId;
      }

      id = R.id.edit_button;
      CardView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.get_dongle;
      TextView getDongle = rootView.findViewById(id);
      if (getDongle == null) {
        break missingId;
      }

      id = R.id.house_number;
      EditText houseNumber = rootView.findViewById(id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }
      IncludeHorizontalDividerLightBinding binding_line6 = IncludeHorizontalDividerLightBinding.bind(line6);

      // The root itself fills personalInformation, so this step has no lookup and no null check.
      ConstraintLayout personalInformation = (ConstraintLayout) rootView;

      id = R.id.phone_number;
      EditText phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.postal_code;
      EditText postalCode = rootView.findViewById(id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.private_information;
      TextView privateInformation = rootView.findViewById(id);
      if (privateInformation == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profile_picture_wrap;
      CardView profilePictureWrap = rootView.findViewById(id);
      if (profilePictureWrap == null) {
        break missingId;
      }

      return new IncludeSettingsPersonalInformationSelectedBinding((ConstraintLayout) rootView,
          address, arrow, changePassword, city, dongleId, editButton, email, emailEdit, firstName,
          fullName, getDongle, houseNumber, lastName, line3, binding_line6, personalInformation,
          phoneNumber, postalCode, privateInformation, profilePicture, profilePictureWrap);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed. For
    // example, if both city and email are absent, the break at city fires first and the message
    // names city's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name in package:type/entry form, as
    // returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
