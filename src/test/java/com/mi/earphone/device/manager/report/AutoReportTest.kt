package com.mi.earphone.device.manager.report

import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.device.manager.DeviceManagerComponent
import com.mi.earphone.device.manager.cache.DeviceHistroyCache
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.device.manager.ui.DeviceApp
import com.mi.earphone.device.manager.util.DevicePreference
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.EarphoneStandIn
import standin.awaitMain
import standin.install
import java.util.zip.InflaterInputStream

/** Connect telemetry as the device manager sends it when an earphone's link comes up and goes down. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class AutoReportTest {
    private val earphone = EarphoneStandIn()
    private lateinit var device: android.bluetooth.BluetoothDevice
    /** The reports the device service received: the request's device info and its decoded events. */
    private val reports = java.util.concurrent.CopyOnWriteArrayList<Pair<JsonObject, JsonArray>>()
    private val server = StandInServer(mapOf("stat/up_track_data" to { f ->
        val bean = JsonParser.parseString(f["data"]!!).asJsonObject
        val zipped = Base64.decode(bean["event_data"].asString, Base64.URL_SAFE)
        val events = InflaterInputStream(zipped.inputStream()).readBytes().toString(Charsets.UTF_8)
        reports.add(bean["dev_info"].asJsonObject to JsonParser.parseString(events).asJsonArray)
        """{"message":"ok"}"""
    }))

    @Before
    fun start() {
        ApiHolder.hostOverride = server.url
        kotlinx.coroutines.runBlocking { com.mi.earphone.device.manager.database.DeviceDatabase.getInstance().deviceDao.delete() }
        DeviceHistroyCache.getInstance().histroyMap.clear()
        RegionPreference.PRIVACY_AGREE = true
        device = earphone.install() // the system holds its audio connected as the app starts
        DeviceManagerComponent().init()
        DeviceInfoListCache.getInstance().addDeviceConfigEntity(DeviceConfigEntity("standin", null, 1, earphone.name, null, "cn",
            earphone.vendorId, earphone.productId, 1, null, null, null, null, null, null, null))
    }

    @After
    fun stop() {
        earphone.stop()
        ApiHolder.hostOverride = null
        server.close()
    }

    private fun awaitEvent(key: String): JsonObject {
        awaitMain(3000) { reports.any { it.second[0].asJsonObject["key"].asString == key } }
        val (device, events) = reports.first { it.second[0].asJsonObject["key"].asString == key }
        assertEquals(earphone.address, device["mac"].asString)
        assertEquals("SN0001", device["sn"].asString)
        return JsonParser.parseString(events[0].asJsonObject["value"].asString).asJsonObject
    }

    @Test
    fun connectAndDisconnectOfAKnownEarphoneAreReported() {
        DevicePreference.saveDeviceSN("SN0001", device.address) // read from the earphone when it was first connected
        val ext = BluetoothDeviceExt(device, device)
        DeviceManager.instance.connect(ext)
        val connect = awaitEvent("device_connect_active")
        assertEquals("SPP", connect["conn_method"].asString)
        assertTrue(connect["first_connection"].asBoolean) // the app's first earphone

        IBluetoothConnect.instance.disconnectChannel(ext)
        assertEquals("SPP", awaitEvent("device_disconnect_active")["conn_method"].asString)
    }
}
