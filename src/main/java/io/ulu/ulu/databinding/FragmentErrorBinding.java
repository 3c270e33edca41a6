/*
 * Binds the error layout under a RelativeLayout root, giving typed access to a close icon, the
 * error title and message text, an inner relativeLayout and the views textView15 and textView16.
 * inflate builds the tree from R.layout.fragment_error and passes it to bind, which resolves the
 * six IDs in order and throws naming the first one it cannot find.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An IconView here, whereas the conversation layout's view with the same ID close_dialog is an
   * ImageView; each binding casts to its own layout's type.
   */
  @NonNull
  public final IconView closeDialog;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  /**
   * A RelativeLayout found by ID relativeLayout, distinct from rootView unless the root itself
   * carries that ID, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Declared as IconView, so the view with ID textView15 must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final IconView textView15;

  @NonNull
  public final TextView textView16;

  private FragmentErrorBinding(@NonNull RelativeLayout rootView, @NonNull IconView closeDialog,
      @NonNull TextView errorMessage, @NonNull TextView errorTitle,
      @NonNull RelativeLayout relativeLayout, @NonNull IconView textView15,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.relativeLayout = relativeLayout;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the parent passed here only supplies layout
    // parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_dialog;
      IconView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView15;
      IconView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      return new FragmentErrorBinding((RelativeLayout) rootView, closeDialog, errorMessage,
          errorTitle, relativeLayout, textView15, textView16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
