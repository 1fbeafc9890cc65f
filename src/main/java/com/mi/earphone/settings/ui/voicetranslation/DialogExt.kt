/*
 * Runs refreshAction whenever a fragment matching the predicate has its view destroyed in this
 * activity, letting the caller refresh its screen afterwards.
 */
package com.mi.earphone.settings.ui.voicetranslation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun FragmentActivity.registerFragmentDismissCallback(
    predicate: (Fragment) -> Boolean,
    refreshAction: () -> Unit
) {
    // Passing false leaves out fragments nested in child fragment managers.
    supportFragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (predicate(f)) {
                    refreshAction()
                }
            }
        }, false
    )
}
