/*
 * Binds the fragment_parking_details layout, rooted at a ScrollView. It exposes text views such as
 * start_at, stop_at, duration and cost, a notes area with a text view, an edit field and an
 * IconView button, a RadioGroup and three privacy radio buttons, layout containers and several
 * icon views. inflate creates the view tree and passes it to bind. bind checks each id in a fixed
 * order and throws a NullPointerException naming the first one absent, so a returned binding has
 * no null fields and is never changed after construction.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

/**
 * Most fields mirror a layout id in camelCase, such as notes_edit becoming notesEdit; scrollView
 * is the exception, because it is the root rather than a lookup.
 */
public final class FragmentParkingDetailsBinding implements ViewBinding {
  /**
   * Same object as scrollView; both come from the one rootView passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup buttons;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout mapWrapper;

  @NonNull
  public final TextView notes;

  /**
   * IconView is a project type, so the layout must declare this id as that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final IconView notesButton;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final FrameLayout notesHolder;

  @NonNull
  public final RadioButton privacyBusiness;

  @NonNull
  public final RadioButton privacyCommute;

  @NonNull
  public final RadioButton privacyPrivate;

  /**
   * Not found by id: bind assigns the root itself, so the layout needs no matching id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startAt;

  @NonNull
  public final TextView stopAt;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final IconView textView3;

  @NonNull
  public final IconView textView31;

  @NonNull
  public final IconView textView32;

  @NonNull
  public final IconView textView33;

  @NonNull
  public final IconView textView34;

  /**
   * Many parameters share a type, so swapping two TextViews would still compile. Keep the
   * arguments in bind aligned with this parameter order.
   */
  private FragmentParkingDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup buttons, @NonNull TextView cost, @NonNull TextView duration,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout mapWrapper, @NonNull TextView notes, @NonNull IconView notesButton,
      @NonNull EditText notesEdit, @NonNull FrameLayout notesHolder,
      @NonNull RadioButton privacyBusiness, @NonNull RadioButton privacyCommute,
      @NonNull RadioButton privacyPrivate, @NonNull ScrollView scrollView, @NonNull TextView start,
      @NonNull TextView startAt, @NonNull TextView stopAt, @NonNull TextView textView2,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull IconView textView3, @NonNull IconView textView31,
      @NonNull IconView textView32, @NonNull IconView textView33, @NonNull IconView textView34) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cost = cost;
    this.duration = duration;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.mapWrapper = mapWrapper;
    this.notes = notes;
    this.notesButton = notesButton;
    this.notesEdit = notesEdit;
    this.notesHolder = notesHolder;
    this.privacyBusiness = privacyBusiness;
    this.privacyCommute = privacyCommute;
    this.privacyPrivate = privacyPrivate;
    this.scrollView = scrollView;
    this.start = start;
    this.startAt = startAt;
    this.stopAt = stopAt;
    this.textView2 = textView2;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches, so root is the
    // ScrollView itself. Because the root is attached by hand afterwards, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view for the
    // throw below. If buttons and cost are present but duration is missing, the block exits at the
    // third step and the message names duration.
    missingId: {
      id = R.id.buttons;
      RadioGroup buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = rootView.findViewById(id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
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
      // The view must be an EditText; a plain TextView with this id in the layout would fail the
      // cast.
      EditText notesEdit = rootView.findViewById(id);
      if (notesEdit == null) {
        break missingId;
      }

      id = R.id.notes_holder;
      FrameLayout notesHolder = rootView.findViewById(id);
      if (notesHolder == null) {
        break missingId;
      }

      id = R.id.privacy_business;
      RadioButton privacyBusiness = rootView.findViewById(id);
      if (privacyBusiness == null) {
        break missingId;
      }

      id = R.id.privacy_commute;
      RadioButton privacyCommute = rootView.findViewById(id);
      if (privacyCommute == null) {
        break missingId;
      }

      id = R.id.privacy_private;
      RadioButton privacyPrivate = rootView.findViewById(id);
      if (privacyPrivate == null) {
        break missingId;
      }

      // This cast is done mid-sequence. A root that is not a ScrollView throws ClassCastException
      // here, after the privacy buttons are found but before start and the later ids are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_at;
      TextView startAt = rootView.findViewById(id);
      if (startAt == null) {
        break missingId;
      }

      id = R.id.stop_at;
      TextView stopAt = rootView.findViewById(id);
      if (stopAt == null) {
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

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView3;
      // The ids textView3 through textView34 resolve to IconView, not TextView, despite their
      // names. Changing the layout class of any of them breaks this cast.
      IconView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView31;
      IconView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      IconView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      IconView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      IconView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is passed twice in effect, once cast as
      // rootView and once as scrollView.
      return new FragmentParkingDetailsBinding((ScrollView) rootView, buttons, cost, duration, ll1,
          ll2, ll3, mapWrapper, notes, notesButton, notesEdit, notesHolder, privacyBusiness,
          privacyCommute, privacyPrivate, scrollView, start, startAt, stopAt, textView2, textView21,
          textView22, textView23, textView24, textView3, textView31, textView32, textView33,
          textView34);
    }
    // Only the first missing id is reported; once it is restored, the next bind may name another.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
