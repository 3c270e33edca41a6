/*
 * Shows users' names in a RecyclerView list, with a text filter and an optional tap-to-select
 * mode. Every row is always bound from the full list. The filter only publishes a visible subset,
 * and a row that is not in it is collapsed with GONE rather than removed, so the item count stays
 * the full list size. In selectable mode, each click flips the user's stored selected flag, and
 * the next bind reads that flag for the row's highlight.
 */
package io.ulu.ulu.util

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import io.ulu.ulu.R
import io.ulu.ulu.network.User
import java.util.Locale

/**
 * When selectable is false, rows get no click listener and no highlight.
 */
class DroveWithUsersAdapter(private var droveWithUsers: List<User>, private var selectable: Boolean = false) :
    RecyclerView.Adapter<UsernameViewHolder>(), Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsernameViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_user, parent, false)
        // Starts the visible set as the full list, so every row shows until a filter result is
        // published.
        visibleUsers = visibleUsers ?: droveWithUsers
        return UsernameViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UsernameViewHolder, position: Int) {
        // Position indexes the full list, not the filtered subset.
        val currentItem = droveWithUsers[position]
        holder.username.text = currentItem.name.toString()

        // Matching uses User equality via contains, so a hidden row still exists but takes no
        // space.
        if (visibleUsers?.contains(currentItem) == true) {
            holder.username.visibility = View.VISIBLE
        } else {
            holder.username.visibility = View.GONE
        }

        // The else branch resets highlight and icon so a row never shows stale selection styling.
        if (selectable && currentItem.selected)  {
            holder.username.setBackgroundColor(Color.parseColor("#f0f0f0"))
            holder.username.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0)
        } else {
            holder.username.setBackgroundColor(Color.parseColor("#00ffffff"))
            holder.username.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        if (selectable) {
            holder.username.setOnClickListener {
                // The user's stored selected flag drives the toggle.
                it.isSelected = !currentItem.selected
                if (it.isSelected) {
                    it.setBackgroundColor(Color.parseColor("#f0f0f0"))
                    holder.username.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0)
                } else {
                    it.setBackgroundColor(Color.parseColor("#ffffff"))
                    holder.username.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                // Writes the toggle back through the first equal user, e.g. false → click → grey
                // with check and true, second click → white and false.
                droveWithUsers[droveWithUsers.indexOf(currentItem)].selected = it.isSelected
            }
        }
    }

    override fun getItemCount() = droveWithUsers.size

    /**
     * A null list keeps the current users but still redraws all rows.
     */
    fun updateList(users: List<User>?) {
        if (users != null) {
            droveWithUsers = users
        }
        notifyDataSetChanged()
    }

    // Users matching the current filter; rows not in this list are hidden.
    private var visibleUsers: List<User>? = null

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty constraint makes every user visible again.
                val list = if (charSequence.isEmpty()) {
                    droveWithUsers
                } else {
                    // Both the constraint and the names are lowercased with the default locale, so
                    // "an" matches "Anna".
                    getFilteredResults(charSequence.toString().lowercase(Locale.getDefault()))
                }

                return FilterResults().apply { values = list }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replacing the visible set and notifying rebinds every row against it.
                visibleUsers = filterResults.values as List<User>
                notifyDataSetChanged()
            }
        }
    }

    private fun getFilteredResults(constraint: String): List<User> {
        val results: MutableList<User> = mutableListOf()

        for (item in droveWithUsers) {
            // Every name must be non-null whenever a non-empty constraint is filtered.
            if (item.name!!.lowercase(Locale.getDefault()).contains(constraint)) {
                results.add(item)
            }
        }
        return results
    }

    /**
     * Item ids are plain positions.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    // Each position gets its own view type so rows are not recycled across positions.
    override fun getItemViewType(position: Int): Int = position
}
