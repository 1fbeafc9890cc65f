/*
 * Dispatches URIs to the handler SchemaManager selects and holds a single pending URI for later
 * replay.
 */
package com.xiaomi.fitness.schema.export

import android.content.Context
import android.net.Uri
import com.xiaomi.fitness.common.log.Logger

object SchemaUtil {
    private const val TAG = "SchemaUtil"

    /**
     * Holds at most one pending URI. setSchemaUri overwrites it, so a second deferred link
     * replaces the first.
     */
    private var schemaUri : Uri? = null
    fun doSchemaUri(context: Context, uri: Uri) {
        var handler = SchemaManager.getInstance()?.queryHandler(uri)
        Logger.i(TAG,"doSchemaUri handler${handler}")
        if (handler != null) {
            Logger.i(TAG,"doSchemaUri handler.class=" + handler.javaClass + " uri=${uri}")
            handler.process(context, uri, null)
        }
    }

    /**
     * Clears the pending URI after dispatching it, so it is replayed only once, even when no
     * handler matched.
     */
    fun doSchemaUriOnMainPage(context: Context){
        val uri = schemaUri
        if (uri != null) {
            doSchemaUri(context,uri)
            schemaUri = null;
        }
    }



    fun setSchemaUri(schemaUri: Uri?) {
        this.schemaUri = schemaUri
    }

}
