/*
 * Holds the observable state of the scan-and-connect screen as LiveData fields that the UI
 * watches. Four methods move the screen between phases: setScaning switches between the scan view
 * and the connect view, and scanFaile switches to the failure view. scanBefore shows a found
 * device with its animation and a hint for its model, and connecting shows the device icon with
 * connecting text. Each phase method rewrites the three visibility flags, directly or through
 * setScaning, so whichever method ran last decides which view is visible.
 */
package com.mi.earphone.device.manager.ui.scan

import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.util.isJ77S
import com.mi.earphone.bluetoothsdk.util.isM79A
import com.mi.earphone.bluetoothsdk.util.isM79I
import com.mi.earphone.device.manager.R
import com.xiaomi.fitness.baseui.BaseModel
import com.xiaomi.fitness.common.extensions.getString
import javax.inject.Inject

class ScanModel @Inject constructor() : BaseModel() {
    val isSearching = MutableLiveData<Boolean>()
    val isShowScanUI = MutableLiveData<Boolean>()
    val isShowScanFailedUI = MutableLiveData<Boolean>()
    val isShowConnectUI = MutableLiveData<Boolean>()
    val deviceIcon = MutableLiveData<String>()
    val lottieIcon = MutableLiveData<String?>()
    val deviceName = MutableLiveData<String?>()
    val desc = MutableLiveData<String?>()
    /**
     * Starts with the searching label, so the button has text before any phase method runs;
     * scanFaile, scanBefore and connecting each replace it.
     */
    val buttonText = MutableLiveData<String?>(getString(R.string.device_searching_btn_text))

    fun setScaning(isScaning: Boolean) {
        isShowScanUI.value = isScaning
        // Any change of scan state also hides the failure view, so it only stays visible until the
        // next phase method runs.
        isShowScanFailedUI.value = false
        isShowConnectUI.value = !isScaning
    }

    fun scanFaile() {
        buttonText.value = getString(R.string.device_manager_scan_again)
        isShowScanFailedUI.value = true
        isShowScanUI.value = false
        isShowConnectUI.value = false
    }

    fun scanBefore(device: Device?) {
        device ?: return
        isSearching.value = false
        isShowConnectUI.value = true
        // deviceIcon and lottieIcon go through postValue, which hands the value to the main thread
        // later, so observers see these two after the value updates made in the same call.
        deviceIcon.postValue(null)
        lottieIcon.postValue(device.lottieIcon)
        deviceName.value = device.name
        // Checks run in order: an M79A or M79I device gets its own hint, then J77S, and every
        // other device gets the generic description.
        desc.value =
            getString(
                if (isM79A(device.vid, device.pid) || isM79I(device.vid, device.pid)) {
                    R.string.device_manager_scan_desc_m79a
                } else if (isJ77S(device.vid, device.pid)) {
                    R.string.device_manager_scan_desc_j77s
                } else {
                    R.string.device_manager_scan_desc// 其他
                },
            )
        buttonText.value = getString(R.string.device_manager_know_text)
    }

    fun connecting(device: Device?) {
        device ?: return
        // Passing false hides the scan view, shows the connect view and clears the failure view
        // before the connecting details are filled in.
        setScaning(false)
        isSearching.value = true
        deviceName.value = device.name
        deviceIcon.postValue(device.icon)
        lottieIcon.postValue(null)
        buttonText.value = getString(R.string.device_manager_connecting)
        desc.value = getString(R.string.device_connect_desc)
    }
}
