/*
 * Wraps the feed_conversation layout, a LinearLayout root with 22 required child views: CardViews,
 * TextViews, ImageViews and one ConstraintLayout. Eighteen of them form nine pairs, where a plain
 * ID such as message, date or unread has a last_-prefixed counterpart; the other four are cv,
 * ellipsis, firstDate and last_message_wrapper. inflate builds the tree and passes it to bind,
 * which resolves every child by ID in a fixed order and builds the binding only when all are
 * present. Any missing view aborts the bind with a NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FeedConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView conversationObject;

  @NonNull
  public final TextView conversationText;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView ellipsis;

  @NonNull
  public final TextView firstDate;

  @NonNull
  public final CardView lastConversationObject;

  @NonNull
  public final TextView lastConversationText;

  @NonNull
  public final TextView lastDate;

  @NonNull
  public final TextView lastMessage;

  /**
   * The only ConstraintLayout among the children, and the one last_-prefixed ID with no plain
   * counterpart.
   */
  @NonNull
  public final ConstraintLayout lastMessageWrapper;

  @NonNull
  public final TextView lastNumber;

  @NonNull
  public final CardView lastProfileIcon;

  @NonNull
  public final ImageView lastProfilePicture;

  @NonNull
  public final TextView lastTriangle;

  @NonNull
  public final CardView lastUnread;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView number;

  @NonNull
  public final CardView profileIcon;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView triangle;

  @NonNull
  public final CardView unread;

  /**
   * Private. It takes the root followed by the 22 children in the same order bind looks them up,
   * which is alphabetical by field name. Because arguments are positional, swapping two of the
   * same type still compiles but stores the wrong views, so this list, the assignments and the
   * call at the end of bind must change together.
   */
  private FeedConversationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView conversationObject, @NonNull TextView conversationText, @NonNull CardView cv,
      @NonNull TextView date, @NonNull CardView ellipsis, @NonNull TextView firstDate,
      @NonNull CardView lastConversationObject, @NonNull TextView lastConversationText,
      @NonNull TextView lastDate, @NonNull TextView lastMessage,
      @NonNull ConstraintLayout lastMessageWrapper, @NonNull TextView lastNumber,
      @NonNull CardView lastProfileIcon, @NonNull ImageView lastProfilePicture,
      @NonNull TextView lastTriangle, @NonNull CardView lastUnread, @NonNull TextView message,
      @NonNull TextView number, @NonNull CardView profileIcon, @NonNull ImageView profilePicture,
      @NonNull TextView triangle, @NonNull CardView unread) {
    this.rootView = rootView;
    this.conversationObject = conversationObject;
    this.conversationText = conversationText;
    this.cv = cv;
    this.date = date;
    this.ellipsis = ellipsis;
    this.firstDate = firstDate;
    this.lastConversationObject = lastConversationObject;
    this.lastConversationText = lastConversationText;
    this.lastDate = lastDate;
    this.lastMessage = lastMessage;
    this.lastMessageWrapper = lastMessageWrapper;
    this.lastNumber = lastNumber;
    this.lastProfileIcon = lastProfileIcon;
    this.lastProfilePicture = lastProfilePicture;
    this.lastTriangle = lastTriangle;
    this.lastUnread = lastUnread;
    this.message = message;
    this.number = number;
    this.profileIcon = profileIcon;
    this.profilePicture = profilePicture;
    this.triangle = triangle;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true it must be non-null, since
    // addView is called on it next.
    View root = inflater.inflate(R.layout.feed_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedConversationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all 22 lookups one exit. For example, if last_date and unread were
    // both missing, the search stops at last_date, the ninth ID, and the message names that one;
    // unread is never searched.
    missingId: {
      id = R.id.conversation_object;
      // findViewById searches the whole tree under the root. A view under this ID that is not a
      // CardView fails here with a ClassCastException rather than the NullPointerException below.
      CardView conversationObject = (CardView) rootView.findViewById(id);
      if (conversationObject == null) {
        break missingId;
      }

      id = R.id.conversation_text;
      TextView conversationText = (TextView) rootView.findViewById(id);
      if (conversationText == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = (CardView) rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ellipsis;
      CardView ellipsis = (CardView) rootView.findViewById(id);
      if (ellipsis == null) {
        break missingId;
      }

      id = R.id.firstDate;
      TextView firstDate = (TextView) rootView.findViewById(id);
      if (firstDate == null) {
        break missingId;
      }

      id = R.id.last_conversation_object;
      CardView lastConversationObject = (CardView) rootView.findViewById(id);
      if (lastConversationObject == null) {
        break missingId;
      }

      id = R.id.last_conversation_text;
      TextView lastConversationText = (TextView) rootView.findViewById(id);
      if (lastConversationText == null) {
        break missingId;
      }

      id = R.id.last_date;
      TextView lastDate = (TextView) rootView.findViewById(id);
      if (lastDate == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = (TextView) rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.last_message_wrapper;
      // A container looked up like any leaf view, so its absence also aborts the bind.
      ConstraintLayout lastMessageWrapper = (ConstraintLayout) rootView.findViewById(id);
      if (lastMessageWrapper == null) {
        break missingId;
      }

      id = R.id.last_number;
      TextView lastNumber = (TextView) rootView.findViewById(id);
      if (lastNumber == null) {
        break missingId;
      }

      id = R.id.last_profile_icon;
      CardView lastProfileIcon = (CardView) rootView.findViewById(id);
      if (lastProfileIcon == null) {
        break missingId;
      }

      id = R.id.last_profile_picture;
      ImageView lastProfilePicture = (ImageView) rootView.findViewById(id);
      if (lastProfilePicture == null) {
        break missingId;
      }

      id = R.id.last_triangle;
      TextView lastTriangle = (TextView) rootView.findViewById(id);
      if (lastTriangle == null) {
        break missingId;
      }

      id = R.id.last_unread;
      CardView lastUnread = (CardView) rootView.findViewById(id);
      if (lastUnread == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      CardView profileIcon = (CardView) rootView.findViewById(id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = (ImageView) rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.triangle;
      TextView triangle = (TextView) rootView.findViewById(id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.unread;
      CardView unread = (CardView) rootView.findViewById(id);
      if (unread == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views; the root cast can still fail if
      // the layout's root is not a LinearLayout.
      return new FeedConversationBinding((LinearLayout) rootView, conversationObject,
          conversationText, cv, date, ellipsis, firstDate, lastConversationObject,
          lastConversationText, lastDate, lastMessage, lastMessageWrapper, lastNumber,
          lastProfileIcon, lastProfilePicture, lastTriangle, lastUnread, message, number,
          profileIcon, profilePicture, triangle, unread);
    }
    // getResourceName turns the failing numeric id into its full resource name, which includes the
    // entry name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
