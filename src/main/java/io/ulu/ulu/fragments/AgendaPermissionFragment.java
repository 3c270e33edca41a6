/*
 * Stands in front of the agenda screen. On attach it checks for a stored vehicle and, if one
 * exists, builds an AgendaViewHelper whose listener, once every permission is granted, schedules
 * AgendaJobService if it is not active and opens AgendaSelectToConnectFragment. If permissions are
 * already granted and agenda_is_disconnected is stored as false, it replaces itself with
 * AgendaFragment at once. The continue button writes default agenda settings and asks the helper
 * to check and request permissions. Permission results are forwarded to that helper.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.util.AgendaJobService;
import io.ulu.ulu.util.AgendaViewHelper;
import io.ulu.ulu.util.AgendaViewListener;

import timber.log.Timber;

public class AgendaPermissionFragment extends Fragment {

    //region Fields

    private Context mContext;

    private static final String TAG = AgendaPermissionFragment.class.getName();

    /**
     * Starts true; checkIsVehicleAvailable clears it in onAttach, before onCreateView reads it for
     * the explanation text.
     */
    private boolean isVehicleAvailable = true;

    private AgendaViewListener mAgendaViewListener;

    private AgendaViewHelper mAgendaViewHelper;

    //endregion

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.tag(TAG).d("onViewCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.mContext = context;

        checkIsVehicleAvailable();

        // Without a vehicle no helper is built, so the continue button's null check makes the
        // button do nothing.
        if(!isVehicleAvailable) return;

        mAgendaViewListener = isAllPermissionGranted -> {
          if(isAllPermissionGranted){
              if (!AgendaJobService.isServiceActive(mContext)) AgendaJobService.scheduleJob(mContext);
              showSelectAgendas();
          }
        };

        // create agenda view helper instance
        mAgendaViewHelper = new AgendaViewHelper( mContext,
                this, mAgendaViewListener);

        if(mAgendaViewHelper.isAllPermissionsGranted()) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            // A missing preference counts as disconnected, so the agenda opens directly only after
            // the continue button has stored false.
            boolean isDisconnected = pref.getBoolean("agenda_is_disconnected", true);

            if (isDisconnected) return;

            showAgenda();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAgendaViewListener = null;
    }

    //endregion

    //region Interface Implementations

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agenda_permission, container, false);

        Events.RestoreActionBarEvent rEvent = new Events.RestoreActionBarEvent(getString(R.string.agenda), false, true, true);
        GlobalBus.getBus().post(rEvent);

        if(!isVehicleAvailable) {
                    TextView explanation = view.findViewById(R.id.tv_agenda_explanation);
                    explanation.setText(getString(R.string.no_vehicle));
        }

        ImageButton btnContinueSetup = view.findViewById(R.id.btn_agenda_continue_setup);
        btnContinueSetup.setOnClickListener(v -> {

            if (mAgendaViewHelper == null) return;

            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            final SharedPreferences.Editor editor = prefs.edit();
            // Written before the permission request: alert setting 1, parking time 0 and
            // disconnected false, so a later attach with all permissions granted goes straight to
            // AgendaFragment.
            editor.putInt("agenda_settings_alert_me", 1);
            editor.putInt("agenda_settings_parking time", 0);
            editor.putBoolean("agenda_is_disconnected", false);
            editor.apply();

            mAgendaViewHelper.checkAndRequestPermissions();

        });
        return view;
    }

    private void onBack(){
        Timber.d("on back");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the results to the helper built in onAttach.
        mAgendaViewHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //endregion

    //region Helpers

    private void checkIsVehicleAvailable() {
        // A vehicle counts as available when defaultVehicle holds a non-zero id or the stored
        // vehicle has a non-zero id. Both reads fall back to empty values when nothing is stored.
        Long id = Paper.book().read("defaultVehicle", 0L);

        Vehicle vehicle = Paper.book().read("vehicle", new Vehicle());

        if ((vehicle.getId() != null && vehicle.getId() != 0) || id != 0)
            return;
        isVehicleAvailable = false;

    }

    private void showSelectAgendas() {
        // Both navigations replace the container's fragment with a fade, without adding the
        // transaction to the back stack.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.container, new AgendaSelectToConnectFragment()).commit();
    }

    private void showAgenda() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.container, new AgendaFragment()).commit();
    }

    //endregion
}
