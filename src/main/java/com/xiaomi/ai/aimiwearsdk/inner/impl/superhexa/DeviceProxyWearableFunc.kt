/*
 * Implements IWearableFunc by forwarding each call to GlassesAppMethodConverter.mDeviceProxy.
 * Commands (action, execute, setProperty) become device events tagged with the current request id.
 * Status getters fetch a typed device context and return it or unpack fields from it. Location
 * comes from LocationManager instead of the device proxy. Only the co-wakeup getter catches
 * exceptions; every other getter lets a failed context lookup propagate to its caller.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import android.location.Location
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.api.common.InstructionPayload
import com.xiaomi.ai.internal.o95.LocationManager
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.DeviceSupportContext
import com.xiaomi.ai.wear.spec.device.EarphoneElectricityContext
import com.xiaomi.ai.wear.spec.device.EarphoneWearingContext
import com.xiaomi.ai.wear.spec.device.ElectricityContext
import com.xiaomi.ai.wear.spec.device.GlassesLensContext
import com.xiaomi.ai.wear.spec.device.WearingContext
import com.xiaomi.ai.wear.spec.event.operate.DeviceActionEvent
import com.xiaomi.ai.wear.spec.event.operate.DeviceExecuteEvent
import com.xiaomi.ai.wear.spec.event.operate.DeviceSetPropertyEvent
import com.xiaomi.aimiwear.sdk.aivs.wearable.IWearableFunc
import com.xiaomi.aimiwear.sdk.base.log.aiLogW

internal class DeviceProxyWearableFunc : IWearableFunc {

    /**
     * The payload object is serialized to JSON with LiteJsonUtils before sending. The string
     * overload below sends its text unchanged.
     */
    override fun action(name: String, payload: InstructionPayload) {
        // The request id is read when the event is built, so the event is tied to whichever
        // request is current at call time. execute and setProperty do the same.
        GlassesAppMethodConverter.mDeviceProxy.sendEventToDevice(
            DeviceActionEvent(
                name,
                LiteJsonUtils.toJson(payload),
                GlassesAppMethodConverter.getCurrentRequestInfo().requestId
            )
        )
    }

    override fun action(name: String, payloadStr: String) {
        GlassesAppMethodConverter.mDeviceProxy.sendEventToDevice(
            DeviceActionEvent(
                name,
                payloadStr,
                GlassesAppMethodConverter.getCurrentRequestInfo().requestId
            )
        )
    }

    override fun execute(directive: String) {
        GlassesAppMethodConverter.mDeviceProxy.sendEventToDevice(
            DeviceExecuteEvent(
                directive,
                GlassesAppMethodConverter.getCurrentRequestInfo().requestId
            )
        )
    }

    override fun getDeviceSupportAbility(): DeviceSupportContext =
        GlassesAppMethodConverter.mDeviceProxy.getTypedDeviceContext(DeviceSupportContext::class.java)

    override fun getEarphoneElectricity(): EarphoneElectricityContext =
        GlassesAppMethodConverter.mDeviceProxy.getTypedDeviceContext(EarphoneElectricityContext::class.java)

    override fun getEarphoneWearStatus(): EarphoneWearingContext =
        GlassesAppMethodConverter.mDeviceProxy.getTypedDeviceContext(EarphoneWearingContext::class.java)

    /**
     * Reads the same ElectricityContext type as getGlassElectricity, but each call makes its own
     * lookup. Two calls can therefore see different snapshots.
     */
    override fun getGlassChargingStatus(): Boolean =
        GlassesAppMethodConverter.mDeviceProxy.getTypedDeviceContext(ElectricityContext::class.java).isCharging

    /**
     * Packs the lens type, the current color and the supported color list, converted to an
     * IntArray, into a Triple. Although the return type is nullable, this body always builds a
     * Triple once the lookup returns.
     */
    override fun getGlassColorAbility(): Triple<Int, Int, IntArray>? =
        GlassesAppMethodConverter.mDeviceProxy.getTypedDeviceContext(GlassesLensContext::class.java).let {
            Triple(it.type, it.color, it.supportColorRange.toIntArray())
        }

    override fun getGlassElectricity(): Int =
        GlassesAppMethodConverter.mDeviceProxy.getTypedDeviceContext(ElectricityContext::class.java).electricity

    override fun getGlassWearStatus(): Boolean =
        GlassesAppMethodConverter.mDeviceProxy.getTypedDeviceContext(WearingContext::class.java).wearing

    override fun setProperty(name: String, value: String) {
        GlassesAppMethodConverter.mDeviceProxy.sendEventToDevice(
            DeviceSetPropertyEvent(
                name,
                value,
                GlassesAppMethodConverter.getCurrentRequestInfo().requestId
            )
        )
    }

    override fun curLocation(): Location? {
        return LocationManager.curLocation()
    }

    override fun queryUserQuery(dialogId: String?, onQuery: (String) -> Unit) {

    }
    /**
     * Any Exception from the lookup is logged as a warning with its message, and null is returned.
     * Callers must handle a missing co-wakeup context.
     */
    override fun getCoWakeupContext(): CoWakeupContext? {
        return try {
            GlassesAppMethodConverter.mDeviceProxy.getTypedDeviceContext(CoWakeupContext::class.java)
        }catch (e:Exception) {
            aiLogW("=gamc=", "获取CoWakeupContext失败: ${e.message}")
            null
        }

    }

    override fun startRecord() {
    }

    override fun stopRecord() {
    }

    override fun startRecordTranslate() {
    }

    override fun startF2fTranslate() {

    }
}
