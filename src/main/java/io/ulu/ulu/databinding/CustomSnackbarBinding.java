/*
 * Gives typed access to the custom_snackbar layout, a LinearLayout root holding an action button
 * and title and text views. inflate builds the tree detached and hands the root to bind,
 * optionally adding it to a parent first. bind treats the root itself as linearLayout3, so that
 * field and the root are the same view. It then finds the three children in order, throwing with
 * the first missing ID's name.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final TextView snackbarText;

  @NonNull
  public final TextView snackbarTitle;

  private CustomSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull Button snackbarAction,
      @NonNull TextView snackbarText, @NonNull TextView snackbarTitle) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
    this.snackbarTitle = snackbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes LayoutParams. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Taken straight from the root, so it can never be missing and needs no id tracking. It
      // throws a ClassCastException, before any lookup, if the root is not a LinearLayout.
      LinearLayout linearLayout3 = (LinearLayout) rootView;

      id = R.id.snackbar_action;
      // From here each null breaks out of the block with id naming the view not found.
      Button snackbarAction = rootView.findViewById(R.id.snackbar_action);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = rootView.findViewById(R.id.snackbar_text);
      if (snackbarText == null) {
        break missingId;
      }

      id = R.id.snackbar_title;
      TextView snackbarTitle = rootView.findViewById(R.id.snackbar_title);
      if (snackbarTitle == null) {
        break missingId;
      }

      // Reached only with all three children present. linearLayout3 and the cast root are the same
      // object.
      return new CustomSnackbarBinding((LinearLayout) rootView, linearLayout3, snackbarAction,
          snackbarText, snackbarTitle);
    }
    // Example: if snackbar_action and snackbar_text exist but snackbar_title does not, id is
    // R.id.snackbar_title and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
