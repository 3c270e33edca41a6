/*
 * Binds the fragment_register form layout: name, email and password edit fields, male and female
 * buttons, a RadioGroup named sex, a register button, a close image, a nested RelativeLayout and
 * three text views. bind resolves each one by id, except coordinatorLayout, which is the root
 * itself, and passes all fourteen to the constructor. So getRoot and the coordinatorLayout field
 * return the same object.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  /**
   * Refers to the same CoordinatorLayout as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as Button, so the view with id female must be a Button or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button female;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final Button male;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button register;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RadioGroup sex;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final EditText yourEmail;

  private FragmentRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeDialog, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Button female, @NonNull EditText firstName, @NonNull EditText lastName,
      @NonNull Button male, @NonNull EditText password, @NonNull Button register,
      @NonNull RelativeLayout relativeLayout, @NonNull RadioGroup sex, @NonNull TextView textView10,
      @NonNull TextView textView13, @NonNull TextView textView17, @NonNull EditText yourEmail) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.coordinatorLayout = coordinatorLayout;
    this.female = female;
    this.firstName = firstName;
    this.lastName = lastName;
    this.male = male;
    this.password = password;
    this.register = register;
    this.relativeLayout = relativeLayout;
    this.sex = sex;
    this.textView10 = textView10;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.yourEmail = yourEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params. Attaching is left to the
    // next step, which calls a method on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      // Cast without a lookup, because the root fills this role. It runs after close_dialog is
      // checked, so a root of another type throws ClassCastException only once close_dialog was
      // found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.female;
      Button female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.male;
      Button male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sex;
      RadioGroup sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      // textView10, textView13 and textView17 are each required. Removing any one of them from the
      // layout makes every bind throw.
      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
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

      // The root is cast a second time here. Both casts give the same reference, which is stored
      // in rootView and in coordinatorLayout.
      return new FragmentRegisterBinding((CoordinatorLayout) rootView, closeDialog,
          coordinatorLayout, female, firstName, lastName, male, password, register, relativeLayout,
          sex, textView10, textView13, textView17, yourEmail);
    }
    // Only the first missing id in lookup order is reported, and later views are never searched.
    // For example, with first_name and password both absent, the message names first_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
