/*
 * Shows the earbox open, close and charge sound settings as a list of volume rows plus three text
 * rows that open a sound picker. onViewCreated builds the adapter and the click handlers. onResume
 * asks the view model to reload. Device config updates arriving on the bus refresh the volume list
 * through the view model's LiveData and replace the three sound beans shown as text. The earInBox
 * flag, set from those updates, gates every picker click together with the device connection
 * state.
 */
package com.mi.earphone.settings.ui.earbox

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarBoxSound
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentEarboxSoundBinding
import com.mi.earphone.settings.ui.earbox.soundlist.SoundListFragment
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import app.fragment.PageNavigator
import com.xiaomi.fitness.ui.BR

@AndroidEntryPoint
class EarBoxSettingFragment :
    Hilt_EarBoxSettingFragment<EarBoxSettingVM, DeviceSettingsFragmentEarboxSoundBinding>(
        R.layout.device_settings_fragment_earbox_sound,
        BR.viewModel
    ) {

    companion object {

        private const val TAG = "EarBoxSettingFragment"
        /**
         * Codes used only inside isIllegal to pick the toast text, where 0 means no error.
         */
        const val EAR_NOT_IN_BOX = 1
        const val DEVICE_NOT_CONNECT = 2

        /**
         * Opens this page through the page navigator without arguments, so the page takes its data
         * from the active device.
         */
        fun start(context: Context) {
            val params =
                FragmentParams.Builder().setTargetClazz(EarBoxSettingFragment::class.java).build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }

    /**
     * Reused between updates, while the adapter always gets a copy (toList), so later clears of
     * this list never touch what the adapter holds.
     */
    private var volumeList: MutableList<EarBoxVolumeBean> = mutableListOf()

    private lateinit var volumeAdapter: EarBoxVolumeAdapter

    /**
     * These are defaults until the first sound config arrives, when each bean is replaced whole.
     */
    private var openSoundBean = EarTypeItemBean(EarTypeDes.OPENINGSOUND)

    private var closeSoundBean = EarTypeItemBean(EarTypeDes.CLOSINGSOUND)

    private var chargeSoundBean = EarTypeItemBean(EarTypeDes.CHARGESOUND)

    /**
     * Starts true, so before any device update the only guard on the sound pickers is the
     * connection check.
     */
    private var earInBox: Boolean = true

    fun initView() {
        // Volume clicks go straight to the view model, with the row's earType.type as the sub-type
        // sent to the device.
        volumeAdapter = EarBoxVolumeAdapter(requireContext()).apply {
            setVolumeClickListener { earType, volume ->
                mViewModel.setVolume(earType.type, volume)
            }
        }
        mBinding.rvEarVolumeControl.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = volumeAdapter
        }
        // Each sound row opens the picker with its type name and current sound id, but only when
        // isIllegal returns false.
        mBinding.closeLn.setOnClickListener {
            if (isIllegal()) return@setOnClickListener
            SoundListFragment.start(requireContext(), closeSoundBean.typeDes.name, closeSoundBean.soundId)
        }

        mBinding.openLn.setOnClickListener {
            if (isIllegal()) return@setOnClickListener
            SoundListFragment.start(requireContext(), openSoundBean.typeDes.name, openSoundBean.soundId)
        }

        mBinding.chargeLn.setOnClickListener {
            if (isIllegal()) return@setOnClickListener
            SoundListFragment.start(requireContext(), chargeSoundBean.typeDes.name, chargeSoundBean.soundId)
        }

        // Shows the default bean texts until a device update replaces them.
        upView()
    }

    /**
     * 判断是否非法，为true，则弹出错误提示
     */
    fun isIllegal(): Boolean {
        var code = 0
        val currentActiveDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        // The connection is checked first, so a disconnected device reports DEVICE_NOT_CONNECT
        // even when an earbud is out of the box. With no active device at all, only the in-box
        // flag is checked.
        if (currentActiveDeviceModel != null && !currentActiveDeviceModel.isDeviceConnected) {
            code = DEVICE_NOT_CONNECT
        } else if (!earInBox) {
            code = EAR_NOT_IN_BOX
        }
        // Example: a connected device with earInBox false gives code 1, so the earbox error toast
        // shows and true is returned.
        if (code != 0) {
            ToastUtil.showToast(
                if (code == DEVICE_NOT_CONNECT) R.string.device_settings_device_not_connected
                else R.string.device_settings_earbox_sound_error
            )
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, so the device is asked for fresh config each time.
        mViewModel.loadData()
    }

    override fun setListener() {
        super.setListener()
        mViewModel.volumeDataChanged.observe(this) {
            (volumeList as MutableList<EarBoxVolumeBean?>).run {
                clear()
                addAll(it)
            }
            volumeAdapter.submitList(volumeList.toList())
        }
        // This observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
            .observe(viewLifecycleOwner) {
                //监听耳机是否都在盒内
                val deviceConfigRemindLost =
                    it.getConfigByType(12) as? DeviceConfigRemindLost
                // A missing entry of this type leaves earInBox unchanged. The adapter gets the
                // same flag so the volume rows follow it.
                if (deviceConfigRemindLost != null) {
                    earInBox = deviceConfigRemindLost.isAllInbox
                    volumeAdapter.setEarInbox(earInBox)
                    Logger.i(TAG, "REMIND_LOST earInBox$earInBox")
                }
                //设置提示音
                val deviceConfigEarBoxSound: DeviceConfigEarBoxSound? =
                    it.getConfigByType(115) as? DeviceConfigEarBoxSound
                if (deviceConfigEarBoxSound != null) {
                    Logger.i("BaseFragment", "ON_DEVICEINFO_CHANGED DeviceConfigSoundList")
                    // Rows are rebuilt in open, close, charge order and posted to the view model's
                    // LiveData, so they reach the adapter through the observer above rather than
                    // directly.
                    mViewModel.volumeDataChanged.postValue(
                        listOf(
                            EarBoxVolumeBean(
                                EarTypeDes.OPENINGSOUND,
                                deviceConfigEarBoxSound.openSoundInfo.volumeValue,
                                deviceConfigEarBoxSound.openSoundInfo.totalEarvolume
                            ),
                            EarBoxVolumeBean(
                                EarTypeDes.CLOSINGSOUND,
                                deviceConfigEarBoxSound.closeSoundInfo.volumeValue,
                                deviceConfigEarBoxSound.closeSoundInfo.totalEarvolume
                            ),
                            EarBoxVolumeBean(
                                EarTypeDes.CHARGESOUND,
                                deviceConfigEarBoxSound.chargeSoundInfo.volumeValue,
                                deviceConfigEarBoxSound.chargeSoundInfo.totalEarvolume
                            )
                        )
                    )
                    // Sound beans are rebuilt from the config's sound ids, then upView pushes
                    // their texts to the three labels.
                    openSoundBean = EarTypeItemBean(EarTypeDes.OPENINGSOUND, deviceConfigEarBoxSound.openSoundInfo.sound)
                    closeSoundBean = EarTypeItemBean(EarTypeDes.CLOSINGSOUND, deviceConfigEarBoxSound.closeSoundInfo.sound)
                    chargeSoundBean = EarTypeItemBean(EarTypeDes.CHARGESOUND, deviceConfigEarBoxSound.chargeSoundInfo.sound)
                    upView()
                }
            }
    }

    /**
     * Reads only the three beans, so it can run any time after the binding exists.
     */
    fun upView() {
        mBinding.chargeSoundTv.text = chargeSoundBean.sound
        mBinding.openSoundTv.text = openSoundBean.sound
        mBinding.closeSoundTv.text = closeSoundBean.sound
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_earbox_sound)
        initView()
    }
}
