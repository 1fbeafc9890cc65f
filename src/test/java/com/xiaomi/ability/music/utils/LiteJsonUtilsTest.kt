/*
 * Checks that strToJson returns JSON object text unchanged, escapes included.
 */
package com.xiaomi.ability.music.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class LiteJsonUtilsTest {
    @Test
    fun aJsonObjectTextComesBackAsTheSameObjectWithItsEscapes() {
        assertEquals("""{"a":1,"b":"x\"y\nz"}""", LiteJsonUtils.strToJson("""{"a":1,"b":"x\"y\nz"}"""))
    }
}
