/*
 * Acts as a selection callback that changes the dongle mode only when the picked position differs
 * from the current one.
 */
package com.mi.earphone.settings.ui

internal class DongleModeSelected(
    private val currentPosition: Int,
    private val fragment: DeviceSettingsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (currentPosition != position) {
            // position must be a valid index into getDongleModeList().
            fragment.mViewModel.setDongleMode(fragment.mViewModel.getDongleModeList()[position])
        }
    }
}
