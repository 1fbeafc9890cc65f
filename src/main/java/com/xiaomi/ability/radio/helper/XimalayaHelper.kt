/*
 * Interprets result Bundles from the Ximalaya control API and turns them into checks, error
 * callbacks, messages and track data. It also opens the Ximalaya app or its play page. Every
 * result is judged by the integer under "ret". handleExecuteResult maps selected codes to error
 * types, passed to onError together with the Ximalaya package name. checkAuthStatus relies on the
 * authorization flag stored by RadioAuthHelper and clears that flag when the app is missing.
 */
package com.xiaomi.ability.radio.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.xiaomi.ability.R
import com.xiaomi.ability.radio.data.TrackData
import com.xiaomi.ability.radio.utils.PmUtils
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.ximalaya.ting.android.host.service.xmcontrolapi.Song
import com.ximalaya.ting.android.host.service.xmcontrolapi.IXmControlApi
import com.ximalaya.ting.android.host.service.xmcontrolapi.DeepLink

object XimalayaHelper {

    fun isSignatureChecked(
        controlApi: IXmControlApi?,
        initResult: Bundle?
    ): Boolean {
        // A Bundle without "verifyResult" reads as false, so only an explicit true passes.
        return controlApi != null && initResult?.getBoolean("verifyResult") == true
    }

    fun isPolicyNotAgreed(
        controlApi: IXmControlApi?,
        initResult: Bundle?
    ): Boolean {
        // The same ret code 8 is mapped to error type 4 in handleExecuteResult.
        return controlApi != null &&
                initResult?.getInt("ret") == 8
    }

    /**
     * 检查喜马拉雅授权状态
     *
     * @return true 表示授权状态正常，可以继续执行；false 表示授权异常，已通过回调处理
     */
    fun checkAuthStatus(context: Context, onError: ((String, Int) -> Unit)?): Boolean {
        // 1. 检查是否安装
        if (!PmUtils.isAppInstalled(context, "com.ximalaya.ting.android")) {
            // Installation is checked first, so a missing app reports type 1 even when an
            // authorization flag is stored.
            onError?.invoke("com.ximalaya.ting.android", 1)
            // 如果未安装，重置授权状态为 false
            com.xiaomi.ability.radio.helper.RadioAuthHelper.setRadioCpAuth("com.ximalaya.ting.android", false)
            return false
        }

        // 2. 检查是否授权
        if (!com.xiaomi.ability.radio.helper.RadioAuthHelper.isRadioCpAuthed("com.ximalaya.ting.android")) {
            onError?.invoke("com.ximalaya.ting.android", 2)
            return false
        }

        return true
    }

