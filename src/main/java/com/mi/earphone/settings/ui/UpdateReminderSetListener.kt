/*
 * Passes each Boolean it receives straight to the fragment's showUpdateReminder.
 */
package com.mi.earphone.settings.ui

internal class UpdateReminderSetListener(private val fragment: DeviceSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.showUpdateReminder(show)
    }
}
