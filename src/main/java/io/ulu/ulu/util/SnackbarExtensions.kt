/*
 * Lets a Snackbar's message wrap over several lines and returns the same Snackbar, so calls can be
 * chained.
 */
package io.ulu.ulu.util

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import io.ulu.ulu.R

fun Snackbar.allowInfiniteLines(): Snackbar {
    // If the text view is missing or is not a TextView, nothing changes.
    view.findViewById<View>(R.id.snackbar_text)?.let { it as? TextView }?.apply {
        isSingleLine = false
    }
    return this
}
