package com.mi.earphone.device.manager.report

import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.device.manager.util.DevicePreference
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.EarphoneStandIn
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import java.util.zip.InflaterInputStream

/** Connect telemetry as the device manager sends it when an earphone's link comes up and goes down. */
@RunWith(RobolectricTestRunner::class)
class AutoReportTest {
    private val earphone = EarphoneStandIn()
    /** The reports the device service received: the request's device info and its decoded events. */
    private val reports = java.util.concurrent.CopyOnWriteArrayList<Pair<JsonObject, JsonArray>>()
    private val server = StandInServer(mapOf(products(earphone), "stat/up_track_data" to { f ->
        val bean = JsonParser.parseString(f["data"]!!).asJsonObject
        // event_data is URL-safe Base64 over zlib-compressed JSON; the default InflaterInputStream
        // expects the zlib header.
        val zipped = Base64.decode(bean["event_data"].asString, Base64.URL_SAFE)
        val events = InflaterInputStream(zipped.inputStream()).readBytes().toString(Charsets.UTF_8)
        reports.add(bean["dev_info"].asJsonObject to JsonParser.parseString(events).asJsonArray)
        """{"message":"ok"}"""
    }))

    /**
     * Stops the earphone and the server after each test.
     */
    @After
    fun stop() {
        earphone.stop()
        server.close()
    }

    private fun awaitEvent(key: String): JsonObject {
        awaitMain(3000) { reports.any { it.second[0].asJsonObject["key"].asString == key } }
        // Takes the first report that matches, and only looks at the first event in it.
        val (device, events) = reports.first { it.second[0].asJsonObject["key"].asString == key }
        assertEquals(earphone.address, device["mac"].asString)
        assertEquals("SN0001", device["sn"].asString)
        // The event's value is itself a JSON string, so it is parsed a second time.
        return JsonParser.parseString(events[0].asJsonObject["value"].asString).asJsonObject
    }

    @Test
    fun connectAndDisconnectOfAKnownEarphoneAreReported() {
        val device = earphone.install() // the system holds its audio connected as the app starts
        // Stored under the earphone's address before connecting, so the connect report can include
        // sn "SN0001".
        DevicePreference.saveDeviceSN("SN0001", device.address) // read from the earphone when it was first connected
        signIn(server)
        earphone.connectThroughApp(device)
        val connect = awaitEvent("device_connect_active")
        assertEquals("SPP", connect["conn_method"].asString)
        assertTrue(connect["first_connection"].asBoolean) // the app's first earphone

        // Drops the SPP channel for the same device, which leads to the disconnect report.
        IBluetoothConnect.instance.disconnectChannel(BluetoothDeviceExt(device, device))
        assertEquals("SPP", awaitEvent("device_disconnect_active")["conn_method"].asString)
    }
}
