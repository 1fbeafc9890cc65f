/*
 * Lazily created singleton that keeps an ordered list of SchemaHandlers and returns the first one
 * whose canHandle accepts a URI. handleSchema parses a string URL and hands it to the matched
 * handler with null extras. Registration and lookup both lock on the list itself, so handlers may
 * be added from other threads.
 */
package com.xiaomi.fitness.schema.export

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.schema.export.handle.NonSchemaHandler

class SchemaManager private constructor() {


    /**
     * 保存所有需要处理的schemaHandler
     */
    private val mSchemaHandlers: ArrayList<SchemaHandler> = ArrayList()

    init {
        registerHandler(NonSchemaHandler())
    }

    /**
     * Although typed nullable, uri must be non-null: the list always holds the init handler, so
     * the loop runs and reaches uri!!.
     */
    fun queryHandler(uri: Uri?): SchemaHandler? {
        synchronized(mSchemaHandlers) {
            Logger.i(TAG, "queryHandler uri=$uri")
            for (handler in mSchemaHandlers) {
                Logger.i(TAG, "handler className=" + handler.javaClass)
                if (handler.canHandle(uri!!)) {
                    Logger.i(TAG, "handler className= " + handler.javaClass + " canHandle true")
                    return handler
                }
            }
        }

        return null
    }

    fun registerHandler(handler: SchemaHandler) {
        synchronized(mSchemaHandlers) { mSchemaHandlers.add(handler) }
    }

    companion object {
        const val TAG = "SchemaManager"

        @Volatile
        private var sInstance: SchemaManager? = null

        fun getInstance(): SchemaManager? {
            if (sInstance == null) {
                synchronized(SchemaManager::class.java) {
                    if (sInstance == null) {
                        sInstance = SchemaManager()
                    }
                }
            }
            return sInstance
        }

        /**
         * A null or empty url does nothing. needLogin is not consulted on this path.
         */
        fun handleSchema(context: Context, url: String?) {
            var uri: Uri? = null
            val handler: SchemaHandler?
            if (!TextUtils.isEmpty(url)) {
                uri = Uri.parse(url)
                handler = getInstance()!!.queryHandler(uri)
            } else {
                handler = null
            }

            if (uri != null && handler != null) {
                handler.process(context, uri, null)
            }
        }
    }


}
