/*
 * Binds the fragment_navigate_open layout, which exposes the same eight fields as the navigate
 * binding but is rooted in a ConstraintLayout that also serves as searchBarContainer. inflate
 * builds the tree and passes it to bind. bind finds seven children by id in a fixed order and
 * stops at the first miss, throwing an error that names the missing id.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentNavigateOpenBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView endPoint;

  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final EditText navigateSearch;

  @androidx.annotation.NonNull
  public final RecyclerView rv;

  /**
   * Always the same object as rootView, since bind fills it from the root rather than from a
   * lookup.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout searchBarContainer;

  @androidx.annotation.NonNull
  public final View shadow;

  @androidx.annotation.NonNull
  public final TextView startPoint;

  @androidx.annotation.NonNull
  public final TextView textView1234;

  /**
   * Called only by bind, which passes the root twice: as rootView and as searchBarContainer.
   */
  private FragmentNavigateOpenBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentNavigateOpenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentNavigateOpenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does so and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigate_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentNavigateOpenBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // id is updated before each search so that a break leaves it on the missing view; for example,
    // if shadow is absent, id equals R.id.shadow when the message is built.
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

      // No search is done for this field and id is left unchanged. The cast also happens before
      // the shadow lookup, so a root that is not a ConstraintLayout throws a class cast error here
      // even if later views are missing.
      ConstraintLayout searchBarContainer = (ConstraintLayout) rootView;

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

      // The root is cast again for rootView; this cast cannot fail, since the same cast already
      // succeeded above.
      return new FragmentNavigateOpenBinding((ConstraintLayout) rootView, endPoint, line,
          navigateSearch, rv, searchBarContainer, shadow, startPoint, textView1234);
    }
    // The numeric id is converted to its resource name so the error tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
