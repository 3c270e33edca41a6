/*
 * Holds app-wide constants; DEFAULT_LOCALE is fixed to Locale.US.
 */
package io.ulu.ulu.util

import java.util.Locale

object Constants {
    val DEFAULT_LOCALE: Locale = Locale.US
}
