/*
 * Namespace class whose nested CountryInfo holds only one mutable country string.
 */
package com.xiaomi.fitness.account.api.bean

class RegionBean {

    class CountryInfo(
        var country: String
    )

    }
