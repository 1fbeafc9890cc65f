/*
 * Holds one process-wide AiCapability built from the translation config in ConfigCache. initEngine
 * validates that config, builds an AiConfig through buildConfig, and creates the capability with a
 * LogHooker and two lambdas. The LogHooker forwards the library's log levels to the app's log
 * functions, and the lambdas log events and errors and pass them to the caller's callbacks. While
 * an instance exists, later initEngine calls do nothing. destroy releases the instance and clears
 * the context, so initEngine can run again. The accessors return null until initialization
 * succeeds.
 */
package com.xiaomi.ai.internal.engine

import android.content.Context

import com.xiaomi.ai.capability.AiCapability
import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.capability.log.LogHooker
import com.xiaomi.ai.capability.request.IRequestFactory
import com.xiaomi.ai.wear.spec.AiWearSdkResultCode
import com.xiaomi.ai.wear.spec.getMsg
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

/**
 * AI引擎管理器，负责管理AI引擎的生命周期和请求处理。
 * 采用延迟初始化和线程安全的方式，确保全局只有一个实例。
 */
class AiEngineManager private constructor() {

    /**
     * Prefix for every log line forwarded from the library through the LogHooker below.
     */
    val TAG = "=aem="

    var aiCapability: AiCapability? = null
        private set

    /** 应用上下文 */
    private var appContext: Context? = null

    /**
     * Failures are reported only through onError and never thrown, and they leave isInitialized()
     * false.
     */
    fun initEngine(context: Context,
                   onEvent: ((Int, String) -> Unit)? = null,
                   onError: ((Int, String) -> Unit)? = null) {
        // The context is stored before any check, so every call replaces what getContext()
        // returns, even when the engine already exists or validation fails.
        appContext = context
        if (aiCapability != null) {
            aiLogD(this, "AiEngineManager already initialized")
            return
        }

        // A missing config, or an empty apiKey or signSecret below, both end with
        // TRANSLATION_INIT_ERROR and no engine.
        if (ConfigCache.translationConfig == null) {
            onError?.invoke(AiWearSdkResultCode.TRANSLATION_INIT_ERROR.code, AiWearSdkResultCode.TRANSLATION_INIT_ERROR.getMsg())
            return
        }

        aiLogD(this, "=Engine=config=${ConfigCache.translationConfig}")

        if (ConfigCache.translationConfig!!.apiKey.isEmpty() ||
            ConfigCache.translationConfig!!.signSecret.isEmpty()
        ) {
            onError?.invoke(AiWearSdkResultCode.TRANSLATION_INIT_ERROR.code, AiWearSdkResultCode.TRANSLATION_INIT_ERROR.getMsg())
            return
        }

        // buildConfig reads ConfigCache again; the non-null assertions inside it rely on the null
        // check above.
        val config = buildConfig()

        aiCapability = AiCapability(context, config, object: LogHooker {
            override fun d(tag: String, msg: String) {
                aiLogD(TAG, "${tag}:${msg}")
            }
            override fun e(tag: String, msg: String) {
                aiLogE(TAG, "${tag}:${msg}")
            }
            override fun i(tag: String, msg: String) {
                aiLogi(TAG, "${tag}:${msg}")
            }
            override fun v(tag: String, msg: String) {
                // The library has a verbose level, but it is logged at debug level.
                aiLogD(TAG, "${tag}:${msg}")
            }
            override fun w(tag: String, msg: String) {
                aiLogW(TAG, "${tag}:${msg}")
            }
        },
            { code, msg ->
                aiLogD(this, "AiEngineManager onEvent: $code, $msg")
                // Every library event is logged first, then forwarded to the caller's onEvent if
                // one was given.
                onEvent?.invoke(code, msg)
            },
            { code, msg ->
                aiLogD(this, "AiEngineManager onError: $code, $msg")
                onError?.invoke(code, msg)

            })

        aiLogD(this, "AiEngineManager initialized")
    }

    /**
     * 销毁引擎并清理资源。
     */
    fun destroy() {
        aiLogD(this, "AiEngineManager destroy")
        // The capability is destroyed before the references are cleared, after which
        // getRequestManager() returns null and initEngine may build a new one.
        aiCapability?.destroy()
        aiCapability = null
        appContext = null
    }

    fun getContext(): Context? = appContext

    fun getRequestManager(): IRequestFactory? = aiCapability?.getRequestManager()

    fun isInitialized(): Boolean = aiCapability != null

    companion object {
        /**
         * The constructor is private, so this synchronized lazy value is the only way to obtain an
         * instance; it is created on first access.
         */
        val INSTANCE: AiEngineManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AiEngineManager()
        }

        /**
         * 构建AI能力配置。
         * @return AI配置对象
         */
        private fun buildConfig(): AiConfig {
            val env = ConfigCache.envDomain()
            aiLogD(AiEngineManager::class.java.simpleName, "=env=${env}==buildConfig: ${ConfigCache.translationConfig}")
            // SSL is always on, and the environment comes from ConfigCache.envDomain().
            return AiConfig(
                env = env,
                isSsl = true,
                clientId = ConfigCache.translationConfig!!.clientId,
                signSecret = ConfigCache.translationConfig!!.signSecret,
                apiKey = ConfigCache.translationConfig!!.apiKey,
                userAgent = ConfigCache.translationConfig!!.userAgent
            )
        }
    }
}
