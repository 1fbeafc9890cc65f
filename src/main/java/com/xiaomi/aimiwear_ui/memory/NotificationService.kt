/*
 * Turns parking card events from the speech engine into memory notifications. init builds a
 * MemoryNotificationHelper on the application context and registers a chat data observer. The
 * observer's onParkingCard passes the title, subtitle and URL to the helper; every other callback
 * is empty. Calls after the first init return early, so the helper and observer are set up once
 * per process.
 */
package com.xiaomi.aimiwear_ui.memory

import android.content.Context
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import kotlin.jvm.JvmStatic

/**
 * 通知服务 - 处理记忆相关的通知显示
 */
object NotificationService {
    /**
     * Set to true only after the observer is registered; init checks it to turn repeat calls into
     * a warning.
     */
    private var isInitialized = false
    private var notificationHelper: MemoryNotificationHelper? = null

    /**
     * 初始化通知服务，注册回调监听器
     */
    @JvmStatic
    fun init(context: Context) {
        if (isInitialized) {
            aiLogW(this, "NotificationService", "already initialized")
            return
        }

        // Keeps the application context rather than the caller's, so this singleton holds no
        // reference to an activity.
        val appContext = context.applicationContext

        // 初始化通知帮助类
        notificationHelper = MemoryNotificationHelper(appContext)

        // 监听停车场卡片的事件通知
        registerParkingCardListener()

        isInitialized = true
        aiLogD("NotificationService", "initialized successfully")
    }

    /**
     * 注册停车场卡片监听器
     */
    private fun registerParkingCardListener(){
        // Registers under a fixed observer name. Only onParkingCard does any work; the other
        // overrides are left empty.
        AiSpeechEngine.INSTANCE.addChatDataObserver("NotificationService_ParkingCard_Observer",null,object : ISpeechChatListener{
            override fun addToChatHistory(
                sessionId: String?,
                dialogId: String,
                content: String,
                type: Int,
                timestamp: Long,
                isAgent: Boolean,
                isAiGenerate: Boolean
            ) {
            }

            override fun onAlipayTextResponseSynthesizer(
                sessionId: String?,
                dialogId: String?,
                result: String?,
                isFinal: Boolean,
                instructionJson: String?,
                streamId: String?
            ) {
            }

            override fun onParkingCard(
                dialogId: String?,
                sessionId: String?,
                title: String,
                subTitle: String,
                url: String,
                instructionJson: String?
            ) {
                aiLogD(java.lang.String.valueOf("NotificationService"), "received parking card notification")
                // 使用通知帮助类展示通知
                val notificationId = dialogId.hashCode()
                // notificationHelper is assigned in init before this observer is registered, so it
                // is set by the time events arrive.
                notificationHelper?.showXiaoaiMemoryNotification(title, subTitle, url, notificationId)
            }
            override fun onQueryRecognize(
                sessionId: String?,
                dialogId: String?,
                query: String?,
                isFinal: Boolean,
                isFromPostImageForLinkImgId: Boolean?,
                instructionJson: String?,
                streamId: String?
            ) {
            }

            override fun onTextResponseSynthesizer(
                sessionId: String?,
                dialogId: String?,
                result: String?,
                isFinal: Boolean,
                instructionJson: String?,
                streamId: String?
            ) {
            }

        })
        aiLogD("NotificationService", "parking card listener registered")
    }

}
