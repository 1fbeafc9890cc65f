/*
 * Decides whether a posted notification should be read aloud, then hands it to the speech SDK.
 * dispatchNotify is the entry point and acts only while the keyguard is locked. It sends
 * messaging-app packages to dealSmsNotify and all others to dealAppNotify. Each of these drops
 * unselected apps, builds SpeechParams from the notification, and sets the queue mode and type
 * before calling checkSpeechRule. checkSpeechRule picks the spoken text and plays once
 * BluetoothHelper grants audio focus for the connected devices. It then stores the params in
 * preParams, the only shared state, which the next notification is compared against. The remaining
 * functions are standalone queries about screen, call, contact and grouping state.
 */
package com.mi.earphone.settings.util

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.Notification
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.os.PowerManager
import android.provider.ContactsContract
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.ui.notificationtts.NotificationTTSManager
import com.mi.earphone.speech.model.SpeechParams
import com.mi.earphone.speech.model.SpeechType
import com.mi.earphone.speech.sdk.HexaSpeechSDK
import com.mi.earphone.speech.tools.AudioUtils
import com.xiaomi.fitness.common.extensions.isGranted
import com.xiaomi.fitness.common.log.Logger

object NotifyRuleHelper {

    private const val TAG = "NotifyRuleHelper"

    /**
     * Holds the params of the last notification sent toward playback. Its speechType decides the
     * queue mode for the next message, and its packageName decides whether app text is treated as
     * a repeat.
     */
    private var preParams: SpeechParams = SpeechParams()

