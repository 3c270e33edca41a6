/*
 * Binds the views of the fragment_trip_details_bck layout to public final fields, so callers read
 * each child without looking it up themselves. Both inflate overloads end in bind, and bind can
 * also be called on a root inflated elsewhere. bind treats the root as a ScrollView and looks up
 * every other child by id in one fixed order; the first lookup that returns null stops the
 * sequence and throws a NullPointerException naming that id. Only when every lookup succeeds does
 * it pass all the views, by position, to the private constructor, so a returned binding holds no
 * null field.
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
import io.ulu.ulu.views.CustomGauge;
import io.ulu.ulu.views.IconView;

public final class FragmentTripDetailsBckBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ScrollView. getRoot returns it, and the
   * scrollView field points at this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accelerationDescription;

  @NonNull
  public final TextView accelerationLevel;

  @NonNull
  public final LinearLayout accelerationRow;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView brakingDescription;

  @NonNull
  public final TextView brakingLevel;

  @NonNull
  public final LinearLayout brakingRow;

  /**
   * The group is found by its own id like every other child. The three privacy radio buttons are
   * looked up separately from the root rather than read out of this group.
   */
  @NonNull
  public final RadioGroup buttons;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView driverScore;

  @NonNull
  public final TextView duration;

  /**
   * The field is typed CustomGauge, so the view at this id must be that class or a subclass.
   * Otherwise the typed lookup in bind fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final CustomGauge gauge1;

  @NonNull
  public final LinearLayout gauges;

  @NonNull
  public final TextView idleDescription;

  @NonNull
  public final TextView idleLevel;

  @NonNull
  public final LinearLayout idleRow;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout mapWrapper;

  @NonNull
  public final TextView maxSpeed;

  @NonNull
  public final TextView notes;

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
   * This field is not looked up by id: bind sets it to the root itself. It therefore always equals
   * rootView and can never be reported as missing.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView speedingDescription;

  @NonNull
  public final TextView speedingLevel;

  @NonNull
  public final LinearLayout speedingRow;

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
  public final TextView textView241;

  @NonNull
  public final TextView textView2411;

  @NonNull
  public final TextView textView2412;

  @NonNull
  public final TextView textView2413;

  /**
   * This field and the others through textView34 are typed IconView. The layout must place
   * IconView instances at these ids, or the typed lookups in bind throw ClassCastException.
   */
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
   * Only bind calls this constructor. Arguments are matched by position, and most share the
   * TextView, LinearLayout or IconView type, so swapping two of them at the call site compiles
   * cleanly yet puts views in the wrong fields.
   */
  private FragmentTripDetailsBckBinding(@NonNull ScrollView rootView,
      @NonNull TextView accelerationDescription, @NonNull TextView accelerationLevel,
      @NonNull LinearLayout accelerationRow, @NonNull TextView avgSpeed,
      @NonNull TextView brakingDescription, @NonNull TextView brakingLevel,
      @NonNull LinearLayout brakingRow, @NonNull RadioGroup buttons, @NonNull TextView distance,
      @NonNull TextView driverScore, @NonNull TextView duration, @NonNull CustomGauge gauge1,
      @NonNull LinearLayout gauges, @NonNull TextView idleDescription,
      @NonNull TextView idleLevel, @NonNull LinearLayout idleRow, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout mapWrapper, @NonNull TextView maxSpeed,
      @NonNull TextView notes, @NonNull IconView notesButton, @NonNull EditText notesEdit,
      @NonNull FrameLayout notesHolder, @NonNull RadioButton privacyBusiness,
      @NonNull RadioButton privacyCommute, @NonNull RadioButton privacyPrivate,
      @NonNull ScrollView scrollView, @NonNull TextView speedingDescription,
      @NonNull TextView speedingLevel, @NonNull LinearLayout speedingRow, @NonNull TextView start,
      @NonNull TextView startAt, @NonNull TextView stop, @NonNull TextView stopAt,
      @NonNull TextView textView2, @NonNull TextView textView21, @NonNull TextView textView214,
      @NonNull TextView textView22, @NonNull TextView textView225, @NonNull TextView textView23,
      @NonNull TextView textView236, @NonNull TextView textView24, @NonNull TextView textView241,
      @NonNull TextView textView2411, @NonNull TextView textView2412,
      @NonNull TextView textView2413, @NonNull IconView textView3, @NonNull IconView textView31,
      @NonNull IconView textView314, @NonNull IconView textView32, @NonNull IconView textView325,
      @NonNull IconView textView33, @NonNull IconView textView336, @NonNull IconView textView34) {
    this.rootView = rootView;
    this.accelerationDescription = accelerationDescription;
    this.accelerationLevel = accelerationLevel;
    this.accelerationRow = accelerationRow;
    this.avgSpeed = avgSpeed;
    this.brakingDescription = brakingDescription;
    this.brakingLevel = brakingLevel;
    this.brakingRow = brakingRow;
    this.buttons = buttons;
    this.distance = distance;
    this.driverScore = driverScore;
    this.duration = duration;
    this.gauge1 = gauge1;
    this.gauges = gauges;
    this.idleDescription = idleDescription;
    this.idleLevel = idleLevel;
    this.idleRow = idleRow;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.mapWrapper = mapWrapper;
    this.maxSpeed = maxSpeed;
    this.notes = notes;
    this.notesButton = notesButton;
    this.notesEdit = notesEdit;
    this.notesHolder = notesHolder;
    this.privacyBusiness = privacyBusiness;
    this.privacyCommute = privacyCommute;
    this.privacyPrivate = privacyPrivate;
    this.scrollView = scrollView;
    this.speedingDescription = speedingDescription;
    this.speedingLevel = speedingLevel;
    this.speedingRow = speedingRow;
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
    this.textView241 = textView241;
    this.textView2411 = textView2411;
    this.textView2412 = textView2412;
    this.textView2413 = textView2413;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView314 = textView314;
    this.textView32 = textView32;
    this.textView325 = textView325;
    this.textView33 = textView33;
    this.textView336 = textView336;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the same instance as scrollView. Attaching it is left to the
    // caller unless inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static FragmentTripDetailsBckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent's LayoutParams are
    // dropped, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDetailsBckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build LayoutParams from the
    // parent, while attaching happens only in the next step. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_trip_details_bck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated root goes through the same checks as a caller-supplied one, so a layout
    // missing any required id fails here too.
    return bind(root);
  }

  @NonNull
  public static FragmentTripDetailsBckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as an early exit. Each failed lookup breaks out of it, skipping the
    // constructor call and landing on the error path below, while id still holds the id that was
    // just tried.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and when several ids are
      // missing, only the first in this order is reported. For example, with both notes_edit and
      // textView34 absent, the run stops at notes_edit and the message names it.
      id = R.id.acceleration_description;
      // findViewById searches the root and all its descendants. Assigning the result to a typed
      // local casts it, so a view of another class at this id throws ClassCastException instead of
      // taking the missing-view branch.
      TextView accelerationDescription = rootView.findViewById(id);
      if (accelerationDescription == null) {
        break missingId;
      }

      id = R.id.acceleration_level;
      TextView accelerationLevel = rootView.findViewById(id);
      if (accelerationLevel == null) {
        break missingId;
      }

      id = R.id.acceleration_row;
      LinearLayout accelerationRow = rootView.findViewById(id);
      if (accelerationRow == null) {
        break missingId;
      }

      id = R.id.avg_speed;
      TextView avgSpeed = rootView.findViewById(id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.braking_description;
      TextView brakingDescription = rootView.findViewById(id);
      if (brakingDescription == null) {
        break missingId;
      }

      id = R.id.braking_level;
      TextView brakingLevel = rootView.findViewById(id);
      if (brakingLevel == null) {
        break missingId;
      }

      id = R.id.braking_row;
      LinearLayout brakingRow = rootView.findViewById(id);
      if (brakingRow == null) {
        break missingId;
      }

      id = R.id.buttons;
      RadioGroup buttons = rootView.findViewById(id);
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
      LinearLayout gauges = rootView.findViewById(id);
      if (gauges == null) {
        break missingId;
      }

      id = R.id.idle_description;
      TextView idleDescription = rootView.findViewById(id);
      if (idleDescription == null) {
        break missingId;
      }

      id = R.id.idle_level;
      TextView idleLevel = rootView.findViewById(id);
      if (idleLevel == null) {
        break missingId;
      }

      id = R.id.idle_row;
      LinearLayout idleRow = rootView.findViewById(id);
      if (idleRow == null) {
        break missingId;
      }

      // ll1 to ll5 are looked up one by one like every other child. If the layout repeats an id,
      // findViewById returns only the first match in its traversal, so each field gets at most one
      // view.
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

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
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

      id = R.id.notes;
      TextView notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }

      // notesButton is looked up as IconView, notes as TextView and notesEdit as EditText. Each
      // local's declared type must agree with the view the layout places at that id.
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

      // Each of the three privacy buttons is required on its own. A layout that drops one option
      // fails the whole bind, even though the RadioGroup itself was found.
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

      // The root is cast here, midway through the lookups, with no id check. A root that is not a
      // ScrollView throws ClassCastException at this line, before any of the later ids are tried.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.speeding_description;
      TextView speedingDescription = rootView.findViewById(id);
      if (speedingDescription == null) {
        break missingId;
      }

      id = R.id.speeding_level;
      TextView speedingLevel = rootView.findViewById(id);
      if (speedingLevel == null) {
        break missingId;
      }

      id = R.id.speeding_row;
      LinearLayout speedingRow = rootView.findViewById(id);
      if (speedingRow == null) {
        break missingId;
      }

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

      // The textView ids are checked in this listed order, not in numeric order. textView214 comes
      // before textView22, so with both missing the message names textView214.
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

      id = R.id.textView241;
      TextView textView241 = rootView.findViewById(id);
      if (textView241 == null) {
        break missingId;
      }

      id = R.id.textView2411;
      TextView textView2411 = rootView.findViewById(id);
      if (textView2411 == null) {
        break missingId;
      }

      id = R.id.textView2412;
      TextView textView2412 = rootView.findViewById(id);
      if (textView2412 == null) {
        break missingId;
      }

      id = R.id.textView2413;
      TextView textView2413 = rootView.findViewById(id);
      if (textView2413 == null) {
        break missingId;
      }

      // From this lookup to the last one, a TextView at any of these ids fails the cast, even
      // though the ids share the textView prefix with the TextView lookups above.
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

      // This is the last lookup. Once it passes, no null can reach the constructor, so the
      // @NonNull on every field holds for any returned binding.
      id = R.id.textView34;
      IconView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      // rootView is cast to ScrollView again, and scrollView, which is already the cast root, is
      // passed as well, so the root fills both the first argument and the scrollView argument.
      return new FragmentTripDetailsBckBinding((ScrollView) rootView, accelerationDescription,
          accelerationLevel, accelerationRow, avgSpeed, brakingDescription, brakingLevel,
          brakingRow, buttons, distance, driverScore, duration, gauge1, gauges, idleDescription,
          idleLevel, idleRow, ll1, ll2, ll3, ll4, ll5, mapWrapper, maxSpeed, notes, notesButton,
          notesEdit, notesHolder, privacyBusiness, privacyCommute, privacyPrivate, scrollView,
          speedingDescription, speedingLevel, speedingRow, start, startAt, stop, stopAt, textView2,
          textView21, textView214, textView22, textView225, textView23, textView236, textView24,
          textView241, textView2411, textView2412, textView2413, textView3, textView31, textView314,
          textView32, textView325, textView33, textView336, textView34);
    }
    // This is reached only after a break. getResourceName turns the numeric id into its
    // package:id/name form, so a missing stop_at yields a message ending in id/stop_at.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means callers of bind and inflate need no try block. A
    // missing view shows up as a runtime failure at binding time rather than as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
