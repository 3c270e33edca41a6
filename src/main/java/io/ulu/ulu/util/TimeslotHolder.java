/*
 * Renders one timeslot row from a TimeslotView: title button state, visibility, an ellipsis
 * marker, an optional date header and booked styling. bindData sets every property it touches in
 * both branches, so a recycled row does not keep state from its previous timeslot.
 */
package io.ulu.ulu.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.ulu.ulu.R;
import io.ulu.ulu.views.TimeslotView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TimeslotHolder extends RecyclerView.ViewHolder {

    private final Button title;
    private final View timeslot_item;
    private final TextView date;
    private final View ellipsis;
    private Context context;

    TimeslotHolder(Context context, View rootView) {
        super(rootView);
        this.context = context;
        title = rootView.findViewById(R.id.title);
        timeslot_item = rootView.findViewById(R.id.timeslot_item);
        date = rootView.findViewById(R.id.date);
        ellipsis = rootView.findViewById(R.id.ellipsis);
    }

    private TimeslotView timeslotView;
    void bindData(final TimeslotView timeslotView, final TimeslotAdapter.OnItemClickListener listener) {
        title.setText(timeslotView.getTitle());
        title.setSelected(timeslotView.getSelected());
        title.setActivated(timeslotView.getActive());
        title.setClickable(timeslotView.getCheckable());
        // Hiding both the title and timeslot_item with GONE removes the row's space from the
        // layout, not just its content.
        if(!timeslotView.getVisibility()) {
            title.setVisibility(View.GONE);
            timeslot_item.setVisibility(View.GONE);
        }else {
            title.setVisibility(View.VISIBLE);
            timeslot_item.setVisibility(View.VISIBLE);
        }
        if(timeslotView.getEllipsis()) ellipsis.setVisibility(View.VISIBLE);
        else ellipsis.setVisibility(View.GONE);

        // The timestamp is read in the device's default time zone, so the hour test depends on
        // that zone. A header with the ISO date in the form "- yyyy-MM-dd -" appears on a slot at
        // hour 0 and on every slot that shows the ellipsis.
        DateTime dateTime = new DateTime(timeslotView.getTimestamp(), DateTimeZone.getDefault());
        if((dateTime.getHourOfDay() == 0) || (timeslotView.getEllipsis())) {
            date.setText(String.format("- %s -", dateTime.toLocalDate().toString()));
            date.setVisibility(View.VISIBLE);
        }
        else {
            date.setVisibility(View.GONE);
        }

        // Booked slots are dimmed to half opacity and disabled with a tooltip, whatever the
        // model's enabled flag says; other slots take enabled from the model and lose any earlier
        // tooltip.
        if(timeslotView.getBooked()) {
            title.setAlpha(0.5f);
            title.setEnabled(false);
            TooltipCompat.setTooltipText(title,context.getString(R.string.booked));
        }else {
            title.setAlpha(1f);
            title.setEnabled(timeslotView.getEnabled());
            TooltipCompat.setTooltipText(title, null);
        }
        // The listener receives the bound model; a disabled button delivers no clicks.
        title.setOnClickListener(v -> listener.onItemClick(timeslotView));
    }
}
