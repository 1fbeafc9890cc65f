/*
 * Exercises the link and web pages. SchemaActivity, opened with a VIEW intent, either starts
 * another activity with the same URI or just finishes. WebViewActivity loads the URL it is started
 * with and adds the "m2w" JavaScript bridge only for some hosts, and its WebViewClient consumes a
 * logoff-result URL without closing the page. The account deletion page lets its WebView follow
 * links only on its own host.
 */
package com.xiaomi.fitness.schema

import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.view.ViewGroup
import android.webkit.WebView
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.privacy.logoff.PassportWebActivity
import com.xiaomi.fitness.webview.WebJavascriptBridge
import com.xiaomi.fitness.webview.WebViewActivity
import com.xiaomi.fitness.webview.startWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkAndWebTest {

    /**
     * Starts SchemaActivity with an ACTION_VIEW intent for the given link and runs it through its
     * lifecycle.
     */
    private fun open(link: String) = Robolectric.buildActivity(SchemaActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun deepLinksOfTheAppsSchemesAreHandedOnAndOthersDropped() {
        // The privacy agreement and a region are stored first, as for a user past onboarding.
        RegionPreference.PRIVACY_AGREE = true
        RegionManager.getInstance().currentRegion = "sg"
        val handled = open("wearable://device/list")
        assertTrue(handled.isFinishing)
        // The link is passed on unchanged as the data of the next started activity; the ftp link
        // below starts nothing, though the activity still finishes.
        assertEquals(Uri.parse("wearable://device/list"), shadowOf(handled).nextStartedActivity.data)
        val dropped = open("ftp://device/list")
        assertTrue(dropped.isFinishing)
        assertNull(shadowOf(dropped).nextStartedActivity)
    }

    @Test
    fun webPageOpensItsUrlAndOnlyTrustedHostsGetTheBridge() {
        RegionManager.getInstance().currentRegion = "sg"
        val trusted = "https://sg.watch.fitvendor.example/help"
        startWebView(trusted, "Help")
        // startWebView starts the page from the application, so the intent is read from the
        // application's shadow and then used to build the activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val web = shadowOf(page.webView as WebView)
        assertEquals(trusted, web.lastLoadedUrl)
        // The cast fails if the interface registered under "m2w" is not a WebJavascriptBridge.
        val bridge = web.getJavascriptInterface("m2w") as WebJavascriptBridge
        // The page learns whether battery optimization is ignored.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        assertEquals(true, bridge.isIgnoringBatteryOptimizations())

        // A copy of the same intent with only the "URL" extra pointing at another host; that page
        // gets no "m2w" interface.
        val other = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(started).putExtra("URL", "https://elsewhere.example/")).setup().get()
        assertNull(shadowOf(other.webView as WebView).getJavascriptInterface("m2w"))
    }

    @Test
    fun logoffResultWithoutANumericCodeIsTakenAndThePageStays() {
        RegionManager.getInstance().currentRegion = "sg"
        startWebView("https://sg.watch.fitvendor.example/help", "Help")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val web = page.webView as WebView
        // The code parameter is present but empty, so it carries no number.
        val result = "https://sg.watch.fitvendor.example/healthapp/privacy/logoff_service?code=&message=done"
        // True means the client handles the URL itself and the WebView does not load it; the page
        // must still be open afterwards.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, result))
        assertFalse(page.isFinishing)
    }

    @Test
    fun accountDeletionPageFollowsLinksOnTheAccountHostOnly() {
        val page = Robolectric.buildActivity(PassportWebActivity::class.java).setup().get()
        // The WebView is the first child of the rootView container.
        val web = page.findViewById<ViewGroup>(com.xiaomi.fitness.privacy.R.id.rootView).getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://account.example/pass/auth/rights/unregisterService/index?"))
        val client = shadowOf(web).webViewClient
        // False lets the WebView load a page on the same host; true for another host keeps the
        // WebView from loading it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://account.example/pass/auth/rights/unregisterService/confirm"))
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/"))
    }
}
