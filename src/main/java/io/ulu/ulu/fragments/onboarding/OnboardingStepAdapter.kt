/*
 * Supplies the onboarding pages to a ViewPager. getCount reports five pages, and getItem maps
 * positions 0 to 4 to the Welcome, Parking, Navigation, Feed and PaymentMethod fragments, each
 * built fresh through newInstance.
 */
package io.ulu.ulu.fragments.onboarding

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnboardingStepAdapter(private val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return NUM_ITEMS
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> WelcomeFragment.newInstance()
            1 -> ParkingFragment.newInstance()
            2 -> NavigationFragment.newInstance()
            3 -> FeedFragment.newInstance()
            4 -> PaymentMethodFragment.newInstance()
            else -> WelcomeFragment.newInstance()
        }
    }

    companion object {
        /**
         * Must equal the number of positions handled in getItem.
         */
        private const val NUM_ITEMS = 5
    }

}
