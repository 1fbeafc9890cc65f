package com.xiaomi.aimiwear.sdk.aivs.player

/**
 * 播报监听
 */
interface UtteranceListener {
    /**
     * 播放开始
     * @param utteranceId 播报uuid
     * @param isUrl 是否播放的url或者直接播放url
     * @param isLocalCorpus 是否播放短语
     */
    fun onUtteranceStart(utteranceId: String?, isUrl: Boolean = false, isLocalCorpus: Boolean = false) {}

    /**
     * 播放结束
     * @param utteranceId 播报uuid
     * @param isUrl 是否播放的url或者直接播放url
     * @param isLocalCorpus 是否播放短语
     */
    fun onUtteranceDone(utteranceId: String?, isUrl: Boolean = false, isLocalCorpus: Boolean = false) {}

    /**
     * 播放停止
     * @param utteranceId 播报uuid
     * @param isUrl 是否播放的url或者直接播放url
     */
    fun onUtteranceStop(utteranceId: String?, isUrl: Boolean = false) {}
}
