/*
 * Shows a fixed onboarding feed page with no state or behaviour of its own. newInstance gives it
 * an empty arguments Bundle, onCreate writes a debug log line, and onCreateView inflates
 * onboarding_feed_fragment.
 */
package io.ulu.ulu.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.ulu.ulu.R

import timber.log.Timber

class FeedFragment : Fragment() {

    companion object {
        fun newInstance(): FeedFragment {
            val args = Bundle()
            val fragment = FeedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        Timber.d("on create navigation")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the host adds the returned view to container.
        val view = inflater.inflate(R.layout.onboarding_feed_fragment, container, false)
        return view
    }

}
