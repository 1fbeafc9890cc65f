/*
 * Connects the wearable AI device interface to the earphone state and to an app callback. Each
 * context query reads a fresh earphone snapshot from AivsSdkManager and builds the requested
 * context type from it. Any field that is missing becomes false or 0. Outgoing AI events are
 * converted into the module's own event objects and passed to the callback. If no callback has
 * been set through setIAivsCallBack or the public field, each outgoing event is dropped without an
 * error.
 */
package com.mi.earphone.superaivs.manager

import com.mi.earphone.superaivs.data.EarDeviceInfo
import com.mi.earphone.superaivs.data.SuperAivsActionEvent
import com.mi.earphone.superaivs.data.SuperAivsExecuteEvent
import com.mi.earphone.superaivs.data.SuperAivsSetPropertyEvent
import com.mi.earphone.superaivs.data.SuperAivsVoiceEventName
import com.mi.earphone.superaivs.data.SuperAivsVoiceEventOutput
import com.mi.earphone.superaivs.di.IAivsCallBack
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.DeviceContext
import com.xiaomi.ai.wear.spec.device.DeviceContextChangeListener
import com.xiaomi.ai.wear.spec.device.DeviceSupportContext
import com.xiaomi.ai.wear.spec.device.EarphoneElectricityContext
import com.xiaomi.ai.wear.spec.device.EarphoneWearingContext
import com.xiaomi.ai.wear.spec.device.ElectricityContext
import com.xiaomi.ai.wear.spec.device.GlassesLensContext
import com.xiaomi.ai.wear.spec.device.IWearableDeviceProxy
import com.xiaomi.ai.wear.spec.device.VolumeContext
import com.xiaomi.ai.wear.spec.device.WearingContext
import com.xiaomi.ai.wear.spec.event.OutputAiEvent
import com.xiaomi.ai.wear.spec.event.operate.DeviceActionEvent
import com.xiaomi.ai.wear.spec.event.operate.DeviceExecuteEvent
import com.xiaomi.ai.wear.spec.event.operate.DeviceSetPropertyEvent
import com.xiaomi.ai.wear.spec.event.voice.VoiceEvent
import com.xiaomi.ai.wear.spec.event.voice.VoiceEventName
import com.xiaomi.fitness.common.log.Logger

/**
 * SuperAivsDeviceProxy 类
 *
 * 该类实现了IWearableDeviceProxy接口，代表Super Aivs的设备代理
 *
 * 主要功能：
 * - 获取设备上下文
 * - 处理事件
 */
class SuperAivsDeviceProxy : IWearableDeviceProxy {

    /**
     * Receives every event forwarded by sendEventToDevice. While it is null, the safe calls skip
     * delivery, so events are lost without any exception.
     */
    var callback: IAivsCallBack? = null

    var mDeviceContextListener: DeviceContextChangeListener? = null

    /**
     * Builds the co-wakeup state from its own snapshot read. When the snapshot is null, every flag
     * falls back to false, so the result reports not worn, not connected, no wake-up, wake
     * restraint off and recording 0.
     */
    fun createCoWakeupContext(): CoWakeupContext {
        val info: EarDeviceInfo? = AivsSdkManager.getEarDeviceInfo()
        val leftWear = info?.leftWear ?: false
        val rightWear = info?.rightWear ?: false
        val connection = info?.connection ?: false
        val isWakeUp = info?.isWakeUp ?: false
        val isRecording = info?.isRecording ?: false
        // Wake restraint needs at least one worn bud, a connection and the wake-up flag, all while
        // no recording is in progress. For example, left worn, right not, connected, woken and
        // recording gives false because of the recording check.
        val isRestrainWake = (
                (leftWear || rightWear) &&
                        connection &&
                        isWakeUp &&
                        !isRecording
                )
        Logger.i(
            "createCoWakeupContext",
            "leftWear =$leftWear rightWear=$rightWear connection=$connection isWakeUp=$isWakeUp isRecording=$isRecording isRestrainWake =$isRestrainWake"
        )

        // The first argument is true if either bud is worn, the recording flag becomes the integer
        // 1 or 0, and the final argument is always false.
        return CoWakeupContext(
            leftWear || rightWear,
            connection,
            isWakeUp,
            isRestrainWake,
            if (isRecording) 1 else 0,
            false
        )
    }

