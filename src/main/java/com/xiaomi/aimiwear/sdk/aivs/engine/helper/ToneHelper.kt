/*
 * Chooses and stores the voice used for text-to-speech, in two separate stores inside the default
 * MMKV instance. The newer path saves one TuneInfoSelect per device under
 * "voice_devices_selection" and copies the latest one to "voice_selection". createTtsConfig reads
 * that copy to fill the vendor and speaker of a TtsConfig. The older path stores an integer font
 * code under a per-user key, and getTtsConfig turns that code into a vendor and speaker pair. When
 * nothing is stored, both paths fall back to the same default vendor.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.api.Application.ToneInfo
import com.xiaomi.ai.api.Application.ToneName
import com.xiaomi.ai.api.Application.ToneType
import com.xiaomi.ai.api.Settings.TtsConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfo
import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfoSelect
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object ToneHelper {
    //格式：<用户id>_tts_font
    @JvmField
    val fontKey = "${MiAccountManager.getUserID()}_tts_font"

    @Suppress("SpellCheckingInspection")
    object Vendor {
        const val MO_LI_VENDOR = "XiaoMi" //老杨
        const val QIN_CONG_VENDOR = "XiaoMi_M88" //秦聪
        const val MI_TANG_VENDOR_DEFAULT = "XiaoMi_honey_E2E" //蜜糖,默认音色
        const val MI_TANG_VENDOR_EMPTY = ""
        /**
         * Same string as MO_LI_VENDOR; getTtsConfig tells these two tones apart only by the
         * speaker it pairs with the vendor.
         */
        const val PAO_FU_VENDOR = "XiaoMi"// 泡芙，需配合 Speaker.PAO_FU_SPEAKER
        const val POMELO_VENDOR = "XiaoMi_youzi" // 柚子
        const val XINGHE_VENDOR = "XiaoMi_male" // 星河
    }

    object Speaker {
        const val PAO_FU_SPEAKER = "xinran" //泡芙
    }

    /**
     * Identifiers matched in getToneId. XINRAN puts vendor and speaker into one string, unlike the
     * plain Vendor values.
     */
    object ToneId {
        const val CONTEXT_VENDOR_TTS_DEFAULT = "XiaoMi_honey_E2E"
        const val CONTEXT_VENDOR_TTS_XIAOMI = "XiaoMi"
        const val CONTEXT_VENDOR_TTS_XIAOMI_M88 = "XiaoMi_M88"
        const val CONTEXT_VENDOR_TTS_XIAOMI_XINRAN = "XiaoMi_xinran"
    }

    /**
     * Reads the active selection that saveTuneWithDeviceId writes. When that value is missing or
     * empty, vendor and speaker come from getDefaultTone instead.
     */
    fun createTtsConfig(params: Map<String, String>? = null): TtsConfig {
        val ttsFontConfig = TtsConfig()
        //默认支持超级小爱
        ttsFontConfig.isSuperXiaoai = true
        val tuneInfoSelect = MMKV.defaultMMKV().decodeString("voice_selection", "")
        val tuneInfo = if (tuneInfoSelect.isNullOrEmpty()) {
            getDefaultTone().also {
                ttsFontConfig.vendor = it.vendor
            }
        } else {
            // A stored value that is not valid JSON for TuneInfoSelect makes Gson throw here, and
            // the exception leaves this method.
            Gson().fromJson(tuneInfoSelect, TuneInfoSelect::class.java).apply {
                ttsFontConfig.vendor = this.info.vendor
            }.info
        }
        // Speaker comes from whichever TuneInfo was chosen above, stored or default.
        ttsFontConfig.speaker = tuneInfo.speaker
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "ToneHelper", "createTtsConfig:" + LiteJsonUtils.toJson(ttsFontConfig))
        }
        return ttsFontConfig
    }

    fun fontList(): List<Int> {
        // Font codes in display order rather than numeric order, so code 4 comes second; each code
        // maps to a voice in getTtsConfig.
        return listOf(1, 4, 3, 2, 5 , 6)
    }

    fun getDefaultTone(): TuneInfo {
        // Fallback used by createTtsConfig and getTuneByDeviceId when no stored choice applies.
        return TuneInfo(Vendor.MI_TANG_VENDOR_DEFAULT, "", "蜜糖")
    }

    @Deprecated("don't use getSupportTones ,use getDefaultTone")
    fun getSupportTones(): List<ToneInfo> {
        // Returns the cached list when an earlier call or another caller has already filled
        // supportToneList. Otherwise it builds the four built-in tones and caches them, so later
        // calls return that same list.
        val tones = supportToneList.takeIf { it.isNotEmpty() } ?: listOf()
        return tones.ifEmpty {
            mutableListOf<ToneInfo>().also {
                it.add(ToneInfo(Vendor.MI_TANG_VENDOR_DEFAULT, ToneType.FEMALE, ToneName.MI_TANG))
                it.add(ToneInfo(Vendor.MO_LI_VENDOR, ToneType.FEMALE, ToneName.MO_LI))
                it.add(ToneInfo(Vendor.QIN_CONG_VENDOR, ToneType.MALE, ToneName.QING_CONG))
                // The child tone uses the combined ToneId rather than a Vendor value.
                it.add(ToneInfo(ToneId.CONTEXT_VENDOR_TTS_XIAOMI_XINRAN, ToneType.CHILD, ToneName.PAO_FU))
            }
        }.also {
            supportToneList = it
        }
    }

    /**
     * Cache shared with getSupportTones. A non-empty list assigned from outside takes the place of
     * the four built-in tones.
     */
    @JvmField
    var supportToneList: List<ToneInfo> = emptyList()

    /**
     * Maps the stored font code through getTtsConfig to a ToneId. Known vendor/speaker pairs
     * become their id, and vendor plus "xinran" becomes the combined XINRAN id. Any other pair
     * falls to else and gives its vendor; for example, font 5 gives POMELO_VENDOR.
     */
    fun getToneId() {
        // 当前设置的音色ID
        when (val ttsFontConfig: Pair<String, String> = getTtsConfig(getTtsFont())) {
            Pair(ToneId.CONTEXT_VENDOR_TTS_DEFAULT, "") -> ToneId.CONTEXT_VENDOR_TTS_DEFAULT
            Pair(ToneId.CONTEXT_VENDOR_TTS_XIAOMI_M88, "") -> ToneId.CONTEXT_VENDOR_TTS_XIAOMI_M88
            Pair(ToneId.CONTEXT_VENDOR_TTS_XIAOMI, "") -> ToneId.CONTEXT_VENDOR_TTS_XIAOMI
            Pair(
                ToneId.CONTEXT_VENDOR_TTS_XIAOMI,
                "xinran"
            ) -> ToneId.CONTEXT_VENDOR_TTS_XIAOMI_XINRAN
            else -> ttsFontConfig.first
        }
    }

    /**
     * ttsFont 音色选择 1 “蜜糖”, 2 “老杨”, 3 “秦聪“, 4 "泡芙", 5 "柚子", 6 "星河"
     */
    fun getTtsFont(): Int {
        // An unset key gives 1, which getTtsConfig maps through its else branch to the default
        // vendor.
        return MMKV.defaultMMKV().decodeInt(fontKey, 1)
    }


    /**
     * A store that is missing or empty, or one with no entry for deviceId, gives the default tone.
     * Among the entries, the first with a matching deviceId wins.
     */
    fun getTuneByDeviceId(deviceId: String): TuneInfo {
        val current =
            MMKV.defaultMMKV().decodeString("voice_devices_selection", "").takeIf { !it.isNullOrEmpty() }?.let { json ->
                val content: Array<TuneInfoSelect> = Gson().fromJson(json, Array<TuneInfoSelect>::class.java)
                content.toList()
                    .firstOrNull { tuneInfoSel -> tuneInfoSel.deviceId == deviceId }?.info
            } ?: getDefaultTone()
        return current
    }

    /**
     * Upserts select into the per-device list: each entry with the same deviceId is replaced,
     * otherwise select is appended, and then the list is rewritten as JSON. It also writes select
     * as the active selection, so the device saved last decides what createTtsConfig returns next.
     */
    fun saveTuneWithDeviceId(select: TuneInfoSelect) {
        //如果已经有,替换前存
        val tuneList = MMKV.defaultMMKV().decodeString("voice_devices_selection", "").takeIf { it.isNotEmpty() }?.let {
            //已有,替换
            val content: Array<TuneInfoSelect> = Gson().fromJson(it, Array<TuneInfoSelect>::class.java)
            val newList = mutableListOf<TuneInfoSelect>()
            // Records whether any entry matched, so that select is appended only when none did.
            var replaced = false
            content.toList().forEach {
                if (it.deviceId == select.deviceId) {
                    newList.add(select)
                    replaced = true
                } else {
                    newList.add(it)
                }
            }
            //没有该设备时追加
            if (!replaced) {
                newList.add(select)
            }
            MMKV.defaultMMKV().encode("voice_devices_selection", Gson().toJson(newList))
        } ?: run {
            // No stored list yet, so a new one is started holding only select.
            MMKV.defaultMMKV().encode("voice_devices_selection", Gson().toJson(listOf(select)))
        }//new list.
        //存储当前生效版本
        MMKV.defaultMMKV().encode("voice_selection", Gson().toJson(select))
    }


    /**
     * ttsFont 音色选择 1 “蜜糖”, 2 “老杨”, 3 “秦聪“, 4 "泡芙", 5 "柚子", 6 "星河"
     */
    fun setTtsFont(font: Int) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "ToneHelper", "setTtsFont:$font")
        }
        MMKV.defaultMMKV().encode(fontKey, font)
    }

    /**
     * 获取vendorTts
     * @param font [getTtsFont]
     * @return Pair(vendor,spk)
     */
    @JvmStatic
    fun getTtsConfig(font: Int): Pair<String, String> {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "ToneHelper", "getTtsConfig:$font")
        }
        // Example: 4 gives (MO_LI_VENDOR, PAO_FU_SPEAKER). 1, 0 and any unknown code fall to else
        // and give the default vendor with an empty speaker.
        return when (font) {
            2 -> Pair(Vendor.MO_LI_VENDOR, "")
            3 -> Pair(Vendor.QIN_CONG_VENDOR, "")
            4 -> Pair(Vendor.MO_LI_VENDOR, Speaker.PAO_FU_SPEAKER)
            5 -> Pair(Vendor.POMELO_VENDOR, "")
            6 -> Pair(Vendor.XINGHE_VENDOR, "")
            else -> Pair(Vendor.MI_TANG_VENDOR_DEFAULT, "")
        }
    }
}
