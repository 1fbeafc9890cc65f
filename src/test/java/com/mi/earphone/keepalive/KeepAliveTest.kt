/*
 * Covers the keep-alive path for an earphone. Once the IKeepAlive singleton has a notification
 * provider and an active device mac, it starts KeepAliveForegroundService and asks the companion
 * device manager to associate that mac. A created association leads to observing the device's
 * presence, and cancel stops the service. The tests also check that the association page still
 * takes the chooser's result after being recreated, and that a companion service's device-appeared
 * call or the vendor nearby service's start leads to the foreground service being started.
 */
package com.mi.earphone.keepalive

import android.app.Activity
import android.app.PendingIntent
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import com.mi.earphone.keepalive.di.IKeepAlive
import com.mi.earphone.keepalive.di.getInstance
import com.mi.earphone.keepalive.google.CdmAssociationActivity
import com.mi.earphone.keepalive.google.ConnectivityCompanionDeviceService
import com.mi.earphone.keepalive.miui.MiuiNearByService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AssociationInfoBuilder

@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mac = "00:11:22:33:44:55"

    /** Runs the service that the app last asked to start, and returns its foreground notification's title. */
    private fun runStartedService(): String? {
        // nextStartedService takes the latest start request off the queue, so each call sees a new
        // one.
        val intent = shadowOf(app).nextStartedService
        assertEquals(KeepAliveForegroundService::class.java.name, intent.component!!.className)
        // Runs the service as the system would: onCreate, then onStartCommand with flags 0 and
        // start id 1.
        val service = Robolectric.buildService(KeepAliveForegroundService::class.java, intent).create().startCommand(0, 1).get()
        assertTrue(KeepAliveForegroundService.getKeepAliveService()!!.isStarted())
        assertEquals(SERVICE_ID, shadowOf(service).lastForegroundNotificationId)
        // "android.title" is the key of the notification's title extra.
        return shadowOf(service).lastForegroundNotification.extras.getString("android.title")
    }

    @Test
    fun activeEarphoneIsPairedWithTheCompanionManagerAndKeptAliveWithItsNotification() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get() // the companion manager is asked from the top page
        // The provider is given before the active device; the title asserted below comes from its
        // getTitle.
        IKeepAlive.getInstance().init(object : NotificationProvider {
            override fun getTitle() = "Earbuds connected"
            override fun getText() = "Keeping the link"
            override fun getSmallIconRes() = R.drawable.app_logo
            override fun buildContentIntent(context: Context) = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        })
        IKeepAlive.getInstance().setActiveDevice(mac, false)
        assertEquals("Earbuds connected", runStartedService())
        // The user confirms the system's chooser: the earphone's presence is observed.
        val cdm = shadowOf(page.getSystemService(CompanionDeviceManager::class.java))
        val association = AssociationInfoBuilder.newBuilder().setId(1).setDeviceMacAddress(mac).build()
        cdm.addAssociation(association)
        // Calls the callback that the app passed with its associate request, as the system would
        // once the user confirms.
        cdm.lastAssociationCallback.onAssociationCreated(association)
        assertEquals(mac, cdm.lastObservingDevicePresenceDeviceAddress)
        // cancel is expected to stop the foreground service started above.
        IKeepAlive.getInstance().cancel()
        assertEquals(KeepAliveForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun theChoosersResultReachesTheAssociationPageRecreatedByARotation() {
        val sender = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        CdmAssociationActivity.start(app, sender, mac)
        // recreate destroys the page and builds a new instance from its saved state, as a rotation
        // would.
        val page = Robolectric.buildActivity(CdmAssociationActivity::class.java, shadowOf(app).nextStartedActivity).setup().recreate().get()
        assertFalse(page.isFinishing) // the chooser still shows; its result comes to this instance
        val cdm = shadowOf(page.getSystemService(CompanionDeviceManager::class.java))
        cdm.addAssociation(AssociationInfoBuilder.newBuilder().setId(1).setDeviceMacAddress(mac).build())
        // Delivers RESULT_OK for request 1001 with no data; the association itself is read from
        // the manager, where it was added just before.
        shadowOf(page).callOnActivityResult(1001, Activity.RESULT_OK, null)
        assertEquals(mac, cdm.lastObservingDevicePresenceDeviceAddress)
        // After handling the result, the page finishes itself.
        assertTrue(page.isFinishing)
    }

    @Test
    fun systemWakesTheKeepAliveWhenTheEarphoneAppears() {
        // The system reports the associated mac as present, which is expected to start the
        // keep-alive service that runStartedService checks.
        Robolectric.buildService(ConnectivityCompanionDeviceService::class.java).create().get()
            .onDeviceAppeared(AssociationInfoBuilder.newBuilder().setId(1).setDeviceMacAddress(mac).build())
        runStartedService()
        // The vendor OS's nearby service starts the app's service by its action.
        val nearby = Robolectric.buildService(MiuiNearByService::class.java, Intent(MiuiNearByService.SERVICE_ACTION)
            .putExtra("StartType", 2).putExtra("ConnectedDevice", mac)).create().startCommand(0, 1).get()
        // The nearby service goes to the foreground under its own notification id, then stops
        // itself.
        assertEquals(3107, shadowOf(nearby).lastForegroundNotificationId)
        assertTrue(shadowOf(nearby).isStoppedBySelf)
        // The queue entry from the companion start was already taken at the runStartedService
        // call, so this one comes from the nearby service.
        assertEquals(KeepAliveForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
