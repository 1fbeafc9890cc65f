/*
 * Backs a screen that lists Xiao Ai music or radio playback sources, sets the current one, and
 * handles authorizing and revoking sources. The caller sets type (1 music, 2 radio) and calls
 * loadConfig. That call pulls the current source and the options from
 * ISuperAivsSettings.getInstance() into currentSource and sourceList, then updateList reorders
 * them into dataList. Each settings change (setPlaySource, authorize, revokeAuthorization) reports
 * back through a callback, and a successful one calls loadConfig again so dataList shows the new
 * state. openAppInMarket stands apart and only launches a store page.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.settings.R
import com.mi.earphone.superaivs.data.SuperAivsMediaItem
import com.mi.earphone.superaivs.di.ISuperAivsSettings
import com.mi.earphone.superaivs.di.getInstance
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

class XiaoAiSelectPlaySourceVM : AbsViewModel() {

    companion object{
        private const val TAG = "XiaoAiSelectPlaySourceVM"
    }

    /**
     * Set by loadConfig from the settings for the current type; it stays null until then, and
     * updateList does not use it.
     */
    var currentSource: SuperAivsMediaItem?  = null
    /**
     * Holds the options of the last loaded type; updateList reads only this, so with type 0 it
     * stays empty.
     */
    var sourceList = emptyList<SuperAivsMediaItem>()
    // 1: music sources, 2: radio sources
    var type = 0
    /**
     * Observed by the UI; this class writes it only through postValue in updateList, which may be
     * called from any thread.
     */
    var dataList = MutableLiveData<List<SuperAivsMediaItem>>()

    private fun getMusicPlaybackSource() {
        currentSource = ISuperAivsSettings.getInstance().musicSource
        sourceList = ISuperAivsSettings.getInstance().musicSourceOptions
        // Fills descriptions in place on the option items for two known music packages; other
        // packages keep whatever description they already had.
        sourceList.forEach {
            when(it.packageName) {
                "com.tencent.qqmusic" -> {
                    it.description = getString(R.string.device_settings_super_aivs_qq_music_description)
                }
                "com.netease.cloudmusic" -> {
                    it.description = getString(R.string.device_settings_super_aivs_cloud_music_description)
                }
            }
        }
        Logger.i(TAG, "getMusicSource current: $currentSource list: $sourceList")
    }

    private fun getRadioPlaybackSource() {
        currentSource = ISuperAivsSettings.getInstance().radioSource
        sourceList = ISuperAivsSettings.getInstance().radioSourcesOptions
        Logger.i(TAG, "getRadioSource current: $currentSource list: $sourceList")

    }

    override fun attach(savedInstanceState: Bundle?) {

    }

    fun loadConfig() {
         // A type other than 1 or 2 loads nothing, so updateList works on the previous sourceList;
         // with the initial empty list it posts a single header item.
         when(type) {
             2 -> {
                 getRadioPlaybackSource()
             }

             1 -> {
                 getMusicPlaybackSource()
             }
         }
        updateList()
    }

    fun setPlaySource(mediaItem: SuperAivsMediaItem) {
        // Every type except 1, including the initial 0, is treated as radio.
        if (type != 1) {
            ISuperAivsSettings.getInstance().setRadioSource(mediaItem) { success, msg ->
                Logger.i(TAG, "setRadioSource $success, $msg")
                if (success) {
                    // Reload on success so dataList picks up the new current source; a failure
                    // only shows the message from the callback.
                    loadConfig()
                } else {
                    ToastUtil.showToast(msg)
                }
            }
        } else {
            ISuperAivsSettings.getInstance().setMusicSource(mediaItem){success, msg ->
                Logger.i(TAG, "setMusicSource $success, $msg")
                if (success) {
                    loadConfig()
                } else {
                    ToastUtil.showToast(msg)
                }
            }
        }
    }

    fun openAppInMarket(context: Context, packageName: String) {
        try {
            // The manufacturer decides the first store link: a Xiaomi device gets an http store
            // page, and others get a market: link that an installed store app can handle.
            val brand: String = Build.MANUFACTURER.lowercase()
            val uri = if (brand.contains("xiaomi")) {
                "http://app.mi.com/details?id=$packageName".toUri()
            } else {
                "market://details?id=$packageName".toUri()
            }
            Logger.d(TAG, "openAppInMarket----brand=$brand")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets this start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                val uri1 = "market://details?id=$packageName".toUri()
                val intent1 = Intent(Intent.ACTION_VIEW, uri1)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent1)
            }
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }
    }

    fun authorize(mediaItem: SuperAivsMediaItem) {
        Logger.i(TAG, "authorize type=$type packageName=${mediaItem.packageName}")
        if (type == 1) {
            ISuperAivsSettings.getInstance().intentToMusicSourceAuth(mediaItem) { success, msg ->
                Logger.i(TAG, "authMusicSource callback success=$success msg=$msg")
                if (success) {
                    loadConfig()
                } else{
                    ToastUtil.showToast(msg)
                }
            }
        } else {
            // Radio authorization takes only the package name, while the music call gets the whole
            // item.
            ISuperAivsSettings.getInstance().intentToRadioSourceAuth(mediaItem.packageName) { success, msg ->
                Logger.i(TAG, "authRadioSource callback success=$success msg=$msg")
                if (success) {
                    loadConfig()
                } else{
                    ToastUtil.showToast(msg)
                }
            }
        }
    }

    fun revokeAuthorization(mediaItem: SuperAivsMediaItem) {
        Logger.i(TAG, "revokeAuthorization type=$type packageName=${mediaItem.packageName}")
        ISuperAivsSettings.getInstance().revokeAuthorization(mediaItem) { success, msg ->
            Logger.i(TAG, "revokeAuthorization callback success=$success msg=$msg")
            // A failed revoke is only logged: no toast is shown and the list is not reloaded.
            if (success) {
                loadConfig()
            }
        }
    }


    // Authorized sources come first; the rest follow under a header item
    fun updateList() {
        // Example: with five options and two authorized, it posts the two, a more-available
        // header, then the other three, seven items in all. With all five authorized it posts the
        // five with no header. With none authorized it posts an available header, then all five.
        val list = sourceList.filter {
            it.isAuth
        }
        if (list.isEmpty()) {
            val newList = arrayListOf<SuperAivsMediaItem>()
            // Header rows are placeholder items built from empty strings and 0, with only their
            // text taken from resources.
            newList.add(
                SuperAivsMediaItem(
                    "",
                    getString(R.string.device_settings_super_aivs_available_music),
                    0,
                    "",
                    ""
                )
            )
            newList.addAll(sourceList)
            dataList.postValue(newList)
        } else if (list.size == sourceList.size) {
            dataList.postValue(list)
        } else {
            val newList = arrayListOf<SuperAivsMediaItem>()
            newList.addAll(list)
            newList.add(
                SuperAivsMediaItem(
                    "",
                    getString(R.string.device_settings_super_aivs_more_available_music),
                    0,
                    "",
                    ""
                )
            )
            // Unauthorized items keep their order from sourceList.
            sourceList.forEach {
                if (!it.isAuth) {
                    newList.add(it)
                }
            }
            dataList.postValue(newList)
        }
    }
}
