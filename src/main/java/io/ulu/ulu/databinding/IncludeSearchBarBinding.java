/*
 * Binds the include_search_bar layout: a root ConstraintLayout plus a Guideline and a TextView
 * found by ID. inflate builds the tree and passes its root to bind, which checks that both
 * children exist and throws naming the first one absent.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final TextView navigateSearch;

  /**
   * The layout root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout searchBarContainer;

  private IncludeSearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide1,
      @NonNull TextView navigateSearch, @NonNull ConstraintLayout searchBarContainer) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.navigateSearch = navigateSearch;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching hands bind the layout root while parent still supplies layout
    // parameters; addView then attaches it on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.include_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup being tried, so after a break it names the missing
    // view; guide1 is checked before navigate_search.
    missingId: {
      id = R.id.guide1;
      Guideline guide1 = rootView.findViewById(R.id.guide1);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.navigate_search;
      TextView navigateSearch = rootView.findViewById(R.id.navigate_search);
      if (navigateSearch == null) {
        break missingId;
      }

      // Taken from the root, not looked up; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout searchBarContainer = (ConstraintLayout) rootView;

      return new IncludeSearchBarBinding((ConstraintLayout) rootView, guide1, navigateSearch,
          searchBarContainer);
    }
    // Resolves the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
