/*
 * Settings contract for the assistant, bound to SuperAivsSettingsImpl by SettingsModule and
 * reachable through AivsSettingInterface. Many operations report their outcome through an onAction
 * lambda, not a return value, while current values and option lists are read as properties. Music
 * and radio sources each have an options list, a nullable current selection and a setter.
 */
package com.mi.earphone.superaivs.di

import android.content.Context
import com.mi.earphone.superaivs.data.SuperAivsMediaItem
import com.mi.earphone.superaivs.data.SuperAivsTuneInfo

interface ISuperAivsSettings {
    companion object;

    fun onAppForeground()

    // 设置app侧是否唤醒
    fun setWakeUpSwitch(open: Boolean)

    // 设置IoT授权开关
    fun setIotAuthSwitch(check: Boolean, onAction: (Boolean, String) -> Unit)

    /**
     * Gives the IoT authorization state through the callback instead of returning it, matching the
     * callback style of setIotAuthSwitch.
     */
    fun getIotAuthSwitch(onAction: (Boolean) -> Unit)

    fun openAgent()

    /**
     * getIsAppWakeUp and setIsAppWakeUp form a plain getter and setter pair with no callback,
     * unlike setWakeUpSwitch above.
     */
    fun getIsAppWakeUp(): Boolean

    fun setIsAppWakeUp(isOpen: Boolean)

    fun intentToConversationRecord(context: Context)

    fun intentToMemoryRecord(context: Context)

    /**
     * Read-only here; changes go through setVoiceOptimizationSwitch, which reports a success flag
     * and a message.
     */
    val voiceOptimizationSwitch: Boolean

    fun intentToMusicSourceAuth(
        mediaItem: SuperAivsMediaItem,
        onAction: (Boolean, String) -> Unit
    )

    fun intentToRadioSourceAuth(source: String, onAction: (Boolean, String) -> Unit)

    // 设置audio produce 的  media source
    fun setRadioSource(mediaItem: SuperAivsMediaItem, onAction: (Boolean, String) -> Unit)

    // 设置audio produce 的  media source
    fun setMusicSource(mediaItem: SuperAivsMediaItem, onAction: (Boolean, String) -> Unit)

    // 需要吐出的 音乐服务
    val musicSourceOptions: List<SuperAivsMediaItem>

    // 当前选中的音乐服务
    val musicSource : SuperAivsMediaItem?

    // 需要吐出的 广播服务
    val radioSourcesOptions: List<SuperAivsMediaItem>

    // 当前选中的广播服务
    val radioSource : SuperAivsMediaItem?

    fun setConversationDuration(duration: Int, onAction: (Boolean) -> Unit)

    /**
     * The Int values offered for setConversationDuration, whose callback gets only a success flag.
     */
    val conversationDurationList: List<Int>

    val currentContinuousDialogDuration: Int

    /**
     * 设置额外的可用音色列表
     * @param tones 音色列表
     * @param isAddDefault 是否添加默认音色
     */
    fun setExternalDesiredTuneTypes(
        tones: List<SuperAivsTuneInfo>?,
        isAddDefault: Boolean
    )

    /**
     * deviceId may be null, but the return type is non-null, so an implementation must produce a
     * SuperAivsTuneInfo even without a device id.
     */
    fun getVoice (
        deviceId : String?
    ) : SuperAivsTuneInfo

    /**
     * Picks a voice by name for the same nullable deviceId that getVoice takes; the names come
     * from the entries in voiceList.
     */
    fun setVoice(
        name : String,
        deviceId : String?,
        onAction: (Boolean) -> Unit
    )

    val voiceList : List<SuperAivsTuneInfo>

    /**
     * Takes the same SuperAivsMediaItem type used to set a source, and reports a success flag and
     * a message.
     */
    fun revokeAuthorization(mediaItem: SuperAivsMediaItem, onAction : (Boolean, String) -> Unit)

    fun setVoiceOptimizationSwitch(check:Boolean,onAction : (Boolean,String)->Unit)
}
