/*
 * Binds the views of the fragment_trip_detail_add_user layout to public final fields, so callers
 * reach each child without doing their own lookups. Both inflate overloads end in bind, and bind
 * can also take a root that was inflated elsewhere. bind looks up eight child ids in a fixed
 * order, casts the root to ConstraintLayout and passes everything to the private constructor. The
 * first id that is not found stops the work with a NullPointerException naming that id, so a
 * returned binding never holds a null view.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FragmentTripDetailAddUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconView close;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView passengerListNotAvailable;

  @NonNull
  public final Button passengersAdd;

  @NonNull
  public final IconView passengersIcon;

  @NonNull
  public final RecyclerView passengersList;

  @NonNull
  public final SearchView passengersSearch;

  @NonNull
  public final TextView passengersTitle;

  /**
   * Only bind calls this constructor. Arguments are matched by position and several share a type
   * (two IconView, two TextView), so swapping two at the call site still compiles but puts views
   * in the wrong fields.
   */
  private FragmentTripDetailAddUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView close, @NonNull ProgressBar loadingProgress,
      @NonNull TextView passengerListNotAvailable, @NonNull Button passengersAdd,
      @NonNull IconView passengersIcon, @NonNull RecyclerView passengersList,
      @NonNull SearchView passengersSearch, @NonNull TextView passengersTitle) {
    this.rootView = rootView;
    this.close = close;
    this.loadingProgress = loadingProgress;
    this.passengerListNotAvailable = passengerListNotAvailable;
    this.passengersAdd = passengersAdd;
    this.passengersIcon = passengersIcon;
    this.passengersList = passengersList;
    this.passengersSearch = passengersSearch;
    this.passengersTitle = passengersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDetailAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent's LayoutParams are not applied,
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDetailAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build LayoutParams from the
    // parent, while attaching happens only in the next step. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_trip_detail_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDetailAddUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup being tried, so a break reports exactly that id. For example, if
    // passengersAdd is absent, the first three lookups succeed, id becomes R.id.passengersAdd, and
    // the message ends with its package:id/passengersAdd resource name.
    missingId: {
      id = R.id.close;
      IconView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.passengerListNotAvailable;
      TextView passengerListNotAvailable = rootView.findViewById(id);
      if (passengerListNotAvailable == null) {
        break missingId;
      }

      id = R.id.passengersAdd;
      Button passengersAdd = rootView.findViewById(id);
      if (passengersAdd == null) {
        break missingId;
      }

      id = R.id.passengersIcon;
      IconView passengersIcon = rootView.findViewById(id);
      if (passengersIcon == null) {
        break missingId;
      }

      id = R.id.passengersList;
      RecyclerView passengersList = rootView.findViewById(id);
      if (passengersList == null) {
        break missingId;
      }

      id = R.id.passengersSearch;
      SearchView passengersSearch = rootView.findViewById(id);
      if (passengersSearch == null) {
        break missingId;
      }

      id = R.id.passengersTitle;
      TextView passengersTitle = rootView.findViewById(id);
      if (passengersTitle == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentTripDetailAddUserBinding((ConstraintLayout) rootView, close,
          loadingProgress, passengerListNotAvailable, passengersAdd, passengersIcon, passengersList,
          passengersSearch, passengersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
