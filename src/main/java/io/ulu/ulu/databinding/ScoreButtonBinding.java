/*
 * Inflates score_button and keeps its root ConstraintLayout, exposed again as scoreButton, plus a
 * TextView and a CustomGauge. bind checks the text view and then the gauge, and it constructs the
 * binding only if both exist. Both inflate overloads pass the freshly inflated root to bind.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.CustomGauge;

public final class ScoreButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scoreButton;

  @NonNull
  public final TextView scoreButtonDriverScore;

  @NonNull
  public final CustomGauge scoreButtonGauge;

  private ScoreButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scoreButton, @NonNull TextView scoreButtonDriverScore,
      @NonNull CustomGauge scoreButtonGauge) {
    this.rootView = rootView;
    // scoreButton is the root view itself, so it and getRoot() return the same ConstraintLayout.
    this.scoreButton = scoreButton;
    this.scoreButtonDriverScore = scoreButtonDriverScore;
    this.scoreButtonGauge = scoreButtonGauge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here, and the root is added to it when
    // attachToParent is true. That case requires parent to be non-null.
    View root = inflater.inflate(R.layout.score_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout scoreButton = (ConstraintLayout) rootView;

      id = R.id.score_button_driver_score;
      TextView scoreButtonDriverScore = rootView.findViewById(id);
      if (scoreButtonDriverScore == null) {
        break missingId;
      }

      id = R.id.score_button_gauge;
      // findViewById is generic, so its result is cast to CustomGauge on assignment. A view with
      // this ID but of another type throws ClassCastException instead of returning null.
      CustomGauge scoreButtonGauge = rootView.findViewById(id);
      if (scoreButtonGauge == null) {
        break missingId;
      }

      return new ScoreButtonBinding((ConstraintLayout) rootView, scoreButton, scoreButtonDriverScore,
          scoreButtonGauge);
    }
    // If the text view is found but the gauge is not, id holds R.id.score_button_gauge at this
    // point, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
