/*
 * Feeds a list of TimeslotView models to a RecyclerView, inflating timeslot_item rows and handing
 * all row setup and click wiring to TimeslotHolder. The same listener instance is passed to every
 * bound row. updateTimeslots swaps the whole list reference and forces a full rebind.
 */
package io.ulu.ulu.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.ulu.ulu.R;
import io.ulu.ulu.views.TimeslotView;

import java.util.ArrayList;

public class TimeslotAdapter extends RecyclerView.Adapter<TimeslotHolder> {

    private final Context context;
    private ArrayList<TimeslotView> timeslotViews;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TimeslotView item);
    }

    public TimeslotAdapter(Context context, ArrayList<TimeslotView> timeslotViews, OnItemClickListener listener) {
        this.context = context;
        this.timeslotViews = timeslotViews;
        this.listener = listener;
    }

    public void updateTimeslots(ArrayList<TimeslotView> timeslotViews) {
        this.timeslotViews = timeslotViews;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeslotHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timeslot_item, viewGroup, false);
        // The adapter's stored context, not the parent's, goes to the holder, which uses it to
        // load the booked tooltip string.
        return new TimeslotHolder(context, row);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeslotHolder viewHolder, int index) {
        viewHolder.bindData(timeslotViews.get(index), listener);
    }

    @Override
    public int getItemCount() {
        return timeslotViews.size();
    }
}
