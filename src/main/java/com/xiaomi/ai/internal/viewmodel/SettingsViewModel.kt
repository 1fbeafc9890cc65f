/*
 * Backs a Compose settings screen. initializeSettings builds the rows from saved state and system
 * checks into a snapshot list the UI observes, and isLoading and errorMessage report progress and
 * failure. Clicks and switch toggles arrive through handleItemClick and handleSwitchChanged, which
 * rewrite single rows by id through updateItem and save values through SettingsStateManager. Some
 * clicks open a dialog, go through the navigation callback, change the music source with a toast
 * for the result, or start a location permission request whose callbacks update the location row.
 * Until setNavigationCallback is called, radio clicks do nothing and history clicks only show a
 * toast.
 */
package com.xiaomi.ai.internal.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tencent.mmkv.MMKV
import com.xiaomi.ai.internal.R
import com.xiaomi.ai.internal.android.location.LocationUtils
import com.xiaomi.ai.internal.config.SettingsStateManager
import com.xiaomi.ai.internal.config.VoiceSelectionConfig
import com.xiaomi.ai.internal.dialog.CustomDialogBuilder
import com.xiaomi.ai.internal.model.DialogOption
import com.xiaomi.ai.internal.model.SettingsItem
import com.xiaomi.ai.internal.o95.DeprecatingMethods
import com.xiaomi.ai.internal.utils.SystemUtils
import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfo
import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfoSelect
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 设置页面 ViewModel
 */
class SettingsViewModel : ViewModel() {
    
    // 设置项列表
    private val _settingsItems = mutableStateListOf<SettingsItem>()
    /**
     * The public property is the same list object as the private one, so readers in composition
     * recompose whenever any row is added, removed or replaced.
     */
    val settingsItems: SnapshotStateList<SettingsItem> = _settingsItems
    
    // 加载状态
    private val _isLoading = mutableStateOf(false)
    /**
     * Typed as read-only State so the UI can observe it but not set it; it is true only while the
     * initializeSettings coroutine body runs.
     */
    val isLoading: State<Boolean> = _isLoading
    
    // 错误状态
    private val _errorMessage = MutableStateFlow<String?>(null)
    /**
     * Null means no error; a failed initializeSettings sets it, and a successful one or clearError
     * resets it to null.
     */
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()
    
    // 导航回调
    private var navigationCallback: SettingsNavigationCallback? = null
    
    /**
     * Neither list is read by the code shown here.
     */
    companion object {
        /**
         * Ids of the switch and selectable rows, in the same order createSettingsItems builds
         * them.
         */
        val SETTING_TAB_LIST = listOf(
            "wake_up_switch",
            "voice_selection",
            "music_source",
            "radio_source",
            "smart_home_control",
            "background_location",
            "voice_optimization_switch"
        )

        /**
         * Ids of rows that open another page; of these, createSettingsItems builds only
         * conversation_history.
         */
        val JUMP_TAB_LIST = listOf("memory_record", "conversation_history", "learning_guide")
    }

    /**
     * Holds one callback at a time; a later call replaces the earlier one.
     */
    fun setNavigationCallback(callback: SettingsNavigationCallback) {
        this.navigationCallback = callback
    }

    /**
     * 初始化设置项
     */
    fun initializeSettings(context: Context) {
        // Runs on viewModelScope, so the work is cancelled when the view model is cleared; the
        // body never suspends, so it runs to the end once started.
        viewModelScope.launch {
            try {
                _isLoading.value = true
                // Clearing before addAll makes a repeated call replace the rows instead of
                // appending duplicates.
                _settingsItems.clear()
                _settingsItems.addAll(createSettingsItems(context))
                _errorMessage.value = null
            } catch (e: Exception) {
                // The message keeps the exception text, so the UI still sees the cause after the
                // list is rebuilt below.
                _errorMessage.value = "初始化设置失败: ${e.message}"
                // 如果创建失败，确保有基本的设置项
                MMKV.initialize(context)
                _settingsItems.clear()
                _settingsItems.addAll(createSettingsItems(context))
            } finally {
                // Placed in finally so isLoading goes back to false on both the normal path and
                // the retry path.
                _isLoading.value = false
            }
        }
    }
    
