/*
 * Gives typed access to the fuel-details layout, whose root is a ScrollView. The inflate overloads
 * build the tree and pass its root to bind. bind resolves every required child by id in a fixed
 * order, stops at the first one not found and reports it by name, and otherwise hands all of them
 * to the private constructor. One field, scrollView, is not a child at all but the root itself, so
 * it and getRoot refer to the same object. Instances only hold these references and do no further
 * work, so callers read or change the views through the public final fields.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FragmentFuelDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView costs;

  @NonNull
  public final TextView fuelType;

  @NonNull
  public final TextView gasstation;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout mapWrapper;

  @NonNull
  public final TextView notes;

  @NonNull
  public final IconView notesButton;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final FrameLayout notesHolder;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView range;

  /**
   * The same object as rootView: bind obtains it by casting the root rather than by an id lookup,
   * so it needs no matching child.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startAt;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView214;

  @NonNull
  public final TextView textView225;

  @NonNull
  public final TextView textView226;

  @NonNull
  public final TextView textView236;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final IconView textView3;

  @NonNull
  public final IconView textView31;

  @NonNull
  public final IconView textView314;

  @NonNull
  public final IconView textView325;

  @NonNull
  public final IconView textView326;

  @NonNull
  public final IconView textView336;

  @NonNull
  public final IconView textView34;

  @NonNull
  public final TextView usage;

  /**
   * Private, and called only from bind, so every instance holds views that have already passed the
   * null checks there. The argument order must match the call at the end of bind exactly; many
   * parameters share the type TextView or IconView, so swapping two of them would still compile
   * but bind the wrong views.
   */
  private FragmentFuelDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView costs,
      @NonNull TextView fuelType, @NonNull TextView gasstation, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout mapWrapper,
      @NonNull TextView notes, @NonNull IconView notesButton, @NonNull EditText notesEdit,
      @NonNull FrameLayout notesHolder, @NonNull TextView quantity, @NonNull TextView range,
      @NonNull ScrollView scrollView, @NonNull TextView startAt, @NonNull TextView textView2,
      @NonNull TextView textView21, @NonNull TextView textView214, @NonNull TextView textView225,
      @NonNull TextView textView226, @NonNull TextView textView236, @NonNull TextView textView24,
      @NonNull IconView textView3, @NonNull IconView textView31, @NonNull IconView textView314,
      @NonNull IconView textView325, @NonNull IconView textView326, @NonNull IconView textView336,
      @NonNull IconView textView34, @NonNull TextView usage) {
    this.rootView = rootView;
    this.costs = costs;
    this.fuelType = fuelType;
    this.gasstation = gasstation;
    this.ll1 = ll1;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.mapWrapper = mapWrapper;
    this.notes = notes;
    this.notesButton = notesButton;
    this.notesEdit = notesEdit;
    this.notesHolder = notesHolder;
    this.quantity = quantity;
    this.range = range;
    this.scrollView = scrollView;
    this.startAt = startAt;
    this.textView2 = textView2;
    this.textView21 = textView21;
    this.textView214 = textView214;
    this.textView225 = textView225;
    this.textView226 = textView226;
    this.textView236 = textView236;
    this.textView24 = textView24;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView314 = textView314;
    this.textView325 = textView325;
    this.textView326 = textView326;
    this.textView336 = textView336;
    this.textView34 = textView34;
    this.usage = usage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element have no container to be built
    // against, and the view is attached nowhere; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the ScrollView root, which bind needs,
    // instead of the parent; a non-null parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_fuel_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the whole subtree under rootView, so views nested inside other
    // containers are found without first looking up those containers. Each step records its id
    // first, so on the first null result the block exits with id naming that view and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.costs;
      TextView costs = rootView.findViewById(id);
      if (costs == null) {
        break missingId;
      }

      id = R.id.fuel_type;
      TextView fuelType = rootView.findViewById(id);
      if (fuelType == null) {
        break missingId;
      }

      id = R.id.gasstation;
      TextView gasstation = rootView.findViewById(id);
      if (gasstation == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.map_wrapper;
      LinearLayout mapWrapper = rootView.findViewById(id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_button;
      IconView notesButton = rootView.findViewById(id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notes_edit;
      EditText notesEdit = rootView.findViewById(id);
      if (notesEdit == null) {
        break missingId;
      }

      id = R.id.notes_holder;
      FrameLayout notesHolder = rootView.findViewById(id);
      if (notesHolder == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = rootView.findViewById(id);
      if (range == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so a root that is not a ScrollView throws
      // ClassCastException here, before start_at and the views after it are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.start_at;
      TextView startAt = rootView.findViewById(id);
      if (startAt == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView214;
      TextView textView214 = rootView.findViewById(id);
      if (textView214 == null) {
        break missingId;
      }

      id = R.id.textView225;
      TextView textView225 = rootView.findViewById(id);
      if (textView225 == null) {
        break missingId;
      }

      id = R.id.textView226;
      TextView textView226 = rootView.findViewById(id);
      if (textView226 == null) {
        break missingId;
      }

      id = R.id.textView236;
      TextView textView236 = rootView.findViewById(id);
      if (textView236 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView3;
      IconView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView31;
      IconView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView314;
      IconView textView314 = rootView.findViewById(id);
      if (textView314 == null) {
        break missingId;
      }

      id = R.id.textView325;
      IconView textView325 = rootView.findViewById(id);
      if (textView325 == null) {
        break missingId;
      }

      id = R.id.textView326;
      IconView textView326 = rootView.findViewById(id);
      if (textView326 == null) {
        break missingId;
      }

      id = R.id.textView336;
      IconView textView336 = rootView.findViewById(id);
      if (textView336 == null) {
        break missingId;
      }

      id = R.id.textView34;
      IconView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.usage;
      TextView usage = rootView.findViewById(id);
      if (usage == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and scrollView receive the
      // same object.
      return new FragmentFuelDetailsBinding((ScrollView) rootView, costs, fuelType, gasstation, ll1,
          ll3, ll4, mapWrapper, notes, notesButton, notesEdit, notesHolder, quantity, range,
          scrollView, startAt, textView2, textView21, textView214, textView225, textView226,
          textView236, textView24, textView3, textView31, textView314, textView325, textView326,
          textView336, textView34, usage);
    }
    // Runs only after a break. For example, a tree lacking usage passes every earlier lookup,
    // fails on the last one, and the message ends in id/usage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
