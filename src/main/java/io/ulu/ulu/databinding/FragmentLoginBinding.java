/*
 * Gives typed access to the login layout's email and password fields, login button and text views,
 * rooted at a LinearLayout. The inflate overloads build the tree and pass it to bind. bind
 * requires every listed view, reports the first absent one by name, and only then constructs the
 * binding. Callers reach the views through the public final fields and the root through getRoot.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final EditText yourEmail;

  /**
   * Only bind calls this, after its null checks, and it passes the arguments positionally; several
   * share the TextView or EditText type, so their order must match exactly.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView createAccount,
      @NonNull TextView forgotPassword, @NonNull Button login, @NonNull EditText password,
      @NonNull TextView textView10, @NonNull TextView textView9, @NonNull EditText yourEmail) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.password = password;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.yourEmail = yourEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the LinearLayout root for bind rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its search, so a failed lookup exits with id pointing at that
    // view and later views are not searched.
    missingId: {
      id = R.id.create_account;
      TextView createAccount = rootView.findViewById(id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.your_email;
      EditText yourEmail = rootView.findViewById(id);
      if (yourEmail == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, createAccount, forgotPassword, login,
          password, textView10, textView9, yourEmail);
    }
    // For example, if forgot_password is absent, create_account has already been found, the block
    // exits there, and the message ends in id/forgot_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
