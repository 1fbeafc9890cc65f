/*
 * Contract for URI handlers: a match test, processing with optional extras, and a login
 * requirement.
 */
package com.xiaomi.fitness.schema.export

import android.content.Context
import android.net.Uri

interface SchemaHandler {
    fun canHandle(uri: Uri): Boolean
    fun process(context: Context, uri: Uri, extras: Any?)
    fun needLogin(): Boolean
}