    /**
     * 判断手机是否处于锁屏状态
     */
    fun isScreenLocked(context: Context): Boolean {
        // Any failure here returns false, which dispatchNotify treats as unlocked, so the
        // notification is not spoken.
        try {
            val keyguardManager =
                context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val isLocked = keyguardManager.isKeyguardLocked
            Logger.i(TAG, "1:手机是否处于锁屏状态: $isLocked")
            return isLocked
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        return false
    }

    /**
     * 判断手机是否处于息屏状态
     */
    fun isScreenOff(context: Context): Boolean {
        try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // A non-interactive screen counts as off, so this returns true when isInteractive is
            // false.
            val isScreenOff = !powerManager.isInteractive
            Logger.i(TAG, "1:手机是否处于息屏状态: $isScreenOff")
            return isScreenOff
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        return false
    }

    /**
     * 判断手机是否正在通话
     */
    fun isPhoneCallActive(): Boolean {
        try {
            // An active call is inferred only from Bluetooth SCO being on; a call on the handset
            // or speaker with SCO off reports false.
            val isBluetoothScoOn = AudioUtils.isBluetoothScoOn()
            Logger.i(TAG, "2:手机是否正在通话: $isBluetoothScoOn")
            return isBluetoothScoOn
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        return false
    }

    /**
     * 分发通知
     */
    fun dispatchNotify(context: Context, sbn: StatusBarNotification) {
        try {
            // Nothing is spoken while the phone is unlocked.
            if (!isScreenLocked(context)) {
                return
            }
            // A null package name is checked as an empty string.
            if (isMessagingApp(sbn.packageName ?: "")) {
                Logger.i(TAG, "dispatchNotify ==MessagingApp==")
                dealSmsNotify(context, sbn)
                return
            }
            Logger.i(TAG, "dispatchNotify ==App==")
            dealAppNotify(context, sbn)
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
        }
    }

    /**
     * 处理短信通知
     */
    private fun dealSmsNotify(context: Context, sbn: StatusBarNotification) {
        try {
            if (!NotificationTTSManager.isAppSelected(sbn.packageName)) {
                return
            }
            val params = buildSpeechParams(context, sbn)
            // If the previous item was not a message, the queue is flushed so the message
            // interrupts it. Back-to-back messages are instead appended after one another.
            if (preParams.speechType != SpeechType.Msg) {
                params.queueMode = TextToSpeech.QUEUE_FLUSH
            } else {
                params.queueMode = TextToSpeech.QUEUE_ADD
            }
            params.speechType = SpeechType.Msg
            checkSpeechRule(params)
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * 处理App通知
     */
    private fun dealAppNotify(context: Context, sbn: StatusBarNotification) {
        try {
            if (!NotificationTTSManager.isAppSelected(sbn.packageName)) {
                return
            }
            val params = buildSpeechParams(context, sbn)
            // App notifications always append to the queue and never interrupt what is already
            // playing.
            params.queueMode = TextToSpeech.QUEUE_ADD
            params.speechType = SpeechType.App
            checkSpeechRule(params)
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * 检查本地播报规则
     */
    private fun checkSpeechRule(params: SpeechParams) {
        try {
            Logger.i(TAG, "3：播报参数 $params")
            // Notifications with neither title nor text are dropped.
            if ((params.notifyTitle.isEmpty()) && (params.notifyText.isEmpty())) {
                return
            }
            if (params.speechType == SpeechType.Other) {
                return
            }
            val isTheSamePackageName = params.packageName == preParams.packageName
            val isSpeaking = HexaSpeechSDK.isSpeaking()
            // A notification counts as a repeat only while speech is still playing and it comes
            // from the same package as the previous one. This flag affects only the app text, not
            // message text.
            val repeat = isSpeaking && isTheSamePackageName
            params.ttsText = if (params.speechType == SpeechType.Msg) {
                params.msgText()
            } else {
                params.appText(repeat)
            }
            var deviceManager = DeviceManager.getInstance()
            val addressList = deviceManager.deviceModelList.map { device -> device.address }
            // Playback runs inside the focus callback, so it can happen after this method returns,
            // or not at all.
            BluetoothHelper.checkAudioFocus(addressList){
                HexaSpeechSDK.play(params)
            }
            // preParams is replaced even if the focus callback never plays these params.
            preParams = params
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * 构建本地播报参数
     */
    private fun buildSpeechParams(
        context: Context,
        sbn: StatusBarNotification
    ): SpeechParams {
        try {
            val packageManager = context.packageManager
            val packageName = sbn.packageName ?: ""
            val extras: Bundle? = sbn.notification?.extras
            val title = extras?.getCharSequence(Notification.EXTRA_TITLE, "").toString()
            val text = extras?.getCharSequence(Notification.EXTRA_TEXT, "").toString()
            val tickerText = sbn.notification?.tickerText?.toString() ?: ""
            return SpeechParams(
                appName = getAppName(packageName, packageManager),
                packageName = packageName,
                notifyTitle = title,
                notifyText = text,
                notifyTickerText = tickerText
            )
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        // Any failure while reading the notification yields a default SpeechParams.
        return SpeechParams()
    }

    /**
     * 获取App名称
     */
    fun getAppName(packageName: String, packageManager: PackageManager): String {
        try {
            // Only NameNotFoundException is caught here and turns into an empty name; any other
            // exception reaches the caller's handler.
            val packageInfo = packageManager.getApplicationInfo(packageName, 0);
            val applicationName =
                packageManager.getApplicationLabel(packageInfo).toString();
            return applicationName;
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
        }
        return "";
    }


    // 通过名称获取联系人电话号码
    @SuppressLint("Range")
    fun getContactNumber(context: Context, name: String): String? {
        // Without READ_CONTACTS permission, the contacts are never queried and null is returned.
        if (!"android.permission.READ_CONTACTS".isGranted(context)) {
            return null
        }
        val contentResolver: ContentResolver = context.contentResolver
        // The lookup matches the display name exactly, with no sort order given.
        val cursor: Cursor? = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?",
            arrayOf(name),
            null
        )
        cursor?.use {
            // Only the first row is read, so if several contacts share the name, which number
            // comes back is not fixed. The cursor is closed by use on every path.
            if (it.moveToFirst()) {
                val phoneNumberIndex =
                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                return it.getString(phoneNumberIndex)
            }
        }
        return null
    }

    /**
     * 是否是消息应用
     */
    fun isMessagingApp(packageName: String): Boolean {
        try {
            val messagingApp: List<String> = NotifyUtils.getMessagingApp()
            for (i in messagingApp) {
                // The match is a case-insensitive substring test, so a list entry "mms" would
                // match any package name containing "MMS" or "mms".
                if (packageName.contains(i, ignoreCase = true)) {
                    return true
                }
            }
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        return false
    }

    /**
     * 是否是组消息
     */
    fun isGroupSummary(notification: Notification): Boolean {
        try {
            // This is true only when the notification has a group key and its flags include the
            // group-summary bit; a group child without that bit returns false.
            val isGrouped =
                (notification.group != null) && (notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0
            Logger.d(TAG, "是否是组消息:$isGrouped")
            return isGrouped
        } catch (e: Exception) {
            Logger.i(TAG, e.toString())
        }
        return false
    }

}
