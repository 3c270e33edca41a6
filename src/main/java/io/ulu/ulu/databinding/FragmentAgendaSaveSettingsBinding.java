/*
 * Binds the fragment_agenda_save_settings layout, a LinearLayout root with a single required
 * ListView. Both inflate variants end in bind, which looks the list up by ID.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentAgendaSaveSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewFragmentAgendaSaveSettings;

  private FragmentAgendaSaveSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewFragmentAgendaSaveSettings) {
    this.rootView = rootView;
    this.listViewFragmentAgendaSaveSettings = listViewFragmentAgendaSaveSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaSaveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaSaveSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agenda_save_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaSaveSettingsBinding bind(@NonNull View rootView) {
    // With only one required view, bind checks it directly and throws in place, with no labeled
    // block or shared error path.
    int id = R.id.listView_fragment_agenda_save_settings;
    ListView listViewFragmentAgendaSaveSettings = rootView.findViewById(id);
    if (listViewFragmentAgendaSaveSettings == null) {
      // The message can only carry the resource name of listView_fragment_agenda_save_settings,
      // the one ID this method checks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root is a LinearLayout; any other root type ends in ClassCastException.
    return new FragmentAgendaSaveSettingsBinding((LinearLayout) rootView,
        listViewFragmentAgendaSaveSettings);
  }
}
