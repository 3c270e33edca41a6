/*
 * Shows the user's vehicles in a list with the stored default vehicle first and highlighted, and
 * lets a checkbox tap choose a new default. The constructor reads the default id from the Paper
 * store and prepareList reorders the given list in place. getView stores a newly chosen default,
 * moves that vehicle to the top, invalidates the list and updates MainActivity's action bar. The
 * same list object is handed to the ArrayAdapter base, so that class sees every reordering.
 */
package io.ulu.ulu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import io.paperdb.Paper;
import io.ulu.ulu.MainActivity;
import io.ulu.ulu.R;
import io.ulu.ulu.fragments.VehicleFragment;
import io.ulu.ulu.network.Vehicle;

import java.util.List;
import java.util.Objects;

public class VehicleArrayAdapter extends ArrayAdapter<Vehicle> {

    private final List<Vehicle> vehicles;
    private final Context context;
    private static final String TAG = "vehiclearay";
    /**
     * Id of the current default vehicle; 0 when nothing is stored yet.
     */
    private Long defaultVehicle;
    /**
     * Used only to open the details screen when the default row is clicked.
     */
    private VehicleFragment vehicleFragment;

    public VehicleArrayAdapter(@NonNull Context context, List<Vehicle> vehicles, VehicleFragment vehicleFragment) {
        super(context, -1, vehicles);
        this.context = context;
        this.vehicles = vehicles;
        this.vehicleFragment = vehicleFragment;
        defaultVehicle = Paper.book().read("defaultVehicle", 0L);
        prepareList();

    }

    // moves the default vehicle to the top of the list
    private void prepareList() {
        // With no vehicles there is nothing to move, and vehicles.get(0) below would throw.
        if (vehicles.isEmpty()) {
            return;
        }
        int startWithThis = 0;
        int counter = 0;
        // If several vehicles match, the last match wins; with no match, index 0 is moved to index
        // 0 and the order stays. Example: ids [3, 7, 9] with default 7 give index 1, and the list
        // becomes [7, 3, 9].
        for (Vehicle v : vehicles) {
            if (v.getId().equals(defaultVehicle)) {
                startWithThis = counter;
            }
            counter++;
        }
        Vehicle tempVehicle = vehicles.get(startWithThis);
        vehicles.remove(startWithThis);
        vehicles.add(0, tempVehicle);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Vehicle currentVehicle = vehicles.get(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.vehicle_item, parent, false);
            LinearLayout newRow = convertView.findViewById(R.id.row);
            // The row's original background is saved as a tag under the row's own id on first
            // inflation, so a recycled row that showed the border can get it back.
            newRow.setTag(R.id.row, newRow.getBackground());
        }

        TextView vehicle_title = convertView.findViewById(R.id.vehicle_title);
        TextView vehicle_licence = convertView.findViewById(R.id.vehicle_licence);
        AppCompatCheckBox checkBox = convertView.findViewById(R.id.vehicle_cb);

        vehicle_title.setText(vehicles.get(position).getName());
        vehicle_licence.setText(vehicles.get(position).getLicensePlate());
        LinearLayout row = convertView.findViewById(R.id.row);
        // Only the default row gets the border and opens details on click; other rows drop any
        // click listener left over from recycling.
        if(Objects.equals(currentVehicle.getId(), defaultVehicle)) {
            row.setBackgroundResource(R.drawable.border_box);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vehicleFragment.showVehicleDetails(vehicles.get(position).getId());
                }
            });
        } else {
            row.setBackground((Drawable) row.getTag(R.id.row));
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }
        // Only the default row's checkbox is checked; the tag records the row's position.
        checkBox.setChecked(defaultVehicle.equals(vehicles.get(position).getId()));
        checkBox.setTag(position);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox tap stores both the id and the whole vehicle, then moves that vehicle
                // to index 0: tapping position 2 in [A, B, C] gives [C, A, B].
                // notifyDataSetInvalidated makes the list rebuild its rows from the new order. The
                // context must be a MainActivity, since it is cast to update the action bar.
                defaultVehicle = vehicles.get(position).getId();
                Paper.book().write("defaultVehicle", defaultVehicle);
                Vehicle tempVehicle = vehicles.get(position);
                vehicles.remove(position);
                vehicles.add(0, tempVehicle);
                Paper.book().write("vehicle", tempVehicle);
                notifyDataSetInvalidated();

                //show the currently selected vehicle display name in actionbar
                ((MainActivity) context).restoreActionBar(tempVehicle.getName(), tempVehicle.getHasErrors());
            }
        });

        return convertView;
    }
}
