package com.mi.earphone.device.manager.manager

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The app itself (FitnessApp and its graph) starts the assistant when an earphone with the assistant becomes active. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the assistant's singletons stay apart from other tests'
class SuperAivsStartTest {
    private val server = AivsStandInServer()

    @After
    fun stop() {
        AiSpeechEngine.INSTANCE.removeEngineObserver("start")
        AiSpeechEngine.INSTANCE.destroy() // the engine outlives the test's app
        AccountManager.instance.logout()
        server.stop()
        System.clearProperty(Engine.SERVER_URL_KEY)
    }

    private fun <T> LinkedBlockingQueue<T>.next(): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no answer")
    }

    @Test
    fun theAssistantConnectsWhenAnAssistantEarphoneIsActiveAndTheUserIsSignedIn() {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers
        System.setProperty(Engine.SERVER_URL_KEY, server.startAndGetUrl())
        val signedIn = LinkedBlockingQueue<Boolean>()
        OwnAppXiaomiAccountManager.setSignInAccount(AccountInfo.Builder().userId("10086").passToken("pt").build())
        AccountManager.instance.login { signedIn.add(true) }
        signedIn.next()

        val connected = LinkedBlockingQueue<Boolean>()
        AiSpeechEngine.INSTANCE.addEngineObserver("start", null, object : ISpeechEngineListener {
            override fun onConnectState(isConnected: Boolean) { connected.add(isConnected) }
            override fun onDialogState(state: Int) {}
            override fun sendEventToApp(transactionId: String?, requestId: String?, payload: String?, event: Int, fragment: Fragment?) {}
            override fun syncStateToDevice(dialogState: Int, engineState: Int, ttsState: Int) {}
            override fun sendEventToDevice(transactionId: String?, requestId: String?, event: Int) {}
            override fun sendEventToDevice(transactionId: String, requestId: String, payload: String?, event: Int, resourceId: String?) {}
            override fun onSpeechEventTrack(eventName: String, params: Map<String, Any>?, isNeedToJson: Boolean) {}
            override fun onSpeechEventTrack(eventName: String, params: Map<String, Any>?) {}
        })

        // an earphone that offers the assistant (function 5008), connected
        val answers = mapOf("getAddress" to "12:34:56:78:9A:BC", "isDeviceConnected" to true, "getVid" to 10007, "getPid" to 1)
        val model = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceModel::class.java)) { p, m, args ->
            when (m.name) { "hasFunction" -> args[0] == 5008; "equals" -> p === args[0]; else -> answers[m.name] ?: mapOf(java.lang.Boolean.TYPE to false, Integer.TYPE to 0, String::class.java to "")[m.returnType] }
        } as DeviceModel
        (DeviceManager.instance as DeviceManagerImpl).setCurrentDeviceModel(model) // the earphone becomes the active device

        assertEquals(true, connected.next())
    }
}
