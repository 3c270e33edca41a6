/*
 * Sets a TextView's typeface from FontCache by asset path, leaving the view unchanged when the
 * path is null or the cache returns null.
 */
package io.ulu.ulu.util

import android.content.Context
import android.widget.TextView

object CustomFontHelper {
    private val ICON_FONT = "fonts/ulu.ttf"

    fun setCustomFont(textview: TextView, font: String?, context: Context) {
        if (font == null)
            return

        val tf = FontCache.get(font, context)
        if (tf != null)
            textview.typeface = tf
    }

    /**
     * Uses the bundled icon font path.
     */
    fun setDefaultFont(textview: TextView, context: Context) {
        setCustomFont(textview, ICON_FONT, context)
    }
}
