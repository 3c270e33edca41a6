/*
 * Binds the views of the include_navigate_to layout to typed, final fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up each required child by ID, and the private constructor only stores what
 * bind found. Once built, a binding never changes; its fields stay tied to the single view tree
 * passed to bind. The layout root must be a ConstraintLayout, since bind casts it.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class IncludeNavigateToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout data2;

  @NonNull
  public final ConstraintLayout ll4;

  @NonNull
  public final ImageButton navigateButton;

  @NonNull
  public final TextView navigateToAddress;

  @NonNull
  public final TextView navigateToDistance;

  @NonNull
  public final TextView navigateToDuration;

  /**
   * Not found by an ID lookup: bind assigns the layout root itself here, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout navigateToWrapper;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final IconView textView325;

  @NonNull
  public final IconView textView336;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so instances come only from bind, after every view argument has been checked
   * non-null.
   */
  private IncludeNavigateToBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout data2,
      @NonNull ConstraintLayout ll4, @NonNull ImageButton navigateButton,
      @NonNull TextView navigateToAddress, @NonNull TextView navigateToDistance,
      @NonNull TextView navigateToDuration, @NonNull ConstraintLayout navigateToWrapper,
      @NonNull RecyclerView rv2, @NonNull TextView textView18, @NonNull IconView textView325,
      @NonNull IconView textView336, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.data2 = data2;
    this.ll4 = ll4;
    this.navigateButton = navigateButton;
    this.navigateToAddress = navigateToAddress;
    this.navigateToDistance = navigateToDistance;
    this.navigateToDuration = navigateToDuration;
    this.navigateToWrapper = navigateToWrapper;
    this.rv2 = rv2;
    this.textView18 = textView18;
    this.textView325 = textView325;
    this.textView336 = textView336;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigateToBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigateToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, because an attaching
    // inflate returns the parent instead of the layout root; the parent still supplies layout
    // parameters, and adding happens below.
    View root = inflater.inflate(R.layout.include_navigate_to, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigateToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, and a failed check breaks out of this labeled block
    // so the code after it knows which view was absent. Lookups run in a fixed order and stop at
    // the first miss, so only that view is reported; e.g. with navigate_to_address and rv2 both
    // absent, id holds R.id.navigate_to_address.
    missingId: {
      id = R.id.data2;
      LinearLayout data2 = rootView.findViewById(R.id.data2);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.ll4;
      ConstraintLayout ll4 = rootView.findViewById(R.id.ll4);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.navigate_button;
      ImageButton navigateButton = rootView.findViewById(R.id.navigate_button);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.navigate_to_address;
      TextView navigateToAddress = rootView.findViewById(R.id.navigate_to_address);
      if (navigateToAddress == null) {
        break missingId;
      }

      id = R.id.navigate_to_distance;
      TextView navigateToDistance = rootView.findViewById(R.id.navigate_to_distance);
      if (navigateToDistance == null) {
        break missingId;
      }

      id = R.id.navigate_to_duration;
      TextView navigateToDuration = rootView.findViewById(R.id.navigate_to_duration);
      if (navigateToDuration == null) {
        break missingId;
      }

      // The root view itself, so no lookup or null check is needed; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout navigateToWrapper = (ConstraintLayout) rootView;

      id = R.id.rv2;
      RecyclerView rv2 = rootView.findViewById(R.id.rv2);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(R.id.textView18);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView325;
      IconView textView325 = rootView.findViewById(R.id.textView325);
      if (textView325 == null) {
        break missingId;
      }

      id = R.id.textView336;
      IconView textView336 = rootView.findViewById(R.id.textView336);
      if (textView336 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new IncludeNavigateToBinding((ConstraintLayout) rootView, data2, ll4, navigateButton,
          navigateToAddress, navigateToDistance, navigateToDuration, navigateToWrapper, rv2,
          textView18, textView325, textView336, textView8);
    }
    // Turns the numeric ID left in id into its resource name so the message names the missing
    // view; a mismatched layout fails here at bind time rather than later through a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
