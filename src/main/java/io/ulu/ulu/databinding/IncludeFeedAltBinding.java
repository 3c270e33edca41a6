/*
 * Holds direct references to the views of the include_feed_alt layout so callers can reach them
 * without repeated lookups. Both inflate overloads create the view tree and hand it to bind, which
 * looks up each required child by ID and either builds the holder or throws, naming the first
 * child not found.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeFeedAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feed;

  @NonNull
  public final ConstraintLayout feedContainer;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final TextView numberConversations;

  @NonNull
  public final CardView unreadConversations;

  @NonNull
  public final View view3;

  /**
   * Private, so only bind builds an instance, and only after every reference has been checked
   * non-null.
   */
  private IncludeFeedAltBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView feed,
      @NonNull ConstraintLayout feedContainer, @NonNull TextView feedTitle,
      @NonNull TextView numberConversations, @NonNull CardView unreadConversations,
      @NonNull View view3) {
    this.rootView = rootView;
    this.feed = feed;
    this.feedContainer = feedContainer;
    this.feedTitle = feedTitle;
    this.numberConversations = numberConversations;
    this.unreadConversations = unreadConversations;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFeedAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFeedAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while
    // attachToRoot false keeps the returned view the inflated root rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.include_feed_alt, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFeedAltBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the ID of the first view that was not
    // found; the lookups run in the order written.
    missingId: {
      id = R.id.feed;
      RecyclerView feed = rootView.findViewById(R.id.feed);
      if (feed == null) {
        break missingId;
      }

      // The container is the root itself, not a child; the cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout feedContainer = (ConstraintLayout) rootView;

      id = R.id.feed_title;
      TextView feedTitle = rootView.findViewById(R.id.feed_title);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.number_conversations;
      TextView numberConversations = rootView.findViewById(R.id.number_conversations);
      if (numberConversations == null) {
        break missingId;
      }

      id = R.id.unread_conversations;
      CardView unreadConversations = rootView.findViewById(R.id.unread_conversations);
      if (unreadConversations == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      return new IncludeFeedAltBinding((ConstraintLayout) rootView, feed, feedContainer, feedTitle,
          numberConversations, unreadConversations, view3);
    }
    // getResourceName returns the full package:type/entry name, so a missing unread_conversations
    // view yields a message ending in id/unread_conversations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
