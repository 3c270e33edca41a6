/*
 * Binds the include_form_switch card, exposing a label, a required marker and an on/off switch.
 * inflate builds the tree, and bind resolves the three children by ID, throwing for the first that
 * is not found.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeFormSwitchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView required;

  @NonNull
  public final Switch switchButton;

  private IncludeFormSwitchBinding(@NonNull CardView rootView, @NonNull TextView label,
      @NonNull TextView required, @NonNull Switch switchButton) {
    this.rootView = rootView;
    this.label = label;
    this.required = required;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the flag below decides attachment,
    // so the card, not the parent, comes back.
    View root = inflater.inflate(R.layout.include_form_switch, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label, required, then switch_button, and id always names the one in progress, so
    // if both label and the switch are missing the message names label.
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = rootView.findViewById(R.id.required);
      if (required == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Switch switchButton = rootView.findViewById(R.id.switch_button);
      if (switchButton == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups succeed.
      return new IncludeFormSwitchBinding((CardView) rootView, label, required, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
