/*
 * Narrows HealthSchemaHandler to authority "intent" and lets subclasses claim URIs by their
 * pageType query value or by their path.
 */
package com.xiaomi.fitness.schema.export

import android.net.Uri

abstract class IntentSchemeHandle : HealthSchemaHandler() {

    companion object {
        val sAuthority = "intent"
    }

    override fun authority(): String {
        return sAuthority
    }

    override fun canHandle(uri: Uri): Boolean {
        val parameters = parameterList()
        val paths = pathList()
        val pageType = uri.getQueryParameter("pageType")
        val path = uri.path
        return super.canHandle(uri) && (parameters.contains(pageType) || paths.contains(path))
    }

    abstract fun parameterList(): List<String>

    abstract fun pathList(): List<String>

}
