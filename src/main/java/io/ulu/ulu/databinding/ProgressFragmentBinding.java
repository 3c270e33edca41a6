/*
 * Inflates progress_fragment and exposes its root RelativeLayout both as getRoot() and as
 * progressHolder, together with the spinner ImageView. Both inflate overloads end in bind, which
 * confirms the spinner exists before it creates the binding.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class ProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressHolder;

  @NonNull
  public final ImageView spinner;

  private ProgressFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressHolder, @NonNull ImageView spinner) {
    this.rootView = rootView;
    // progressHolder and rootView are the same object, so either one reaches the whole layout.
    this.progressHolder = progressHolder;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams during inflation, and the root is attached by addView
    // below when requested. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Casting first means a root of any other type fails with ClassCastException before the
      // spinner lookup runs.
      RelativeLayout progressHolder = (RelativeLayout) rootView;

      id = R.id.spinner;
      ImageView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      return new ProgressFragmentBinding((RelativeLayout) rootView, progressHolder, spinner);
    }
    // Only one lookup can fail in this method, so id is always R.id.spinner when this line runs,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
