/*
 * Assigns a FeedObjectViewholder's eleven view fields from the item view passed in, each by the
 * optional ButterKnife lookup, so any id missing from the layout leaves its field null. The holder
 * is kept only so unbind can refuse a second call.
 */
package io.ulu.ulu.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils

import io.ulu.ulu.R
import io.ulu.ulu.views.IconView

// Named after the holder's binary class name so ButterKnife can find it by reflection.
class `FeedAdapter$FeedObjectViewholder_ViewBinding`(target: FeedAdapter.FeedObjectViewholder, source: View) :
    Unbinder {
    private var target: FeedAdapter.FeedObjectViewholder?

    init {
        this.target = target
        // Each lookup casts to the class given, and a view of another type under that id makes the
        // lookup throw IllegalStateException naming the field from the description string.
        target.feedIcon =
            Utils.findOptionalViewAsType(source, R.id.feed_icon, "field 'feedIcon'", ImageView::class.java)
        target.dateField = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateField'", TextView::class.java)
        target.author = Utils.findOptionalViewAsType(source, R.id.author, "field 'author'", TextView::class.java)
        target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView::class.java)
        target.link = Utils.findOptionalViewAsType(source, R.id.link, "field 'link'", TextView::class.java)
        target.linkCaption = Utils.findOptionalViewAsType(source, R.id.link_caption, "field 'linkCaption'", TextView::class.java)
        target.linkTitle = Utils.findOptionalViewAsType(source, R.id.link_title, "field 'linkTitle'", TextView::class.java)
        target.linkDescription =
            Utils.findOptionalViewAsType(source, R.id.link_description, "field 'linkDescription'", TextView::class.java)
        target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView::class.java)
        target.cv = Utils.findOptionalViewAsType(source, R.id.cv, "field 'cv'", CardView::class.java)
        // play is looked up as the app's IconView, not ImageView.
        target.play = Utils.findOptionalViewAsType(source, R.id.play, "field 'play'", IconView::class.java)
    }

    /**
     * Clearing target is the only effect, so a second call throws IllegalStateException.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
