/*
 * A RecyclerView adapter that shows bookings in order of start time, kept in a SortedList whose
 * callback forwards each change to the matching notify call. Callers fill and empty it through
 * addAll and clear, which batch the list's updates. Each bound row shows the vehicle name, start
 * date and time, the duration and a status colour. Tapping a row posts a ShowBookingEvent for that
 * booking on the shared GlobalBus.
 */
package io.ulu.ulu.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList

import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.carsharing.Booking

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

class CarsharingBookingAdapter(private val context: Context) : RecyclerView.Adapter<CarsharingBookingAdapter.BookingHolder>() {
    private var bookingList: SortedList<Booking>? = null
    private var defaultBooking: Long? = null
    /**
     * Both formatters use the default locale read once when the adapter is created; hm uses
     * 24-hour time.
     */
    var dt = DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.getDefault())
    var hm = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault())

    class BookingHolder( rowView: View) : RecyclerView.ViewHolder(rowView) {

        val dateView: TextView = rowView.findViewById(R.id.date)

        val statusView: TextView = rowView.findViewById(R.id.status)

        val nameView: TextView = rowView.findViewById(R.id.name)

        val durationView: TextView = rowView.findViewById(R.id.duration)

        val startView: TextView = rowView.findViewById(R.id.start)

        val row: CardView = rowView.findViewById(R.id.row)

    }

    init {
        // SortedList keeps the order through this callback and reports each change back to the
        // adapter.
        bookingList = SortedList(Booking::class.java, object : SortedList.Callback<Booking>() {

            // Ascending by start time; both sides are converted in the same zone, so this compares
            // instants.
            override fun compare(a: Booking, b: Booking): Int {
                return DateTime(a.startTime, DateTimeZone.getDefault()).compareTo(DateTime(b.startTime, DateTimeZone.getDefault()))
            }

            override fun onChanged(position: Int, count: Int) {
                notifyItemRangeChanged(position, count)
            }

            override fun areContentsTheSame(oldItem: Booking, newItem: Booking): Boolean {
                // return false here so onBindViewHolder will be called each time.
                return false
            }

            override fun onInserted(position: Int, count: Int) {
                notifyItemRangeInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemRangeRemoved(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
            }

            // Because no two items count as the same, SortedList never replaces on add: adding an
            // equal booking again gives a second row.
            override fun areItemsTheSame(item1: Booking, item2: Booking): Boolean {
                return false
            }
        })
    }


    /**
     * Batching merges the inserts into fewer notify calls, sent when endBatchedUpdates runs.
     */
    fun addAll(bookings: List<Booking>) {
        bookingList!!.beginBatchedUpdates()
        for (i in 0 until bookings.size) {
            bookingList!!.add(bookings[i])
        }
        bookingList!!.endBatchedUpdates()
    }

    operator fun get(position: Int): Booking {
        return bookingList!!.get(position)
    }

    fun clear() {
        bookingList!!.beginBatchedUpdates()
        // Removing from the end means no remaining index shifts; an empty list skips the loop.
        while (bookingList!!.size() > 0) {
            bookingList!!.removeItemAt(bookingList!!.size() - 1)
        }
        bookingList!!.endBatchedUpdates()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(R.layout.carsharing_booking_item, parent, false)

        return BookingHolder(rowView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BookingHolder, position: Int) {

        val booking = bookingList!!.get(position)
        try {
            // A null vehicle makes !! throw, and that or any other exception shows "N/A".
            holder.nameView.text = booking.vehicle!!.name
        } catch (ex: Exception) {
            holder.nameView.text = "N/A"
        }

        val startTime = DateTime(booking.startTime, DateTimeZone.getDefault())
        val stopTime = DateTime(booking.stopTime, DateTimeZone.getDefault())

        // Duration.toPeriod fills only hours, minutes, seconds and millis, so days are not split
        // out: 26 h 5 min shows as "26:05 h" and 90 min as "1:30 h", with seconds dropped.
        val intervalPeriod = Interval(startTime, stopTime).toDuration().toPeriod()

        holder.dateView.text = dt.print(startTime)
        holder.startView.text = hm.print(startTime)
        holder.durationView.text = String.format("%d:%02d %s", intervalPeriod.hours, intervalPeriod.minutes, "h")
        holder.statusView.text = booking.status
        // Any status besides the three listed, null included, gets red.
        when (booking.status) {
            "started" -> holder.statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.greenlight))
            "pending" -> holder.statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.orange))
            "confirmed" -> holder.statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
            else -> holder.statusView.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
        }
        // The listener is set again on each bind, so it always carries the booking now in this
        // row.
        holder.row.setOnClickListener {
            val event = Events.Carsharing.ShowBookingEvent(booking)
            GlobalBus.getBus().post(event)
        }

    }

    override fun getItemCount(): Int {
        return bookingList!!.size()
    }
}
