/*
 * Gives typed access to the fragment_vehicles layout: an add button, a LinearLayout of buttons, a
 * damage report Button and a RecyclerView. The RecyclerView sits under the same R.id.listView
 * constant that FragmentVehiclesBckBinding binds as a ListView. inflate builds the layout and
 * passes its root to bind. bind looks up each child once in a fixed order and either returns a
 * binding over the ConstraintLayout root or throws, naming the first id it could not find. The
 * fields are final, so they keep pointing at the views that were present when bind ran.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentVehiclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addVehicle;

  @NonNull
  public final LinearLayout buttonsWrap;

  @NonNull
  public final Button damageReport;

  @NonNull
  public final RecyclerView listView;

  private FragmentVehiclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addVehicle, @NonNull LinearLayout buttonsWrap,
      @NonNull Button damageReport, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.addVehicle = addVehicle;
    this.buttonsWrap = buttonsWrap;
    this.damageReport = damageReport;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns this layout's root rather than parent, which
    // is what bind must receive; attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehiclesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both buttons_wrap and listView are absent, id still holds R.id.buttons_wrap when the
    // block is left, so only that name is reported. Fixing one missing view can then reveal the
    // next.
    missingId: {
      id = R.id.addVehicle;
      FloatingActionButton addVehicle = rootView.findViewById(id);
      if (addVehicle == null) {
        break missingId;
      }

      id = R.id.buttons_wrap;
      LinearLayout buttonsWrap = rootView.findViewById(id);
      if (buttonsWrap == null) {
        break missingId;
      }

      id = R.id.damage_report;
      Button damageReport = rootView.findViewById(id);
      if (damageReport == null) {
        break missingId;
      }

      id = R.id.listView;
      // The typed assignment casts findViewById's generic result. A view with this id that is not
      // a RecyclerView therefore throws ClassCastException here instead of breaking out.
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentVehiclesBinding((ConstraintLayout) rootView, addVehicle, buttonsWrap,
          damageReport, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
