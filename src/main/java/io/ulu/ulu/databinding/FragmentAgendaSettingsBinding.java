/*
 * Binds the fragment_agenda_settings layout: a LinearLayout root with one ImageButton, two nested
 * LinearLayouts and three TextViews. Callers get a binding from inflate, which inflates the tree
 * and may attach it before passing it to bind, or they call bind directly on a tree they already
 * have. bind looks up all six views in a fixed order. It either returns a binding with every field
 * set or throws, so callers never see a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentAgendaSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnDisconnectFragmentAgendaSettings;

  /**
   * A LinearLayout found inside the root; it is a different object from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout llAlertMeFragmentAgendaSettings;

  @NonNull
  public final LinearLayout llParkingTimeFragmentAgendaSettings;

  @NonNull
  public final TextView tvAlertMeDetailFragmentAgendaSettings;

  @NonNull
  public final TextView tvParkingTimeDetailFragmentAgendaSettings;

  @NonNull
  public final TextView tvSelectAgendasFragmentAgendaSettings;

  /**
   * Takes the root and then the six child views in field order; only bind calls it.
   */
  private FragmentAgendaSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnDisconnectFragmentAgendaSettings,
      @NonNull LinearLayout llAlertMeFragmentAgendaSettings,
      @NonNull LinearLayout llParkingTimeFragmentAgendaSettings,
      @NonNull TextView tvAlertMeDetailFragmentAgendaSettings,
      @NonNull TextView tvParkingTimeDetailFragmentAgendaSettings,
      @NonNull TextView tvSelectAgendasFragmentAgendaSettings) {
    this.rootView = rootView;
    this.imgBtnDisconnectFragmentAgendaSettings = imgBtnDisconnectFragmentAgendaSettings;
    this.llAlertMeFragmentAgendaSettings = llAlertMeFragmentAgendaSettings;
    this.llParkingTimeFragmentAgendaSettings = llParkingTimeFragmentAgendaSettings;
    this.tvAlertMeDetailFragmentAgendaSettings = tvAlertMeDetailFragmentAgendaSettings;
    this.tvParkingTimeDetailFragmentAgendaSettings = tvParkingTimeDetailFragmentAgendaSettings;
    this.tvSelectAgendasFragmentAgendaSettings = tvSelectAgendasFragmentAgendaSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so attached and detached
    // trees are bound the same way. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agenda_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's ID. For example, if
    // tvSelectAgendas_fragment_agenda_settings is missing after the five earlier lookups succeed,
    // id holds that value.
    missingId: {
      id = R.id.imgBtnDisconnect_fragment_agenda_settings;
      ImageButton imgBtnDisconnectFragmentAgendaSettings = rootView.findViewById(id);
      if (imgBtnDisconnectFragmentAgendaSettings == null) {
        break missingId;
      }

      id = R.id.llAlertMe_fragment_agenda_settings;
      LinearLayout llAlertMeFragmentAgendaSettings = rootView.findViewById(id);
      if (llAlertMeFragmentAgendaSettings == null) {
        break missingId;
      }

      id = R.id.llParkingTime_fragment_agenda_settings;
      LinearLayout llParkingTimeFragmentAgendaSettings = rootView.findViewById(id);
      if (llParkingTimeFragmentAgendaSettings == null) {
        break missingId;
      }

      id = R.id.tvAlertMeDetail_fragment_agenda_settings;
      TextView tvAlertMeDetailFragmentAgendaSettings = rootView.findViewById(id);
      if (tvAlertMeDetailFragmentAgendaSettings == null) {
        break missingId;
      }

      id = R.id.tvParkingTimeDetail_fragment_agenda_settings;
      TextView tvParkingTimeDetailFragmentAgendaSettings = rootView.findViewById(id);
      if (tvParkingTimeDetailFragmentAgendaSettings == null) {
        break missingId;
      }

      id = R.id.tvSelectAgendas_fragment_agenda_settings;
      TextView tvSelectAgendasFragmentAgendaSettings = rootView.findViewById(id);
      if (tvSelectAgendasFragmentAgendaSettings == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a root that is not a
      // LinearLayout.
      return new FragmentAgendaSettingsBinding((LinearLayout) rootView,
          imgBtnDisconnectFragmentAgendaSettings, llAlertMeFragmentAgendaSettings,
          llParkingTimeFragmentAgendaSettings, tvAlertMeDetailFragmentAgendaSettings,
          tvParkingTimeDetailFragmentAgendaSettings, tvSelectAgendasFragmentAgendaSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
