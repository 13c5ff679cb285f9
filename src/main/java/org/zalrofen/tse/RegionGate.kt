package org.zalrofen.tse

import android.content.SharedPreferences

/**
 * Region gate stub. Always reports "not blocked".
 */
object RegionGate {

    /** Returns true if the current region is known-blocked. Always false in this build. */
    suspend fun check(@Suppress("UNUSED_PARAMETER") prefs: SharedPreferences): Boolean = false

    /**
     * Non-suspending variant for callers that cannot suspend; it also always returns false.
     */
    fun cachedBlocked(@Suppress("UNUSED_PARAMETER") prefs: SharedPreferences): Boolean = false
}
