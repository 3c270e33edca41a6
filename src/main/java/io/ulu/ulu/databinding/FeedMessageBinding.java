/*
 * Binds the feed_message layout, whose root is a ConstraintLayout, to its profile_icon and
 * profile_picture views. inflate builds the tree and passes its root to bind, which finds both
 * children by id. The root itself is also exposed as writeMessage.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FeedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView profileIcon;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ConstraintLayout writeMessage;

  private FeedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView profileIcon,
      @NonNull ImageView profilePicture, @NonNull ConstraintLayout writeMessage) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.profilePicture = profilePicture;
    this.writeMessage = writeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attachment happens only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two ids are searched. If either is absent, the exception names the first one missing,
   * checked in the order profile_icon, then profile_picture.
   */
  @NonNull
  public static FeedMessageBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      // writeMessage is not looked up; it is the root view itself, so writeMessage and getRoot()
      // return the same object and no id check is needed.
      ConstraintLayout writeMessage = (ConstraintLayout) rootView;

      return new FeedMessageBinding((ConstraintLayout) rootView, profileIcon, profilePicture,
          writeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
