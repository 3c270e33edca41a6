/*
 * Fills a FeedConversationViewHolder's view fields from its inflated item layout, then lets the
 * holder be released once. The constructor does all the work: it keeps the holder, looks up each
 * view under source by resource id and assigns it to the matching holder field. Most lookups go
 * through ButterKnife's optional lookup, which leaves a field null when the layout lacks that id.
 * The unbind method only drops the kept reference.
 */
package io.ulu.ulu.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils

import io.ulu.ulu.R

// Named after the holder's binary class name so ButterKnife can find it by reflection.
class `FeedAdapter$FeedConversationViewHolder_ViewBinding`(target: FeedAdapter.FeedConversationViewHolder, source: View) :
    Unbinder {
    /**
     * Held only so unbind can tell a first call from a repeat; it is read and nulled only in
     * unbind.
     */
    private var target: FeedAdapter.FeedConversationViewHolder?

    init {
        this.target = target
        target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView::class.java)
        target.conversationText =
            Utils.findOptionalViewAsType(source, R.id.conversation_text, "field 'conversationText'", TextView::class.java)
        target.dateField = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateField'", TextView::class.java)
        target.profilePicture =
            Utils.findOptionalViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView::class.java)
        target.unread = Utils.findOptionalViewAsType(source, R.id.unread, "field 'unread'", CardView::class.java)
        target.number = Utils.findOptionalViewAsType(source, R.id.number, "field 'number'", TextView::class.java)
        target.cv = Utils.findOptionalViewAsType(source, R.id.cv, "field 'cv'", CardView::class.java)
        // These three use plain findViewById, so the view type comes from the holder field, and a
        // wrong view type fails without the field name that the described lookups give.
        target.ellipsis = source.findViewById(R.id.ellipsis)
        target.lastMessageWrapper = source.findViewById(R.id.last_message_wrapper)
        target.firstDate = Utils.findOptionalViewAsType(source, R.id.firstDate, "field 'firstDate'", TextView::class.java)
        target.lastMessage = Utils.findOptionalViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView::class.java)
        target.lastConversationText =
            Utils.findOptionalViewAsType(source, R.id.last_conversation_text, "field 'lastConversationText'", TextView::class.java)
        target.lastDate = Utils.findOptionalViewAsType(source, R.id.last_date, "field 'lastDate'", TextView::class.java)
        target.lastProfilePicture = Utils.findOptionalViewAsType(
            source,
            R.id.last_profile_picture,
            "field 'lastProfilePicture'",
            ImageView::class.java
        )
        target.conversationObject = source.findViewById(R.id.conversation_object)
        target.triangle = Utils.findOptionalViewAsType(source, R.id.triangle, "field 'triangle'", TextView::class.java)
    }

    /**
     * Leaves every view already assigned on the holder in place.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Cleared first so a repeat call hits the check above. The lateinit fields can't be nulled.
        this.target = null
    }
}
