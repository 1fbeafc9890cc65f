/*
 * Shows the user's device list and connects list gestures to actions in DeviceListViewModel, which
 * owns the adapter and the empty state. A long press opens a popup offering rename or removal. A
 * tap makes the matching DeviceModel current and opens the main page. A child tap turns Bluetooth
 * on, or asks the view model to switch device. Bus events for "device_model" and "OnConnection" go
 * back into the view model, so a model posted by a tap here also reloads the list.
 */
package com.mi.earphone.device.manager.ui.devicelist

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.device.manager.DataBindingVariables
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.databinding.DeviceFragmentDeviceListBinding
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceManagerPageHelper
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.instance
import com.mi.earphone.settings.export.SettingsPageUtil
import com.mi.earphone.settings.export.instance
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger

class DeviceListFragment :
    BaseBindingFragment<DeviceListViewModel, DeviceFragmentDeviceListBinding>(
        R.layout.device_fragment_device_list, DataBindingVariables.viewModel
    ) {
    /**
     * Reset on every resume, so only the stretch since the last resume is timed and reported on
     * destroy.
     */
    private var mStartTime = 0L
    override fun onDestroy() {
        // Integer division drops the remainder, so 2500 ms is reported as 2 seconds.
        val time = (System.currentTimeMillis() - mStartTime) / 1000
        mViewModel.report(time)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mStartTime = System.currentTimeMillis()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.device_my_devices)

        mViewModel.loadDeviceList()
    }

    override fun setListener() {
        super.setListener()
        mBinding.addDeviceBtn.setOnClickListener {
            DeviceManagerPageHelper.instance.jump2AddDevicePage(requireContext())
        }

        // The first popup lambda renames. The second removes, but only after the remove dialog's
        // callback fires.
        mViewModel.adapter.setOnItemLongListener{deviceListItem,_,view ->
            DeviceListItemPopupMenu.create(requireContext()).setOnItemClickListener(
                {
                    showRenameDialog(deviceListItem)
                }
            ) {
                SettingsPageUtil.instance.showRemoveDeviceDialog(childFragmentManager){
                    mViewModel.removeDevice(deviceListItem)
                }
            }.show(view, 0, Gravity.END)
            true
        }
        mViewModel.adapter.setOnItemClickListener{deviceListItem,_,_ ->

            val model = run {
                var model: DeviceModel? = null
                DeviceManager.instance.deviceModelList.forEach {
                    if (it.address == deviceListItem.address) {
                        model = it
                    }
                }
                model
            }
            Logger.i("DeviceListViewModel","setOnItemClickListener:${deviceListItem.address}")
            if (model != null) {
                DeviceManager.instance.setCurrentModel(model)
                // This post also reaches the "device_model" observer below, which reloads this
                // list.
                LiveDataBus.get().with("device_model", DeviceModel::class.java).value = model
                MainPageUtils.instance.showMainActivity(requireContext())
            }
        }
        mViewModel.adapter.setOnChildClickListener {  deviceListItem,_ ,_->
            if(!IBluetoothConnect.instance.isBluetoothEnabled()){
                IBluetoothConnect.instance.openOrCloseBle(true)
            }else{
                mViewModel.switchDevice(deviceListItem)
            }
        }

        LiveDataBus.get().with("device_model", DeviceModel::class.java)
            .observe(this){
                mViewModel.loadDeviceList()
            }
        LiveDataBus.get().with("OnConnection", OnConnection::class.java).observe(this){connect ->
            mViewModel.onDeviceConnectStatusChanged(connect)
        }
        // The empty text stays GONE whenever the view model reports false.
        mViewModel.isEmpty.observe(this){ isEmpty->
            if(isEmpty){
                mBinding.deviceListEmptyText.visibility = View.VISIBLE
            }else{
                mBinding.deviceListEmptyText.visibility = View.GONE
            }
        }
    }

    fun showRenameDialog(item: DeviceListItem) {
        SettingsPageUtil.instance.showRenameDeviceDialog(
            childFragmentManager,
            item.name.value ?: ""
        ) {
            mViewModel.renameDevice(item, it)
        }
    }
}
