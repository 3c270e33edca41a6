/*
 * Holds typed references to the views of the fragment_agenda layout: a LinearLayout root, two
 * ImageButtons, one ListView and fifteen TextViews, seven named with DayName and eight with
 * tvAgenda. Callers use one of the inflate methods, or call bind on a tree that is already
 * inflated; both end in bind. bind resolves all eighteen child views by ID and only then calls the
 * private constructor. The fields are final and set once, so a binding always refers to the tree
 * it was built from, and a newly inflated tree needs a new binding.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentAgendaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which returns it as a
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fridayDayName;

  @NonNull
  public final ImageButton imgBtnAgendaNextWeek;

  @NonNull
  public final ImageButton imgBtnAgendaPreviousWeek;

  @NonNull
  public final ListView listViewAgenda;

  @NonNull
  public final TextView mondayDayName;

  @NonNull
  public final TextView satudayDayName;

  @NonNull
  public final TextView sundayDayName;

  @NonNull
  public final TextView thursdayDayName;

  @NonNull
  public final TextView tuesdayDayName;

  @NonNull
  public final TextView tvAgendaFriday;

  @NonNull
  public final TextView tvAgendaMonday;

  @NonNull
  public final TextView tvAgendaSaturday;

  @NonNull
  public final TextView tvAgendaSelectedDate;

  @NonNull
  public final TextView tvAgendaSunday;

  @NonNull
  public final TextView tvAgendaThursday;

  @NonNull
  public final TextView tvAgendaTuesday;

  @NonNull
  public final TextView tvAgendaWednesday;

  @NonNull
  public final TextView wednesdayDayName;

  /**
   * Private, so instances only come from bind, which has already checked each argument; the
   * constructor itself only stores references and checks nothing.
   */
  private FragmentAgendaBinding(@NonNull LinearLayout rootView, @NonNull TextView fridayDayName,
      @NonNull ImageButton imgBtnAgendaNextWeek, @NonNull ImageButton imgBtnAgendaPreviousWeek,
      @NonNull ListView listViewAgenda, @NonNull TextView mondayDayName,
      @NonNull TextView satudayDayName, @NonNull TextView sundayDayName,
      @NonNull TextView thursdayDayName, @NonNull TextView tuesdayDayName,
      @NonNull TextView tvAgendaFriday, @NonNull TextView tvAgendaMonday,
      @NonNull TextView tvAgendaSaturday, @NonNull TextView tvAgendaSelectedDate,
      @NonNull TextView tvAgendaSunday, @NonNull TextView tvAgendaThursday,
      @NonNull TextView tvAgendaTuesday, @NonNull TextView tvAgendaWednesday,
      @NonNull TextView wednesdayDayName) {
    this.rootView = rootView;
    this.fridayDayName = fridayDayName;
    this.imgBtnAgendaNextWeek = imgBtnAgendaNextWeek;
    this.imgBtnAgendaPreviousWeek = imgBtnAgendaPreviousWeek;
    this.listViewAgenda = listViewAgenda;
    this.mondayDayName = mondayDayName;
    this.satudayDayName = satudayDayName;
    this.sundayDayName = sundayDayName;
    this.thursdayDayName = thursdayDayName;
    this.tuesdayDayName = tuesdayDayName;
    this.tvAgendaFriday = tvAgendaFriday;
    this.tvAgendaMonday = tvAgendaMonday;
    this.tvAgendaSaturday = tvAgendaSaturday;
    this.tvAgendaSelectedDate = tvAgendaSelectedDate;
    this.tvAgendaSunday = tvAgendaSunday;
    this.tvAgendaThursday = tvAgendaThursday;
    this.tvAgendaTuesday = tvAgendaTuesday;
    this.tvAgendaWednesday = tvAgendaWednesday;
    this.wednesdayDayName = wednesdayDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root are not turned into layout params;
   * use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the next step, so the same tree is bound whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_agenda, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for eighteen separate throws: any lookup that returns null
    // breaks out to the shared error path below, with its ID still held in id.
    missingId: {
      // Lookups run in this fixed order. If friday_day_name and wednesday_day_name are both
      // missing, the message names friday_day_name because it is checked first.
      id = R.id.friday_day_name;
      TextView fridayDayName = rootView.findViewById(id);
      if (fridayDayName == null) {
        break missingId;
      }

      id = R.id.imgBtn_agenda_next_week;
      ImageButton imgBtnAgendaNextWeek = rootView.findViewById(id);
      if (imgBtnAgendaNextWeek == null) {
        break missingId;
      }

      id = R.id.imgBtn_agenda_previous_week;
      ImageButton imgBtnAgendaPreviousWeek = rootView.findViewById(id);
      if (imgBtnAgendaPreviousWeek == null) {
        break missingId;
      }

      id = R.id.listView_agenda;
      ListView listViewAgenda = rootView.findViewById(id);
      if (listViewAgenda == null) {
        break missingId;
      }

      id = R.id.monday_day_name;
      TextView mondayDayName = rootView.findViewById(id);
      if (mondayDayName == null) {
        break missingId;
      }

      id = R.id.satuday_day_name;
      TextView satudayDayName = rootView.findViewById(id);
      if (satudayDayName == null) {
        break missingId;
      }

      id = R.id.sunday_day_name;
      TextView sundayDayName = rootView.findViewById(id);
      if (sundayDayName == null) {
        break missingId;
      }

      id = R.id.thursday_day_name;
      TextView thursdayDayName = rootView.findViewById(id);
      if (thursdayDayName == null) {
        break missingId;
      }

      id = R.id.tuesday_day_name;
      TextView tuesdayDayName = rootView.findViewById(id);
      if (tuesdayDayName == null) {
        break missingId;
      }

      id = R.id.tv_agenda_friday;
      TextView tvAgendaFriday = rootView.findViewById(id);
      if (tvAgendaFriday == null) {
        break missingId;
      }

      id = R.id.tv_agenda_monday;
      TextView tvAgendaMonday = rootView.findViewById(id);
      if (tvAgendaMonday == null) {
        break missingId;
      }

      id = R.id.tv_agenda_saturday;
      TextView tvAgendaSaturday = rootView.findViewById(id);
      if (tvAgendaSaturday == null) {
        break missingId;
      }

      id = R.id.tv_agenda_selected_date;
      TextView tvAgendaSelectedDate = rootView.findViewById(id);
      if (tvAgendaSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_agenda_sunday;
      TextView tvAgendaSunday = rootView.findViewById(id);
      if (tvAgendaSunday == null) {
        break missingId;
      }

      id = R.id.tv_agenda_thursday;
      TextView tvAgendaThursday = rootView.findViewById(id);
      if (tvAgendaThursday == null) {
        break missingId;
      }

      id = R.id.tv_agenda_tuesday;
      TextView tvAgendaTuesday = rootView.findViewById(id);
      if (tvAgendaTuesday == null) {
        break missingId;
      }

      id = R.id.tv_agenda_wednesday;
      TextView tvAgendaWednesday = rootView.findViewById(id);
      if (tvAgendaWednesday == null) {
        break missingId;
      }

      id = R.id.wednesday_day_name;
      TextView wednesdayDayName = rootView.findViewById(id);
      if (wednesdayDayName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new FragmentAgendaBinding((LinearLayout) rootView, fridayDayName, imgBtnAgendaNextWeek,
          imgBtnAgendaPreviousWeek, listViewAgenda, mondayDayName, satudayDayName, sundayDayName,
          thursdayDayName, tuesdayDayName, tvAgendaFriday, tvAgendaMonday, tvAgendaSaturday,
          tvAgendaSelectedDate, tvAgendaSunday, tvAgendaThursday, tvAgendaTuesday,
          tvAgendaWednesday, wednesdayDayName);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
