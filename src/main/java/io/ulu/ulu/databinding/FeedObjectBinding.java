/*
 * Wraps the feed_object layout, whose root is a LinearLayout, with references to its twelve
 * required child views. Calls flow from inflate, which builds the tree, into bind, which searches
 * it for each id and either builds the binding or throws on the first view it cannot find. The
 * views are the public final fields, filled once by the private constructor.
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
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

/**
 * Ids such as cv, date, feed_icon and history_trip are also bound by other classes, but each
 * lookup searches only the given root and its descendants, so other layouts do not interfere.
 */
public final class FeedObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView feedIcon;

  @NonNull
  public final LinearLayout historyTrip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView linkCaption;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final IconView play;

  /**
   * Stores the views exactly as bind found them; nothing here validates them.
   */
  private FeedObjectBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull CardView cv, @NonNull TextView date, @NonNull ImageView feedIcon,
      @NonNull LinearLayout historyTrip, @NonNull ImageView image, @NonNull TextView link,
      @NonNull TextView linkCaption, @NonNull TextView linkDescription,
      @NonNull TextView linkTitle, @NonNull TextView message, @NonNull IconView play) {
    this.rootView = rootView;
    this.author = author;
    this.cv = cv;
    this.date = date;
    this.feedIcon = feedIcon;
    this.historyTrip = historyTrip;
    this.image = image;
    this.link = link;
    this.linkCaption = linkCaption;
    this.linkDescription = linkDescription;
    this.linkTitle = linkTitle;
    this.message = message;
    this.play = play;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment.
   */
  @NonNull
  public static FeedObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root as the return value
    // while still using parent for its layout params.
    View root = inflater.inflate(R.layout.feed_object, parent, false);
    // Attaching is a separate step, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids from author through play, in field order. If, say, link_caption is missing, the
   * earlier lookups succeed, id holds R.id.link_caption, and the exception names that view.
   */
  @NonNull
  public static FeedObjectBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id kept for the error message.
    int id;
    // Any break skips the return below and leaves id set to the view that was not found.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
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

      id = R.id.feed_icon;
      ImageView feedIcon = rootView.findViewById(id);
      if (feedIcon == null) {
        break missingId;
      }

      id = R.id.history_trip;
      LinearLayout historyTrip = rootView.findViewById(id);
      if (historyTrip == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_caption;
      TextView linkCaption = rootView.findViewById(id);
      if (linkCaption == null) {
        break missingId;
      }

      id = R.id.link_description;
      TextView linkDescription = rootView.findViewById(id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = rootView.findViewById(id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.play;
      // The generic findViewById casts the result to IconView here, so a view of another type
      // under play throws ClassCastException instead of reaching the missing-view path.
      IconView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when every child view was found.
      return new FeedObjectBinding((LinearLayout) rootView, author, cv, date, feedIcon, historyTrip,
          image, link, linkCaption, linkDescription, linkTitle, message, play);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
