/*
 * Shows the damage report menu screen and sets the action bar title on resume. Its two entries
 * only post ShowReportDamage or ShowDamageReports events on the global bus, leaving navigation to
 * whatever receives them.
 */
package io.ulu.ulu.fragments.damage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;

public class DamageReportFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume as well as in onCreate; the fragment adds no menu items of its
        // own.
        setHasOptionsMenu(true);

        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.damage_report), false, true, true);
        GlobalBus.getBus().post(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_damage_report, container, false);

        // The row2 view opens the flow for reporting new damage.
        view.findViewById(R.id.row2).setOnClickListener(v -> {
            showReportDamage();
        });

        TextView tv = (TextView) view.findViewById(R.id.view_damage_reports);
        tv.setOnClickListener(v -> {
            showDamageReports();
        });

        return view;
    }

    private void showReportDamage() {
        GlobalBus.getBus().post(new Events.DamageReport.ShowReportDamage());
    }

    private void showDamageReports() {
        GlobalBus.getBus().post(new Events.DamageReport.ShowDamageReports());
    }
}
