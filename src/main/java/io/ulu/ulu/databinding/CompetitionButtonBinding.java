/*
 * Wraps the competition_button layout, whose root must be an ImageButton, in a typed holder. Both
 * inflate overloads build the view tree detached and pass its root to bind, which casts it and
 * stores the same object twice: as the private root and as competitionButton. Callers may use
 * either field, since they always refer to one view.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class CompetitionButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton competitionButton;

  private CompetitionButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton competitionButton) {
    this.rootView = rootView;
    this.competitionButton = competitionButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.competition_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionButtonBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, and casting null does not throw, so without
    // this check the binding would silently hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the button itself, so no child lookup is needed. A root of any other type
    // fails here with a ClassCastException.
    ImageButton competitionButton = (ImageButton) rootView;

    return new CompetitionButtonBinding((ImageButton) rootView, competitionButton);
  }
}
