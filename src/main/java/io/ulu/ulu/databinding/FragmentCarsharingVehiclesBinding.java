/*
 * Holds the root ConstraintLayout of the fragment_carsharing_vehicles layout together with its
 * list, message, search and top views. The inflate methods inflate the layout and hand the root to
 * bind, which looks up all four views by id. It constructs the binding only if none is missing;
 * otherwise it throws with the name of the first absent id.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentCarsharingVehiclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View topView;

  /**
   * Private, so every instance comes from bind after all four views were found.
   */
  private FragmentCarsharingVehiclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull TextView messageView, @NonNull SearchView searchView,
      @NonNull View topView) {
    this.rootView = rootView;
    this.listView = listView;
    this.messageView = messageView;
    this.searchView = searchView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarsharingVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarsharingVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent decides whether addView runs
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_carsharing_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarsharingVehiclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run listView, messageView, searchView, topView; if messageView is absent, id still
    // holds R.id.messageView when the block is left, and the two later views are never searched.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws before the binding is made.
      return new FragmentCarsharingVehiclesBinding((ConstraintLayout) rootView, listView,
          messageView, searchView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
