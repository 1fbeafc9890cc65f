/*
 * Exposes LiveData for the device update screen, filled from a LatestVersion and from progress
 * callbacks. onUpdateInfoChanged publishes the update flag, the found-version text and the change
 * log, while onUpdateProgressChanged and updateProgressTips drive the progress value, its text and
 * the tip line. Every write uses postValue, so callers may be on any thread and observers receive
 * values later on the main thread.
 */
package com.mi.earphone.settings.ui.update

import androidx.lifecycle.MutableLiveData
import com.mi.earphone.settings.R
import com.mi.earphone.settings.model.LatestVersion
import com.mi.earphone.settings.net.DeviceSettingsRequest
import com.xiaomi.fitness.baseui.BaseModel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import javax.inject.Inject

class CheckUpdateModel @Inject constructor() : BaseModel() {
    companion object {
        const val TAG = "CheckUpdateModel"
    }


    /**
     * Field-injected after the constructor runs, so init cannot use it.
     */
    @Inject
    lateinit var request: DeviceSettingsRequest

    /**
     * Stays false until onUpdateInfoChanged posts a non-null version.
     */
    val needUpdate = MutableLiveData(false)

    // 检测到 发现新版本：x.xx.x
    val findVersionText = MutableLiveData<String>()

    // 更新日志文案
    val updateLogText = MutableLiveData<String>()

    // 升级进度
    val updateProgress = MutableLiveData(-1)

    // 更新升级中进度显示文案
    val updateProgressText = MutableLiveData<String>()

    // 更新升级中进度提示语
    val updateProgressTips = MutableLiveData<String>()

    val latestVersionLiveData = MutableLiveData<LatestVersion>()

    // 升级过程中 设备图片
    val deviceIcon = MutableLiveData<String>()

    // 升级按钮文案
    val actionBtnText = MutableLiveData<String> ()

    init {
        actionBtnText.postValue(getString(R.string.device_settings_update_now))
    }

    fun onUpdateInfoChanged(
        info: LatestVersion?,
        deviceType: Int? = null,
        forceUpdate: Boolean? = null
    ): Unit? {
        // A null info skips every post and makes the method return null, though the call is still
        // logged.
        val result = info?.let {
            latestVersionLiveData.postValue(it)
            // 设备类型 3 为 Dongle
            val needUpdate =
                if (deviceType == 3) it.isDongleNeedUpdate() else (it.isNeedUpdate() || (forceUpdate != null && forceUpdate))
            // Type 3 uses only isDongleNeedUpdate and ignores forceUpdate. For other types,
            // forceUpdate true gives true even when isNeedUpdate is false, and null counts as
            // false.
            this.needUpdate.postValue(needUpdate)
            // 发现新版本
            findVersionText.postValue(getString(R.string.device_settings_find_new_version, it.getRealVersion()))
            // 更新日志文案
            updateLogText.postValue(it.changeLog)
        }
        Logger.i( TAG,"onUpdateInfoChanged $info")
        return result
    }

    fun onUpdateProgressChanged(progress: Int) {
        Logger.i( TAG,"onUpdateProgressChanged $progress")
        updateProgress.postValue(progress)
        // A negative progress is still posted, but updateProgressText keeps its last value; 45
        // posts the text formatted with 45.
        if (progress >= 0) {
            val progressText = getString(R.string.device_settings_update_progress, progress)
            updateProgressText.postValue(progressText)
            Logger.d(TAG, "onUpdateProgressChanged $progressText")
        }
    }


    fun updateProgressTips(isDownload: Boolean) {
        if (isDownload) {
            updateProgressTips.postValue(getApplication().getString(R.string.device_settings_updating_downloading_tips))
        } else {
            updateProgressTips.postValue(getApplication().getString(R.string.device_settings_updating_tips))
            // Outside the download phase, progress is also reset to 0, which posts the text for 0.
            onUpdateProgressChanged(0)
        }
    }
}
