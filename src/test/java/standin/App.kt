// Test helper: the app (FitnessApp, the manifest's) set up as its user sets it up, against the stand-ins for its hosts.
package standin

import android.bluetooth.BluetoothDevice
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.login.util.LoginUtil
import com.xiaomi.fitness.net.url.ApiHolder
import com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager

/** The cloud's product list route, answering with the products of [earphones] (so the app supports them), each offering [functions]. */
fun products(vararg earphones: EarphoneStandIn, functions: List<Int> = emptyList()): Pair<String, (Map<String, String>) -> String> = "product/get_product_list" to { _ ->
    val funcs = functions.joinToString(",", ""","func_list":[""", "]") { """{"group_id":0,"func_id":$it,"extra_data":""}""" }
    earphones.joinToString(",", """{"tw_product_list":[""", """],"last_modify_time":1}""") {
        """{"vid":"%04x","pid":"%04x","name":"${it.name}","model":"standin.${it.productId}","region":"cn"$funcs}""".format(it.vendorId, it.productId)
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
    // A JVM's first connect loads and instruments the engine's classes: 60 s.
    awaitMain(6000) { DeviceManager.instance.currentActiveDeviceModel?.address == device.address }
}
