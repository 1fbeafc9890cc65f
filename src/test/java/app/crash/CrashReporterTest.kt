/*
 * Checks CrashReporter in three ways: it writes the crash as a new .trace file under log/crash in
 * its storage dir, it prunes that dir to the three newest files, and it passes the throwable on to
 * the default handler that was set before init.
 */
package app.crash

import com.xiaomi.fitness.common.utils.AppUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {

    @Test
    fun crashWritesTraceKeepsNewestThreeAndChainsToPreviousHandler() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.init(app)
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        var chained: Throwable? = null
        // This recording handler is set before reporter.init so that it is the default the
        // reporter can chain to; the finally block puts the real one back.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> chained = e }
        try {
            val reporter = CrashReporter()
            reporter.init(app)
            // Four old traces are written with mtimes of 1 s to 4 s. Once the new trace is added
            // as the newest, old1 and old2 are the two that should be pruned.
            val dir = File(CrashReporter.getStorageDir(), "log/crash").apply { mkdirs() }
            (1..4).forEach { File(dir, "old$it.trace").apply { writeText("x"); setLastModified(it * 1000L) } }

            val crash = IllegalStateException("boom")
            reporter.uncaughtException(Thread.currentThread(), crash)

            assertSame(crash, chained)
            val names = dir.list()!!.toSet()
            assertEquals(3, names.size)
            assertTrue(names.containsAll(setOf("old3.trace", "old4.trace")))
            val trace = dir.listFiles()!!.single { !it.name.startsWith("old") }
            assertTrue(trace.name.endsWith(".trace") && trace.readText().contains("boom"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
