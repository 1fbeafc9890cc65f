/*
 * A binder listener stub that turns player status events into numeric play states. Each handled
 * event first calls onPlayStateChanged with the fixed app id and an empty type and data, then
 * stores the state in impl.currentPlayState. Progress events are ignored.
 */
package com.xiaomi.ability.radio.api

import com.ximalaya.ting.android.host.service.xmcontrolapi.Song
import com.ximalaya.ting.android.host.service.xmcontrolapi.PlayerStatusListener

/**
 * Maps Ximalaya playback events to play states and forwards them.
 */
class XmlyRadioApiImplPlayStatusCallBack(
    private val onPlayStateChanged: (
        appId: String,
        playState: Int,
        type: String,
        datas: String
    ) -> Unit,
    private val impl: XmlyRadioApiImpl,
    private val onPlayInfoChange: (hasNext: Boolean, code: String, msg: String) -> Unit
) :
    PlayerStatusListener.Stub() {

    /**
     * 播放错误回调
     */
    override fun onError() {
        // The listener runs before currentPlayState is updated, so reading impl.currentPlayState
        // inside it still gives the previous state.
        onPlayStateChanged("com.ximalaya.ting.android", 5, "", "")
        impl.currentPlayState = 5
        // onError is nullable, so when it is unset code 11 goes nowhere, but the state change
        // above has already happened.
        impl.onError?.invoke("com.ximalaya.ting.android", 11)
    }

    /**
     * 开始缓冲回调
     */
    override fun onBufferingStart() {
        // Buffering start and stop both report 2, as do play start, prepared and switch, so
        // listeners cannot tell these events apart by state alone.
        onPlayStateChanged(
            "com.ximalaya.ting.android",
            2, "", ""
        )
        impl.currentPlayState = 2
    }

    /**
     * 缓冲进度回调
     *
     * @param progress 缓冲进度
     */
    override fun onBufferProgress(progress: Int) {}

    /**
     * 缓冲结束（开始播放）回调
     */
    override fun onBufferingStop() {
        onPlayStateChanged(
            "com.ximalaya.ting.android",
            2, "", ""
        )
        impl.currentPlayState = 2
    }

    /**
     * 播放暂停回调
     */
    override fun onPlayPause() {
        onPlayStateChanged("com.ximalaya.ting.android", 3, "", "")
        impl.currentPlayState = 3
    }

    /**
     * 播放进度回调
     *
     * @param current 当前播放进度
     * @param total 总进度
     */
    override fun onPlayProgress(current: Int, total: Int) {}

    /**
     * 播放开始回调
     */
    override fun onPlayStart() {
        onPlayStateChanged(
            "com.ximalaya.ting.android",
            2, "", ""
        )
        impl.currentPlayState = 2
    }

    /**
     * 播放停止回调
     */
    override fun onPlayStop() {
        onPlayStateChanged("com.ximalaya.ting.android", 1, "", "")
        impl.currentPlayState = 1
    }

    /**
     * 播放完成回调
     */
    override fun onSoundPlayComplete() {
        // Completion reports 1 just like onPlayStop, so both look the same to listeners.
        onPlayStateChanged("com.ximalaya.ting.android", 1, "", "")
        impl.currentPlayState = 1
    }

    /**
     * 音源准备完毕待播放回调
     */
    override fun onSoundPrepared() {
        onPlayStateChanged("com.ximalaya.ting.android", 2, "", "")
        impl.currentPlayState = 2
    }

    /**
     * 播放音源切换回调
     *
     * @param oldSound 切换前准备播放的音源
     * @param newSound 切换后将要播放的音源
     */
    override fun onSoundSwitch(oldSound: Song?, newSound: Song?) {
        onPlayStateChanged("com.ximalaya.ting.android", 2, "", "")
        impl.currentPlayState = 2
        // This runs after the state update, with hasNext always true and an empty code and
        // message, whatever oldSound and newSound hold.
        onPlayInfoChange(true, "", "")
    }
}
