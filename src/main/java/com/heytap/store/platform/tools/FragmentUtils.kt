/*
 * Adds a fragment to a container view.
 */
package com.heytap.store.platform.tools

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /** Adds the fragment to the container view. */
    @JvmStatic
    fun add(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        // commit() schedules the transaction, so the fragment is not yet added when this returns.
        fm.beginTransaction().add(containerId, fragment).commit()
    }
}
