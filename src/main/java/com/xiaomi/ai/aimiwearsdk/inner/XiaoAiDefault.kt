package com.xiaomi.ai.aimiwearsdk.inner

import com.xiaomi.ai.aimiwearsdk.aiLog
import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.DeviceContext
import com.xiaomi.ai.wear.spec.device.DeviceContextChangeListener
import com.xiaomi.ai.wear.spec.device.EarphoneElectricityContext
import com.xiaomi.ai.wear.spec.device.EarphoneWearingContext
import com.xiaomi.ai.wear.spec.device.ElectricityContext
import com.xiaomi.ai.wear.spec.device.GlassesLensContext
import com.xiaomi.ai.wear.spec.device.IWearableDeviceProxy
import com.xiaomi.ai.wear.spec.device.VolumeContext
import com.xiaomi.ai.wear.spec.device.WearingContext
import com.xiaomi.ai.wear.spec.event.OutputAiEvent
import com.xiaomi.ai.wear.spec.event.operate.AppOutputEvent
import com.xiaomi.ai.wear.spec.stream.AIStreamData

class XiaoAiDefault {

    companion object {

        /**
         * Each callback only logs and then returns. Stream data, app events and the context
         * callback are neither forwarded nor stored.
         */
        val DEFAULT_APP_PROXY = object : IWearableAppProxy {
            override fun <T : IWearableAppProxy.AppContext> getTypedAppContext(clazz: Class<T>): T {
                TODO("Not yet implemented")
            }

            override fun onStreamData(aiStreamData: AIStreamData) {
                aiLog("app proxy not set")
            }

            override fun sendEventToApp(appOutputEvent: AppOutputEvent) {
                aiLog("app proxy not set")
            }

            override fun setAppContextListener(callback: IWearableAppProxy.AppContextCallback) {
                aiLog("app proxy not set")
            }

        }

        /**
         * The listener passed to setContextChangeListener is not kept, so no context-change
         * callbacks ever come from this proxy.
         */
        val DEFAULT_DEVICE_PROXY = object : IWearableDeviceProxy {
            // T is erased at runtime, so the cast here is unchecked. A wrong type surfaces as
            // ClassCastException where the caller uses the result.
            @Suppress("UNCHECKED_CAST")
            override fun <T : DeviceContext> getTypedDeviceContext(clazz: Class<T>): T {
                // Branches are tested top to bottom with isAssignableFrom, which is true when
                // clazz is the listed class or a subtype of it, and the first match wins. For
                // example, WearingContext::class.java fails the CoWakeupContext test and returns
                // WearingContext(wearing = false).
                return when {
                    // Every flag is false and alertStatus is 0, so a consumer sees a device that
                    // is not worn, not connected and unable to wake up.
                    CoWakeupContext::class.java.isAssignableFrom(clazz) -> {
                        CoWakeupContext(
                            wearing = false,
                            connected = false,
                            voiceWakeup = false,
                            canWakeUp = false,
                            alertStatus = 0,
                            isTranslate = false
                        ) as T
                    }

                    WearingContext::class.java.isAssignableFrom(clazz) -> {
                        WearingContext(
                            wearing = false
                        ) as T
                    }

                    ElectricityContext::class.java.isAssignableFrom(clazz) -> {
                        // error default value
                        ElectricityContext(
                            electricity = 0,
                            isCharging = false
                        ) as T
                    }

                    VolumeContext::class.java.isAssignableFrom(clazz) -> {
                        // error default value
                        VolumeContext(
                            volumeAbs = 0,
                            volumePer = 0f
                        ) as T
                    }

                    EarphoneWearingContext::class.java.isAssignableFrom(clazz) -> {
                        // error default value
                        EarphoneWearingContext(
                            leftWearing = false,
                            rightWearing = false
                        ) as T
                    }

                    EarphoneElectricityContext::class.java.isAssignableFrom(clazz) -> {
                        // error default value
                        EarphoneElectricityContext(
                            leftElectricity = 0,
                            rightElectricity = 0,
                            caseElectricity = null
                        ) as T
                    }

                    // This branch has no cast of its own. The as T after the whole when expression
                    // covers it.
                    GlassesLensContext::class.java.isAssignableFrom(clazz) -> {
                        // error default value
                        GlassesLensContext(
                            0,
                            0,
                            ArrayList()
                        )
                    }
                    else -> {
                        // 对于不支持的类型，记录日志并抛出异常
                        aiLog("getTypedDeviceContext: unsupported context type ${clazz.name}, device proxy not set")
                        // Any class not listed above ends here, and the exception reaches the
                        // caller of getTypedDeviceContext.
                        throw IllegalArgumentException("Unsupported DeviceContext type: ${clazz.name}. Device proxy not set.")
                    }
                } as T
            }

            // Only the event's class name is logged, and the event itself is dropped.
            override fun sendEventToDevice(aiEvent: OutputAiEvent) {
                aiLog("${aiEvent.javaClass.name}, device proxy not set")
            }

            override fun setContextChangeListener(listener: DeviceContextChangeListener) {

            }

        }
    }

}
