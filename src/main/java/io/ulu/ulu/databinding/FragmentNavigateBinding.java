/*
 * Binds the fragment_navigate layout, rooted in a CoordinatorLayout, to eight child views: three
 * TextViews, an EditText, a RecyclerView, a ConstraintLayout and two plain Views. inflate produces
 * the tree, and bind finds each child by id in a fixed order, stopping at the first miss with an
 * error that names it. The resulting object holds only those final references plus the root
 * returned by getRoot.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentNavigateBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final TextView endPoint;

  /**
   * line and shadow are typed as plain View, so callers get only generic View methods on them.
   */
  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final EditText navigateSearch;

  @androidx.annotation.NonNull
  public final RecyclerView rv;

  @androidx.annotation.NonNull
  public final ConstraintLayout searchBarContainer;

  @androidx.annotation.NonNull
  public final View shadow;

  @androidx.annotation.NonNull
  public final TextView startPoint;

  @androidx.annotation.NonNull
  public final TextView textView1234;

  private FragmentNavigateBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull TextView endPoint, @androidx.annotation.NonNull View line,
      @androidx.annotation.NonNull EditText navigateSearch,
      @androidx.annotation.NonNull RecyclerView rv,
      @androidx.annotation.NonNull ConstraintLayout searchBarContainer,
      @androidx.annotation.NonNull View shadow, @androidx.annotation.NonNull TextView startPoint,
      @androidx.annotation.NonNull TextView textView1234) {
    this.rootView = rootView;
    this.endPoint = endPoint;
    this.line = line;
    this.navigateSearch = navigateSearch;
    this.rv = rv;
    this.searchBarContainer = searchBarContainer;
    this.shadow = shadow;
    this.startPoint = startPoint;
    this.textView1234 = textView1234;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentNavigateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied; a caller that needs
    // them should use the three-argument form with its container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentNavigateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater create fitting layout params; attaching is done
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentNavigateBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Each step sets id first, so on a miss the code after the block reads the failing id. For
    // example, if only rv is absent, end_point, line and navigate_search pass and the error names
    // rv.
    missingId: {
      id = R.id.end_point;
      TextView endPoint = rootView.findViewById(id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigate_search;
      EditText navigateSearch = rootView.findViewById(id);
      if (navigateSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      // Here searchBarContainer is a child found below the root, whereas the open-state binding
      // fills this field with the root itself.
      ConstraintLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.start_point;
      TextView startPoint = rootView.findViewById(id);
      if (startPoint == null) {
        break missingId;
      }

      id = R.id.textView1234;
      TextView textView1234 = rootView.findViewById(id);
      if (textView1234 == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after all eight lookups succeed, so a wrong root type
      // throws a class cast error rather than the missing-view message.
      return new FragmentNavigateBinding((CoordinatorLayout) rootView, endPoint, line, navigateSearch,
          rv, searchBarContainer, shadow, startPoint, textView1234);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
