/*
 * Inflates the onboarding payment layout through view binding and turns each tap on its setup
 * button into a ShowSetupPaymentEvent on GlobalBus, the default EventBus, for a registered
 * subscriber to act on; the fragment keeps no state of its own.
 */
package io.ulu.ulu.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.ulu.ulu.databinding.OnboardingPaymentMethodFragmentBinding
import io.ulu.ulu.events.FragmentEvents
import io.ulu.ulu.events.GlobalBus

import timber.log.Timber

/**
 * Last onboarding page: its button asks the host to open payment method setup.
 */
class PaymentMethodFragment : Fragment() {

    companion object {
        fun newInstance(): PaymentMethodFragment {
            val args = Bundle()
            val fragment = PaymentMethodFragment()
            // The arguments are an empty Bundle, and nothing here reads them.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("on create payment method")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves adding the root to the fragment manager, so container only supplies
        // layout parameters.
        val binding = OnboardingPaymentMethodFragmentBinding.inflate(inflater, container, false)
        binding.setupPaymentMethod.setOnClickListener {
            GlobalBus.getBus().post(FragmentEvents.ShowSetupPaymentEvent())
        }
        return binding.root
    }

}
