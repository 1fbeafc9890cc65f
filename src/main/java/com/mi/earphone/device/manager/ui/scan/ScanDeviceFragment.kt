/*
 * Shows a device-scan page for earphones: the device list passed to start arrives as fragment
 * arguments, and onCreate hands it to the view model. Tapping a listed device either starts a
 * connection or opens a reset web page. Discovery and adapter bus events are observed only between
 * onResume and onPause. Connection bus events are observed from setListener with the fragment as
 * lifecycle owner. A connection status of 0 or 5 schedules a delayed jump to the add-device web
 * page followed by finish(), while status 4 or a true connected flag opens the main page.
 */
package com.mi.earphone.device.manager.ui.scan

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.Observer
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.constant.OnAdapterStatus
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.constant.OnDiscovery
import com.mi.earphone.bluetoothsdk.constant.OnDiscoveryStatus
import com.mi.earphone.device.manager.DataBindingVariables
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.databinding.DeviceFragmentScanDeviceBinding
import com.mi.earphone.device.manager.ui.add.IDeviceListItemModel
import com.mi.earphone.device.manager.util.getAddDeviceUrl
import com.mi.earphone.device.manager.util.getDeviceResetUrl
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.webview.startWebView
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.PageNavigator
import java.util.ArrayList

@AndroidEntryPoint
class ScanDeviceFragment : Hilt_ScanDeviceFragment<ScanDeviceViewModel, DeviceFragmentScanDeviceBinding>(
    R.layout.device_fragment_scan_device,
    DataBindingVariables.viewModel,
) {

    companion object{

        /**
         * Message code for the delayed add-failed redirect; removeMessages with it keeps at most
         * one redirect pending.
         */
        private const val MSG_WHAT = 1001
        const val PARAM_DEVICE = "key_param_device"

        /**
         * The list is stored under PARAM_DEVICE, which is the same Bundle that onCreate later
         * passes to handleParams.
         */
        fun start(context: Context, device: ArrayList<Device>) {
            val builder = FragmentParams.Builder().apply {
                setArgs(Bundle().apply {
                    putParcelableArrayList(PARAM_DEVICE, device)
                })
                setFragmentClass(ScanDeviceFragment::class.java)
            }.build()
            PageNavigator.getInstance().startPage(context, builder)
        }

    }

    /**
     * Bound to the main looper, so the web page and finish() run on the UI thread; arg1 and arg2
     * carry the vendor and product id taken from the connection event.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_WHAT) {
                intentToAddDeviceH5(
                    msg.arg1,
                    msg.arg2,
                    title = getString(R.string.device_manager_add_failed)
                )
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mViewModel.handleParams(it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a still-pending redirect so it cannot open a page or call finish() after the
        // fragment is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the observers that initEvent adds, so each onResume registers one fresh set
        // instead of stacking duplicates.
        removeEvent()
    }

    override fun onResume() {
        super.onResume()
        initEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_add_title)
        setTitleBackground(R.color.top_bar_bg)
    }

    override fun setListener() {
        super.setListener()
        // Any true value goes straight to the main page, whichever path set it.
        mViewModel.isConnectedLiveData.observe(this) {
            if (it) {
                intentToDeviceListPage()
            }
        }
        mViewModel.scanListAdapter.setOnItemClickListener { item, position, itemView ->
            if (item is Device) {
                // Any pair state other than 1 starts a connection; state 1 opens the reset page
                // for the model looked up by vid and pid.
                if (item.devicePairState != 1) {
                    mViewModel.initDevice(item)
                    mViewModel.startConnect()
                } else {
                    startWebView(
                        getDeviceResetUrl(
                            DeviceInfoListCache.getInstance().getDeviceModel(
                                item.vid, item.pid
                            )
                        )
                    )
                }
            }
        }
        mBinding.scanAgainText.setOnClickListener {
            mViewModel.handleClick()
        }
        mBinding.deviceHelpText.setOnClickListener {
            // With no device selected, vid and pid fall back to 0 for the model lookup.
            intentToAddDeviceH5(mViewModel.mDevice?.vid ?: 0, mViewModel.mDevice?.pid ?: 0)
        }

        LiveDataBus.get().with("OnConnection", OnConnection::class.java).observe(this, Observer { onConnection ->
            mViewModel.handleConnectStatus(onConnection)
            val currentDevice = onConnection.miEarphoneDeviceInfo ?: return@Observer
            // Only status-0 events from a device other than the current one are skipped; other
            // statuses from any device still pass.
            if (isNotHandleConnection(currentDevice)) return@Observer
            when (currentDevice.mEarphoneStatus) {
                // Cancelling first means repeated events restart the timer. Example: events at 0
                // ms and 600 ms give a single redirect at 1600 ms.
                0, 5 -> {
                    mHandler.removeMessages(MSG_WHAT)
                    val message = Message.obtain()
                    message.what = MSG_WHAT
                    message.arg1 = currentDevice.vendorId
                    message.arg2 = currentDevice.productId
                    mHandler.sendMessageDelayed(message, 1000)
                }

                4 -> {
                    intentToDeviceListPage()
                }
            }
        })

    }

    private fun initEvent() {
        // The event payload is ignored; every discovery event just triggers onScannedDevices.
        LiveDataBus.get().with("OnDiscovery", OnDiscovery::class.java).observe(this) {
            mViewModel.onScannedDevices()
        }
        LiveDataBus.get().with("OnDiscoveryStatus", OnDiscoveryStatus::class.java).observe(this) {
            // A start event shows the scanning UI, and a stop event goes to the same finish
            // handling as a disabled adapter.
            if (it.bStart) {
                mViewModel.showScanUI()
            } else {
                mViewModel.onStartFinish()
            }
        }
        LiveDataBus.get().with("OnAdapterStatus", OnAdapterStatus::class.java).observe(this) {
            if (it.enable) { // 打开蓝牙
                mViewModel.onStartScan()
            } else {
                mViewModel.onStartFinish()
            }
        }
    }

    /**
     * A null title is passed through to startWebView unchanged when the caller gives none.
     */
    private fun intentToAddDeviceH5(vid: Int, pid: Int, title: String? = null) {
        startWebView(
            getAddDeviceUrl(
                DeviceInfoListCache.getInstance().getDeviceModel(vid, pid),
            ),
            title
        )
    }

    private fun intentToDeviceListPage() {
        MainPageUtils.getInstance().toMainPageWithNewTask(requireContext())
    }

    private fun isNotHandleConnection(currentDevice: MiEarphoneDeviceInfo): Boolean {
        // Returns true only when the device is not the current one and its status is 0.
        return (!mViewModel.isCurrentDevice(currentDevice.mBluetoothDeviceExt) && currentDevice.mEarphoneStatus == 0)
    }

    private fun removeEvent(){
        LiveDataBus.get().with("OnAdapterStatus", OnAdapterStatus::class.java).removeObservers(this)
        LiveDataBus.get().with("OnDiscovery", OnDiscovery::class.java).removeObservers(this)
        LiveDataBus.get().with("OnDiscoveryStatus", OnDiscoveryStatus::class.java).removeObservers(this)
    }

}
