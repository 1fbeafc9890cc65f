/*
 * Runs as a foreground service that, apart from its start intent, talks to the rest of the app
 * only through LiveDataBus. onCreate() subscribes four keys, and onDestroy() unsubscribes them
 * through the observed list. onStartCommand() sets the session type and may open the window.
 * showOverlay() adds that window at most once, and only with overlay permission. showText() then
 * fills the window from the latest bus data. The companion flags let other code check whether the
 * service runs and whether the window is shown, and only the service itself changes them.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mi.earphone.settings.R
import com.mi.earphone.settings.translate.TranslateConstants
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger

/**
 * Floating window kept while a live session (TYPE 0 transcription, 1 simultaneous, 3 call) runs in the
 * background: it shows the session's latest line from OVERLAY_DATA_CHANGE, opens when isShowOverlay is
 * sent, closes on OVERLAY_FINISH, and on OVERLAY_FINISH_BACK_APP or a tap brings the app back first.
 */
class OverlayService : Service() {

    companion object {
        private const val TAG = "OverlayService"
        private const val CHANNEL_ID = "translate_overlay"
        private const val NOTIFICATION_ID = 5301

        /** Whether the service is started; callers read it as a property or a call. */
        @get:JvmName("running")
        @JvmStatic
        var isRunning = false
            private set

        /**
         * Returns the same value as the property. The property's getter is renamed to running for
         * Java so that this function and the getter do not share one JVM signature.
         */
        @JvmStatic
        fun isRunning(): Boolean = isRunning

        /** Whether the floating window is on screen. */
        @JvmStatic
        var overlayState = false
            /**
             * Changed only by showOverlay() and onDestroy().
             */
            private set
    }

    /**
     * The session type from the TYPE extra. When a start intent lacks the extra, the current value
     * stays, starting at 1. Only the value 0 changes how showText() picks its text.
     */
    private var type = 1
    private var overlayView: TextView? = null
    /**
     * Kept even while no window is shown, so a window opened later starts with the current line.
     */
    private var lastData: MeetingBean? = null
    /**
     * Every bus observer that observe() adds is kept here, because observeForever has no lifecycle
     * to end it; onDestroy() removes them all.
     */
    private val observed = mutableListOf<Pair<MutableLiveData<Any>, Observer<Any>>>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        // Finish and show events are sticky in the bus: one left from an earlier session must not act now.
        listOf(TranslateConstants.OVERLAY_FINISH, TranslateConstants.OVERLAY_FINISH_BACK_APP, TranslateConstants.OVERLAY_SHOW)
            .forEach { LiveDataBus.get().remove(it) }
        // Any value on this key other than a MeetingBean is ignored.
        observe(TranslateConstants.OVERLAY_DATA_CHANGE) { (it as? MeetingBean)?.let { bean -> lastData = bean; showText() } }
        // Only the value true acts here; false or any other value does nothing, and the two finish
        // keys behave the same way.
        observe(TranslateConstants.OVERLAY_SHOW) { if (it == true) showOverlay() }
        observe(TranslateConstants.OVERLAY_FINISH) { if (it == true) stopSelf() }
        observe(TranslateConstants.OVERLAY_FINISH_BACK_APP) {
            if (it == true) {
                // The app is brought forward before the service stops itself.
                backToApp()
                stopSelf()
            }
        }
    }

    private fun observe(key: String, block: (Any?) -> Unit) {
        val data = LiveDataBus.get().with(key)
        val observer = Observer<Any> { block(it) }
        data.observeForever(observer)
        observed.add(data to observer)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command posts the same notification id, so repeated starts update one
        // notification rather than adding more.
        startForeground(NOTIFICATION_ID, notification())
        // A null intent or a missing extra keeps the current type.
        type = intent?.getIntExtra("TYPE", type) ?: type
        Logger.i(TAG, "start type=$type show=${intent?.getBooleanExtra("isShowOverlay", false)}")
        if (intent?.getBooleanExtra("isShowOverlay", false) == true) showOverlay()
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY
    }

    private fun notification(): Notification {
        // Notification channels exist from Android O on. Creating a channel with an id that
        // already exists does not create a second one.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.device_settings_overlay_title), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION") Notification.Builder(this)
        }
        return builder.setContentTitle(getString(R.string.device_settings_overlay_title))
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .build()
    }

    private fun showOverlay() {
        // Returns early when a window is already shown, so repeated show events add no second
        // view. It also returns when the user has not allowed drawing over other apps.
        if (overlayView != null || !Settings.canDrawOverlays(this)) return
        val view = TextView(this).apply {
            setBackgroundColor(0xCC000000.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            setPadding(24, 16, 24, 16)
            maxLines = 3
            setOnClickListener { backToApp() }
        }
        // Full width, pinned to the top. FLAG_NOT_FOCUSABLE leaves key input to the app
        // underneath, while taps on the view still reach its click listener.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP }
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        overlayView = view
        overlayState = true
        showText()
    }

    /** The last line: its original text in a transcription (TYPE 0), its translation in the translation modes. */
    private fun showText() {
        val view = overlayView ?: return
        val msg = lastData?.talkList?.lastOrNull()?.msgList?.lastOrNull()
        // With type 0 the original text is shown. In every other mode the translation is shown,
        // falling back to the original when the translation is null. With no message at all, the
        // text is cleared.
        view.text = if (type == 0) msg?.content else msg?.translation ?: msg?.content
    }

    private fun backToApp() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Brings the app's first task to the front; if there is no task, nothing happens.
        manager.appTasks.firstOrNull()?.moveToFront()
    }

    override fun onDestroy() {
        // Undoes onCreate() and showOverlay() in turn: the bus observers first, then the window,
        // then both flags.
        observed.forEach { (data, observer) -> data.removeObserver(observer) }
        observed.clear()
        overlayView?.let { (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it) }
        overlayView = null
        overlayState = false
        isRunning = false
        super.onDestroy()
    }
}
