package com.mi.earphone.device.manager.util

import android.media.MediaFormat
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.settings.SettingsApp
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import standin.StandInEngineConfig
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitMain
import standin.install

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class)
class DolbyAudioUtilsTest {
    private val earphone = EarphoneStandIn()

    @After
    fun stop() = earphone.stop()

    private fun connect(): MiEarphoneDeviceInfo {
        val device = earphone.install()
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(StandInEngineConfig())
        return awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 4 }) {
            connect.connect(BluetoothDeviceExt(device, device), null)
        }.miEarphoneDeviceInfo!!
    }

    @Test
    fun phoneDolbyDecoderSupportIsWrittenToTheEarphone() {
        val info = connect()
        DolbyAudioUtils.sendDolbyVirtualizerMode(info)
        awaitMain { earphone.config(118) != null }
        assertArrayEquals(byteArrayOf(0), earphone.config(118))

        val ac4 = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AC4) }
        ShadowMediaCodecList.reset() // the platform caches the codec list on first read
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("ac4.decoder").setIsEncoder(false)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(ac4).build()).build())
        DolbyAudioUtils.sendDolbyVirtualizerMode(info)
        awaitMain { earphone.config(118)?.contentEquals(byteArrayOf(1)) == true }
        assertArrayEquals(byteArrayOf(1), earphone.config(118))
        // No model in this tree is named for the Dolby tag.
        assertFalse(DolbyAudioUtils.isSendDolby(info))
    }
}
