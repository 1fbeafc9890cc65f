/*
 * Declares the host callbacks for a wearable device: running actions and directives, starting or
 * stopping recording and translation, passing properties through, and reporting glasses and
 * earphone state, location and co-wakeup context. Only the InstructionPayload overload of action
 * has a body, so every other member must be implemented.
 */
package com.xiaomi.aimiwear.sdk.aivs.wearable

import android.location.Location
import com.xiaomi.ai.api.common.InstructionPayload
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.DeviceSupportContext
import com.xiaomi.ai.wear.spec.device.EarphoneElectricityContext
import com.xiaomi.ai.wear.spec.device.EarphoneWearingContext

interface IWearableFunc {

    /**
     * 系统执行 action 操作
     * */
    fun action(name: String, payloadStr: String)
    /**
     * 系统执行 action 操作
     * */
    fun action(name: String, payload: InstructionPayload) {

    }
    /**
     * 眼镜颜色能力信息
     */
    fun getGlassColorAbility(): Triple<Int, Int, IntArray>?

    /**
     * 执行单个指令
     */
    fun execute(directive: String)

    /**
     * 询问当前用户的问题文本
     * */
    fun queryUserQuery(dialogId: String?, onQuery: (text: String) -> Unit)

    /**
     * 当前镜腿的电量
     * */
    fun getGlassElectricity(): Int


    /**
     * 开启音箱收音以及唤醒
     * */
    fun startRecord()

    /**
     * 关闭音箱收音以及唤醒
     * */
    fun stopRecord()

    /**
     * 开启翻译 record
     * */
    fun startRecordTranslate()


    /**
     * 面对面翻译
     * */
    fun startF2fTranslate()

    /**
     * ai定位系统接口
     * */
    fun curLocation(): Location?

    /**
     * 设置属性，之间透传
     * */
    fun setProperty(name: String, value: String)

    /**
     * 眼镜充电状态
     * */
    fun getGlassChargingStatus(): Boolean

    /**
     * 眼镜佩戴状态
     * */
    fun getGlassWearStatus(): Boolean

    /**
     * 协同唤醒上下文
     */
    fun getCoWakeupContext(): CoWakeupContext?

    /**
     * 耳机电量上下文
     * */
    fun getEarphoneElectricity(): EarphoneElectricityContext
    /**
     * 设备支持能力上下文
     * */
    fun getDeviceSupportAbility(): DeviceSupportContext
    /**
     * 耳机佩戴状态上下文
     * */

    fun getEarphoneWearStatus(): EarphoneWearingContext


}
