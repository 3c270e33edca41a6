/*
 * Gives typed access to the include_form_radio card: a label, a required marker and a radio group
 * with radioTrue and radioFalse buttons. inflate builds the tree and passes it to bind, which
 * finds each child by ID in a fixed order and throws for the first one absent.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeFormRadioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton radioFalse;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTrue;

  @NonNull
  public final TextView required;

  private IncludeFormRadioBinding(@NonNull CardView rootView, @NonNull TextView label,
      @NonNull RadioButton radioFalse, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioTrue, @NonNull TextView required) {
    this.rootView = rootView;
    this.label = label;
    this.radioFalse = radioFalse;
    this.radioGroup = radioGroup;
    this.radioTrue = radioTrue;
    this.required = required;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps the returned view the card, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.include_form_radio, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormRadioBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, the exception reports exactly which of the
    // five children was missing; with only radioTrue absent it names radioTrue.
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      // Found by searching from the card root, so the lookup succeeds wherever the button sits in
      // the tree, not only inside radioGroup.
      id = R.id.radioFalse;
      RadioButton radioFalse = rootView.findViewById(R.id.radioFalse);
      if (radioFalse == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioTrue;
      RadioButton radioTrue = rootView.findViewById(R.id.radioTrue);
      if (radioTrue == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = rootView.findViewById(R.id.required);
      if (required == null) {
        break missingId;
      }

      return new IncludeFormRadioBinding((CardView) rootView, label, radioFalse, radioGroup,
          radioTrue, required);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
