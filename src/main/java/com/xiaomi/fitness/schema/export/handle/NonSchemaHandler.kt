/*
 * Routes any URI that does not use the earphone scheme. http and https links open in the in-app
 * web view. Every other scheme is handed to the system as a view intent.
 */
package com.xiaomi.fitness.schema.export.handle

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.xiaomi.fitness.schema.export.PushConstants
import com.xiaomi.fitness.schema.export.SchemaHandler
import com.xiaomi.fitness.webview.startWebView

class NonSchemaHandler : SchemaHandler {

    override fun needLogin(): Boolean {
        return true
    }

    override fun canHandle(uri: Uri): Boolean {
        // A URI with no scheme also passes, because only an exact match with the earphone scheme
        // is refused; process then sends it to the system intent branch.
        return PushConstants.sSchemeEarphone != uri.scheme
    }

    override fun process(context: Context, uri: Uri, extras: Any?) {
        when (uri.scheme) {
            "http", "https" -> {
                startWebView(url = uri.toString())
            }

            else -> {
                // When no installed app can view the URI, the ActivityNotFoundException is printed
                // and the call returns without opening anything.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        // NEW_TASK is needed because the passed context may not be an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
