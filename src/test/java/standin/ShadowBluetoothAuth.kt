// Stand-in for the engine's native authentication library (xm_bluetooth) behind BluetoothAuth: its randoms and answers, made the way the stand-in earphone makes them.
package standin

import com.xiaomi.aivsbluetoothsdk.impl.BluetoothAuth
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.security.SecureRandom

@Implements(BluetoothAuth::class)
class ShadowBluetoothAuth {
    @Implementation
    protected fun nativeInit(): Boolean = true

    @Implementation
    protected fun setLinkKey(linkKey: ByteArray): Int = 0

    /** 17 bytes: the marker 1, then 16 random bytes. */
    @Implementation
    protected fun getRandomAuthData(): ByteArray = ByteArray(17).also { SecureRandom().nextBytes(it); it[0] = 1 }

    @Implementation
    protected fun getRandomAuthCheckData(): ByteArray = getRandomAuthData()

    @Implementation
    protected fun getEncryptedAuthData(random: ByteArray): ByteArray = EarphoneStandIn.authAnswer(random)

    @Implementation
    protected fun getEncryptedAuthCheckData(random: ByteArray): ByteArray = EarphoneStandIn.authAnswer(random)
}
