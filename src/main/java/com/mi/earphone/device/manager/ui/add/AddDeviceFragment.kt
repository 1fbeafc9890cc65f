/*
 * Screen for adding a device: it loads the device list, gets Bluetooth turned on, walks the user
 * through permissions and location services, and scans while the screen is visible.
 * requestPermission is the central chain. It checks Bluetooth permissions, then location
 * permissions, then the location switch, and stops at the first gap to show a prompt. The launcher
 * callbacks then resume the chain or start the scan directly. Between onStart and onStop, bus
 * events relay adapter and discovery state into the view model. Tapping a list item opens either a
 * reset web page or the scan screen.
 */
package com.mi.earphone.device.manager.ui.add

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.mi.earphone.bluetoothsdk.constant.OnAdapterStatus
import com.mi.earphone.bluetoothsdk.constant.OnDiscovery
import com.mi.earphone.bluetoothsdk.constant.OnDiscoveryStatus
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.util.bluetoothPermissionsForAndroidS
import com.mi.earphone.bluetoothsdk.util.checkNonGrantedPermissions
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.bluetoothsdk.util.locationPermissions
import com.mi.earphone.device.manager.DataBindingVariables
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.databinding.DeviceFragmentAddDeviceBinding
import com.mi.earphone.device.manager.ui.scan.Device
import com.mi.earphone.device.manager.ui.scan.ScanDeviceFragment
import com.mi.earphone.device.manager.util.getDeviceResetUrl
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.webview.startWebView

/**
 * The base class inflates the layout and binds the view model to the variable named by
 * viewModelId.
 */
