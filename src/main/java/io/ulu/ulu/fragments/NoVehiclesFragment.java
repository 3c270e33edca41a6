/*
 * Shows the fragment_no_vehicles layout as a static screen, with no data loading, events or click
 * handling.
 */
package io.ulu.ulu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.ulu.ulu.R;

public class NoVehiclesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root gets no parent layout parameters from
        // container; the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_no_vehicles, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView car = view.findViewById(R.id.car);
        TextView textView = view.findViewById(R.id.textView);
    }
}
