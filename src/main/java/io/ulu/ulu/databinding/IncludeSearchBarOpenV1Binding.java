/*
 * Binds the include_search_bar_open_v1 layout to typed fields: a divider, a
 * ClearableAutoCompleteTextView with its RelativeLayout wrapper, a privacy_icon TextView with its
 * LinearLayout wrapper, and textView1234. inflate creates the tree and forwards the root to bind,
 * which resolves each child by ID in a fixed order and throws on the first one not found. The root
 * doubles as searchBarContainer, so that field and getRoot() return the same ConstraintLayout.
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

public final class IncludeSearchBarOpenV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view type carrying line_divider satisfies bind, and callers get no
   * widget-specific methods from this field.
   */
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

  @NonNull
  public final TextView textView1234;

  private IncludeSearchBarOpenV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull View lineDivider, @NonNull ClearableAutoCompleteTextView navigateSearch,
      @NonNull RelativeLayout navigateSearchWrapper, @NonNull TextView privacyIcon,
      @NonNull LinearLayout privacyIconWrapper, @NonNull ConstraintLayout searchBarContainer,
      @NonNull TextView textView1234) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.navigateSearch = navigateSearch;
    this.navigateSearchWrapper = navigateSearchWrapper;
    this.privacyIcon = privacyIcon;
    this.privacyIconWrapper = privacyIconWrapper;
    this.searchBarContainer = searchBarContainer;
    this.textView1234 = textView1234;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBarOpenV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBarOpenV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root, which bind expects; attachment
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_search_bar_open_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBarOpenV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its ID before searching, so a break leaves id naming the absent view.
    // If only privacy_icon is missing, the lookups for line_divider, navigate_search and
    // navigate_search_wrapper succeed, and the block is left with id equal to R.id.privacy_icon.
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

      // Taken from the root rather than looked up, and id is not changed here; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout searchBarContainer = (ConstraintLayout) rootView;

      id = R.id.textView1234;
      TextView textView1234 = rootView.findViewById(R.id.textView1234);
      if (textView1234 == null) {
        break missingId;
      }

      // Runs only after all six ID lookups have succeeded.
      return new IncludeSearchBarOpenV1Binding((ConstraintLayout) rootView, lineDivider,
          navigateSearch, navigateSearchWrapper, privacyIcon, privacyIconWrapper, searchBarContainer,
          textView1234);
    }
    // Converts the recorded ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
