/*
 * Walks the screens from the launcher intent. Each step builds the activity the last in-app intent
 * names, idles the main looper, prints the visible texts and writes a PNG. It then plays a new
 * user's taps and reads which activity was started next. The walk stops when no in-app screen is
 * opened or after six steps. The region lookup is answered by StandInServer, reached through
 * ApiHolder.hostOverride.
 */
package com.mi.earphone

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): FitnessApp boots from the manifest, the launcher opens, and each screen it leads a new
 * user to is shown in turn, its texts printed and a PNG written to target/screens. The region service is a stand-in
 * on loopback. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTheApp {
    /**
     * The screens.dir system property chooses the folder. It is created up front so that writing
     * the PNGs does not fail on a missing directory.
     */
    private val out = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }

    /**
     * Runs queued main-looper work in 20 ms rounds until the condition holds or about 3 s pass.
     * With the default condition it keeps idling for the whole 3 s.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 3000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Collects non-blank TextView texts depth first, in child order. A view that is not shown
     * drops its whole subtree.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun show(step: Int, activity: Activity) {
        val root = activity.window.decorView
        val page = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull()
        // The step number is zero-padded so the files sort in order. For example, step 3 of an
        // activity with a fragment attached gives 03-Activity-Fragment.
        val name = "%02d-%s".format(step, activity.javaClass.simpleName) + (page?.let { "-" + it.javaClass.simpleName } ?: "")
        println("== $name")
        texts(root).forEach { println("   $it") }
        // An activity that was never laid out has zero width, and Bitmap.createBitmap rejects a
        // zero size, so only its texts are printed.
        if (root.width == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** What a new user does on each screen to go on. */
    private fun goOn(activity: Activity) {
        // A view is clicked only if it exists and is shown, so each action affects only the screen
        // that has that view.
        fun click(id: Int) = activity.findViewById<View>(id)?.takeIf { it.isShown }?.performClick()
        activity.findViewById<CheckBox>(R.id.privacy_agree_checkbox)?.isChecked = true
        click(R.id.privacy_agree_btn)
        // Waits for btn_next to show. The condition is also true when the screen has no such view,
        // so other screens do not wait.
        idle { activity.findViewById<View>(R.id.btn_next)?.isShown != false }
        click(R.id.btn_next)
        val next = activity.findViewById<TextView>(R.id.next)
        // Clicks next again and again until the activity finishes; on screens without next, this
        // loop is skipped.
        while (next != null && !activity.isFinishing) next.performClick()
        click(com.mi.earphone.settings.R.id.add_view)
    }

    /** The in-app screen the activity opened last; what it asks of the system is printed. */
    private fun opened(activity: Activity): Intent? {
        val app = RuntimeEnvironment.getApplication()
        var inApp: Intent? = null
        while (true) {
            // Drains the started intents, first the activity's and then the application's.
            // nextStartedActivity removes each one, so the loop ends on null and returns the last
            // in-app intent.
            val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return inApp
            // An intent with no explicit component is resolved through the package manager. One
            // that resolves to nothing here is a request to the system and is only printed.
            val target = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            // setClassName makes the intent explicit, so start() can load the activity class by
            // name.
            if (target == null) println("== asks the system for: $intent") else inApp = intent.setClassName(app, target)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        StandInServer(mapOf("region/user_region_by_ip" to { _ -> """{"region":"sg","country":"SG"}""" })).use { server ->
            ApiHolder.hostOverride = server.url
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var step = 1
            // The cap of six steps ends the walk even if screens keep opening further ones.
            while (intent != null && step <= 6) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                idle()
                show(step++, activity)
                goOn(activity)
                idle()
                intent = opened(activity)
            }
        }
        println("Screens written to ${out.absolutePath}")
    }
}
