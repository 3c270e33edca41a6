/*
 * Binds the two views of a FeedMessageViewHolder when the binding is built: profilePicture stays
 * null if the layout lacks its id, while writeMessage uses plain findViewById. Unbind drops the
 * kept holder and throws on a second call.
 */
package io.ulu.ulu.util

import android.view.View
import android.widget.ImageView

import butterknife.Unbinder
import butterknife.internal.Utils

import io.ulu.ulu.R

// Named after the holder's binary class name so ButterKnife can find it by reflection.
class `FeedAdapter$FeedMessageViewHolder_ViewBinding`(target: FeedAdapter.FeedMessageViewHolder, source: View) :
    Unbinder {
    private var target: FeedAdapter.FeedMessageViewHolder?

    init {
        this.target = target
        target.writeMessage = source.findViewById(R.id.write_message)
        target.profilePicture =
            Utils.findOptionalViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
