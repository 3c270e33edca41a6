/*
 * Binds the include_settings_personal_information layout, a tree of EditText, TextView, ImageView
 * and CardView children plus plain and included views, to typed fields. inflate creates the tree
 * and hands its root to bind, which resolves twenty child IDs in a fixed order and throws on the
 * first one absent. The line6 child is an included layout, so bind wraps its view in
 * IncludeHorizontalDividerLightBinding instead of storing the view. The root also fills
 * personalInformation, so that field and getRoot() return one ConstraintLayout.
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

public final class IncludeSettingsPersonalInformationBinding implements ViewBinding {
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

  /**
   * A TextView with its own ID, separate from the EditText held in emailEdit.
   */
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
   * Holds the binding returned for the included line6 view, not the view itself.
   */
  @NonNull
  public final IncludeHorizontalDividerLightBinding line6;

  /**
   * The layout root, the same object getRoot returns.
   */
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
   * Private, so instances come only from bind once every lookup has passed its null check.
   */
  private IncludeSettingsPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address, @NonNull ImageView arrow, @NonNull TextView changePassword,
      @NonNull EditText city, @NonNull TextView dongleId, @NonNull CardView editButton,
      @NonNull TextView email, @NonNull EditText emailEdit, @NonNull EditText firstName,
      @NonNull TextView fullName, @NonNull TextView getDongle, @NonNull EditText houseNumber,
      @NonNull EditText lastName, @NonNull View line3,
      @NonNull IncludeHorizontalDividerLightBinding line6,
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

  @NonNull
  public static IncludeSettingsPersonalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attaching then happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_settings_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsPersonalInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to that view's ID, so leaving the block early reports exactly
    // the view that was absent. Checks stop at the first miss: if both city and postal_code are
    // missing, city is looked up first, so the exception names city only.
    missingId: {
      id = R.id.address;
      EditText address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.change_password;
      TextView changePassword = rootView.findViewById(R.id.change_password);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      id = R.id.dongle_id;
      TextView dongleId = rootView.findViewById(R.id.dongle_id);
      if (dongleId == null) {
        break missingId;
      }

      id = R.id.edit_button;
      CardView editButton = rootView.findViewById(R.id.edit_button);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = rootView.findViewById(R.id.email_edit);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = rootView.findViewById(R.id.first_name);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = rootView.findViewById(R.id.full_name);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.get_dongle;
      TextView getDongle = rootView.findViewById(R.id.get_dongle);
      if (getDongle == null) {
        break missingId;
      }

      id = R.id.house_number;
      EditText houseNumber = rootView.findViewById(R.id.house_number);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = rootView.findViewById(R.id.last_name);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.line3;
      // Declared as plain View, so any view type with this ID satisfies the lookup.
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line6;
      // The view with the line6 ID is found as a plain View first, then handed to the nested
      // binding below.
      View line6 = rootView.findViewById(R.id.line6);
      if (line6 == null) {
        break missingId;
      }
      // The nested bind runs only after line6 was found; any exception it throws propagates out of
      // this method directly instead of through the missing-ID path below.
      IncludeHorizontalDividerLightBinding binding_line6 = IncludeHorizontalDividerLightBinding.bind(line6);

      // Taken from the root, not looked up, so id keeps R.id.line6 here; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout personalInformation = (ConstraintLayout) rootView;

      id = R.id.phone_number;
      EditText phoneNumber = rootView.findViewById(R.id.phone_number);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.postal_code;
      EditText postalCode = rootView.findViewById(R.id.postal_code);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.private_information;
      TextView privateInformation = rootView.findViewById(R.id.private_information);
      if (privateInformation == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = rootView.findViewById(R.id.profile_picture);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profile_picture_wrap;
      CardView profilePictureWrap = rootView.findViewById(R.id.profile_picture_wrap);
      if (profilePictureWrap == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; binding_line6 takes the place of the raw
      // line6 view in the constructor.
      return new IncludeSettingsPersonalInformationBinding((ConstraintLayout) rootView, address,
          arrow, changePassword, city, dongleId, editButton, email, emailEdit, firstName, fullName,
          getDongle, houseNumber, lastName, line3, binding_line6, personalInformation, phoneNumber,
          postalCode, privateInformation, profilePicture, profilePictureWrap);
    }
    // Resolves the ID recorded at the failing lookup to its resource name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
