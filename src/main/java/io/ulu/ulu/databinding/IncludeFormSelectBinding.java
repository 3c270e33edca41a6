/*
 * Holds the include_form_select card with its label, required marker and dropdown spinner; bind
 * confirms all three exist before building the holder, and both inflate overloads end in bind.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class IncludeFormSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView required;

  @NonNull
  public final Spinner select;

  private IncludeFormSelectBinding(@NonNull CardView rootView, @NonNull TextView label,
      @NonNull TextView required, @NonNull Spinner select) {
    this.rootView = rootView;
    this.label = label;
    this.required = required;
    this.select = select;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the card as the returned view; attachment is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.include_form_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormSelectBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last ID tried, which is the missing one, e.g. R.id.select
    // when the spinner is absent; getResourceName turns it into the readable name used in the
    // message.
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

      id = R.id.select;
      Spinner select = rootView.findViewById(R.id.select);
      if (select == null) {
        break missingId;
      }

      return new IncludeFormSelectBinding((CardView) rootView, label, required, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
