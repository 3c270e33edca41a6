/*
 * Binds the fragment_agenda_permission layout, whose ConstraintLayout root holds a
 * FloatingActionButton and two TextViews. inflate creates the tree and defers to bind. bind
 * resolves the button and text views by ID and fails with the missing view's resource name if any
 * of them is absent.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentAgendaPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAgendaContinueSetup;

  /**
   * Not a child view: bind sets this to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout9;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAgendaExplanation;

  private FragmentAgendaPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAgendaContinueSetup,
      @NonNull ConstraintLayout linearLayout9, @NonNull TextView textView6,
      @NonNull TextView tvAgendaExplanation) {
    this.rootView = rootView;
    this.btnAgendaContinueSetup = btnAgendaContinueSetup;
    this.linearLayout9 = linearLayout9;
    this.textView6 = textView6;
    this.tvAgendaExplanation = tvAgendaExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params only; attaching happens separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agenda_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_agenda_continue_setup;
      FloatingActionButton btnAgendaContinueSetup = rootView.findViewById(id);
      if (btnAgendaContinueSetup == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be missing. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout9 = (ConstraintLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_agenda_explanation;
      TextView tvAgendaExplanation = rootView.findViewById(id);
      if (tvAgendaExplanation == null) {
        break missingId;
      }

      return new FragmentAgendaPermissionBinding((ConstraintLayout) rootView,
          btnAgendaContinueSetup, linearLayout9, textView6, tvAgendaExplanation);
    }
    // id still holds whichever of the three looked-up IDs failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
