/*
 * Holds direct references to eleven views of the fragment_main layout, found once under a
 * CoordinatorLayout root so callers need no repeated lookups. Either inflate overload inflates
 * that layout and hands the root to bind. bind resolves each child id in a fixed order and builds
 * the instance through the private constructor, and it can also be called on its own for a tree
 * inflated elsewhere. Once built, the object only exposes the same final view references, and
 * getRoot returns the top view for the caller to place on screen.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

/**
 * Every field points into one inflated view tree; the instance keeps no other state and does not
 * change after construction.
 */
public final class FragmentMainBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout bottomSheet;

  @androidx.annotation.NonNull
  public final ImageView closeDialogStatsTutorial;

  @androidx.annotation.NonNull
  public final LinearLayout gauges;

  @androidx.annotation.NonNull
  public final ConstraintLayout mainView;

  @androidx.annotation.NonNull
  public final LinearLayout mapWrapper;

  @androidx.annotation.NonNull
  public final FrameLayout navigateSheet;

  @androidx.annotation.NonNull
  public final NestedScrollView navigateToSheet;

  @androidx.annotation.NonNull
  public final ImageView overlay;

  @androidx.annotation.NonNull
  public final LinearLayout rightButtons;

  @androidx.annotation.NonNull
  public final ImageView scoreArrow;

  @androidx.annotation.NonNull
  public final ConstraintLayout statsTutorial;

  /**
   * Only bind calls this, after it has checked that every argument was found, so the fields are
   * never null.
   */
  private FragmentMainBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull FrameLayout bottomSheet,
      @androidx.annotation.NonNull ImageView closeDialogStatsTutorial,
      @androidx.annotation.NonNull LinearLayout gauges,
      @androidx.annotation.NonNull ConstraintLayout mainView,
      @androidx.annotation.NonNull LinearLayout mapWrapper,
      @androidx.annotation.NonNull FrameLayout navigateSheet,
      @androidx.annotation.NonNull NestedScrollView navigateToSheet,
      @androidx.annotation.NonNull ImageView overlay, @androidx.annotation.NonNull LinearLayout rightButtons,
      @androidx.annotation.NonNull ImageView scoreArrow,
      @androidx.annotation.NonNull ConstraintLayout statsTutorial) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeDialogStatsTutorial = closeDialogStatsTutorial;
    this.gauges = gauges;
    this.mainView = mainView;
    this.mapWrapper = mapWrapper;
    this.navigateSheet = navigateSheet;
    this.navigateToSheet = navigateToSheet;
    this.overlay = overlay;
    this.rightButtons = rightButtons;
    this.scoreArrow = scoreArrow;
    this.statsTutorial = statsTutorial;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, so the
    // root's own layout width and height attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attachment is always
    // done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentMainBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups run in the order listed. At the first null, id still holds the id just searched, so
    // the message names that exact view; for example, if only gauges is absent, the error names
    // R.id.gauges, and the views found before it are dropped.
    missingId: {
      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close_dialog_stats_tutorial;
      ImageView closeDialogStatsTutorial = rootView.findViewById(id);
      if (closeDialogStatsTutorial == null) {
        break missingId;
      }

      id = R.id.gauges;
      LinearLayout gauges = rootView.findViewById(id);
      if (gauges == null) {
        break missingId;
      }

      id = R.id.main_view;
      ConstraintLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.map_wrapper;
      LinearLayout mapWrapper = rootView.findViewById(id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.navigate_sheet;
      FrameLayout navigateSheet = rootView.findViewById(id);
      if (navigateSheet == null) {
        break missingId;
      }

      id = R.id.navigate_to_sheet;
      NestedScrollView navigateToSheet = rootView.findViewById(id);
      if (navigateToSheet == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.right_buttons;
      LinearLayout rightButtons = rootView.findViewById(id);
      if (rightButtons == null) {
        break missingId;
      }

      id = R.id.score_arrow;
      ImageView scoreArrow = rootView.findViewById(id);
      if (scoreArrow == null) {
        break missingId;
      }

      id = R.id.stats_tutorial;
      ConstraintLayout statsTutorial = rootView.findViewById(id);
      if (statsTutorial == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout runs only once all eleven lookups pass, and a
      // root of another type fails here with a class cast error rather than the missing-view
      // message.
      return new FragmentMainBinding((CoordinatorLayout) rootView, bottomSheet,
          closeDialogStatsTutorial, gauges, mainView, mapWrapper, navigateSheet,
          navigateToSheet, overlay, rightButtons, scoreArrow, statsTutorial);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
