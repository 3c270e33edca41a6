/*
 * Binds parking points into FragmentParkingBinding rows. The constructor and updateList copy the
 * given items into the adapter's own list, and null counts as empty. A tap sends the point to the
 * listener first and then passes the ParkingFragment given at construction to dismissWindow.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.ulu.ulu.R;
import io.ulu.ulu.databinding.FragmentParkingBinding;
import io.ulu.ulu.fragments.ParkingFragment.OnListFragmentInteractionListener;
import io.ulu.ulu.network.ParkingPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of parking points (location, distance, hourly price). A tap hands the point to the listener
 * and asks it to close the list dialog.
 */
public class ParkingRecyclerViewAdapter extends RecyclerView.Adapter<ParkingRecyclerViewAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter's own list, so adding or removing items in the caller's list has no effect until
     * updateList.
     */
    private final List<ParkingPoint> mValues = new ArrayList<>();
    private final OnListFragmentInteractionListener mListener;
    private final ParkingFragment parkingFragment;

    public ParkingRecyclerViewAdapter(Context context, List<ParkingPoint> items,
                                      OnListFragmentInteractionListener listener, ParkingFragment parkingFragment) {
        this.context = context;
        if (items != null) mValues.addAll(items);
        this.mListener = listener;
        this.parkingFragment = parkingFragment;
    }

    /**
     * Clears and refills the list, then redraws every row.
     */
    public void updateList(List<ParkingPoint> items) {
        mValues.clear();
        if (items != null) mValues.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentParkingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For example, a distance of 0.35 becomes Math.round(350.0) = 350 followed by the unit_m
        // string; a null distance leaves the field empty.
        ParkingPoint point = mValues.get(position);
        holder.binding.content.setText(point.getLocation());
        // distanceFromVehicle is in kilometres.
        holder.binding.distance.setText(point.getDistanceFromVehicle() == null ? ""
                : Math.round(point.getDistanceFromVehicle() * 1000) + " " + context.getString(R.string.unit_m));
        // Two decimals in the default locale, so 2.5 shows as "2.50 €", or "2,50 €" where a comma
        // is the decimal separator.
        holder.binding.price.setText(String.format("%.2f €", point.getDisplayPrice()));
        holder.itemView.setOnClickListener(v -> {
            // Without a listener a tap does nothing, and the list stays open.
            if (mListener != null) {
                mListener.onListFragmentInteraction(point);
                // Runs after the selection is delivered, so the listener has the point before the
                // list is closed.
                mListener.dismissWindow(parkingFragment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentParkingBinding binding;

        ViewHolder(FragmentParkingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
