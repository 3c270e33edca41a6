/*
 * Feeds a RecyclerView from an in-memory list of DamageReportModel. addAll appends to that list,
 * and onCreateViewHolder inflates one DamageReportItemBinding per holder. onBindViewHolder fills
 * that binding from the report at the given position. The holder keeps the binding, so each bind
 * reaches its views without any lookups.
 */
package io.ulu.ulu.util.damage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.ulu.ulu.R;
import io.ulu.ulu.databinding.DamageReportItemBinding;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.damage.DamageReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of damage reports (description, date, status). A tap posts ShowDamageReportDetail.
 */
public class DamageReportsAdapter extends RecyclerView.Adapter<DamageReportsAdapter.ViewHolder> {

    private final Context context;
    private final List<DamageReportModel> reports = new ArrayList<>();

    public DamageReportsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only appends, and duplicates are kept; no notify call is made here, so new rows appear once
     * the RecyclerView is told that the data changed.
     */
    public void addAll(List<DamageReportModel> list) {
        reports.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DamageReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DamageReportModel model = reports.get(position);
        holder.binding.cardTitle.setText(model.getDescription());
        String createdAt = model.getCreatedAt();
        // Shows at most the first ten characters. For example, a 20-character timestamp shows only
        // characters 0 to 9, while text shorter than 10 characters, or null, is shown unchanged.
        holder.binding.date.setText(createdAt != null && createdAt.length() >= 10 ? createdAt.substring(0, 10) : createdAt);
        // A report counts as reported once its video and images are attached to it.
        boolean uploaded = model.getDamageReportVideos() != null && !model.getDamageReportVideos().isEmpty()
                && model.getDamageReportImages() != null && !model.getDamageReportImages().isEmpty();
        // The reported label is chosen only when both lists are non-empty, so a report with only
        // images or only videos shows in progress.
        holder.binding.status.setText(context.getString(uploaded ? R.string.reported : R.string.in_progress));
        // The listener is set again on every bind and captures this position's model, so a
        // recycled holder posts the report it currently shows.
        holder.binding.row.setOnClickListener(v ->
                GlobalBus.getBus().post(new Events.DamageReport.ShowDamageReportDetail(model)));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DamageReportItemBinding binding;

        ViewHolder(DamageReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
