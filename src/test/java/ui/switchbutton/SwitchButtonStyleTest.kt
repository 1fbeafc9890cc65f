/*
 * Robolectric tests that check how SwitchButtonStyle loads its attributes and which drawables
 * DrawableChecks counts as placeholders.
 */
package ui.switchbutton

import android.graphics.drawable.ColorDrawable
import org.robolectric.RuntimeEnvironment
import app.ui.DrawableChecks
import com.xiaomi.fitness.widget.R
import drawable.PlaceholderDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchButtonStyleTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sideMarginsOverrideTheCombinedOneAndFlagsKeepTheirDefaults() {
        // With null attributes every value comes from the library's defaults, so all four margins
        // equal lib_sb_margins.
        val defaults = SwitchButtonStyle().apply { loadAttributes(context, null) }
        val margin = context.resources.getDimensionPixelSize(R.dimen.lib_sb_margins)
        assertEquals(listOf(margin, margin, margin, margin),
            listOf(defaults.marginLeft, defaults.marginTop, defaults.marginRight, defaults.marginBottom))
        assertEquals(R.drawable.lib_sb_layer_thumb_view, defaults.thumbImage)

        // The sizes are given in px, so the style's pixel margins can be compared with the literal
        // numbers.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.sbMargins, "10px")
            .addAttribute(R.attr.sbMarginLeft, "3px")
            .addAttribute(R.attr.sbIsChecked, "true")
            .build()
        val style = SwitchButtonStyle().apply { loadAttributes(context, attrs) }
        // A per-side margin overrides the combined one only on its own side, so left is 3 while
        // the other three take sbMargins' 10.
        assertEquals(listOf(3, 10, 10, 10), listOf(style.marginLeft, style.marginTop, style.marginRight, style.marginBottom))
        assertTrue(style.isChecked)
        // Flags not set in the attributes keep their defaults: the toggle animation is on and
        // debug is off.
        assertTrue(style.isNeedToggleAnim)
        assertFalse(style.isDebug)
    }

    @Test
    fun placeholderAndFullyTransparentColourCountAsPlaceholders() {
        assertTrue(DrawableChecks.isPlaceholderDrawable(PlaceholderDrawable()))
        // A colour of 0 is fully transparent and counts as a placeholder. Opaque black
        // (0xFF000000) does not.
        assertTrue(DrawableChecks.isPlaceholderDrawable(ColorDrawable(0)))
        assertFalse(DrawableChecks.isPlaceholderDrawable(ColorDrawable(0xFF000000.toInt())))
    }
}
