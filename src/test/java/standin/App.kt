// Test helper: the app (FitnessApp, the manifest's) set up as its user sets it up, against the stand-ins for its hosts.
package standin

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.mine.MineActivity
import com.mi.earphone.mine.export.mineApi
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.login.util.LoginUtil
import com.xiaomi.fitness.net.url.ApiHolder
import com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cloud's product list route, answering with the products of [earphones] (so the app supports them), each with the
 * [functions] the cloud lists for it: function id to its extra data (its group is the id's thousands, 3010 is in group 3).
 */
fun products(vararg earphones: EarphoneStandIn, functions: Map<Int, String> = emptyMap()): Pair<String, (Map<String, String>) -> String> =
    "product/get_product_list" to { _ ->
        val funcs = functions.entries.joinToString(",") { (id, extra) ->
            """{"group_id":${id / 1000},"func_id":$id,"extra_data":${org.json.JSONObject.quote(extra)}}"""
        }
        earphones.joinToString(",", """{"tw_product_list":[""", """],"last_modify_time":1}""") {
            val ids = """"vid":"%04x","pid":"%04x"""".format(it.vendorId, it.productId)
            """{$ids,"name":"${it.name}","model":"standin.${it.productId}","region":"cn","func_list":[$funcs]}"""
        }
    }

/**
 * The user's first steps: the app's services at [server] (the "app.api.host" setting), privacy agreed (the app then
 * starts its Bluetooth engine and account), [region] chosen, and signed in with the stand-in sign-in service.
 * Install the stand-in earphones before, as the phone's system holds them before the app starts.
 */
fun signIn(server: StandInServer, region: String = "it", userId: String = "10086") = signIn(server.url, region, userId)

/** As above, with the app's services at [url] (e.g. a SpeechServer's, which answers the other routes it is given). */
fun signIn(url: String, region: String = "it", userId: String = "10086") {
    ApiHolder.hostOverride = url
    System.setProperty("app.api.host", url)
    RegionPreference.PRIVACY_AGREE = true
    LoginUtil.saveCurrentRegion(region, region.uppercase())
    OwnAppXiaomiAccountManager.setSignInAccount(AccountInfo.Builder().userId(userId).passToken("pt").build())
    var done = false
    AccountManager.getInstance().login { done = true }
    awaitMain { done && AccountManager.getInstance().isLogin() }
}

/**
 * Connects the installed earphone [device] through the app's device manager, as the add page does once the product
 * list (see [products]) is in, and waits until the app has made it its current device.
 */
fun EarphoneStandIn.connectThroughApp(device: BluetoothDevice) {
    DeviceManager.instance.loadDeviceConfigList()
    awaitMain { DeviceInfoListCache.getInstance().getDeviceConfigEntity(vendorId, productId) != null }
    DeviceManager.instance.connect(BluetoothDeviceExt(device, device))
    // A JVM's first connect loads and instruments the engine's classes: it is given 60 s.
    awaitMain(6000) { DeviceManager.instance.currentActiveDeviceModel?.address == device.address }
}

/** Shows the activity of [type] that the app asked the system to start (other requests before it are passed over). */
fun <T : Activity> opened(type: Class<T>): T {
    val system = shadowOf(RuntimeEnvironment.getApplication())
    while (true) {
        val intent = system.nextStartedActivity ?: throw AssertionError("${type.simpleName} was not started")
        if (intent.component?.className == type.name) return Robolectric.buildActivity(type, intent).setup().get()
    }
}

/** The Mine page, opened as the device page's avatar opens it (MineApi.startMinePage). */
fun openMinePage(): MineActivity {
    mineApi.startMinePage()
    return opened(MineActivity::class.java).also { awaitMain { true } }
}

/** The texts shown in this view and the views within it. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView -> listOf(text.toString())
    else -> emptyList()
}

/** The first view of type [T] in this view's tree. */
inline fun <reified T : View> View.find(): T? = find(T::class.java)

fun <T : View> View.find(type: Class<T>): T? = type.takeIf { it.isInstance(this) }?.cast(this)
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

/** The view in this view's tree that shows [text]. */
fun View.withText(text: String): View? = (this as? TextView)?.takeIf { it.text.toString() == text }
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

/** The list's row that shows [text], once the list has laid it out. */
fun RecyclerView.row(text: String): View {
    awaitMain { (0 until childCount).any { text in getChildAt(it).texts() } }
    return (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }
}
