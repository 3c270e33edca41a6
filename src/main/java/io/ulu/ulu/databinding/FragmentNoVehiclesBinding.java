/*
 * Binds the fragment_no_vehicles layout, rooted in a RelativeLayout, to an IconView and a
 * TextView. inflate builds the tree and passes it to bind, which finds both children by id and
 * throws an error naming the first id it cannot find.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FragmentNoVehiclesBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final IconView car;

  @androidx.annotation.NonNull
  public final TextView textView;

  private FragmentNoVehiclesBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull IconView car, @androidx.annotation.NonNull TextView textView) {
    this.rootView = rootView;
    this.car = car;
    this.textView = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentNoVehiclesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentNoVehiclesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; if attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentNoVehiclesBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // If car is present but textView is not, id has moved to R.id.textView before the break, so
    // the message names textView.
    missingId: {
      id = R.id.car;
      IconView car = rootView.findViewById(id);
      if (car == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed; a root of another type
      // throws a class cast error instead.
      return new FragmentNoVehiclesBinding((RelativeLayout) rootView, car, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
