/*
 * Fixed web and TWS addresses; WEB_URL, TWS_URL and TWS_REGION_URL are built from their host
 * constants by string templates.
 */
package com.xiaomi.fitness.net.url

object URLs {
    const val WEB_HOST = "watch.fitness.example"
    const val WEB_URL = "https://$WEB_HOST/html"
    const val WEB_REGION_URL = "https://region.hlth.fitness.example/html"
    const val TWS_HOST = "tws.wear.fitness.example"
    const val TWS_URL = "https://${TWS_HOST}/"
    const val TWS_REGION_URL = "https://region.${TWS_HOST}/"
}
