/*
 * Binds the fragment_onboarding layout, whose root is a FrameLayout, to fields for a close image,
 * a TabLayout and a ViewPager. inflate builds the view tree and passes it to bind. bind checks
 * close_dialog, dots and pager in that order and throws a NullPointerException naming the first
 * one missing; otherwise it returns a binding whose fields are all non-null.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.ulu.ulu.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final ViewPager pager;

  private FragmentOnboardingBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeDialog,
      @NonNull TabLayout dots, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.dots = dots;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. The view is then
    // added to parent by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed, so a missing id is
      // reported before a root type mismatch.
      return new FragmentOnboardingBinding((FrameLayout) rootView, closeDialog, dots, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
