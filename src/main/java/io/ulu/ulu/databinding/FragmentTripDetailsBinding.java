/*
 * Gives a fragment typed handles to the views of the trip details layout, whose root is a
 * ScrollView. The inflate overloads build the view tree from R.layout.fragment_trip_details and
 * hand its root to bind. bind looks each required view up by id in a fixed order, then either
 * passes them all to the private constructor or throws, naming the first id it could not find.
 * Because bind is the only caller of the constructor, a binding that is returned has no null
 * field, and getRoot gives the caller the root to display.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.CustomGauge;
import io.ulu.ulu.views.IconView;

/**
 * All fields are final and set once in the constructor, so they cannot be repointed; binding a new
 * inflation of the layout means calling inflate or bind again for a new instance.
 */
public final class FragmentTripDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView avgSpeed;

  /**
   * A ConstraintLayout Group is not a container: it holds a list of referenced view ids, and
   * changing its visibility changes theirs. Hiding it therefore hides views placed elsewhere in
   * the layout; the same holds for gauges, ll1 to ll4 and notesHolder.
   */
  @NonNull
  public final Group buttons;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView driverScore;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CustomGauge gauge1;

  @NonNull
  public final Group gauges;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final Group ll1;

  @NonNull
  public final Group ll2;

  @NonNull
  public final Group ll3;

  @NonNull
  public final Group ll4;

  @NonNull
  public final LinearLayout mapWrapper;

  @NonNull
  public final TextView maxSpeed;

  /**
   * A Guideline draws nothing and only serves as an anchor for constraints; moving it shifts the
   * views constrained to it.
   */
  @NonNull
  public final Guideline middle;

  @NonNull
  public final TextView notes;

  @NonNull
  public final IconView notesButton;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final Group notesHolder;

  @NonNull
  public final ConstraintLayout passengers;

  @NonNull
  public final Button passengersAdd;

  @NonNull
  public final IconView passengersIcon;

  @NonNull
  public final RecyclerView passengersList;

  @NonNull
  public final TextView passengersTitle;

  @NonNull
  public final RadioButton privacyBusiness;

  @NonNull
  public final RadioButton privacyCommute;

  @NonNull
  public final RadioButton privacyPrivate;

  @NonNull
  public final RecyclerView scoresList;

  /**
   * Not found by id: bind assigns the layout root here, so for any instance this is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startAt;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView stopAt;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView214;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView225;

  @NonNull
  public final TextView textView23;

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
  public final IconView textView32;

  @NonNull
  public final IconView textView325;

  @NonNull
  public final IconView textView33;

  @NonNull
  public final IconView textView336;

  @NonNull
  public final IconView textView34;

  /**
   * Many neighbouring parameters share a type (TextView, IconView, Group). Two arguments swapped
   * in the call in bind would still compile and quietly attach a field to the wrong view, so the
   * order here and there must match.
   */
  private FragmentTripDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView avgSpeed,
      @NonNull Group buttons, @NonNull TextView distance, @NonNull TextView driverScore,
      @NonNull TextView duration, @NonNull CustomGauge gauge1, @NonNull Group gauges,
      @NonNull ConstraintLayout linearLayout7, @NonNull Group ll1, @NonNull Group ll2,
      @NonNull Group ll3, @NonNull Group ll4, @NonNull LinearLayout mapWrapper,
      @NonNull TextView maxSpeed, @NonNull Guideline middle, @NonNull TextView notes,
      @NonNull IconView notesButton, @NonNull EditText notesEdit, @NonNull Group notesHolder,
      @NonNull ConstraintLayout passengers, @NonNull Button passengersAdd,
      @NonNull IconView passengersIcon, @NonNull RecyclerView passengersList,
      @NonNull TextView passengersTitle, @NonNull RadioButton privacyBusiness,
      @NonNull RadioButton privacyCommute, @NonNull RadioButton privacyPrivate,
      @NonNull RecyclerView scoresList, @NonNull ScrollView scrollView, @NonNull TextView start,
      @NonNull TextView startAt, @NonNull TextView stop, @NonNull TextView stopAt,
      @NonNull TextView textView2, @NonNull TextView textView21, @NonNull TextView textView214,
      @NonNull TextView textView22, @NonNull TextView textView225, @NonNull TextView textView23,
      @NonNull TextView textView236, @NonNull TextView textView24, @NonNull IconView textView3,
      @NonNull IconView textView31, @NonNull IconView textView314, @NonNull IconView textView32,
      @NonNull IconView textView325, @NonNull IconView textView33, @NonNull IconView textView336,
      @NonNull IconView textView34) {
    // Assignments only; no view is checked here, so the non-null guarantee of the fields rests
    // entirely on the checks in bind.
    this.rootView = rootView;
    this.avgSpeed = avgSpeed;
    this.buttons = buttons;
    this.distance = distance;
    this.driverScore = driverScore;
    this.duration = duration;
    this.gauge1 = gauge1;
    this.gauges = gauges;
    this.linearLayout7 = linearLayout7;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.mapWrapper = mapWrapper;
    this.maxSpeed = maxSpeed;
    this.middle = middle;
    this.notes = notes;
    this.notesButton = notesButton;
    this.notesEdit = notesEdit;
    this.notesHolder = notesHolder;
    this.passengers = passengers;
    this.passengersAdd = passengersAdd;
    this.passengersIcon = passengersIcon;
    this.passengersList = passengersList;
    this.passengersTitle = passengersTitle;
    this.privacyBusiness = privacyBusiness;
    this.privacyCommute = privacyCommute;
    this.privacyPrivate = privacyPrivate;
    this.scoresList = scoresList;
    this.scrollView = scrollView;
    this.start = start;
    this.startAt = startAt;
    this.stop = stop;
    this.stopAt = stopAt;
    this.textView2 = textView2;
    this.textView21 = textView21;
    this.textView214 = textView214;
    this.textView22 = textView22;
    this.textView225 = textView225;
    this.textView23 = textView23;
    this.textView236 = textView236;
    this.textView24 = textView24;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView314 = textView314;
    this.textView32 = textView32;
    this.textView325 = textView325;
    this.textView33 = textView33;
    this.textView336 = textView336;
    this.textView34 = textView34;
  }

  /**
   * Returns the layout root, the same ScrollView that is also held in scrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup from which to build LayoutParams for the
   * root. Its layout_ attributes are therefore not applied until the caller adds it to a parent
   * with params of its own.
   */
  @NonNull
  public static FragmentTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. attachToRoot
    // stays false because with true inflate would return the parent, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_trip_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root itself, never the parent, so its root cast and id lookups see
    // this layout alone.
    return bind(root);
  }

  @NonNull
  public static FragmentTripDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skipping the return, and falls through to the throw
    // below with id still holding the lookup that failed.
    missingId: {
      id = R.id.avg_speed;
      // findViewById is generic, so this assignment casts to the declared type; a view of another
      // class under this id throws ClassCastException rather than the missing-view exception. The
      // search starts at rootView and covers its descendants.
      TextView avgSpeed = rootView.findViewById(id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.buttons;
      Group buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.driver_score;
      TextView driverScore = rootView.findViewById(id);
      if (driverScore == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.gauge1;
      CustomGauge gauge1 = rootView.findViewById(id);
      if (gauge1 == null) {
        break missingId;
      }

      id = R.id.gauges;
      Group gauges = rootView.findViewById(id);
      if (gauges == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll1;
      Group ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      Group ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      Group ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      Group ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.map_wrapper;
      LinearLayout mapWrapper = rootView.findViewById(id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.max_speed;
      TextView maxSpeed = rootView.findViewById(id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = rootView.findViewById(id);
      if (middle == null) {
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
      Group notesHolder = rootView.findViewById(id);
      if (notesHolder == null) {
        break missingId;
      }

      id = R.id.passengers;
      ConstraintLayout passengers = rootView.findViewById(id);
      if (passengers == null) {
        break missingId;
      }

      id = R.id.passengersAdd;
      Button passengersAdd = rootView.findViewById(id);
      if (passengersAdd == null) {
        break missingId;
      }

      id = R.id.passengersIcon;
      IconView passengersIcon = rootView.findViewById(id);
      if (passengersIcon == null) {
        break missingId;
      }

      id = R.id.passengersList;
      RecyclerView passengersList = rootView.findViewById(id);
      if (passengersList == null) {
        break missingId;
      }

      id = R.id.passengersTitle;
      TextView passengersTitle = rootView.findViewById(id);
      if (passengersTitle == null) {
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

      id = R.id.scores_list;
      RecyclerView scoresList = rootView.findViewById(id);
      if (scoresList == null) {
        break missingId;
      }

      // The root is cast, not searched for, and id is not updated. A layout whose root is not a
      // ScrollView therefore fails here with ClassCastException instead of a named missing-view
      // error.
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

      id = R.id.stop;
      TextView stop = rootView.findViewById(id);
      if (stop == null) {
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

      id = R.id.textView214;
      TextView textView214 = rootView.findViewById(id);
      if (textView214 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView225;
      TextView textView225 = rootView.findViewById(id);
      if (textView225 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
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
      // From here through textView34 the declared type is IconView even though the ids share a
      // prefix with the TextView lookups above. Changing the layout element's class or this type
      // alone makes the implicit cast fail.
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

      id = R.id.textView32;
      IconView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView325;
      IconView textView325 = rootView.findViewById(id);
      if (textView325 == null) {
        break missingId;
      }

      id = R.id.textView33;
      IconView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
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

      // Reaching this line means every lookup above returned non-null, which is what makes the
      // @NonNull fields hold. The root is passed twice, once as rootView and once as scrollView.
      return new FragmentTripDetailsBinding((ScrollView) rootView, avgSpeed, buttons, distance,
          driverScore, duration, gauge1, gauges, linearLayout7, ll1, ll2, ll3, ll4, mapWrapper,
          maxSpeed, middle, notes, notesButton, notesEdit, notesHolder, passengers, passengersAdd,
          passengersIcon, passengersList, passengersTitle, privacyBusiness, privacyCommute,
          privacyPrivate, scoresList, scrollView, start, startAt, stop, stopAt, textView2,
          textView21, textView214, textView22, textView225, textView23, textView236, textView24,
          textView3, textView31, textView314, textView32, textView325, textView33, textView336,
          textView34);
    }
    // getResourceName turns the failing id into its package:type/entry form. For example, if
    // avg_speed through scores_list are found but start is absent, the message ends in id/start.
    // Only the first missing view in lookup order is reported; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers of bind and inflate never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
