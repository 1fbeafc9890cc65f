/*
 * Forwards each Boolean flag to the fragment's showUsbUpdateReminder.
 */
package com.mi.earphone.settings.ui

internal class UsbUpdateReminder(private val fragment: DeviceSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.showUsbUpdateReminder(show)
    }
}
