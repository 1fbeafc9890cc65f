/*
 * Runs a settings screen that turns spoken notification reading on or off, sets its speech rate
 * and chooses which apps are read aloud. onViewCreated attaches observers to the view model first,
 * then asks it to load the app list and the switch and rate config. Switch state arrives from
 * three places: the view model, device config events on LiveDataBus, and the user's toggle. These
 * paths end in switchNotication or setNotificationOff, which keep the speed row and the app list
 * visible only while the switch is on. Notification access is checked on every toggle and every
 * resume, and a dialog sends the user to a help page when access is missing.
 */
package com.mi.earphone.settings.ui.notificationtts

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentNotificationTtsBinding
import com.mi.earphone.settings.model.AppInfo
import com.mi.earphone.settings.service.NotifyService
import com.mi.earphone.settings.util.NotifyUtils
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.setVisible
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.webview.startWebView
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import app.fragment.PageNavigator

/**
 * Binds DeviceSettingsFragmentNotificationTtsBinding to NotificationTTSViewModel through the base
 * class, which supplies mBinding, mViewModel and mActivity.
 */
class NotificationTTSFragment :
    BaseBindingFragment<NotificationTTSViewModel, DeviceSettingsFragmentNotificationTtsBinding>(R.layout.device_settings_fragment_notification_tts) {

    companion object {
        internal const val TAG = "Notification.Fragment"
        /**
         * This is the first offset argument given to the popup menu's show call, together with 0
         * and Gravity.END.
         */
        private const val SPACING = -40

        /**
         * Builds FragmentParams that target this class and hands them to PageNavigator, so callers
         * need only a Context to open the screen.
         */
        fun start(context: Context) {
            val params =
                FragmentParams.Builder().setTargetClazz(NotificationTTSFragment::class.java).build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * Holds the permission dialog while it is showing; both the click path and the cancel path set
     * it back to null.
     */
    internal var dialog: CommonDialog<DialogParams>? = null
    /**
     * Stays true until the user confirms the permission dialog. While it is true, onResume does
     * not force the switch on, so the first resume leaves the state to the config that loadAppList
     * requests.
     */
    internal var mFirstVisit = true

    private val mAdapter: AppListAdapter by lazy { AppListAdapter() }

    private fun disConnectToast() {
        ToastUtil.showToast(com.mi.earphone.settings.R.string.device_settings_device_not_connected)
    }

    private fun initView() {
        setTitleBackground(R.color.page_white_bg)
        setTitle(R.string.device_settings_notification_tts_title)
        mBinding.rvAppList.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        }
        // Each emission of the list hides the loading indicator that loadAppList showed, so the
        // spinner lasts until the first list arrives.
        mViewModel.appList.observe(viewLifecycleOwner) {
            hideLoading()
            mAdapter.setData(it)
        }
        mBinding.tvSpeed.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)
        mViewModel.ttsSpeed.observe(viewLifecycleOwner) {
            mBinding.tvSpeed.setRemindText(it)
        }
        mViewModel.notificationSwitch.observe(viewLifecycleOwner) {
            Logger.i(TAG, "viewModel observe switch")
            switchNotication(it)
        }
    }

    private fun loadAppList() {
        // The loading indicator is shown before both loads start. Only the appList observer in
        // initView hides it again.
        showLoading()
        mViewModel.loadNotifySpeechList()
        mViewModel.loadNotifyConfig()
    }

    /**
     * Changes only the views. Unlike switchNotication, it neither calls NotificationTTSManager nor
     * the view model.
     */
    fun setNotificationOff() {
        mBinding.switchNotification.switch = false
        mBinding.tvSpeed.gone()
        mBinding.rvAppList.gone()
    }

    private fun showPermissionDialog() {
        dialog = (CommonDialog.DialogBuilder("battery_optimization"))
            .setDialogTitle(R.string.device_settings_notification_permission_settings_title)
            .setDialogDescriptionString(
                DialogParams.DialogDescriptionString(R.string.device_settings_notification_permission_settings_conten)
            ).setPositiveText(R.string.device_settings_notification_permission_settings_confirm)
            .setNegativeText(R.string.cancel)
            .create()

        // Records that a button was pressed, so onDialogEvent can tell a button dismissal apart
        // from a cancel and does not run the turn-off check a second time.
        var isClick = false
        dialog?.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                super.onDialogClick(dialogName, dialog, which)
                isClick = true
                when (which) {
                    // Opens the help page and clears mFirstVisit. After this, the next onResume
                    // that finds permission granted turns the switch on and saves that state.
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog?.dismiss()
                        this@NotificationTTSFragment.dialog = null
                        startWebView(NotifyUtils.HELP_URL)
                        mFirstVisit = false
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog?.dismiss()
                        this@NotificationTTSFragment.dialog = null
                        // Turns the switch off only if access is still missing, so a user who
                        // already has permission keeps the switch on.
                        if (!NotificationTTSManager.isNotificationPermissionGranted()) {
                            setNotificationOff()
                        }
                    }
                }
            }

            override fun onDialogEvent(
                dialogName: String?,
                dialog: DialogInterface?,
                what: Int,
            ) {
                super.onDialogEvent(dialogName, dialog, what)
                Logger.i(TAG, "onDialogEvent $what")
                // Event codes 2 and 3 are handled as a cancel, as the log line below shows. The
                // dialog reference is dropped either way.
                if (what == 2 || what == 3) {
                    Logger.i(TAG, "PermissionDialog ACTION_DIALOG_CANCEL")
                    this@NotificationTTSFragment.dialog = null
                    if (!isClick) {
                        if (!NotificationTTSManager.isNotificationPermissionGranted()) {
                            setNotificationOff()
                        }
                    }
                }
            }
        })
        dialog?.show(parentFragmentManager, "battery_optimization")
    }

    private fun showPopMenu(view: View) {
        val list = mViewModel.getPopList()
        // The popup takes a mutable copy of the view model's list, and the current rate position
        // supplies the preselected item.
        val items = list.toMutableList()
        context?.let { context ->
            CommonSingleChoicePopupMenu.create(
                context,
                items,
                mViewModel.currentSelectedSpeedPosition()
            ) { index ->
                Logger.i(TAG, "speed rate select : $index")
                // The connection is checked when an item is picked, not when the menu opens. A
                // disconnected device gets a toast, and setSpeedRate is skipped.
                if (!mViewModel.isDeviceConnect()) {
                    Logger.i(TAG, "speed rate set Device is Disconnect")
                    disConnectToast()
                    return@create
                }
                mViewModel.setSpeedRate(index)
            }.show(view, SPACING, 0, Gravity.END)
        }
    }

    private fun switchNotication(enable: Boolean) {
        mBinding.tvSpeed.setVisible(enable)
        mBinding.rvAppList.setVisible(enable)
        // The open flag is stored in NotificationTTSManager before the service check, then the
        // switch view is set last.
        NotificationTTSManager.setNotificationOpen(enable)
        context?.let {
            val notifyRunning = NotificationTTSManager.isServiceRunning(it)
            Logger.i(TAG, "switch is $enable，NotifyService is $notifyRunning")
            // Example: enable is true and the service is not running, so try2RebindService runs.
            // With enable false, or with the service already running, nothing more happens.
            if (enable && !notifyRunning) {
                Logger.i(TAG, "服务没有自动启动，可能是被杀后再次启动，系统没有rebind, 尝试重新开启服务")
                try2RebindService()
            }
        }
        mBinding.switchNotification.switch = enable
    }

    /**
     * Disables and then re-enables the NotifyService component. DONT_KILL_APP keeps the app
     * process alive while its component state changes.
     */
    private fun try2RebindService() {
        mActivity?.let {
            val pm: PackageManager = it.packageManager
            //disable the service
            pm.setComponentEnabledSetting(
                ComponentName(it, NotifyService::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            //enable it
            pm.setComponentEnabledSetting(
                ComponentName(it, NotifyService::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // With permission and mFirstVisit still true, the method returns and changes nothing.
        // Without permission, the views are switched off on every resume.
        if (NotificationTTSManager.isNotificationPermissionGranted()) {
            Logger.i(TAG, "有通知使用权限")
            if (mFirstVisit) {
                return
            }
            mBinding.switchNotification.switch = true
            mViewModel.setNotificationSwitch(true)
        } else {
            Logger.i(TAG, "没有通知使用权限")
            setNotificationOff()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadAppList()
    }

    override fun setListener() {
        super.setListener()

        mAdapter.setItemClickListener(object : AppListAdapter.ItemClickListener {
            // Every click saves the adapter's whole selected list, not only the item that was
            // clicked.
            override fun onClick(appInfo: AppInfo, index: Int) {
                val selectedList = mAdapter.getSelectedList()
                mViewModel.saveAppList(selectedList)
                Logger.i(TAG, "onclick list ${selectedList.joinToString { "${it.appName}${it.packageName}\n" }}")

            }
        })

        mBinding.switchNotification.setOnCheckedChangeCallback { isChecked, compoundButton ->
            if (NotificationTTSManager.isNotificationPermissionGranted()) {
                // With permission, turning the switch on while isBatteryOptimizationEnabled is
                // false shows the dialog but still saves the new state. Without permission, only
                // the dialog appears, and the state is not saved.
                if (isChecked && !mViewModel.isBatteryOptimizationEnabled()) {
                    showPermissionDialog()
                }
                mViewModel.setNotificationSwitch(isChecked)
            } else {
                Logger.i(TAG, "没有权限无法开启服务")
                showPermissionDialog()
            }
        }

        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                // 96: voice broadcast switch
                (it.getConfigByType(96) as? BaseCommonDeviceConfig)?.let { config ->
                    val enable = config.mode
                    Logger.i(TAG, "VOICE_BROADCAST_SWITCH mode is $enable")
                    // A device config event can change the switch only while notification access
                    // is granted. Mode 1 turns it on, and any other value turns it off.
                    if (NotificationTTSManager.isNotificationPermissionGranted()) {
                        switchNotication(enable == 1)
                    }
                }
                // 97: voice broadcast rate
                (it.getConfigByType(97) as? BaseCommonDeviceConfig)?.let { config ->
                    val mode = config.mode
                    Logger.i(TAG, "VOICE_BROADCAST_RATE mode is $mode")
                    // The rate mode goes to the view model, which updates ttsSpeed, and the
                    // observer in initView shows the new rate text.
                    mViewModel.loadSpeedRate(mode)
                }
            }

        // The help link opens the same page as the dialog's confirm button, but it does not change
        // mFirstVisit.
        mBinding.tvHelp.setOnClickListener { startWebView(NotifyUtils.HELP_URL) }
        mBinding.tvSpeed.setOnClickListener { showPopMenu(it) }

    }
}
