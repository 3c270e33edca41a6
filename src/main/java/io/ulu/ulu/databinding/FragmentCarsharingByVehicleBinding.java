/*
 * Wraps the by-vehicle carsharing layout, a RelativeLayout root holding one RecyclerView, so
 * callers reach the list without a lookup. Both inflate paths end in bind.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentCarsharingByVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only required child; if it is absent, bind throws before any instance exists.
   */
  @NonNull
  public final RecyclerView listView;

  private FragmentCarsharingByVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarsharingByVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarsharingByVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching through addView needs it to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_carsharing_by_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarsharingByVehicleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is R.id.listView whenever the break is taken, so the error always
    // names that id.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and fails with
      // ClassCastException otherwise.
      return new FragmentCarsharingByVehicleBinding((RelativeLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
