/*
 * Provides helpers for the login flow. They read a country-to-region map from a bundled asset and
 * store the chosen region and country in RegionManager. They also estimate an automatic heart-rate
 * target from the user profile and show a shared login prompt. The object's only mutable state is
 * the cached dialog, which showLoginDialog creates once and then reuses. findRegionByCountry
 * depends on readJsonFromAsset, which joins trimmed asset lines into one string before it is
 * parsed.
 */
package com.xiaomi.fitness.login.util

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.api.bean.UserProfile
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.login.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object LoginUtil {
    val TAG = "LoginUtil"
    val GUID_SHOW = "guid_show"
    val COUNTRY_INFO = "country_info"
    val CURRENT_COUNTRY_ITEM = "current_country_item"
    val KEY_BOOLEAN_LOGI = false
    val DEFAULT_LIMIT_AGE_CN = 14
    private const val DEFAULT_LIMIT_AGE_OUT = 16
    private var mDialog: CommonDialog<*>? = null

    /**
     * Lines are joined with no separator, since readLine drops line breaks; on an IOException
     * whatever was read so far, possibly an empty string, is returned.
     */
    private fun readJsonFromAsset(context: Context, assetFileName: String): String {
        val stringBuilder = StringBuilder()
        val assetManager = context.assets
        try {
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(assetFileName), StandardCharsets.UTF_8
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                // strip characters <= ' ' from both ends of the line
                var start = 0
                var end = line!!.length - 1
                var first = false
                // The loop first advances start past characters with code 32 or below, then, once
                // a visible character is found, walks end back. Example: "  {\"A\":1}\t" keeps
                // "{\"A\":1}". A blank line ends with start = end + 1, so it contributes an empty
                // string.
                while (start <= end) {
                    val c = line!![if (!first) start else end]
                    val match = c.code <= 32
                    if (!first) {
                        if (!match) {
                            first = true
                        } else {
                            start++
                        }
                    } else {
                        if (!match) {
                            break
                        }
                        end--
                    }
                }
                stringBuilder.append(line!!.subSequence(start, end + 1).toString())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun checkDeviceSettingForSelectMode(): Int {
        return CheckerUserSettingManager.getInstance().selectMode
    }

    fun findRegionByCountry(context: Context, countyCode: String): String? {
        val json = readJsonFromAsset(context, "region.json")
        try {
            val jsonObject = JSONObject(json)
            // The code is upper-cased with the default locale before lookup. A missing key or
            // unparseable text, including an empty read, throws JSONException, which is caught so
            // that null is returned.
            return jsonObject.getString(countyCode.uppercase(Locale.getDefault()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 健身房目标心率自动模式 请参考如下公式。
    BPM = 210 - 现年年龄 * 0.648
     */
    fun getAutoHrm(profile: UserProfile): Int {
        // The age starts at getLimitAge(), which is 0, and keeps that value if reading profile.age
        // throws. With age 0 the result is 210.
        var age = getLimitAge()
        if (!TextUtils.isEmpty(profile.birth)) {
            try {
                age = profile.age
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without a birth date, the age is taken as the current year minus 1990.
            val year = Calendar.getInstance().get(Calendar.YEAR) - 1990
            age = year
        }
        // Truncates toward zero. Example: age 35 gives 210 − 22.68 = 187.32, so the result is 187.
        val i = (210 - age * 0.648).toInt()
        Logger.i(" RegionUtil auto_hrm = $i, age = $age")
        return i
    }

    fun getLimitAge(): Int {
        return 0
    }

    /**
     * Only logs the failing country code; no region state is changed.
     */
    fun onSwitchToErrorRegion(countryCode: String?) {
        Logger.i(
            TAG,
            String.format("switchRegion with countryCode:%s error", countryCode)
        )
    }

    /**
     * The region is written before the locale country; saveInnerRegion stores the fixed pair "cn"
     * and "CN" in the same order.
     */
    fun saveCurrentRegion(region: String, country: String) {
        RegionManager.getInstance().currentRegion = region
        RegionManager.getInstance().setLocaleCountry(country)
    }

    fun saveInnerRegion() {
        RegionManager.getInstance().currentRegion = "cn"
        RegionManager.getInstance().setLocaleCountry("CN")
    }

    fun showLoginDialog(activity: FragmentActivity) {
        // Returns early while the cached dialog is showing, so repeated calls never stack a second
        // prompt.
        if (mDialog != null && mDialog!!.isShowing) {
            return
        }
        if (mDialog == null) {
            val dialog = CommonDialog.DialogBuilder("repeat")
            dialog.setDialogDescription(R.string.login_account_desc)
            dialog.setNegativeText(R.string.cancel)
            dialog.setPositiveText(R.string.login_login)
            mDialog = dialog.create()
        }
        // A callback is attached on every call that reaches this point. The positive button starts
        // account login and the negative button only dismisses. Any other button returns without
        // dismissing.
        mDialog!!.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String, dialog: DialogInterface, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> CheckerUserSettingManager.getInstance().accountLogin()
                    DialogInterface.BUTTON_NEGATIVE -> {}
                    else -> return
                }
                dialog.dismiss()
            }

            override fun onDialogMultiClick(
                dialogName: String,
                which: Int,
                isChecked: Boolean
            ) {
                super.onDialogMultiClick(dialogName, which, isChecked)
            }
        })
        mDialog?.showIfNeed(activity.supportFragmentManager)
    }
}
