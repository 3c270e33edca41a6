/*
 * Displays carsharing vehicles in a RecyclerView, showing name, licence plate and place on each
 * row, and narrows the list by a text query through its Filter. Filtering always searches the full
 * list in allVehicles and swaps only vehicleList, which the bind and count methods read. A tap on
 * a row stores the chosen vehicle in the persisted "CurrentBooking" record. It then posts an event
 * on the global bus whose type depends on whether a booking already existed.
 */
package io.ulu.ulu.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.carsharing.Booking;

import java.util.ArrayList;
import java.util.List;

public class CarsharingVehicleAdapter extends RecyclerView.Adapter<CarsharingVehicleAdapter.VehicleHolder>
        implements Filterable {
    private final Context context;
    /**
     * Full list given to the constructor; filtering reads it and never changes it, so an empty
     * query can always bring every vehicle back.
     */
    private final List<Vehicle> allVehicles;
    /**
     * Currently displayed list; it starts as the same object as allVehicles and is replaced on the
     * UI thread by publishResults.
     */
    private List<Vehicle> vehicleList;
    private Long defaultVehicle;

    public CarsharingVehicleAdapter(Context context, List<Vehicle> vehicleList) {
        this.context = context;
        this.vehicleList = vehicleList;
        this.allVehicles = vehicleList;
    }

    @NonNull
    @Override
    public VehicleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null)
            view = inflater.inflate(R.layout.carsharing_vehicle_item, parent, false);
        return new VehicleHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VehicleHolder holder, int position) {
        final Vehicle vehicle = vehicleList.get(position);
        holder.nameView.setText(vehicle.getName());
        holder.licenceView.setText(vehicle.getLicensePlate());
        // Renders as "place, country".
        holder.locationView.setText(String.format("%s, %s", vehicle.getOsmPlace(), vehicle.getOsmCountry()));
        holder.row.setOnClickListener(view -> {
            // The booking is read on every tap rather than at bind time, so a booking saved since
            // binding decides the branch.
            Booking b = Paper.book().read("CurrentBooking", null);
            // No booking yet: a new one is started with this vehicle and TimeFragmentEvent is
            // posted.
            if (b == null) {
                b = new Booking();
                b.setVehicleId(vehicle.getId());
                b.setVehicle(vehicle);
                Paper.book().write("CurrentBooking", b);
                Events.Carsharing.TimeFragmentEvent event = new Events.Carsharing.TimeFragmentEvent();
                GlobalBus.getBus().post(event);
            } else {
                b.setVehicleId(vehicle.getId());
                b.setVehicle(vehicle);
                Paper.book().write("CurrentBooking", b);
                Events.Carsharing.ConfirmBookingEvent event = new Events.Carsharing.ConfirmBookingEvent();
                GlobalBus.getBus().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<Vehicle> filteredResults;
                // An empty query restores the full list object itself rather than a filtered copy.
                if (charSequence.length() == 0) {
                    filteredResults = allVehicles;
                } else {
                    // Only the query is lowercased here; getFilteredResults lowercases each field,
                    // so matching ignores case, e.g. "ab" matches a plate "AB-123".
                    filteredResults = getFilteredResults(charSequence.toString().toLowerCase());
                }

                results.values = filteredResults;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs publishResults on the UI thread, so swapping the list and notifying
                // here keeps RecyclerView reads consistent.
                vehicleList = (List<Vehicle>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private List<Vehicle> getFilteredResults(String constraint) {
        List<Vehicle> results = new ArrayList<>();

        // Always filter against the full list, not the currently shown subset
        for (Vehicle item : allVehicles) {
            // A vehicle matches if the query is a substring of any of these four fields; each
            // vehicle is added at most once, in the full list's order.
            if (item.getName().toLowerCase().contains(constraint)
                    || item.getLicensePlate().toLowerCase().contains(constraint)
                    || item.getModel().toLowerCase().contains(constraint)
                    || item.getMake().toLowerCase().contains(constraint)) {
                results.add(item);
            }
        }

        return results;
    }

    public static class VehicleHolder extends RecyclerView.ViewHolder {
        private final TextView locationView;
        private final TextView licenceView;
        private final TextView nameView;
        private final CardView row;
        private final CardView info;

        public VehicleHolder(Context context, View v) {
            super(v);
            locationView = v.findViewById(R.id.vehicle_location);
            licenceView = v.findViewById(R.id.vehicle_licence);
            nameView = v.findViewById(R.id.vehicle_name);
            this.row = v.findViewById(R.id.row);
            this.info = v.findViewById(R.id.info_button);
        }
    }
}
