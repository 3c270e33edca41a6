/*
 * Inflates row_agenda_save_settings and keeps its ImageView, its TextView and its root
 * ConstraintLayout, which is also exposed as linearLayout8. Both inflate overloads delegate to
 * bind. bind checks the two children in order and throws with the name of the first one missing,
 * so a returned binding has all four references set.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class RowAgendaSaveSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewRowAgendaSaveSettings;

  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final TextView txtViewRowAgendaSaveSettings;

  private RowAgendaSaveSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewRowAgendaSaveSettings, @NonNull ConstraintLayout linearLayout8,
      @NonNull TextView txtViewRowAgendaSaveSettings) {
    this.rootView = rootView;
    this.imgViewRowAgendaSaveSettings = imgViewRowAgendaSaveSettings;
    // linearLayout8 refers to the same object as rootView, so it and getRoot() return the same
    // ConstraintLayout.
    this.linearLayout8 = linearLayout8;
    this.txtViewRowAgendaSaveSettings = txtViewRowAgendaSaveSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgendaSaveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgendaSaveSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its LayoutParams during inflation, and attaching happens only through
    // addView below. Asking to attach with a null parent is outside the contract.
    View root = inflater.inflate(R.layout.row_agenda_save_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgendaSaveSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgView_row_agenda_save_settings;
      ImageView imgViewRowAgendaSaveSettings = rootView.findViewById(id);
      if (imgViewRowAgendaSaveSettings == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing image is therefore reported first, while
      // a wrong root type throws ClassCastException before the text view is checked.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      id = R.id.txtView_row_agenda_save_settings;
      TextView txtViewRowAgendaSaveSettings = rootView.findViewById(id);
      if (txtViewRowAgendaSaveSettings == null) {
        break missingId;
      }

      return new RowAgendaSaveSettingsBinding((ConstraintLayout) rootView,
          imgViewRowAgendaSaveSettings, linearLayout8, txtViewRowAgendaSaveSettings);
    }
    // When the image is present but txtView_row_agenda_save_settings is not, id holds the text
    // view's ID, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