    /**
     * 创建设置项列表
     */
    private fun createSettingsItems(context: Context): List<SettingsItem> {
        // Read once per build; on MIUI the background location row is left out.
        val isMiui = SystemUtils.isMIUI()
        // Builds eight rows, or seven on MIUI, where the location entry is null and filterNotNull
        // drops it. The voice row falls back to the id honey when nothing is saved, and shows an
        // empty value when no option has that id. The music and radio rows carry child rows whose
        // ids (music_netease, music_qq, radio_fm) are what handleItemClick matches for music.
        return listOf(
            // 唤醒开关
            SettingsItem(
                id = "wake_up_switch",
                title = context.getString(R.string.wake_up_switch),
                description = context.getString(R.string.wake_up_switch_desc),
                type = SettingsItem.ItemType.SWITCH,
                isEnabled = SettingsStateManager.getInitialEnabledState(context, "wake_up_switch")
            ),

            // 声音选择
            SettingsItem(
                id = "voice_selection",
                title = context.getString(R.string.voice_selection),
                description = context.getString(R.string.voice_selection_desc),
                type = SettingsItem.ItemType.SELECTABLE,
                value = VoiceSelectionConfig.getVoiceOptionById(
                    SettingsStateManager.getInitialValue(context, "voice_selection") ?: "honey"
                )?.title ?: ""
            ),

            // 音乐来源
            SettingsItem(
                id = "music_source",
                title = context.getString(R.string.music_source),
                description = context.getString(R.string.music_source_desc),
                type = SettingsItem.ItemType.SELECTABLE,
                value = DeprecatingMethods.getMusicCp(),
                subItems = listOf(
                    SettingsItem(
                        id = "music_netease",
                        title = "网易云音乐",
                        description = context.getString(R.string.music_desc),
                        type = SettingsItem.ItemType.ARROW,
                        packageName = "com.netease.cloudmusic"
                    ),
                    SettingsItem(
                        id = "music_qq",
                        title = "QQ音乐",
                        description = context.getString(R.string.music_desc),
                        type = SettingsItem.ItemType.ARROW,
                        packageName = "com.tencent.qqmusic"
                    )
                )
            ),

            // 收音机来源
            SettingsItem(
                id = "radio_source",
                title = context.getString(R.string.radio_source),
                description = context.getString(R.string.radio_source_desc),
                type = SettingsItem.ItemType.SELECTABLE,
                value = if (DeprecatingMethods.isRadioAuthSuccess("com.ximalaya.ting.android")) "喜马拉雅" else DeprecatingMethods.getRadioCp(),
                subItems = listOf(
                    SettingsItem(
                        id = "radio_fm",
                        title = "喜马拉雅",
                        description = context.getString(R.string.radio_desc),
                        type = SettingsItem.ItemType.ARROW,
                        packageName = "com.ximalaya.ting.android"
                    )
                )
            ),

            // 智能家居控制
            SettingsItem(
                id = "smart_home_control",
                title = context.getString(R.string.smart_home_control),
                description = context.getString(R.string.smart_home_control_desc),
                type = SettingsItem.ItemType.SWITCH,
                isEnabled = SettingsStateManager.getInitialEnabledState(context, "smart_home_control")
            ),

            // 后台定位（仅在非MIUI系统显示）
            if (!isMiui) {
                // The value is one of two resource strings, always-allow or not-enabled, chosen by
                // LocationUtils.backLocationAllow; the click handler later compares against the
                // always-allow text.
                SettingsItem(
                    id = "background_location",
                    title = context.getString(R.string.background_location),
                    description = context.getString(R.string.background_location_desc),
                    type = SettingsItem.ItemType.SELECTABLE,
                    value = if (LocationUtils.backLocationAllow(context))
                        context.getString(R.string.always_allow) else context.getString(R.string.not_enabled)
                )
            } else null,

            // 语音增强开关
            SettingsItem(
                id = "voice_optimization_switch",
                title = context.getString(R.string.voice_optimization_switch),
                description = context.getString(R.string.voice_optimization_switch_desc),
                type = SettingsItem.ItemType.SWITCH,
                isEnabled = SettingsStateManager.getInitialEnabledState(context, "voice_optimization_switch")
            ),

            // 对话记录
            SettingsItem(
                id = "conversation_history",
                title = context.getString(R.string.conversation_history),
                description = context.getString(R.string.conversation_history_desc),
                type = SettingsItem.ItemType.ARROW
            )

        ).filterNotNull()
    }
    
