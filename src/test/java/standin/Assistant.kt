// Test helper: the assistant as the app starts it for the stand-in earphone, against the stand-in cloud, and the user talking to it through the earphone.
package standin

import android.bluetooth.BluetoothDevice
import androidx.startup.InitializationProvider
import com.mi.earphone.device.manager.manager.SuperAivsManager
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.fitness.login.StandInServer
import org.robolectric.Robolectric

/** The earphone offers the assistant (function 5008); list it with [products]. */
const val ASSISTANT = 5008

/**
 * The app's start with the assistant's cloud at [cloud] (the aivs.server_url setting): signed in, [device] connected through
 * the app and made the active device, so the device manager starts the assistant; waits until it is connected.
 */
fun EarphoneStandIn.startAssistant(server: StandInServer, cloud: AivsStandInServer, device: BluetoothDevice) {
    Robolectric.setupContentProvider(InitializationProvider::class.java) // the system starts the manifest's providers
    System.setProperty(Engine.SERVER_URL_KEY, cloud.startAndGetUrl())
    System.setProperty("ai.capability.base_url", server.url.trimEnd('/'))
    signIn(server)
    connectThroughApp(device)
    awaitMain { AiSpeechEngine.INSTANCE.engineState() == 0 }
}

/** Ends what [startAssistant] started: the engine (it outlives the test's app), the stand-in cloud, the server and their settings. */
fun stopAssistant(server: StandInServer, cloud: AivsStandInServer) {
    AiSpeechEngine.INSTANCE.destroy()
    cloud.stop()
    server.close()
    System.clearProperty(Engine.SERVER_URL_KEY)
    System.clearProperty("ai.capability.base_url")
}

/**
 * The user wakes the assistant on the earphone (its wake-up event, request [requestId]) and says [pcm]: once the assistant
 * listens, the device manager hands the recording on as the earphone's decoder gives it, in 20 ms frames.
 */
fun EarphoneStandIn.say(requestId: String, pcm: ByteArray) {
    val transaction = "t-$requestId"
    notifyConfig(125, byteArrayOf(1, 0, 0, requestId.length.toByte()) + requestId.toByteArray() +
        byteArrayOf(transaction.length.toByte()) + transaction.toByteArray())
    awaitMain { AiSpeechEngine.INSTANCE.requestId() == requestId && AiSpeechEngine.INSTANCE.dialogState() != 0 }
    pcm.toList().chunked(640).forEachIndexed { i, frame -> SuperAivsManager.inputStreamEvent(frame.toByteArray(), i == 0) }
}

/** The earphone ends its capture (event 1, sub type 3): the assistant's session ends. */
fun EarphoneStandIn.stopCapture() {
    notifyConfig(125, byteArrayOf(1, 3, 0))
    awaitMain { AiSpeechEngine.INSTANCE.dialogState() == 0 }
}
