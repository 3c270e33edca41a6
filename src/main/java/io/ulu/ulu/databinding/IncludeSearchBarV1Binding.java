/*
 * Binds the include_search_bar_v1 layout: a divider View, a ClearableAutoCompleteTextView and its
 * RelativeLayout wrapper, and a privacy_icon TextView with its LinearLayout wrapper. inflate
 * builds the tree and forwards its root to bind, which checks five IDs in order and either
 * constructs the binding or throws naming the first absent view. The root itself fills
 * searchBarContainer.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.ClearableAutoCompleteTextView;

public final class IncludeSearchBarV1Binding implements ViewBinding {
  /**
   * Same object as searchBarContainer; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final ClearableAutoCompleteTextView navigateSearch;

  @NonNull
  public final RelativeLayout navigateSearchWrapper;

  @NonNull
  public final TextView privacyIcon;

  @NonNull
  public final LinearLayout privacyIconWrapper;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  private IncludeSearchBarV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull View lineDivider, @NonNull ClearableAutoCompleteTextView navigateSearch,
      @NonNull RelativeLayout navigateSearchWrapper, @NonNull TextView privacyIcon,
      @NonNull LinearLayout privacyIconWrapper, @NonNull ConstraintLayout searchBarContainer) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.navigateSearch = navigateSearch;
    this.navigateSearchWrapper = navigateSearchWrapper;
    this.privacyIcon = privacyIcon;
    this.privacyIconWrapper = privacyIconWrapper;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBarV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBarV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind; when attachToParent is true
    // the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_search_bar_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBarV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; on any null result the break skips to the error path with
    // id still holding that view's ID, so later lookups never run.
    missingId: {
      id = R.id.line_divider;
      View lineDivider = rootView.findViewById(R.id.line_divider);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.navigate_search;
      ClearableAutoCompleteTextView navigateSearch = rootView.findViewById(R.id.navigate_search);
      if (navigateSearch == null) {
        break missingId;
      }

      id = R.id.navigate_search_wrapper;
      RelativeLayout navigateSearchWrapper = rootView.findViewById(R.id.navigate_search_wrapper);
      if (navigateSearchWrapper == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      TextView privacyIcon = rootView.findViewById(R.id.privacy_icon);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.privacy_icon_wrapper;
      LinearLayout privacyIconWrapper = rootView.findViewById(R.id.privacy_icon_wrapper);
      if (privacyIconWrapper == null) {
        break missingId;
      }

      // No lookup needed for the root; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout searchBarContainer = (ConstraintLayout) rootView;

      // Reached only when all five lookups succeeded.
      return new IncludeSearchBarV1Binding((ConstraintLayout) rootView, lineDivider, navigateSearch,
          navigateSearchWrapper, privacyIcon, privacyIconWrapper, searchBarContainer);
    }
    // Resolves the numeric ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