    /**
     * 处理设置项点击
     */
    fun handleItemClick(item: SettingsItem, context: Context) {
        // Dispatches on the row id. Ids with no branch here, such as the switch rows, music_source
        // and smart_home_control, fall through with no effect.
        when (item.id) {
            "voice_selection" -> {
                // Null when no voice has been saved; it is passed as-is to getVoiceOptions.
                val currentVoiceId = SettingsStateManager.getInitialValue(context, "voice_selection")
                val options = VoiceSelectionConfig.getVoiceOptions(currentVoiceId)

                // Only the option handler changes state; the cancel and confirm handlers are
                // empty.
                val dialog = CustomDialogBuilder(context)
                    .setTitle(context.getString(R.string.voice_selection))
                    .setOptions(options)
                    .setOnOptionSelected { option ->
                        handleVoiceSelection(option, context)
                    }
                    .setOnCancel {}
                    .setOnConfirm {}
                dialog.show()
            }
            "radio_source" -> {
                // 导航到CP选择页面
                navigationCallback?.navigateToRadioSource(context)
            }
            "music_netease" -> {
                // The display name is used as the row value, the saved value and the name passed
                // to setMusicCp.
                val type = "网易云音乐"
                val f1 = { it: SettingsItem ->
                    it.copy(value = type)
                }
                // The row and saved state change before setMusicCp reports back, so they keep the
                // new name even if the callback later reports failure.
                updateItem("music_source",f1)
                SettingsStateManager.saveSettingState("music_source", type)
                // Success and failure only change the toast text; neither path touches the row or
                // saved state.
                val callback = { success: Boolean ->
                    if (success) {
                        Toast.makeText(
                            context,
                            "已选择音乐播放源: $type",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context,
                            "音乐播放源授权失败: $type",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // The callback runs only when setMusicCp invokes it with a result.
                DeprecatingMethods.setMusicCp(context, type, callback)
            }
            "music_qq" -> {
                // QQ音乐的处理逻辑
                val type = "QQ音乐"
                // Same steps as the first music branch, differing only in the name; the update is
                // passed as a trailing lambda.
                updateItem("music_source")
                { it.copy(value = type) }
                SettingsStateManager.saveSettingState("music_source", type)
                val callback = { success: Boolean ->
                    if (success) {
                        Toast.makeText(
                            context,
                            "已选择音乐播放源: $type",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context,
                            "音乐播放源授权失败: $type",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                DeprecatingMethods.setMusicCp(context,type,callback)
            }
            "background_location" -> {
                // Returns early when the row already shows the always-allow text, so no request is
                // made. The check compares localized text, so it depends on the same resource used
                // when the row was built. Any other value needs an Activity context, because
                // requestLocationPermission casts the context to Activity.
                if(item.value == context.getString(R.string.always_allow)) return
                // 请求后台定位权限
                requestLocationPermission(context)
            }
            "conversation_history" -> {
                // The toast shows whenever the safe call yields null, which includes the case
                // where no navigation callback is set.
                navigationCallback?.navigateToConversationHistory(context)
                    ?: Toast.makeText(context, "跳转到对话记录页面", Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    /**
     * 处理开关变化
     */
    fun handleSwitchChanged(item: SettingsItem, isEnabled: Boolean, context: Context) {
        // The row is updated before anything else, so the UI shows the new state at once; the item
        // argument is only used for its id.
        updateItem(item.id) { it.copy(isEnabled = isEnabled) }

        // 处理特定开关的逻辑
        when (item.id) {
            "wake_up_switch" -> {
                // The wake-up switch only logs here; the save below is its only other effect.
                if (isEnabled) {
                    aiLogi(this,"enableWakeUpFeature")
                } else {
                    aiLogi(this,"disableWakeUpFeature")
                }
            }
        }
        // 保存开关状态; the wake-up switch is kept under the key the server refresh writes and
        // getInitialEnabledState reads.
        SettingsStateManager.saveSettingState(if (item.id == "wake_up_switch") "voice_wakeup_switch" else item.id, isEnabled)
    }
    
    /**
     * 更新设置项
     */
    fun updateItem(itemId: String, update: (SettingsItem) -> SettingsItem) {
        // Matches the first row with this id; an unknown id leaves the list unchanged and update
        // is never called. Setting the element by index is what the snapshot list reports as a
        // change.
        val index = _settingsItems.indexOfFirst { it.id == itemId }
        if (index != -1) {
            _settingsItems[index] = update(_settingsItems[index])
        }
    }

    /**
     * 更新设置项展开状态
     */
    fun updateItemExpanded(itemId: String, isExpanded: Boolean) {
        // Same lookup as updateItem, setting only the expanded flag on a copy of the row.
        val index = _settingsItems.indexOfFirst { it.id == itemId }
        if (index != -1) {
            _settingsItems[index] = _settingsItems[index].copy(isExpanded = isExpanded)
        }
    }
    
    /**
     * 批量更新设置项
     */
    fun updateItems(updates: Map<String, (SettingsItem) -> SettingsItem>) {
        // Map keys are unique, so each row gets at most one update per call; ids with no row are
        // skipped one at a time.
        updates.forEach { (itemId, update) ->
            updateItem(itemId, update)
        }
    }
    
    /**
     * 清除错误状态
     */
    fun clearError() {
        _errorMessage.value = null
    }
    
    /**
     * 处理声音选择回调
     */
    fun handleVoiceSelection(option: DialogOption, context: Context) {
        // 立即更新UI以显示选中的值
        updateItem("voice_selection") { item ->
            item.copy(value = option.title)
        }

        // 保存声音选择
        SettingsStateManager.saveSettingState("voice_selection", option.id)

        // 更新音色信息
        DeprecatingMethods.updateToneInfo(option.id)

        // Maps the option id to a tone. starlight and pomelo get fixed descriptors; honey and any
        // other id use ToneHelper's default.
        val newTuneInfo = when (option.id) {
            "starlight" -> TuneInfo("XiaoMi_male", "", "星河")
            "pomelo" -> TuneInfo("XiaoMi_youzi", "", "柚子")
            "honey" -> ToneHelper.getDefaultTone()
            else -> ToneHelper.getDefaultTone()
        }

        // 获取设备ID并保存TuneInfoSelect
        val deviceId = SpeechEngineHelper.getDeviceId(context)
        // The tone is stored with the device id read just above, so the saved choice is tied to
        // that device.
        SettingsStateManager.saveTuneWithDeviceId(TuneInfoSelect(deviceId, newTuneInfo))

        aiLogi(this, "Voice selection changed to: ${option.title}")
    }

    /**
     * 请求后台定位权限
     */
    private fun requestLocationPermission(context: Context) {
        // 请求完整的定位权限
        LocationUtils.requestFullLocationPermissions(
            context as Activity,
            object : LocationUtils.FullPermissionCallback {
                // Checks background permission again after the grant. If it is still not allowed,
                // the row value becomes null and nothing is saved.
                override fun onAllPermissionsGranted() {
                    // 更新 UI 值并保存
                    val locationValue = if (LocationUtils.backLocationAllow(context)) {
                        context.getString(R.string.always_allow)
                    } else {
                        null
                    }
                    updateItem("background_location") { item ->
                        item.copy(value = locationValue)
                    }
                    // Only a confirmed always-allow value is saved; a null value updates the row
                    // but leaves saved state as it was.
                    if (locationValue != null) {
                        SettingsStateManager.saveSettingState(
                            "background_location",
                            locationValue
                        )
                    }
                }

                // Only forwards to the interface default.
                override fun onBasicPermissionRequired() {
                    super.onBasicPermissionRequired()
                }

                // After the interface default runs, the app's system details page opens only when
                // basic location permission is also missing.
                override fun onBackgroundPermissionDenied() {
                    super.onBackgroundPermissionDenied()
                    if (!LocationUtils.hasBasicLocationPermissions(context)) {
                        // 缺少基本权限，尝试跳转到应用设置
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The package URI points the system settings screen at this app by its
                            // package name.
                            intent.data = Uri.fromParts("package", context.packageName, null)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            // 无法打开设置页面时忽略
                        }
                    }
                }

                // Only forwards to the interface default.
                override fun onBasicPermissionDenied(deniedPermissions: List<String>) {
                    super.onBasicPermissionDenied(deniedPermissions)
                }

                // Only forwards to the interface default.
                override fun onBasicPermissionPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                    super.onBasicPermissionPermanentlyDenied(permanentlyDeniedPermissions)
                }
            }
        )
    }

    /**
     * Recomputes the row from the current permission state and always saves the result. Unlike the
     * grant callback, a not-allowed state here becomes the not-enabled text instead of null.
     */
    fun updateLocation(context: Context) {
        val locationValue =
            if (LocationUtils.backLocationAllow(context)) context.getString(R.string.always_allow)
            else context.getString(R.string.not_enabled)
        updateItem("background_location") { item ->
            item.copy(value = locationValue)
        }
        SettingsStateManager.saveSettingState(
            "background_location",
            locationValue
        )
    }
}
