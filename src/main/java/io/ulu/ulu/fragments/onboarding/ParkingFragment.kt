/*
 * Shows a fixed onboarding parking page. newInstance sets an empty arguments Bundle, onCreate logs
 * a debug line, and onCreateView inflates onboarding_parking_fragment.
 */
package io.ulu.ulu.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.ulu.ulu.R

import timber.log.Timber

class ParkingFragment : Fragment() {

    companion object {
        fun newInstance(): ParkingFragment {
            val args = Bundle()
            val fragment = ParkingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        Timber.d("on create welcome")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the view is returned to the host, which attaches it to
        // container.
        val view = inflater.inflate(R.layout.onboarding_parking_fragment, container, false)
        return view
    }

}
