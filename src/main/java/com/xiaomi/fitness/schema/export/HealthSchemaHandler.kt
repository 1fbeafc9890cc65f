/*
 * Base for handlers of "miear" URIs selected by authority. process records the extras, shows the
 * main page, then calls the subclass's doProcess, so subclasses supply only authority and
 * doProcess.
 */
package com.xiaomi.fitness.schema.export

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import java.net.URLDecoder

abstract class HealthSchemaHandler : SchemaHandler {
    var extras: Any? = null
        private set

    override fun canHandle(uri: Uri): Boolean {
       return  (PushConstants.sSchemeEarphone == uri.scheme
                && (authority() == uri.authority || authority() + ".xiaomi.com" == uri.authority))
    }

    abstract fun authority(): String
    /**
     * Extras are stored before doProcess runs, so subclasses can read them there, and the main
     * page is shown first.
     */
    override fun process(context: Context, uri: Uri, extras: Any?) {
        this.extras = extras
        showMainActivityBaseTabIfNeed(context)
        doProcess(context, uri)
    }

    /**
     * 当前是否需要登录，某些schema可能不涉及到个人数据，可以不需要经过登录。
     *
     * @return 默认不需要登录
     */
    override fun needLogin(): Boolean {
        return false
    }

    abstract fun doProcess(context: Context, uri: Uri)
    open fun showMainActivityBaseTabIfNeed(context: Context) {
        MainPageUtils.getInstance().showMainActivity(context)
    }

    companion object {
        /**
         * Null or empty input returns "" without decoding. Otherwise the value is URL-decoded,
         * e.g. "a%20b+c" becomes "a b c".
         */
        fun decodeParam(param: String?): String {
            return if (!TextUtils.isEmpty(param)) {
                URLDecoder.decode(param)
            } else {
                ""
            }
        }
    }
}