    fun handleExecuteResult(
        action: String,
        result: Bundle?,
        onError: ((String, Int) -> Unit)?
    ): Bundle? {
        // seekTo 补充成功状态
        if (action == "seekTo") {
            // Forcing ret to 0 makes a seekTo result read as success in the code lookup below and
            // in isExecuteOK. With a null result nothing is written, and the code is -1.
            result?.putInt("ret", 0)
        }

        // 获取错误码
        val errorCode = getExecuteCode(result)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "handleExecuteResult: action=$action, errorCode=$errorCode")
        }

        if (onError == null) {
            return result
        }

        // 根据错误码回调对应的错误类型
        when (errorCode) {
            // Codes not listed here, such as 0, 5, 9, or the -1 from a missing result or key,
            // trigger no callback.
            6 -> {
                // 喜欢列表为空
                onError.invoke("com.ximalaya.ting.android", 8)
            }
            8 -> {
                // 未同意隐私协议
                onError.invoke("com.ximalaya.ting.android", 4)
            }

            100,
            1 -> {
                // 未知错误或不支持的指令
                onError.invoke("com.ximalaya.ting.android", 255)
            }

            2 -> {
                // 未登录
                onError.invoke("com.ximalaya.ting.android", 3)
            }

            3,
            4 -> {
                // 歌曲查询失败或网络错误
                onError.invoke("com.ximalaya.ting.android", 12)
            }
        }

        return result
    }

    /**
     * 从 Bundle 中解析歌曲信息
     */
    fun parseSongData(result: Bundle?): TrackData? {
        // The class loader must be set before getParcelable so the Bundle can unmarshal the Song
        // Parcelable; with the default loader that class may not be found.
        result?.classLoader = Song::class.java.classLoader
        val song: Song? = result?.getParcelable("currentSong")
        return if (song != null) {
            // A missing id, title, album or singer becomes an empty string, so a song with only a
            // title gives mid "".
            val data = TrackData(
                mid = song.songId?.toString() ?: "",
                title = song.title ?: "",
                albumName = song.album?.albumName ?: "",
                singer = song.singer?.name ?: ""
            )
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "parseSongData: $data")
            }
            return data
        } else {
            null
        }
    }

    /**
     * 检查执行结果是否成功
     * */
    fun isExecuteOK(result: Bundle?): Boolean {
        // Bundle.getInt returns 0 for an absent key, so a non-null Bundle without "ret" also
        // counts as success.
        return result != null && result.getInt("ret") == 0
    }

    /**
     * 获取执行结果信息
     */
    fun getExecuteMessage(context: Context, result: Bundle?): String {
        // An absent "ret" also reads as 0 here and yields the OK message; only a null Bundle
        // reaches the null branch.
        val resId: Int = when (result?.getInt("ret")) {
            0 -> R.string.libs_xmly_error_message_ok
            1 -> R.string.libs_xmly_error_message_un_support_action
            2 -> R.string.libs_xmly_error_message_need_login
            3 -> R.string.libs_xmly_error_message_failed_query_song
            4 -> R.string.libs_xmly_error_message_network_err
            5 -> R.string.libs_xmly_error_message_verify_err
            6 -> R.string.libs_xmly_error_message_no_like_list
            8 -> R.string.libs_xmly_error_message_no_policy
            9 -> R.string.libs_xmly_error_message_no_history
            100 -> R.string.libs_xmly_error_message_unknown_err
            null -> {
                return "null"
            }
            else -> {
                // Codes outside the table, such as 7, are returned as their decimal text instead
                // of a resource string.
                return result.getInt("ret").toString() // 动态解析整形值
            }
        }
        return context.getString(resId)
    }

    /**
     * 获取执行结果的码值，result 为空时返回 0
     */
    fun executeCode(result: Bundle?): Int {
        // Unlike getExecuteCode, a null Bundle gives 0 here, while a Bundle missing "ret" gives
        // -1.
        return result?.getInt("ret", -1) ?: 0
    }

    /**
     * 获取执行结果的错误码
     * @param result Bundle 对象
     * @return 错误码值，未找到时返回-1
     */
    fun getExecuteCode(result: Bundle?): Int {
        if (result == null) {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "getExecuteCode: result 为 null，返回默认 -1")
            }
            return -1
        }

        val code = result.getInt("ret", -1)
        if (code == -1 && LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "XmlyRadioApi", "getExecuteCode: result 中没有 RESULT_CODE，返回 -1")
        }
        return code
    }


    /**
     * 打开喜马拉雅播放界面
     * @param context Context
     * @param trackIds 单个专辑或歌曲id，多个id已逗号分隔
     */
    fun openPlayPage(context: Context, trackIds: String) {
        // 如果包含多个ID，只取第一个ID
        val firstId = Regex("^([^,]+)").find(trackIds)?.value
        // The regex keeps the characters before the first comma, so "123,456" opens track 123 and
        // a single id is used whole.
        DeepLink.open(context, "iting://open?msg_type=11&track_id=$firstId")
    }

    /**
     * 启动喜马拉雅应用
     *
     * @param context Context
     * @param packageName 应用包名，默认为喜马拉雅包名
     * @param onError 错误回调（如未安装应用），参数为包名和错误类型
     */
    fun launchXimalaya(
        context: Context,
        packageName: String = "com.ximalaya.ting.android",
        onError: ((String, Int) -> Unit)?
    ) {
        // A null intent, meaning the package has no launchable activity, goes to the error
        // callback. That callback always names the Ximalaya package, even when another packageName
        // is passed.
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            // 无法找到应用，未安装或其他原因
            onError?.invoke("com.ximalaya.ting.android", 1)
        }
    }
}