    /**
     * 获取类型化的设备上下文。
     *
     * @param clazz 上下文的类。
     * @return 类型为T的实例，不支持的类型会抛出IllegalArgumentException。
     */
    override fun <T : DeviceContext> getTypedDeviceContext(clazz: Class<T>): T {

        // The snapshot is read once per call, even when the matched branch ignores it. Null fields
        // become false for wear and 0 for voltages.
        val info = AivsSdkManager.getEarDeviceInfo()
        val leftWear = info?.leftWear ?: false
        val rightWear = info?.rightWear ?: false
        val leftVoltage = info?.leftVoltage ?: 0
        val rightVoltage = info?.rightVoltage ?: 0
        val boxVoltage = info?.boxVoltage ?: 0


        //音量上下文
        if (VolumeContext::class.java.isAssignableFrom(clazz)) {
            // Volume comes entirely from AivsSdkManager; the earphone snapshot above is not used.
            return AivsSdkManager.createVolumeContext() as T
        }
        //耳机佩戴上下文
        //获取无线耳机佩戴上下文
        if (EarphoneWearingContext::class.java.isAssignableFrom(clazz)) {
            return EarphoneWearingContext(leftWear, rightWear) as T
        }
        //耳机电池上下文
        if (EarphoneElectricityContext::class.java.isAssignableFrom(clazz)) {
            // Voltages are passed through as read, or as 0 when the snapshot lacks them.
            return EarphoneElectricityContext(leftVoltage, rightVoltage, boxVoltage) as T
        }
        //协同唤醒上下文
        if (CoWakeupContext::class.java.isAssignableFrom(clazz)) {
            // This branch performs a second snapshot read inside createCoWakeupContext instead of
            // reusing the values read above.
            return createCoWakeupContext() as T
        }
        //眼镜镜片上下文
        if (GlassesLensContext::class.java.isAssignableFrom(clazz)) {
            // This branch and the three after it return fixed values that do not depend on the
            // earphone snapshot.
            return GlassesLensContext(1, 1, arrayListOf(0, 1, 2, 3)) as T
        }
        //佩戴状态上下文
        if (WearingContext::class.java.isAssignableFrom(clazz)) {
            return WearingContext(true) as T
        }
        //电量上下文
        if (ElectricityContext::class.java.isAssignableFrom(clazz)) {
            return ElectricityContext(86, false) as T
        }
        //设备支持情况上下文
        if (DeviceSupportContext::class.java.isAssignableFrom(clazz)) {
            return DeviceSupportContext(true) as T
        }

        // Reached for any DeviceContext type that none of the checks above matched.
        throw IllegalArgumentException("Unsupported type: ${clazz.name}, expected one of: CoWakeupContext, EarphoneContext, GlassesContext")
    }

    /**
     * 发送事件到设备
     *
     * @param aiEvent 待发送的AI事件，类型为OutputAiEvent
     */
    override fun sendEventToDevice(aiEvent: OutputAiEvent) {
        // Dispatches on the runtime type of the event, with one callback method per supported
        // kind. Any other OutputAiEvent falls into the empty else branch and is ignored.
        when {
            aiEvent is VoiceEvent -> {
                // Only two voice event names are forwarded. In each case the name is translated,
                // while from and eventId are copied unchanged.
                val outputEventName = when (aiEvent.name) {
                    VoiceEventName.START_LISTENING -> {
                        SuperAivsVoiceEventOutput(
                            name = SuperAivsVoiceEventName.START_LISTENING,
                            from = aiEvent.from,
                            eventId = aiEvent.eventId
                        )
                    }

                    VoiceEventName.STOP_CAPTURE -> {
                        SuperAivsVoiceEventOutput(
                            name = SuperAivsVoiceEventName.STOP_CAPTURE,
                            from = aiEvent.from,
                            eventId = aiEvent.eventId
                        )
                    }

                    else -> {
                        // This return leaves the whole method, so no callback runs for any other
                        // voice event name.
                        return
                    }
                }
                callback?.sendVoiceEventToDevice(outputEventName)

            }

            aiEvent is DeviceActionEvent -> {
                // The name, payload and eventId are copied unchanged into the module's action
                // event.
                callback?.sendActionEventToDevice(
                    SuperAivsActionEvent(
                        name = aiEvent.name,
                        payload = aiEvent.payload,
                        eventId = aiEvent.eventId
                    )
                )
            }

            aiEvent is DeviceExecuteEvent -> {
                // The directive and eventId are passed positionally, in that order.
                callback?.sendExecuteEventToDevice(
                    SuperAivsExecuteEvent(
                        aiEvent.directive, aiEvent.eventId
                    )
                )
            }

            aiEvent is DeviceSetPropertyEvent -> {
                // The name, value and eventId are passed positionally, in that order.
                callback?.sendSetPropertyEventToDevice(
                    SuperAivsSetPropertyEvent(
                        aiEvent.name, aiEvent.value, aiEvent.eventId
                    )
                )
            }

            else -> {
            }
        }
    }

    /**
     * 设置设备上下文变化监听器
     *
     * @param listener 设备上下文变化监听器，类型为DeviceContextChangeListener
     */
    override fun setContextChangeListener(listener: DeviceContextChangeListener) {
        // Overwrites any earlier listener, so only the most recent one is kept.
        mDeviceContextListener = listener
    }

    /**
     * 设置IAivsCallBack回调
     *
     * @param callback IAivsCallBack类型的回调参数
     */
    fun setIAivsCallBack(callback: IAivsCallBack) {
        // Writes the same public callback field that sendEventToDevice reads, replacing any
        // callback set earlier.
        this.callback = callback
    }

}
