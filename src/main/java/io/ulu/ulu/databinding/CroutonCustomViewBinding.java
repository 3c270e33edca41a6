/*
 * Holds typed references to the close icon, two error text views and two plain views, view and
 * view2, of the crouton_custom_view layout, whose root is a LinearLayout. Inflation never lets the
 * inflater attach the view; attaching happens only through an explicit addView. bind checks the
 * five IDs in order and throws on the first that is absent, naming it. The resulting fields are
 * final and fixed for the life of the binding.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class CroutonCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView close;

  @NonNull
  public final TextView errorId;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private CroutonCustomViewBinding(@NonNull LinearLayout rootView, @NonNull IconView close,
      @NonNull TextView errorId, @NonNull TextView errorMessage, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.close = close;
    this.errorId = errorId;
    this.errorMessage = errorMessage;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CroutonCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CroutonCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams here. A true attachToParent requires a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.crouton_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CroutonCustomViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the constructor call, so a binding with a missing child can
    // never be built.
    missingId: {
      id = R.id.close;
      // close is typed as the app's IconView, so the view with this ID must be that class. Any
      // other type fails with a ClassCastException rather than a null.
      IconView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_id;
      TextView errorId = rootView.findViewById(R.id.error_id);
      if (errorId == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // Only reached after all five children resolved. The root is cast to LinearLayout, and a
      // different root type throws a ClassCastException.
      return new CroutonCustomViewBinding((LinearLayout) rootView, close, errorId, errorMessage,
          view, view2);
    }
    // Example: if close, error_id and error_message exist but view does not, id is R.id.view and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
