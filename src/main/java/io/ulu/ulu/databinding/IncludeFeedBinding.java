/*
 * Binds the include_feed layout: inflate builds the tree, and bind fetches the list, title and
 * view3 children by ID, reusing the root itself as the container; a missing child ends in an
 * exception naming it.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feed;

  @NonNull
  public final ConstraintLayout feedContainer;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final View view3;

  private IncludeFeedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView feed,
      @NonNull ConstraintLayout feedContainer, @NonNull TextView feedTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.feed = feed;
    this.feedContainer = feedContainer;
    this.feedTitle = feedTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent
    // while still returning the root rather than the parent.
    View root = inflater.inflate(R.layout.include_feed, parent, false);
    // A true flag with a null parent fails here, as addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so breaking out of this block leaves id naming the
    // view that was missing, e.g. R.id.view3 when only view3 is absent.
    missingId: {
      id = R.id.feed;
      RecyclerView feed = rootView.findViewById(R.id.feed);
      if (feed == null) {
        break missingId;
      }

      // feedContainer and rootView end up as the same object held under two fields.
      ConstraintLayout feedContainer = (ConstraintLayout) rootView;

      id = R.id.feed_title;
      TextView feedTitle = rootView.findViewById(R.id.feed_title);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      return new IncludeFeedBinding((ConstraintLayout) rootView, feed, feedContainer, feedTitle,
          view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
