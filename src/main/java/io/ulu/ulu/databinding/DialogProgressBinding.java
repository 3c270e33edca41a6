/*
 * Wraps the dialog_progress layout, a LinearLayout root holding one required TextView for a
 * message. inflate builds the tree and forwards it to bind. bind looks the text view up by ID,
 * then either returns a binding holding both views or throws with the missing ID's name.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageDialogProgress;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageDialogProgress) {
    this.rootView = rootView;
    this.tvMessageDialogProgress = tvMessageDialogProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The add
    // happens only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // If tvMessage_dialog_progress is absent, the break lands on the lines after the block, where
    // id still holds that ID for the exception text.
    missingId: {
      id = R.id.tvMessage_dialog_progress;
      TextView tvMessageDialogProgress = (TextView) rootView.findViewById(id);
      if (tvMessageDialogProgress == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, tvMessageDialogProgress);
    }
    // getResourceName turns the numeric id back into its resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
