/*
 * Minimal contract for showing a login dialog over a FragmentActivity.
 */
package com.mi.earphone.login.export

import androidx.fragment.app.FragmentActivity

interface LoginExport {
    companion object {

    }

    fun showLoginDialog(activity: FragmentActivity)
}
