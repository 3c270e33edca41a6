/*
 * Holds the wrapper layout and username text of one row, found once when the holder is built, so
 * binding needs no repeated lookups.
 */
package io.ulu.ulu.util

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.ulu.ulu.R

class UsernameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val wrapper: LinearLayout = itemView.findViewById(R.id.wrapper)
    val username: TextView = itemView.findViewById(R.id.username)
}
