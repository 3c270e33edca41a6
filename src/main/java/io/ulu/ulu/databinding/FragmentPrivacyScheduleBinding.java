/*
 * Binds the fragment_privacy_schedule layout, whose only looked-up child is the
 * rv_privacy_schedules list, under a RelativeLayout root. Callers inflate through one of two
 * overloads or bind an existing view. Either way, bind does the single lookup and builds a holder
 * whose fields never change.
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

public final class FragmentPrivacyScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPrivacySchedules;

  private FragmentPrivacyScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPrivacySchedules) {
    this.rootView = rootView;
    this.rvPrivacySchedules = rvPrivacySchedules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyScheduleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.rv_privacy_schedules;
      RecyclerView rvPrivacySchedules = rootView.findViewById(id);
      if (rvPrivacySchedules == null) {
        break missingId;
      }

      return new FragmentPrivacyScheduleBinding((RelativeLayout) rootView, rvPrivacySchedules);
    }
    // getResourceName gives the full package:type/entry name rather than the bare integer, for
    // example a message ending in id/rv_privacy_schedules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
