package com.mi.earphone.superaivs.manager

import android.content.Context
import com.mi.earphone.superaivs.data.SuperAivsMediaItem
import com.mi.earphone.superaivs.data.SuperAivsTuneInfo
import com.mi.earphone.superaivs.di.ISuperAivsSettings
import javax.inject.Inject

/**
 * 设置页面数据提供实现类；
 */
class SuperAivsSettingsImpl @Inject constructor() : ISuperAivsSettings {

    /**
     * 获取声音优化的开关状态
     *
     * @return 声音优化开关是否开启
     */
    override val voiceOptimizationSwitch: Boolean get() {
        return AivsSdkManager.getVoiceOptimizationSwitch()
    }

    /**
     * 获取IOT授权开关状态
     *
     * @param onAction 回调函数，接收一个布尔值参数，表示IOT授权开关的状态。如果为true，则表示IOT授权已开启；如果为false，则表示IOT授权未开启。
     */
    override fun getIotAuthSwitch(onAction: (Boolean) -> Unit) {
        // The result is delivered through onAction and is not returned, so callers must not assume
        // the value is available when this method returns.
        AivsSdkManager.getIotAuthSwitch(onAction)
    }

    /**
     * 获取应用程序的唤醒状态。
     *
     * @return 如果应用程序处于唤醒状态，则返回true；否则返回false。
     */
    override fun getIsAppWakeUp(): Boolean {
        return AivsSdkManager.getIsAppWakeUp()
    }

    /**
     * 获取可选的音乐来源列表
     *
     * @return 包含可选音乐来源的列表，列表元素为SuperAivsMediaItem类型对象
     */
    override val musicSourceOptions: List<SuperAivsMediaItem> get() {
        return AivsSdkManager.getMusicSourceOptions()
    }

    /**
     * 获取当前选择的音乐来源信息
     *
     * @return 返回SuperAivsMediaItem类型的对象，包含音乐来源的相关信息
     */
    override val musicSource: SuperAivsMediaItem? get() {
        return AivsSdkManager.getMusicSource()
    }

    /**
     * 获取当前连续对话的时长
     *
     * @return 连续对话的时长
     */
    override val currentContinuousDialogDuration: Int get() {
        return AivsSdkManager.getCurrentContinuousDialogDuration()
    }

    /**
     * 获取可用的会话时长列表
     *
     * @return 返回一个包含可用会话时长的整数列表
     */
    override val conversationDurationList: List<Int> get() {
        return AivsSdkManager.getConversationDurationList()
    }

    override val radioSourcesOptions: List<SuperAivsMediaItem> get() {
        return AivsSdkManager.getRadioSourcesOptions()
    }

    override val radioSource: SuperAivsMediaItem? get() {
        return AivsSdkManager.getRadioSource()
    }

    /**
     * 获取指定设备的音色
     *
     * @param deviceId 设备ID，可为空
     * @return 返回音色信息
     */
    override fun getVoice(deviceId: String?): SuperAivsTuneInfo {
        // A null deviceId is passed through unchanged to AivsSdkManager.
        return AivsSdkManager.getVoice(deviceId)
    }

    /**
     * 获取可选音色列表
     *
     * @return 音色列表，列表元素为SuperAivsTuneInfo类型对象
     */
    override val voiceList: List<SuperAivsTuneInfo> get() {
        return AivsSdkManager.getVoiceList()
    }

    /**
     * 跳转到对话记录页面
     *
     * @param context 上下文对象，用于启动新的Activity
     */
    override fun intentToConversationRecord(context: Context) {
        AivsSdkManager.intentToConversationRecord(context)
    }

    /**
     * 跳转到记忆页面
     *
     * @param context 上下文对象，用于启动新的Activity
     */
    override fun intentToMemoryRecord(context: Context) {
        AivsSdkManager.intentToMemoryRecord(context)
    }

    /**
     * 跳转到音乐来源授权页面
     *
     * @param mediaItem 要授权的音乐来源对象
     * @param onAction 回调函数，用于处理授权结果。接收两个参数：
     *                - Boolean 类型的参数表示授权是否成功。
     *                - String 类型的参数表示授权结果的详细信息。
     */
    override fun intentToMusicSourceAuth(
        mediaItem: SuperAivsMediaItem,
        onAction: (Boolean, String) -> Unit
    ) {
        // Authorization completes asynchronously. onAction receives a success flag and a message
        // string.
        AivsSdkManager.intentToMusicSourceAuth(mediaItem, onAction)
    }

    /**
     * Unlike music auth, radio auth takes a plain source string instead of a media item.
     */
    override fun intentToRadioSourceAuth(source: String, onAction: (Boolean, String) -> Unit) {
        AivsSdkManager.intentToRadioSourceAuth(source, onAction)
    }

