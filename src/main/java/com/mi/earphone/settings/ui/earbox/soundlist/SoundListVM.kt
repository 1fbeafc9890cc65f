/*
 * Keeps the page's sound type, selected id and displayed list, and talks to the active device.
 * loadData only asks for config 114 to be refreshed; the result comes back through the fragment's
 * bus observer, not as a return value. setSound sends a DeviceConfigEarBoxSoundSetting and shows a
 * toast when the result is null. Both methods do nothing when there is no active device model or
 * its deviceInfo is null.
 */
package com.mi.earphone.settings.ui.earbox.soundlist

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarBoxSoundSetting
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.earbox.EarTypeDes
import com.mi.earphone.settings.ui.earbox.SoundListBean
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.ToastUtil
import javax.inject.Inject

class SoundListVM @Inject constructor() : AbsViewModel() {
    var type: EarTypeDes = EarTypeDes.OPENINGSOUND
    var soundType = 0
    var select = 0
    val dataChanged = MutableLiveData<List<SoundListBean>>()

    /**
     * Set by the fragment's onDestroy, then checked and cleared in its next onCreate.
     */
    var finish = false

    override fun attach(savedInstanceState: Bundle?) {
    }

    fun loadData() {
        DeviceManager.getInstance().currentActiveDeviceModel?.run {
            deviceInfo?.run {
                // The spread operator passes the config ids as the vararg parameter.
                IDeviceSetting.getInstance().updateDeviceConfig(this, *intArrayOf(114))
            }
        }
    }

    fun setSound(secondTypeValue: Int, soundValue: Int) {
        val soundSetting = DeviceConfigEarBoxSoundSetting().also {
            // type is always 0, secondType carries the sound type code, and value carries the
            // chosen sound id.
            it.type = 0
            it.secondType = secondTypeValue
            it.value = soundValue
        }
        DeviceManager.getInstance().currentActiveDeviceModel?.run {
            deviceInfo?.run {
                IDeviceSetting.getInstance().getFunctionConfig(this)
                    ?.setDeviceConfig(this, soundSetting, object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            // Only a null result produces the toast. The fragment has already
                            // changed its selection, and that change is not undone here.
                            if (result.result == null) {
                                ToastUtil.showToastText(getString(R.string.device_settings_earbox_sound_error))
                            }
                        }
                    })
            }
        }
    }
}
