/*
 * Lists privacy schedules by name and marks the one whose id equals the selected id with a
 * checkmark. Tapping any row posts an UpdatePrivacyScheduleEvent with that schedule on the global
 * bus. The adapter never changes the selection itself, so a new selection appears only once a new
 * adapter is built with the new id.
 */
package io.ulu.ulu.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.CompanyUserPrivacySchedule
import timber.log.Timber

/**
 * selectedPrivacySchedule is fixed for this adapter's lifetime; at most the rows whose id matches
 * it show the checkmark.
 */
class PrivacySchedulesAdapter(private val context: Context, private val privacySchedules: List<CompanyUserPrivacySchedule>, val selectedPrivacySchedule: Long) : RecyclerView.Adapter<PrivacySchedulesAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cv: View = itemView.findViewById(R.id.cv)
        val privacy_schedule_name: TextView = itemView.findViewById(R.id.privacy_schedule_name)
        val checkmark: ImageView = itemView.findViewById(R.id.checkmark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.privacy_schedule_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = privacySchedules[position]

        // Each bind logs the schedule serialized to JSON through the shared Gson instance.
        Timber.d(Utils.gson.toJson(item))
        // Both branches set visibility because rows are recycled, and a reused view could
        // otherwise keep a checkmark from another schedule; GONE also frees the icon's space.
        if (selectedPrivacySchedule == item.id) {
            holder.checkmark.visibility = View.VISIBLE
        } else {
            holder.checkmark.visibility = View.GONE
        }

        holder.privacy_schedule_name.text = item.name

        holder.cv.setOnClickListener {
            GlobalBus.getBus().post(Events.UpdatePrivacyScheduleEvent(item))
        }
    }

    override fun getItemCount(): Int {
        return privacySchedules.size
    }

}
