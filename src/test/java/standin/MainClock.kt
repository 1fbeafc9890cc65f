package standin

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its clock moving on as the wall clock does (no faster), until [done] holds; fails after [seconds]. */
fun awaitClock(seconds: Int = 30, done: () -> Boolean) {
    val start = System.currentTimeMillis()
    var moved = 0L
    while (!done()) {
        if (moved > seconds * 1000L) throw AssertionError("timed out")
        Thread.sleep(20)
        val now = System.currentTimeMillis() - start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - moved))
        moved = now
    }
}
