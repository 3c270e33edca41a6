/*
 * Replaces the main container's fragment with a fresh screen picked by an integer position, fading
 * between the old and new one.
 */
package io.ulu.ulu.util

import androidx.appcompat.app.AppCompatActivity

import io.ulu.ulu.HomeFragment
import io.ulu.ulu.R
import io.ulu.ulu.fragments.AgendaPermissionFragment
import io.ulu.ulu.fragments.ContactFragment
import io.ulu.ulu.fragments.HistoryFragment
import io.ulu.ulu.fragments.SettingsFragment
import io.ulu.ulu.fragments.StatsFragment
import io.ulu.ulu.fragments.VehicleFragment
import io.ulu.ulu.fragments.carsharing.CarsharingFragment
import io.ulu.ulu.fragments.damage.DamageReportFragment

import kotlin.jvm.JvmStatic

/**
 * Stateless; every call builds a new fragment, so nothing from an earlier screen instance is
 * reused.
 */
object FragmentUtils {
    @JvmStatic
    fun switchMainFragment(activity: AppCompatActivity, position: Int) {
        val fragmentManager = activity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Set before replace, since custom animations only apply to operations added after them in
        // the transaction.
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        // Positions 1 to 8 pick a screen, and anything else, such as 0, 9 or -1, shows
        // HomeFragment tagged "HOME". Every branch commits with commitAllowingStateLoss, which
        // does not throw after the activity has saved its state but lets the change be lost if
        // that state is restored.
        when (position) {
            1 -> fragmentTransaction.replace(
                R.id.container,
                HistoryFragment()
            ).commitAllowingStateLoss()
            2 -> fragmentTransaction.replace(
                R.id.container,
                VehicleFragment()
            ).commitAllowingStateLoss()
            3 -> fragmentTransaction.replace(
                R.id.container,
                StatsFragment()
            ).commitAllowingStateLoss()
            4 -> fragmentTransaction.replace(
                R.id.container,
                ContactFragment()
            ).commitAllowingStateLoss()
            5 -> fragmentTransaction.replace(
                R.id.container,
                SettingsFragment()
            ).commitAllowingStateLoss()
            6 -> fragmentTransaction.replace(
                R.id.container,
                CarsharingFragment()
            ).commitAllowingStateLoss()
            7 -> fragmentTransaction.replace(
                R.id.container,
                AgendaPermissionFragment()
            ).commitAllowingStateLoss()
            8 -> fragmentTransaction.replace(
                R.id.container,
                DamageReportFragment()
            ).commitAllowingStateLoss()
            else -> fragmentTransaction.replace(
                R.id.container,
                HomeFragment(),
                "HOME"
            ).commitAllowingStateLoss()
        }
    }
}
