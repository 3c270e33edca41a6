/*
 * Binds the fragment_map layout, whose root is a RelativeLayout, to three child views: an
 * IconView, a nested RelativeLayout and a TextView. The inflate overloads build the tree and pass
 * it to bind, which looks up each child by id and fails with the id's resource name at the first
 * one that is absent.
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

public final class FragmentMapBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final IconView closeDialog;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayout2;

  @androidx.annotation.NonNull
  public final TextView textView20;

  private FragmentMapBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull IconView closeDialog,
      @androidx.annotation.NonNull RelativeLayout relativeLayout2,
      @androidx.annotation.NonNull TextView textView20) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.relativeLayout2 = relativeLayout2;
    this.textView20 = textView20;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent below instead,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentMapBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // If textView20 alone is missing, both earlier lookups succeed, id ends as R.id.textView20,
    // and the thrown message names that entry.
    missingId: {
      id = R.id.close_dialog;
      IconView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws a class cast error
      // only after all three children are found.
      return new FragmentMapBinding((RelativeLayout) rootView, closeDialog, relativeLayout2,
          textView20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
