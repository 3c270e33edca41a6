/*
 * Binds the onboarding_payment_method_fragment layout: a LinearLayout root with one Button for
 * setting up a payment method. inflate creates the tree and bind finds the button inside it. bind
 * throws a NullPointerException naming the button's resource if it is absent, so
 * setupPaymentMethod is never null on a returned holder.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class OnboardingPaymentMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button setupPaymentMethod;

  private OnboardingPaymentMethodFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button setupPaymentMethod) {
    this.rootView = rootView;
    this.setupPaymentMethod = setupPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is manual and throws at addView if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.onboarding_payment_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPaymentMethodFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always means the button is missing, and id holds its ID.
    missingId: {
      id = R.id.setup_payment_method;
      Button setupPaymentMethod = rootView.findViewById(id);
      if (setupPaymentMethod == null) {
        break missingId;
      }

      // The root is cast after the button is found, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new OnboardingPaymentMethodFragmentBinding((LinearLayout) rootView,
          setupPaymentMethod);
    }
    // Resolves the button's ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