class AddDeviceFragment : BaseBindingFragment<AddDeviceViewModel, DeviceFragmentAddDeviceBinding>(
    R.layout.device_fragment_add_device,
    DataBindingVariables.viewModelId
) {
    companion object {
        const val TAG = "AddDeviceFragment"
    }

    /**
     * One launcher serves both the Bluetooth and the location permission requests. It stays null
     * until onViewCreated registers it, so any earlier launch is skipped by the safe call.
     */
    private var mPermissionRequestLauncher: ActivityResultLauncher<Array<String>>? = null//权限请求
    /**
     * Opens the system location settings; its callback in onViewCreated checks the location state
     * again instead of reading the result code.
     */
    private var mStartActRequestLauncher: ActivityResultLauncher<Intent>? = null//运行应用

    //位置权限授权提示弹框
    private val mLocationDialog: CommonDialog<*> by lazy {
        // The title is kept in its own value so its length can bound the bold span. The body is
        // the title, two "\n\r" breaks, and then the description.
        val title = getString(R.string.device_request_location_permission)
        CommonDialog.DialogBuilder("location")
            .setDialogTitle(R.string.device_permission_description)
            .setDialogDescriptionString(
                DialogParams.DialogDescriptionString(SpannableString(
                    "$title\n\r\n\r${getString(R.string.device_request_permission_des)}"
                ).also {
                    // Bolds characters 0 until title.length; for a 10-character title that is
                    // indices 0..9, and the description after it stays plain.
                    it.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
            )
            .setPositiveText(R.string.agree)
            .setNegativeText(R.string.reject)
            .create()
    }

    private val mGpsDialog: CommonDialog<*> by lazy {
        CommonDialog.DialogBuilder("gps")
            .setDialogDescriptionString(
                DialogParams.DialogDescriptionString(
                    getString(R.string.device_manager_device_scan_need_gls)
                )
            )
            .setPositiveText(R.string.agree)
            .setNegativeText(R.string.reject)
            .create()
    }

    /**
     * Runs the same three checks as requestPermission but shows no prompt, so onResume can start
     * scanning silently once everything is already in place.
     */
    private fun hasScanCondition(): Boolean {
        return (isBluetoothPermissionGrantedForS() || bluetoothPermissionsForAndroidS.checkNonGrantedPermissions().isEmpty()) &&
                locationPermissions.checkNonGrantedPermissions().isEmpty() &&
                mViewModel.isLocationEnable()
    }

    /**
     * 初始化蓝牙状态（蓝牙开关，蓝牙权限）
     */
    private fun initBluetoothState() {
        // When Bluetooth is off, it only asks for Bluetooth to be enabled. The permission chain
        // then starts from the OnAdapterStatus observer once an enabled status arrives.
        if (!IBluetoothConnect.instance.isBluetoothEnabled()) {
            //1、判断蓝牙开关是否开启
            Logger.i(TAG, "initBluetoothState bluetooth disabled,start open")
            IBluetoothConnect.instance.openOrCloseBle(true)
        } else {
            //蓝牙权限，位置授权
            requestPermission()
        }
    }

    private fun initEvent() {
        // An enabled adapter restarts the permission chain; a disabled adapter ends the scan state
        // in the view model.
        LiveDataBus.get().with("OnAdapterStatus", OnAdapterStatus::class.java).observe(this) {
            if (it.enable) {
                requestPermission()
            } else {
                //蓝牙被关闭
                mViewModel.onScanFinish()
            }
        }
        // The event payload is ignored; each discovery event only tells the view model to refresh
        // its scanned devices.
        LiveDataBus.get().with("OnDiscovery", OnDiscovery::class.java)
            .observe(this) { mViewModel.onScanDevices() }
        // bStart true marks the start of a scan and false marks its end, so the list state follows
        // the adapter's discovery rather than the fragment's own calls.
        LiveDataBus.get().with("OnDiscoveryStatus", OnDiscoveryStatus::class.java).observe(this) { discoveryStatus ->
            Logger.i(TAG, "ON_DISCOVERY_STATUS ${discoveryStatus.bStart}")
            if (discoveryStatus.bStart) {
                mViewModel.onStartScan()
            } else {
                mViewModel.onScanFinish()
            }
        }
    }

    /**
     * The keys and classes here must match initEvent exactly, or observers registered there would
     * survive onStop.
     */
    private fun removeEvent() {
        LiveDataBus.get().with("OnAdapterStatus", OnAdapterStatus::class.java).removeObservers(this)
        LiveDataBus.get().with("OnDiscovery", OnDiscovery::class.java).removeObservers(this)
        LiveDataBus.get().with("OnDiscoveryStatus", OnDiscoveryStatus::class.java).removeObservers(this)
    }

    /**
     * 检查权限和GPS，处理检查结果
     */
    private fun requestPermission() {
        //蓝牙权限  -- 高版本
        if (!isBluetoothPermissionGrantedForS()) {
            // This is reached only when the S-level check fails; an empty list falls through to
            // the location check.
            val nongrantedPermissions = bluetoothPermissionsForAndroidS.checkNonGrantedPermissions()
            if (nongrantedPermissions.isNotEmpty()) {
                Logger.i(TAG, "has no bluetooth Permissions")
                // Returning here keeps to one request at a time. When every permission is granted,
                // the launcher callback calls requestPermission again to continue the chain.
                mPermissionRequestLauncher?.launch(nongrantedPermissions.toTypedArray())
                return
            }
        }

        //位置信息权限
        val nongrantedLocationPermission = locationPermissions.checkNonGrantedPermissions()
        if (nongrantedLocationPermission.isNotEmpty()) {
            Logger.i(TAG, "has no location Permissions")
            // The explanation dialog is shown before the system request; the system dialog opens
            // only if the user agrees.
            showLocationTipDialog(nongrantedLocationPermission)
            return
        }

        //GPS开关
        if (!mViewModel.isLocationEnable()) {
            Logger.i(TAG, "has no gps")
            showGpsDialog()
            return
        }

        //开始扫描设备
        mViewModel.startScanDevices()
    }

    private fun showGpsDialog() {
        // Prevents a second show, and a second callback registration, while the dialog is already
        // on screen.
        if (mGpsDialog.isShowing) {
            return
        }
        // The dialog is not cancelable, so it can only be closed through a button and the callback
        // always runs.
        mGpsDialog.setCancelable(false)
        mGpsDialog.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                dialog?.dismiss()
                // Positive opens location settings; any other button shows the failure toast and
                // leaves scanning stopped.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mStartActRequestLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    return
                }
                ToastUtil.show(R.string.device_manager_gps_failed)
            }
        })
        // If the fragment has no activity, a null manager is passed.
        mGpsDialog.showIfNeed(activity?.supportFragmentManager)
    }

    /**
     * 自定提示请求定位权限对话框
     */
    private fun showLocationTipDialog(nonGrantedPermissions: List<String>) {
        if (mLocationDialog.isShowing) {
            return
        }
        mLocationDialog.setCancelable(false)
        mLocationDialog.addDialogCallback<CommonDialog<*>>(object : DialogCallback() {
            override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
                dialog?.dismiss()
                // On reject the dialog just closes; nothing more happens until onResume or an
                // adapter event runs the checks again.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mPermissionRequestLauncher?.launch(nonGrantedPermissions.toTypedArray())
                }
            }
        })
        mLocationDialog.showIfNeed(activity?.supportFragmentManager)
    }
    
    override fun onResume() {
        super.onResume()
        // This covers a return from settings or system dialogs with every condition already met;
        // if anything is missing, nothing is prompted here.
        if (hasScanCondition()) {
            //检查通过后，开始扫描设备
            mViewModel.startScanDevices()
        }
    }

    override fun onStart() {
        super.onStart()
        // initEvent and removeEvent are paired with onStart and onStop, so events reach the view
        // model only while the fragment is started.
        initEvent()
    }

    override fun onStop() {
        super.onStop()
        removeEvent()
        // Scanning stops whenever the fragment leaves the screen; onResume restarts it if the
        // conditions still hold.
        mViewModel.onStopScan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_add_title)
        setTitleBackground(R.color.top_bar_bg)
        mViewModel.onLoadDevices()
        // Both launchers are registered before initBluetoothState, which may trigger the first
        // launch through requestPermission.
        mPermissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantStatus ->
            //权限授予结果，未授权返回false，授权返回true
            val rejectedList = grantStatus.filterNot { it.value }
            if (rejectedList.isEmpty()) {
                requestPermission()
            } else {
                Logger.w(TAG, "permission has denied:$rejectedList")
            }
        }

        // Only the current location switch decides what happens next; a scan starts only if
        // location is now on.
        mStartActRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (mViewModel.isLocationEnable()) {
                mViewModel.startScanDevices()
            } else {
                ToastUtil.show(R.string.device_manager_gps_failed)
            }
        }

        //初始化蓝牙状态
        initBluetoothState()
    }

    override fun setListener() {
        super.setListener()
        // Clicks on items that are not Device are ignored.
        mViewModel.itemAdapter.setOnItemClickListener { item, _, _ ->
            if (item is Device) {
                when (item.type) {
                    //单个设备
                    1 -> {
                        // A single device with devicePairState 1 opens the reset page for the
                        // model looked up by vid and pid, and does not open the scan screen.
                        if (item.devicePairState == 1) {
                            startWebView(
                                getDeviceResetUrl(DeviceInfoListCache.getInstance().getDeviceModel(item.vid, item.pid))
                            )
                            return@setOnItemClickListener
                        }
                        ScanDeviceFragment.start(requireContext(), arrayListOf(item))
                    }

                    //设备分组
                    2 -> {
                        // A group opens the scan screen with every device stored under the group
                        // name; a null name looks up "". Other type values do nothing.
                        ScanDeviceFragment.start(
                            requireContext(), mViewModel.getDeviceList(item.name ?: "") as ArrayList<Device>
                        )
                    }
                }
            }
        }
    }
}
