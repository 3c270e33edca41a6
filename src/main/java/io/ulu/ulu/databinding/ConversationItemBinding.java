/*
 * Gives typed access to the eight child views of the conversation_item layout, whose root must be
 * a ConstraintLayout. inflate builds the tree unattached, optionally adds it to a parent, and then
 * calls bind. bind looks each child up by ID in a fixed order and stops at the first one not
 * found, throwing an exception that names that ID. Only when all eight are found does it build the
 * binding, whose fields are final and never change afterwards.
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
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conversationAddress;

  @NonNull
  public final CardView conversationObject;

  @NonNull
  public final TextView conversationText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final CardView profileIcon;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView triangle;

  private ConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView conversationAddress, @NonNull CardView conversationObject,
      @NonNull TextView conversationText, @NonNull TextView date, @NonNull TextView message,
      @NonNull CardView profileIcon, @NonNull ImageView profilePicture, @NonNull TextView triangle) {
    this.rootView = rootView;
    this.conversationAddress = conversationAddress;
    this.conversationObject = conversationObject;
    this.conversationText = conversationText;
    this.date = date;
    this.message = message;
    this.profileIcon = profileIcon;
    this.profilePicture = profilePicture;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent type to produce LayoutParams
    // for. The caller must set them before adding the returned root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create LayoutParams that fit it, while
    // attaching is left to the addView below. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return. Control then
    // reaches the throw below with id still holding the ID that was not found.
    missingId: {
      id = R.id.conversation_address;
      // findViewById searches the root and all of its descendants and returns the first match. A
      // duplicate ID deeper in the tree would therefore not be the one bound.
      ImageView conversationAddress = rootView.findViewById(R.id.conversation_address);
      if (conversationAddress == null) {
        break missingId;
      }

      id = R.id.conversation_object;
      CardView conversationObject = rootView.findViewById(R.id.conversation_object);
      if (conversationObject == null) {
        break missingId;
      }

      id = R.id.conversation_text;
      TextView conversationText = rootView.findViewById(R.id.conversation_text);
      if (conversationText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      CardView profileIcon = rootView.findViewById(R.id.profile_icon);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = rootView.findViewById(R.id.profile_picture);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.triangle;
      TextView triangle = rootView.findViewById(R.id.triangle);
      if (triangle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ConversationItemBinding((ConstraintLayout) rootView, conversationAddress,
          conversationObject, conversationText, date, message, profileIcon, profilePicture,
          triangle);
    }
    // Example: if date is absent but conversation_address, conversation_object and
    // conversation_text were found, id equals R.id.date. The message then ends with that ID's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
