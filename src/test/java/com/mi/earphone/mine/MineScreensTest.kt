/*
 * Checks the Mine page's screens without signing in: which rows it shows, the system permission
 * list it opens, and the steps of revoking privacy consent. Pages started by clicks are fetched
 * with opened and their views found by id.
 */
package com.mi.earphone.mine

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.mine.revoke.RevokeDescActivity
import com.mi.earphone.mine.revoke.RevokeWarnActivity
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.privacy.permission.SystemPermissionFragment
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.awaitMain
import standin.openMinePage
import standin.opened

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    @Test
    fun minePageSignedOutListsItsRowsAndOpensTheSystemPermissions() {
        // Consent is set but no account is signed in, so the logout row must stay hidden while the
        // listed rows show.
        RegionPreference.PRIVACY_AGREE = true
        val mine = openMinePage()
        assertEquals(View.GONE, mine.findViewById<View>(R.id.logoutView).visibility)
        listOf(R.id.privacyView, R.id.schemaView, R.id.feedback, R.id.security_code, R.id.curVersion, R.id.revokePrivacyView)
            .forEach { assertEquals(View.VISIBLE, mine.findViewById<View>(it).visibility) }
        assertEquals("1.0", mine.findViewById<RightArrowSingleLineTextView>(R.id.curVersion).getRemindTextView().text.toString())

        mine.findViewById<View>(R.id.system_permission_management).performClick()
        val page = opened(CommonBaseActivity::class.java)
        val permissions = page.supportFragmentManager.fragments.single { it is SystemPermissionFragment }.requireView()
        val list = permissions.findViewById<RecyclerView>(com.xiaomi.fitness.privacy.R.id.recycler_view)
        // Waits until the permission list has rows; a null adapter counts as none.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun revokingConsentWarnsFirstAndWaitsForTheCheckBox() {
        RegionPreference.PRIVACY_AGREE = true
        val mine = openMinePage()
        // Revoking passes three screens in order: the risk dialog, RevokeDescActivity, then
        // RevokeWarnActivity.
        mine.findViewById<View>(R.id.revokePrivacyView).performClick()
        val page = mine.supportFragmentManager.fragments.single { it is MineFragment }
        // The risk dialog is added to MineFragment's child fragment manager, so it is looked up
        // there by tag.
        awaitMain { page.childFragmentManager.findFragmentByTag("risk") != null }
        (page.childFragmentManager.findFragmentByTag("risk") as CommonDialog<*>).requireDialog()
            .findViewById<View>(R.id.confirmView).performClick()
        opened(RevokeDescActivity::class.java).findViewById<View>(R.id.actionView).performClick()
        val warn = opened(RevokeWarnActivity::class.java)
        val confirm = warn.findViewById<View>(R.id.confirmView)
        // The confirm button starts disabled and turns enabled and selected only once the checkbox
        // is ticked; cancel then finishes the page.
        assertFalse(confirm.isEnabled)
        warn.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        assertTrue(confirm.isEnabled && confirm.isSelected)
        warn.findViewById<View>(R.id.cancelView).performClick()
        assertTrue(warn.isFinishing)
    }
}
