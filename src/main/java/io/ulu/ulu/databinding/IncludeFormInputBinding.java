/*
 * Wraps the include_form_input card, exposing its text entry, label and required marker; bind
 * checks that all three children exist, and inflate delegates to it after building the tree.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeFormInputBinding implements ViewBinding {
  /**
   * The card that is the layout's root; bind casts the given view to CardView, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView required;

  private IncludeFormInputBinding(@NonNull CardView rootView, @NonNull EditText input,
      @NonNull TextView label, @NonNull TextView required) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
    this.required = required;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, if asked for, happens on the
    // next lines so the method still returns this card.
    View root = inflater.inflate(R.layout.include_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormInputBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if input is found but label is not, the break leaves id at
    // R.id.label and the thrown message names label.
    missingId: {
      id = R.id.input;
      EditText input = rootView.findViewById(R.id.input);
      if (input == null) {
        break missingId;
      }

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

      return new IncludeFormInputBinding((CardView) rootView, input, label, required);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
