/*
 * Holds direct references to the views of the feed_conversation_response layout so callers can
 * fill them in without repeating lookups. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind finds each of the twenty-two required child views by id,
 * in a fixed order, and stops at the first one that is absent. bind can also be called on its own
 * with a view that was inflated elsewhere. Because the constructor is private, every instance is
 * created through bind, which also casts the root to LinearLayout.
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

/**
 * Every public field is final and set once, so a binding stays tied to the views it found; a new
 * view tree needs a new call to bind.
 */
public final class FeedConversationResponseBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which declares the concrete LinearLayout type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once built, because bind returns only after all of its lookups
   * have succeeded. The fields with and without the last prefix are separate views, found under
   * separate ids.
   */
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
   * Only stores its arguments and does no lookups or checks, so the non-null promise of the fields
   * rests on bind, which is its only caller.
   */
  private FeedConversationResponseBinding(@NonNull LinearLayout rootView,
      @NonNull CardView conversationObject, @NonNull TextView conversationText,
      @NonNull CardView cv, @NonNull TextView date, @NonNull CardView ellipsis,
      @NonNull TextView firstDate, @NonNull CardView lastConversationObject,
      @NonNull TextView lastConversationText, @NonNull TextView lastDate,
      @NonNull TextView lastMessage, @NonNull ConstraintLayout lastMessageWrapper,
      @NonNull TextView lastNumber, @NonNull CardView lastProfileIcon,
      @NonNull ImageView lastProfilePicture, @NonNull TextView lastTriangle,
      @NonNull CardView lastUnread, @NonNull TextView message, @NonNull TextView number,
      @NonNull CardView profileIcon, @NonNull ImageView profilePicture, @NonNull TextView triangle,
      @NonNull CardView unread) {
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

  /**
   * Returns the same view that was handed to bind, so adding it to a container places the whole
   * inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FeedConversationResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedConversationResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it yet. Adding it separately below means bind still receives the
    // layout's own root rather than the parent, which the inflater would return if it attached the
    // view itself.
    View root = inflater.inflate(R.layout.feed_conversation_response, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id. For example, if
   * conversation_object and conversation_text are found but cv is not, id still holds R.id.cv at
   * the break, and the thrown message names cv's resource.
   */
  @NonNull
  public static FeedConversationResponseBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id kept for the error message.
    int id;
    // A run in which every lookup succeeds ends at the return inside this block. The code after
    // the block runs only after a break, so it is reached only when a view is missing.
    missingId: {
      id = R.id.conversation_object;
      CardView conversationObject = rootView.findViewById(id);
      if (conversationObject == null) {
        break missingId;
      }

      id = R.id.conversation_text;
      TextView conversationText = rootView.findViewById(id);
      if (conversationText == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ellipsis;
      CardView ellipsis = rootView.findViewById(id);
      if (ellipsis == null) {
        break missingId;
      }

      id = R.id.firstDate;
      TextView firstDate = rootView.findViewById(id);
      if (firstDate == null) {
        break missingId;
      }

      id = R.id.last_conversation_object;
      CardView lastConversationObject = rootView.findViewById(id);
      if (lastConversationObject == null) {
        break missingId;
      }

      id = R.id.last_conversation_text;
      TextView lastConversationText = rootView.findViewById(id);
      if (lastConversationText == null) {
        break missingId;
      }

      id = R.id.last_date;
      TextView lastDate = rootView.findViewById(id);
      if (lastDate == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.last_message_wrapper;
      ConstraintLayout lastMessageWrapper = rootView.findViewById(id);
      if (lastMessageWrapper == null) {
        break missingId;
      }

      id = R.id.last_number;
      TextView lastNumber = rootView.findViewById(id);
      if (lastNumber == null) {
        break missingId;
      }

      id = R.id.last_profile_icon;
      CardView lastProfileIcon = rootView.findViewById(id);
      if (lastProfileIcon == null) {
        break missingId;
      }

      id = R.id.last_profile_picture;
      ImageView lastProfilePicture = rootView.findViewById(id);
      if (lastProfilePicture == null) {
        break missingId;
      }

      id = R.id.last_triangle;
      TextView lastTriangle = rootView.findViewById(id);
      if (lastTriangle == null) {
        break missingId;
      }

      id = R.id.last_unread;
      CardView lastUnread = rootView.findViewById(id);
      if (lastUnread == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      CardView profileIcon = rootView.findViewById(id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.triangle;
      TextView triangle = rootView.findViewById(id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.unread;
      CardView unread = rootView.findViewById(id);
      if (unread == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given the root of a different layout.
      return new FeedConversationResponseBinding((LinearLayout) rootView, conversationObject,
          conversationText, cv, date, ellipsis, firstDate, lastConversationObject,
          lastConversationText, lastDate, lastMessage, lastMessageWrapper, lastNumber,
          lastProfileIcon, lastProfilePicture, lastTriangle, lastUnread, message, number,
          profileIcon, profilePicture, triangle, unread);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points to the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
