/*
 * Gives typed, direct access to the views of the fragment_setup_payment_method layout. An inflate
 * method builds the layout and hands its root to bind. bind looks up nine required children by id
 * in a fixed order and throws on the first one absent; otherwise it passes all of them to the
 * private constructor. The resulting object never changes. getRoot returns the top-level
 * ConstraintLayout for the caller to attach or display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentSetupPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout businessEnabled;

  @NonNull
  public final LinearLayout businessEnabledText;

  @NonNull
  public final FloatingActionButton confirmIncasso;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView privateBenefits;

  @NonNull
  public final TextView privateParkingText;

  @NonNull
  public final Button remove;

  @NonNull
  public final LinearLayout setupProcessing;

  @NonNull
  public final LinearLayout setupSuccessful;

  /**
   * Private, so every instance comes from bind, after each view has passed its null check.
   */
  private FragmentSetupPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout businessEnabled, @NonNull LinearLayout businessEnabledText,
      @NonNull FloatingActionButton confirmIncasso, @NonNull Guideline guide,
      @NonNull TextView privateBenefits, @NonNull TextView privateParkingText, @NonNull Button remove,
      @NonNull LinearLayout setupProcessing, @NonNull LinearLayout setupSuccessful) {
    this.rootView = rootView;
    this.businessEnabled = businessEnabled;
    this.businessEnabledText = businessEnabledText;
    this.confirmIncasso = confirmIncasso;
    this.guide = guide;
    this.privateBenefits = privateBenefits;
    this.privateParkingText = privateParkingText;
    this.remove = remove;
    this.setupProcessing = setupProcessing;
    this.setupSuccessful = setupSuccessful;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, and the view is attached here instead. Passing a parent
   * still gives the root the parent's layout parameters. attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static FragmentSetupPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not a bound child. It is cast to ConstraintLayout only after all nine lookups
   * succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static FragmentSetupPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so a break leaves it naming the view that failed.
    // Example: if remove is missing, the first six lookups succeed, id holds the remove constant,
    // and the setup_processing and setup_successful lookups are skipped.
    missingId: {
      id = R.id.business_enabled;
      LinearLayout businessEnabled = rootView.findViewById(R.id.business_enabled);
      if (businessEnabled == null) {
        break missingId;
      }

      id = R.id.business_enabled_text;
      LinearLayout businessEnabledText = rootView.findViewById(R.id.business_enabled_text);
      if (businessEnabledText == null) {
        break missingId;
      }

      id = R.id.confirm_incasso;
      FloatingActionButton confirmIncasso = rootView.findViewById(R.id.confirm_incasso);
      if (confirmIncasso == null) {
        break missingId;
      }

      id = R.id.guide;
      // A Guideline sits in the view tree like other children, so it is found and null-checked the
      // same way.
      Guideline guide = rootView.findViewById(R.id.guide);
      if (guide == null) {
        break missingId;
      }

      id = R.id.private_benefits;
      TextView privateBenefits = rootView.findViewById(R.id.private_benefits);
      if (privateBenefits == null) {
        break missingId;
      }

      id = R.id.private_parking_text;
      TextView privateParkingText = rootView.findViewById(R.id.private_parking_text);
      if (privateParkingText == null) {
        break missingId;
      }

      id = R.id.remove;
      Button remove = rootView.findViewById(R.id.remove);
      if (remove == null) {
        break missingId;
      }

      id = R.id.setup_processing;
      LinearLayout setupProcessing = rootView.findViewById(R.id.setup_processing);
      if (setupProcessing == null) {
        break missingId;
      }

      id = R.id.setup_successful;
      LinearLayout setupSuccessful = rootView.findViewById(R.id.setup_successful);
      if (setupSuccessful == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentSetupPaymentMethodBinding((ConstraintLayout) rootView, businessEnabled,
          businessEnabledText, confirmIncasso, guide, privateBenefits, privateParkingText, remove,
          setupProcessing, setupSuccessful);
    }
    // Only reached by a break. Converts the stored id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
