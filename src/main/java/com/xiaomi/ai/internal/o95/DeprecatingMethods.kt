/*
 * Maps user-facing provider names for music, radio and voice tone onto the numeric codes kept by
 * CpHelper, RadioAuthHelper and AiSpeechEngine, and reads them back as names. Setting a music or
 * radio provider first runs an authorization step that checks the provider's app is installed and
 * that the overlay-window permission is held, and only a successful result stores the new code. A
 * missing app sends the user to an app store page instead. All members are stateless wrappers, so
 * callers may use them in any order, and results from the authorization steps arrive through
 * callbacks rather than return values.
 */
package com.xiaomi.ai.internal.o95

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.radio.helper.RadioAuthHelper
import com.xiaomi.ai.internal.android.permission.SystemPermission
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.CpHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.util.Locale

object DeprecatingMethods {
    fun getDuplexTimeout(): Long = AiSpeechEngine.INSTANCE.fullDuplexTimeout()

    /**
     * Music code 2 and 3 have display names; every other stored code, including 1, reads back as
     * the same "not enabled" label.
     */
    fun getMusicCp(): String {
            return when (CpHelper.getMusicSource()) {
                2 -> "QQ音乐"
                3 -> "网易云音乐"
                else -> "未开启"
            }
        }

    /**
     * Only radio code 4 has a display name; code 0 and anything else read back as the "not
     * enabled" label.
     */
    fun getRadioCp(): String {
            return when (RadioAuthHelper.getRadioSource()) {
                4 -> "喜马拉雅"
                else -> "未开启"
            }
        }

    fun setDuplexDuration(duration: Long) {
        try {
            AiSpeechEngine.INSTANCE.setFullDuplexTimeout(duration)
        } catch (t: Throwable) {
        }
    }

    /**
     * Any name other than the two listed becomes code 1; handleAuthorization finds no package for
     * it and reports false, so code 1 is never stored here.
     */
    fun setMusicCp(
        context: Context,
        source: String,
        onSet: (Boolean) -> Unit
    ) {
        val musicSource = when (source) {
            "网易云音乐" -> 3
            "QQ音乐" -> 2
            else -> 1
        }
        // The stored music source changes only after the callback reports success, so a failed or
        // pending authorization leaves the previous provider in place.
        handleAuthorization(context, musicSource) { _, isAuthed ->
            if (isAuthed) {
                CpHelper.setMusicSource(musicSource)
                onSet.invoke(true)
            } else {
                onSet.invoke(false)
            }
        }
    }

    /**
     * Uses the same name-to-code table as setMusicCp but stores the code directly, so an unknown
     * name stores 1.
     */
    fun setMusicCpWithNotAuth(
        context: Context,
        source: String
    ) {
        val musicSource = when (source) {
            "网易云音乐" -> 3
            "QQ音乐" -> 2
            else -> 1
        }
        CpHelper.setMusicSource(musicSource)
    }

    /**
     * Calls onAuthorized exactly once. Not installed: opens the store page and reports false.
     * Installed with the overlay permission: hands off to doAuthQuest, which supplies the result
     * later. Installed without it: reports false at once.
     */
    fun handleAuthorization(
        context: Context,
        source: Int,
        onAuthorized: (String, Boolean) -> Unit
    ) {
        val packageName = when (source) {
            2 -> "com.tencent.qqmusic"
            3 -> "com.netease.cloudmusic"
            else -> ""
        }
        val isInstall = isInstalledForPackage(context, packageName)
        val hasPermission = SystemPermission().hasAlertWindowPermission(context)
        aiLogi("$packageName, isInstall: $isInstall, hasPermission: $hasPermission")
        if (!isInstall) {
            openAppInMarket(context, packageName)
        } else if (hasPermission) {
            MusicApiService.INSTANCE.doAuthQuest(packageName, context) { onAuthorized.invoke(packageName, it) }
            // The return keeps the false report below from also firing after the authorization
            // request was started.
            return
        }
        onAuthorized.invoke(packageName, false)
    }

