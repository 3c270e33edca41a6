/*
 * Binds the fragment_stats_tutorial layout, whose only required child is the close_dialog image.
 * inflate builds the layout and calls bind, which checks that child and wraps it together with the
 * ConstraintLayout root.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentStatsTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  private FragmentStatsTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, and attachment happens afterwards. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentStatsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stats_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always means close_dialog was missing, and id already holds
    // that constant.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(R.id.close_dialog);
      if (closeDialog == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentStatsTutorialBinding((ConstraintLayout) rootView, closeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
