/*
 * Wraps the fragment_poi layout so callers reach its add button, list, view switcher and
 * empty-state text through typed final fields rather than repeated lookups. Both inflate overloads
 * end in bind, which finds each child by id in a fixed order and passes them to the private
 * constructor. getRoot returns the RelativeLayout that was given to bind.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addPoi;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView textEmpty;

  /**
   * Private so that instances come only from bind, which makes sure no argument is null.
   */
  private FragmentPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addPoi, @NonNull RecyclerView rvPoi,
      @NonNull ViewSwitcher switcher, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.addPoi = addPoi;
    this.rvPoi = rvPoi;
    this.switcher = switcher;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.add_poi;
      // findViewById also matches the root itself. The assignment casts to FloatingActionButton,
      // which throws ClassCastException if the view with this id has another type.
      FloatingActionButton addPoi = rootView.findViewById(id);
      if (addPoi == null) {
        break missingId;
      }

      id = R.id.rv_poi;
      RecyclerView rvPoi = rootView.findViewById(id);
      if (rvPoi == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. This check
      // runs only after all four children were found.
      return new FragmentPoiBinding((RelativeLayout) rootView, addPoi, rvPoi, switcher, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
