/*
 * Serves as a stateless facade for ISuperAivs. Most calls forward their arguments unchanged to
 * AivsSdkManager, where the shared state lives. TTS playback and the tracking switch instead call
 * the XiaoAiWear entry point directly. The callback given to initAivsSdk is handed on to the
 * manager.
 */
package com.mi.earphone.superaivs.manager

import com.mi.earphone.superaivs.data.SuperAivsStreamDataType
import com.mi.earphone.superaivs.di.IAivsCallBack
import com.mi.earphone.superaivs.di.ISuperAivs
import com.mi.earphone.superaivs.di.ISuperAivsConfig
import com.xiaomi.ai.aimiwearsdk.XiaoAiWear
import com.xiaomi.ai.wear.spec.config.TtsConfig
import javax.inject.Inject
import com.xiaomi.ai.wear.spec.event.InputAiEvent

class SuperAivsImpl @Inject constructor() : ISuperAivs {

    /**
     * 处理输入事件
     *
     * @param input 输入事件 [InputAiEvent]
     */
    override fun inputEvent(input: InputAiEvent) {
        AivsSdkManager.inputEvent(input)
    }

    /**
     * 初始化Aivs sdk
     *
     * @param config 配置项对象，类型为[ISuperAivsConfig]
     * @param callBack 与Aivs sdk交互的回调函数对象，类型为[IAivsCallBack]
     */
    override fun initAivsSdk(
        config: ISuperAivsConfig,
        callBack: IAivsCallBack
    ) {
        AivsSdkManager.initAivsSdk(
            config, callBack
        )
    }
    /**
     * 输入音频流数据
     *
     * @param type 数据类型
     * @param fileSize 数据源大小
     * @param audioData 数据源，字节数组形式
     */
    override fun inputStreamData(
        type: SuperAivsStreamDataType,
        fileSize: Int,
        audioData: ByteArray
    ) {
        AivsSdkManager.inputStreamData(type, fileSize, audioData)
    }

    /**
     * 播放指定的文本内容
     *
     * @param content 要播放的文本内容
     */
    override fun playTts(content: String) {
        // The completion lambda is empty, so the caller is never told whether playback finished or
        // failed.
        XiaoAiWear.playTts(content, TtsConfig("")) {}
    }

    /**
     * 设置Aivs sdk运行环境
     *
     * @param env 环境
     */
    override fun setAivsEnv(env: Int) {
        AivsSdkManager.setAivsEnv(env)
    }

    /**
     * 设置埋点
     *
     */
    override fun setTrackConfig() {
        AivsSdkManager.setTrackConfig()
    }

    /**
     * 设置是否启用跟踪功能
     *
     * @param enable true表示启用跟踪，false表示禁用跟踪
     */
    override fun setTrackEnable(enable: Boolean) {
        // Unlike setTrackConfig, this call skips AivsSdkManager and toggles tracking on the SDK
        // directly.
        XiaoAiWear.setTrackEnable(enable)
    }

    /**
     * 开始输入流
     *
     */
    override fun startInputStream() {
        // Starting the input stream is mapped onto the manager's startListening.
        AivsSdkManager.startListening()
    }

    override fun syncDeviceContext() {
        AivsSdkManager.syncDeviceContext()
    }


}