    fun setRadioCp(
        context: Context,
        source: String,
        onSet: (Boolean) -> Unit
    ) {
        // Unknown names map to 0, which handleRadioAuthorization treats as having no package, so
        // the result is false.
        val radioSource = when (source) {
            "喜马拉雅" -> 4
            else -> 0
        }
        handleRadioAuthorization(context, radioSource) { _, isAuthed ->
            if (isAuthed) {
                RadioAuthHelper.setRadioSource(radioSource)
                onSet.invoke(true)
            } else {
                onSet.invoke(false)
            }
        }
    }

    fun setRadioCpWithNotAuth(
        context: Context,
        source: String
    ) {
        val radioSource = when (source) {
            "喜马拉雅" -> 4
            else -> 0
        }
        RadioAuthHelper.setRadioSource(radioSource)
    }

    /**
     * Radio has no separate authorization request: launching the provider's app counts as success
     * and is recorded through setRadioCpAuth, which isRadioAuthSuccess later reads.
     */
    fun handleRadioAuthorization(
        context: Context,
        source: Int,
        onAuthorized: (String, Boolean) -> Unit
    ) {
        val packageName = when (source) {
            4 -> "com.ximalaya.ting.android"
            else -> ""
        }
        val isInstall = isInstalledForPackage(context, packageName)
        val hasPermission = SystemPermission().hasAlertWindowPermission(context)
        aiLogi("Radio: $packageName, isInstall: $isInstall, hasPermission: $hasPermission")
        if (!isInstall) {
            openAppInMarket(context, packageName)
        } else if (hasPermission) {
            try {
                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                // getLaunchIntentForPackage gives null when the package has no launcher activity;
                // in that case success is false and nothing is recorded.
                val isSuccess = if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launchIntent)
                    RadioAuthHelper.setRadioCpAuth(packageName, true)
                    true
                } else {
                    false
                }
                onAuthorized.invoke(packageName, isSuccess)
                // An exception from launching skips this return and ends in the false report
                // below.
                return
            } catch (e: Exception) {
            }
        }
        onAuthorized.invoke(packageName, false)
    }

    /**
     * Null or empty names are rejected before the lookup; otherwise getPackageInfo throws
     * NameNotFoundException for a package that is not installed.
     */
    fun isInstalledForPackage(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openAppInMarket(
        context: Context,
        packageName: String
    ) {
        try {
            // On devices whose manufacturer string contains "xiaomi" an http store page is opened;
            // other devices get a market: URI.
            val build = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val uri = if (build.contains("xiaomi")) {
                Uri.parse("http://app.mi.com/details?id=$packageName")
            } else {
                Uri.parse("market://details?id=$packageName")
            }
            if (LOG_DEBUG) {
                val tag = TAG_PREFIX + "DeprecatingMethods"
                mLogHooker?.d(tag, "openAppInMarket----brand=$build")
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no activity handles the first URI, the market: URI is tried as a fallback; the
            // outer catch stops a failure there from reaching the caller.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                val marketIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName"))
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(marketIntent)
            }
        } catch (e: Exception) {
        }
    }

    fun isAuthSuccess(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }
        return MusicApiService.INSTANCE.isAuthSuccess(packageName)
    }

    /**
     * Authorized when a radio auth flag was stored, or else when the app is installed and the
     * overlay permission is held; an empty or null name is false.
     */
    fun isRadioAuthSuccess(packageName: String?): Boolean {
        var isAuth = false
        if (!packageName.isNullOrEmpty()) {
            val isAuthed = RadioAuthHelper.isRadioCpAuthed(packageName)
            if (isAuthed) {
                isAuth = true
            } else {
                val context = AiSpeechEngine.INSTANCE.appContext
                val isInstall = isInstalledForPackage(context, packageName)
                if (isInstall && SystemPermission().hasAlertWindowPermission(context)) {
                    isAuth = true
                }
            }
        }
        return isAuth
    }

    fun updateToneInfo(id: String) {
        // "honey" and every unrecognised id both select font 1.
        val fontId = when (id) {
            "honey" -> 1
            "pomelo" -> 5
            "starlight" -> 6
            else -> 1
        }
        // Errors from the engine are swallowed, so the caller gets no sign that the font was not
        // applied.
        try {
            AiSpeechEngine.INSTANCE.setTtsFont(fontId)
        } catch (t: Throwable) {
        }
    }
}
