/*
 * Shows each hotspot's name in its own row. Tapping a row posts an EditPoiEvent carrying that
 * hotspot on the global bus, so editing is handled by whichever subscriber listens for it. The row
 * count follows the size of the list passed in.
 */
package io.ulu.ulu.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.Hotspot

class PoisAdapter(private val context: Context, private val hotspots: List<Hotspot>) : RecyclerView.Adapter<PoisAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cv: View = itemView.findViewById(R.id.cv)
        val notification_title: TextView = itemView.findViewById(R.id.notification_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pois_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = hotspots[position]
        holder.notification_title.text = item.name

        // The listener captures the item bound at this position and is set again on every bind, so
        // a recycled row always posts its current hotspot.
        holder.cv.setOnClickListener {
            GlobalBus.getBus().post(Events.EditPoiEvent(item))
        }
    }

    override fun getItemCount(): Int {
        return hotspots.size
    }

}
