package com.mi.earphone.bluetoothsdk.usb

import android.app.PendingIntent
import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import com.xiaomi.fitness.account.region.RegionPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.awaitMain

/**
 * The USB dongle as the device manager meets it: plugged in, allowed by the user, then claimed. What follows (the
 * engine's local MMA socket relaying frames to the dongle, the earphone behind it joining the device list) needs the
 * engine's other channel and local sockets, which this host lacks (README, USB dongle).
 */
@RunWith(RobolectricTestRunner::class)
class UsbDongleTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The dongle (vendor 0x2717, product 0x507e) with its HID interface and interrupt IN endpoint. */
    private fun dongle(): UsbDevice {
        val hid = UsbInterface(0, 0, "hid", UsbConstants.USB_CLASS_HID, 0, 0).apply {
            setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1)))
        }
        val config = UsbConfiguration(1, "dongle", 0, 50).apply { setInterfaces(arrayOf(hid)) }
        val ctor = UsbDevice::class.java.declaredConstructors.single { it.parameterCount == 16 }.apply { isAccessible = true }
        return ctor.newInstance("/dev/bus/usb/001/002", 0x2717, 0x507e, 0, 0, 0, "maker", "dongle", "1.0",
            arrayOf(config), Class.forName("android.hardware.usb.IUsbSerialReader\$Default").getDeclaredConstructor().newInstance(), false, false, false, false, false) as UsbDevice
    }

    @Test
    fun pluggedInDongleIsClaimedOnceTheUserAllowsIt() {
        RegionPreference.PRIVACY_AGREE = true // the user's consent: the app starts the engine, which registers the USB receiver
        awaitMain { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is UsbDeviceManager.UsbDeviceReceiver } }
        val usb = app.getSystemService(UsbManager::class.java)
        val dongle = dongle()
        shadowOf(usb).addOrUpdateUsbDevice(dongle, false)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, dongle))

        // The app asks the user for the dongle; the system answers its pending broadcast with the grant.
        val asked = Intent("com.android.usb.USB_PERMISSION").setPackage(app.packageName)
        var answer: PendingIntent? = null
        awaitMain(3000) { answer = PendingIntent.getBroadcast(app, 0, asked, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE); answer != null }
        assertNull(UsbDeviceManager.mEarphoneDeviceInfo)
        shadowOf(usb).addOrUpdateUsbDevice(dongle, true)
        answer!!.send(app, 0, Intent().putExtra(UsbManager.EXTRA_DEVICE, dongle).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        awaitMain(3000) { UsbDeviceManager.mEarphoneDeviceInfo != null }
        val info = UsbDeviceManager.mEarphoneDeviceInfo!!
        assertTrue(info.isUsbConnected())
        assertEquals(0x507e, info.mUsbEarphoneInfo!!.usbDeviceInfo!!.pid)
    }
}
