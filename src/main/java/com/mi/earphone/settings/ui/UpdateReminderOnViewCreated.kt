/*
 * Acts as a Boolean callback that forwards its flag to the fragment's showUpdateReminder.
 */
package com.mi.earphone.settings.ui

internal class UpdateReminderOnViewCreated(private val fragment: DeviceSettingsFragment) :
    (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.showUpdateReminder(show)
    }
}
