package com.mi.earphone.device.manager.util

import android.media.MediaFormat
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import standin.EarphoneStandIn
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn

@RunWith(RobolectricTestRunner::class)
class DolbyAudioUtilsTest {
    private val earphone = EarphoneStandIn()
    private val server = StandInServer(mapOf(products(earphone)))

    /**
     * Stops the earphone and closes the server after each test.
     */
    @After
    fun stop() {
        earphone.stop()
        server.close()
    }

    /** Nothing in the tree calls it yet: driven as a caller would, with the app's connected earphone. */
    @Test
    fun phoneDolbyDecoderSupportIsWrittenToTheEarphone() {
        val device = earphone.install()
        signIn(server)
        earphone.connectThroughApp(device)
        // The device info of the earphone the app just connected, which is passed to both sends.
        val info = DeviceManager.instance.currentActiveDeviceModel!!.deviceInfo
        DolbyAudioUtils.sendDolbyVirtualizerMode(info)
        // With no AC-4 decoder registered, the first send is expected to write 0.
        awaitMain { earphone.config(118) != null }
        assertArrayEquals(byteArrayOf(0), earphone.config(118))

        val ac4 = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AC4) }
        ShadowMediaCodecList.reset() // the platform caches the codec list on first read
        // A decoder, not an encoder, whose capabilities carry the AC-4 format, which is what the
        // support check looks for.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("ac4.decoder").setIsEncoder(false)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(ac4).build()).build())
        DolbyAudioUtils.sendDolbyVirtualizerMode(info)
        // This waits for the value to change to 1, not just to be present, because config 118
        // already holds 0 from the first send.
        awaitMain { earphone.config(118)?.contentEquals(byteArrayOf(1)) == true }
        // No model in this tree is named for the Dolby tag.
        assertFalse(DolbyAudioUtils.isSendDolby(info))
    }
}
