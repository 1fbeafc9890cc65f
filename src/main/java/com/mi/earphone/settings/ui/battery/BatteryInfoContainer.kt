/*
 * Shows the battery levels of the left earbud, right earbud and case. Once the view is attached,
 * it listens for electric-info events and drops any that are not for the active device. The rest
 * go to onBatteryChanged, which maps them into a BatteryInfo; setView skips repeats and
 * setChargingView fills one row per level. Each time a connected device model is published, it
 * also requests fresh electric info.
 */
package com.mi.earphone.settings.ui.battery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutBatteryBinding
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.dp
import com.xiaomi.fitness.common.utils.isVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.isGone
import com.xiaomi.fitness.extensions.visible

private const val TAG = "BatteryInfoContainer"
/**
 * 展示左右耳和耳机盒电量的容器View
 */
class BatteryInfoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use inside the posted block below; requireNotNull throws if the view tree
     * has no lifecycle owner by then.
     */
    private val lifecycleOwner: LifecycleOwner by lazy {
        requireNotNull(findViewTreeLifecycleOwner())
    }

    private val binding =
        DeviceSettingsLayoutBatteryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last reading rendered, all levels -1 at start; setView compares against it to skip repeats.
     */
    private var batteryInfo: BatteryInfo = BatteryInfo()

    init {
        setBackgroundResource(R.drawable.device_settings_bg_device_battery_layout)
        setPadding(0, 13.dp, 0, 13.dp)
        // Posting delays the subscriptions so the lifecycle-owner lookup runs after the view is
        // attached.
        post {
            LiveDataBus.get()
                .with("OnDeviceTargetInfoChange", DeviceElectricInfo::class.java)
                .observe(lifecycleOwner) {
                    Logger.i(TAG, "onBatteryChanged ori: ${it?.electricInfo()}")
                    val currentDevice = DeviceManager.instance.currentActiveDeviceModel
                    // An event passes only when its device info equals the active model's; a
                    // missing active model and a null event device info also compare equal.
                    if (currentDevice?.deviceInfo != it?.miEarphoneDeviceInfo) {
                        Logger.i(TAG, "onBatteryChanged : is not current device")
                        return@observe
                    }
                    onBatteryChanged(it)
                }
            LiveDataBus.get().with("device_model", DeviceModel::class.java)
                .observe(lifecycleOwner) { deviceModel ->
                    if (deviceModel == null) return@observe
                    Logger.i(TAG, "LIVEDATA_DEVICE_MODEL: ${deviceModel.isDeviceConnected}")
                    // Only connected models trigger a request; a connected model without device
                    // info just logs a warning.
                    if (!deviceModel.isDeviceConnected) return@observe
                    deviceModel.deviceInfo?.let {
                        IDeviceSetting.instance.getElectricInfo(it)
                    } ?: Logger.w(TAG, "getBatteryInfo current device is null")
                }
        }
    }

    // < 0和 >100 的数值视为非法数字
    private fun isInvalidValue(value: Int) = value in 0..100

    internal fun onBatteryChanged(info: DeviceElectricInfo?) {
        // A null or empty reading, or an active model that is absent or disconnected, hides the
        // whole container.
        if (info == null || info.getInfoList().isEmpty() || DeviceManager.instance.currentActiveDeviceModel?.isDeviceConnected != true) {
            gone()
            return
        }
        if (isGone()) {
            val deviceInfo = DeviceManager.instance.getExtraInfo(
                DeviceManager.instance.currentActiveDeviceModel?.vid,
                DeviceManager.instance.currentActiveDeviceModel?.pid
            )
            // Coming back from hidden, the container is shown unless the model's extra info marks
            // bone conduction; missing extra info also shows it.
            if (deviceInfo?.isBoneConduction != true) {
                visible()
            }
        }
        val device = BatteryInfo()
        // Entries are placed by index, and a later duplicate overwrites an earlier one; a side
        // with no entry keeps -1. Entries only for index 0 at 80 and index 1 at 75 leave box at
        // -1, which hides the case row.
        info.getInfoList().forEach {
            when (it.index) {
                // 左耳
                0 -> {
                    device.left = it.voltage
                    device.leftCharging = it.isCharge
                }
                // 右耳
                1 -> {
                    device.right = it.voltage
                    device.rightCharging = it.isCharge
                }
                // 耳机盒
                2 -> {
                    device.box = it.voltage
                    device.boxCharging = it.isCharge
                }
                else -> Logger.e(TAG, "onBatteryChanged unknown index for electric info")
            }
        }
        setView(device)
    }

    private fun setChargingView(battery: BatteryInfo) {
        // A row shows only when its level is in 0..100; left 80, right 75 and box -1 show two
        // rows.
        val visLeft = if (isInvalidValue(battery.left)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val visRight = if (isInvalidValue(battery.right)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val visBox = if (isInvalidValue(battery.box)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.containerLeft.visibility = visLeft
        binding.containerRight.visibility = visRight
        binding.containerBox.visibility = visBox

        // Only visible rows are updated, so hidden rows keep their old value and text.
        if (binding.containerLeft.isVisible) {
            binding.chargeLBatteryView.setBatteryValue(
                battery.left,
                battery.leftCharging
            )
            binding.chargeLPercentView.text =
                getString(R.string.common_progress, battery.left)
        }
        if (binding.containerRight.isVisible) {
            binding.chargeRBatteryView.setBatteryValue(
                battery.right,
                battery.rightCharging
            )
            binding.chargeRPercentView.text =
                getString(R.string.common_progress, battery.right)
        }
        if (binding.containerBox.isVisible) {
            binding.chargeBoxPercentView.text =
                getString(R.string.common_progress, battery.box)
            binding.chargeBoxBatteryView.setBatteryValue(
                battery.box,
                battery.boxCharging
            )
        }
    }

    private fun setView(battery: BatteryInfo) {
        // A reading equal in all six fields is skipped only while the left row is visible;
        // otherwise it is rendered again.
        if (battery == batteryInfo && binding.containerLeft.isVisible) {
            Logger.w(TAG, "setView: same to pre")
            return
        }
        batteryInfo = battery
        setChargingView(battery)
    }
}