    /**
     * App回到前台时调用的回调函数
     *
     */
    override fun onAppForeground() {
        AivsSdkManager.onAppForeground()
    }

    /**
     * 打开Agent
     *
     */
    override fun openAgent() {
        AivsSdkManager.openAgent()
    }

    /**
     * 撤销指定音乐媒体项的授权
     *
     * @param mediaItem 需要撤销授权的音乐媒体项 [SuperAivsMediaItem]
     * @param onAction 回调函数，当撤销授权操作完成后会被调用，包括成功与否以及错误信息；
     *                  其中，Boolean 参数表示操作是否成功；
     *                  String 参数表示操作结果的描述信息。
     */
    override fun revokeAuthorization(
        mediaItem: SuperAivsMediaItem,
        onAction: (Boolean, String) -> Unit
    ) {
        AivsSdkManager.revokeAuthorization(mediaItem, onAction)
    }

    /**
     * 设置连续对话时长
     *
     * @param duration 连续对话时长
     * @param onAction 回调函数，用于处理设置结果
     */
    override fun setConversationDuration(duration: Int, onAction: (Boolean) -> Unit) {
        // The duration is passed through without checking it against getConversationDurationList,
        // so callers should pick a value from that list.
        AivsSdkManager.setConversationDuration(duration, onAction)

    }

    /**
     * 设置外部期望的音色列表
     *
     * @param tones 音色列表，可为null
     * @param isAddDefault 是否添加默认音色；true表示添加，false表示不添加。
     */
    override fun setExternalDesiredTuneTypes(tones: List<SuperAivsTuneInfo>?, isAddDefault: Boolean) {
        // Null tones are passed through as is. isAddDefault decides whether a default tone is
        // added.
        AivsSdkManager.setExternalDesiredTuneTypes(tones, isAddDefault)
    }

    /**
     * 设置IOT授权开关
     *
     * @param check 是否开启IOT授权
     * @param onAction 回调函数，用于处理设置结果
     *                  @param Boolean 参数，表示设置是否成功，为true时表示成功，为false时表示失败
     *                  @param String 参数，表示结果信息
     */
    override fun setIotAuthSwitch(check: Boolean, onAction: (Boolean, String) -> Unit) {
        // The outcome arrives through onAction with a success flag and a message. The switch state
        // returned by getIotAuthSwitch is read separately.
        AivsSdkManager.setIotAuthSwitch(check, onAction)

    }

    /**
     * 设置App唤醒状态
     *
     * @param isOpen 是否打开App唤醒功能
     */
    override fun setIsAppWakeUp(isOpen: Boolean) {
        AivsSdkManager.setIsAppWakeUp(isOpen)
    }

    /**
     * 设置音乐来源
     *
     * @param mediaItem 音乐媒体项，用于指定要设置的音乐源
     * @param onAction 回调函数，用于处理设置结果
     * @param Boolean 设置是否成功
     * @param String 设置结果描述
     */
    override fun setMusicSource(
        mediaItem: SuperAivsMediaItem,
        onAction: (Boolean, String) -> Unit
    ) {
        AivsSdkManager.setMusicSource(mediaItem, onAction)
    }

    /**
     * Radio source setting mirrors setMusicSource, taking a media item and a (Boolean, String)
     * callback.
     */
    override fun setRadioSource(mediaItem: SuperAivsMediaItem, onAction: (Boolean, String) -> Unit) {
        AivsSdkManager.setRadioSource(mediaItem, onAction)
    }

    /**
     * 设置音色
     *
     * @param name 要设置的音色名称
     * @param deviceId 设备ID，可为空
     * @param onAction 回调函数，用于处理设置音色的结果
     */
    override fun setVoice(name: String, deviceId: String?, onAction: (Boolean) -> Unit) {
        // deviceId may be null and is forwarded unchanged together with the tone name.
        AivsSdkManager.setVoice(name,deviceId, onAction)
    }

    /**
     * 设置语音优化开关
     *
     * @param check 是否开启语音优化开关
     * @param onAction 回调函数，用于处理设置结果
     */
    override fun setVoiceOptimizationSwitch(check: Boolean, onAction: (Boolean, String) -> Unit) {
        AivsSdkManager.setVoiceOptimizationSwitch(check, onAction)
    }

    /**
     * 设置唤醒开关状态，尚未实现
     */
    override fun setWakeUpSwitch(open: Boolean) {
        // Calling this always throws NotImplementedError, so callers must not invoke it.
        TODO("Not yet implemented")
    }
}
