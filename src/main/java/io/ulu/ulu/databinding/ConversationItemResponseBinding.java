/*
 * Binds the conversation_item_response layout, which must have a RelativeLayout root, to typed
 * fields for the same eight child IDs that the conversation item uses. inflate creates the tree
 * detached, attaches it only on request, and hands the root to bind. bind resolves the IDs one by
 * one and fails fast on the first missing view, using the last ID it tried to name the view in the
 * error. A binding is returned only when every view exists.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class ConversationItemResponseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ConversationItemResponseBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, below. The parent is only consulted here to build matching
    // LayoutParams, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_item_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemResponseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A missing view breaks out of this block past the return, leaving id set to that view's ID
    // for the error message.
    missingId: {
      id = R.id.conversation_address;
      ImageView conversationAddress = rootView.findViewById(R.id.conversation_address);
      if (conversationAddress == null) {
        break missingId;
      }

      id = R.id.conversation_object;
      CardView conversationObject = rootView.findViewById(R.id.conversation_object);
      if (conversationObject == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported. For example, if conversation_text and date are both absent, only
      // conversation_text is named.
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

      // The cast requires the layout root to be a RelativeLayout, or it throws a
      // ClassCastException. This differs from the ConstraintLayout root of the conversation item,
      // so the two bindings cannot be swapped.
      return new ConversationItemResponseBinding((RelativeLayout) rootView, conversationAddress,
          conversationObject, conversationText, date, message, profileIcon, profilePicture,
          triangle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name. If the ID is
    // unknown to the resources, this call itself throws a Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
