/*
 * Builds and orders app lists for notifications. It finds installed messaging apps, holds a
 * default top list, and sorts apps so that names starting with a Han character come before all
 * others. The shared collator orders the Han group.
 */
package com.mi.earphone.settings.util

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Telephony
import com.mi.earphone.settings.model.AppInfo
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.isMatchesRegex
import com.xiaomi.fitness.common.log.Logger
import java.text.Collator
import java.util.Locale

object NotifyUtils {
    const val TAG = "NotifyUtils"

    /**
     * Chinese-locale collation orders Han names by that locale's rules, which plain String
     * comparison does not.
     */
    val collator: Collator = Collator.getInstance(Locale.CHINA)

    /**
     * Queries activities that handle ACTION_MAIN with the messaging category. Any exception is
     * logged and gives an empty list. A package with several matching activities appears more than
     * once.
     */
    fun getMessagingApp(): List<String> {
        return try {
            val context = getApplication()
            val packageManager = context.packageManager
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_MESSAGING)
            }
            val intentdata =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            intentdata.map {
                it.activityInfo.packageName
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
            listOf()
        }
    }

    /**
     * Evaluated when NotifyUtils is first used; the first entry is null when no default SMS app is
     * set.
     */
    val DEFAULT_TOP_APP_LIST = listOf(
        Telephony.Sms.getDefaultSmsPackage(getApplication()),
        "com.tencent.mm",
    )
    val HELP_URL =
        "https://docs.example/html/general/index.html?locale=zh_cn#/earphone_notiplay_android/index"

    /**
     * Only the first character is tested; an empty name returns false and goes into the non-Han
     * group.
     */
    fun isChineseFirstChar(appName: String): Boolean {
        return appName.firstOrNull()?.toString()?.isMatchesRegex("\\p{Script=Han}") ?: false
    }

    fun sortByAlphabetical(list: List<AppInfo>): List<AppInfo> {
        val chineseApps = arrayListOf<AppInfo>()
        val englishApps = arrayListOf<AppInfo>()
        list.forEach {
            if (isChineseFirstChar(it.appName)) {
                chineseApps.add(it)
            } else {
                englishApps.add(it)
            }
        }

        val sortedChineseApps = chineseApps.sortedWith { o1, o2 ->
            collator.compare(o1.appName, o2.appName)
        }
        // Plain String order is case-sensitive, so "Zeta" sorts before "alpha". With those two
        // names and one Han-initial name, the result is the Han-initial app, then Zeta, then
        // alpha.
        val sortedEnglishApps = englishApps.sortedBy { it.appName }

        return sortedChineseApps + sortedEnglishApps
    }
}
