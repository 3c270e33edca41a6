/*
 * Holds typed references to the views of the forgot-password layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each required child by id, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. The object only stores the references, and getRoot returns the top-level
 * RelativeLayout that a caller places on screen.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button resetPassword;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final IconView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final EditText yourEmail;

  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDialog, @NonNull RelativeLayout relativeLayout,
      @NonNull Button resetPassword, @NonNull TextView textView13, @NonNull IconView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull EditText yourEmail) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.relativeLayout = relativeLayout;
    this.resetPassword = resetPassword;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.yourEmail = yourEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's own root rather than the
    // parent; a given parent only supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so a
      // parent is required whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so the first null result leaves with id naming
    // exactly that view and skips every later lookup.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.reset_password;
      Button resetPassword = rootView.findViewById(id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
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

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.your_email;
      EditText yourEmail = rootView.findViewById(id);
      if (yourEmail == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, closeDialog,
          relativeLayout, resetPassword, textView13, textView15, textView16, textView17, yourEmail);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, ending in id/close_dialog if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
