/*
 * Rewrites outgoing HTTP requests so that their host starts with the current region as an extra
 * label, running as a pre-request handler in the network interceptor chain. onHttpRequestBefore
 * hands each request to processRequest. That method either passes the request through with its
 * RegionTag header removed, or reads the region from RegionManager and builds a region-prefixed
 * URL with getUrlWithRegionIfNeed. It then reports the old and new URL to ApiHolder and copies
 * only the new host onto the original URL through newBuilder. The response hook adds nothing of
 * its own and defers to the interface default.
 */
package com.xiaomi.fitness.login.request

import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.net.interceptor.HttpBeforeHandler
import com.xiaomi.fitness.net.url.ApiHolder
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
open class RegionUrlSwitcherImpl @Inject constructor(private val mApiHolder: ApiHolder) :
    RegionUrlSwitcher, HttpBeforeHandler {

    override fun priority(): Int {
        return 40
    }

    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        return processRequest(request)
    }

    override fun onHttpResponseBefore(chain: Interceptor.Chain, response: Response): Response {
        return super.onHttpResponseBefore(chain, response)
    }

    override fun processRequest(oldRequest: Request): Request {
        val newBuilder = oldRequest.newBuilder()
        val oldHttpUrl = oldRequest.url
        val oldUrl = oldHttpUrl.toString()

        // A non-empty RegionTag header opts the request out of switching; the header is stripped
        // so it is not sent, and the URL stays exactly as it was.
        if (!oldRequest.header("RegionTag").isNullOrEmpty()) {
            Logger.d("This url ignore region switch, url=$oldUrl")
            newBuilder.removeHeader("RegionTag")
            return newBuilder.build()
        }
        val js = RegionManager.getInstance()
        val currentRegion: String = js.currentRegion
        Logger.d(
            TAG,
            "Current region is $currentRegion"
        )
        // the result is not used; every region, cn included, is switched below
        currentRegion.contentEquals("cn", ignoreCase = true)
        val replaceUrl: String? = getUrlWithRegionIfNeed(oldUrl, currentRegion)
        Logger.d(
            TAG,
            "switch to current region's url($replaceUrl)"
        )
        // toHttpUrlOrNull yields null if the rewritten string does not parse, in which case
        // httpUrl is null and newBuilder keeps the old host.
        val httpUrl = if (replaceUrl != null) replaceUrl.toHttpUrlOrNull() else oldHttpUrl
        // ApiHolder is told about the switch before the request is rebuilt, and may receive a null
        // new URL.
        mApiHolder.updateSecret(oldHttpUrl, httpUrl)
        //重新生成新的Request
        val builder: HttpUrl.Builder = newBuilder(oldHttpUrl, httpUrl)
        // addHeader appends rather than replaces, so any region_tag already on the request stays
        // alongside this one.
        newBuilder.addHeader("region_tag", currentRegion)
        newBuilder.url(builder.build())
        return newBuilder.build()
    }

    private fun getUrlWithRegionIfNeed(url: String, region: String): String? {
        var tempUrl = url
        if (region.isNotEmpty()) {
            if (!tempUrl.startsWith("https://staging")
                && !tempUrl.startsWith("https://pv")
            ) {
                tempUrl = tempUrl.replace("://", "://${region}.")
            }
        }
        return tempUrl
    }

    private fun newBuilder(oldHttpUrl: HttpUrl, httpUrl: HttpUrl?): HttpUrl.Builder {
        val builder = oldHttpUrl.newBuilder()
        if (null != httpUrl && oldHttpUrl.host != httpUrl.host) {
            builder.host(httpUrl.host)
        }
        return builder
    }


    /**
     * Removes every occurrence of identification from the URL text and builds the request from the
     * builder it is given.
     */
    private fun pruneIdentification(
        newBuilder: Request.Builder,
        oldUrl: String,
        identification: String
    ): Request {
        return newBuilder.url(oldUrl.replace(identification, "")).build()
    }

    companion object {
        const val TAG = "UrlManagerImpl"
    }
}
