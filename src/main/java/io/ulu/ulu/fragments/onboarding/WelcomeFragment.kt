/*
 * Shows the first onboarding page, which is also the fallback page for unknown positions.
 * newInstance sets an empty arguments Bundle, onCreate logs a debug line, and onCreateView
 * inflates onboarding_welcome_fragment.
 */
package io.ulu.ulu.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.ulu.ulu.R

import timber.log.Timber

class WelcomeFragment : Fragment() {

    companion object {
        fun newInstance(): WelcomeFragment {
            val args = Bundle()
            val fragment = WelcomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        Timber.d("on create welcome")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the host attaches the returned view.
        val view = inflater.inflate(R.layout.onboarding_welcome_fragment, container, false)
        return view
    }

}
