/*
 * Wraps the fragment_vehicles_bck layout so callers reach its floating add button and its ListView
 * as typed fields instead of looking them up. Either inflate overload builds the layout and hands
 * its root to bind. bind finds both children once, stores them in final fields and fails fast if
 * either is absent. getRoot returns the RelativeLayout that holds them.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentVehiclesBckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addVehicle;

  @NonNull
  public final ListView listView;

  private FragmentVehiclesBckBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addVehicle, @NonNull ListView listView) {
    this.rootView = rootView;
    this.addVehicle = addVehicle;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehiclesBckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehiclesBckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the return value, while
    // passing parent still supplies its layout params. The manual addView then attaches it when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicles_bck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehiclesBckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addVehicle;
      FloatingActionButton addVehicle = rootView.findViewById(id);
      if (addVehicle == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a layout whose root is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      return new FragmentVehiclesBckBinding((RelativeLayout) rootView, addVehicle, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
