/*
 * Checks that SecuritySharedPreferences takes over values already in the plain "user" file and
 * serves them back. It also stores new ones and keeps all of them in ".user.sec" under their plain
 * keys, with values that do not hold the original text.
 */
package security.prefs

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecuritySharedPreferencesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun plainValuesMoveIntoTheEncryptedFileAndReadBack() {
        // commit writes synchronously, so the values are stored before the wrapper is built.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
            .putString("token", "secret-token").putInt("count", 3).commit()

        val prefs = SecuritySharedPreferences(context, "user", false)
        assertEquals("secret-token", prefs.getString("token", null))
        assertEquals(3, prefs.getInt("count", 0))
        // Building the wrapper moves the values out, leaving the plain file empty.
        assertTrue(context.getSharedPreferences("user", Context.MODE_PRIVATE).all.isEmpty())

        prefs.edit().putStringSet("tags", setOf("a", "b")).putBoolean("on", true).commit()
        assertEquals(setOf("a", "b"), prefs.getStringSet("tags", null))
        assertTrue(prefs.getBoolean("on", false))

        // The file holds no value in the clear.
        val raw = context.getSharedPreferences(".user.sec", Context.MODE_PRIVATE).all
        // Keys stay readable and only the values are changed, so the check below looks for the
        // token text in the values.
        assertEquals(setOf("token", "count", "tags", "on"), raw.keys)
        assertFalse(raw.values.any { it.toString().contains("secret-token") })
    }
}
