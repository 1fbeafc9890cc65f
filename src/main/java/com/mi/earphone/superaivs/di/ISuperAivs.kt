/*
 * Main assistant SDK contract, bound to SuperAivsImpl by SuperAivsModule. initAivsSdk takes the
 * device config and the IAivsCallBack that receives outbound events, while inputEvent and
 * inputStreamData feed events and audio into the SDK.
 */
package com.mi.earphone.superaivs.di

import com.mi.earphone.superaivs.data.SuperAivsStreamDataType
import com.xiaomi.ai.wear.spec.event.InputAiEvent

interface ISuperAivs {
    companion object;

    fun setAivsEnv(env: Int)

    fun initAivsSdk(config: ISuperAivsConfig, callBack: IAivsCallBack)

    // 同步DeviceContext
    fun syncDeviceContext()

    // 该接口用于外部驱动aivs sdk能力
    fun inputEvent(input: InputAiEvent)

    // 该接口用于传流式语音数据给aivs sdk
    fun inputStreamData(type: SuperAivsStreamDataType, fileSize: Int = 0, audioData: ByteArray)

    fun startInputStream()

    fun setTrackEnable(enable: Boolean)

    fun playTts(content: String)

    fun setTrackConfig()

}
