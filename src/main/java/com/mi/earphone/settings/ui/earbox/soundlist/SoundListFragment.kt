/*
 * Lists the selectable sounds for one earbox sound type and sends the chosen one to the device.
 * The start method passes the type name and the current sound id as arguments, and onCreate copies
 * them into the view model. onViewCreated builds the adapter and requests device config 114. The
 * device's reply arrives on the "OnDeviceInfoChange" bus, is turned into beans and posted to
 * dataChanged, which feeds the adapter. A tap changes the selection locally first and then sends
 * it through setSound.
 */
package com.mi.earphone.settings.ui.earbox.soundlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigEarBoxSoundList
import com.mi.earphone.bluetoothsdk.setting.lab.DeviceConfigRemindLost
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSoundListBinding
import com.mi.earphone.settings.ui.earbox.EarTypeDes
import com.mi.earphone.settings.ui.earbox.SoundListBean
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.PageNavigator
import com.xiaomi.fitness.ui.BR

@AndroidEntryPoint
class SoundListFragment :
    Hilt_SoundListFragment<SoundListVM, DeviceSettingsFragmentSoundListBinding>(R.layout.device_settings_fragment_sound_list, BR.viewModel) {

    private lateinit var soundListAdapter: SoundListAdapter
    /**
     * Starts as true, so taps are accepted until a DeviceConfigRemindLost config reports
     * otherwise.
     */
    private var earInBox = true

    companion object {
        private const val TAG = "SoundListFragment"
        private const val TYPE = "type"
        private const val SOUND_ID = "soundId"
        /**
         * The type must be an EarTypeDes constant name, because onCreate parses it with valueOf.
         */
        fun start(context: Context, type: String, soundId: Int) {
            val params = FragmentParams.Builder()
                .setBundle(bundleOf(TYPE to type, SOUND_ID to soundId)).setTargetClazz(SoundListFragment::class.java).build()
            PageNavigator.getInstance()
                .startFragment(context, params)
        }
    }

    private fun clickListener(position: Int) {
        // Once the last type-12 config reported isAllInbox as false, every tap is refused with a
        // toast.
        if (!earInBox) {
            ToastUtil.showToast(R.string.device_settings_earbox_sound_error)
            return
        }
        // Tapping the sound that is already selected sends no command.
        if (soundListAdapter.currentList[position].soundId == mViewModel.select) {
            return
        }
        // Check the clicked sound and uncheck the previously selected one
        val list = ArrayList(soundListAdapter.currentList)
        val old = SoundListBean(mViewModel.select, false)
        val new = SoundListBean(soundListAdapter.currentList[position].soundId, true)
        list[position] = new
        // Runs before select is updated, so it finds the previous id. For example, with ids
        // [3,5,7], select 5 and a tap at index 2, the result is [3, 5 unchecked, 7 checked] and
        // select becomes 7.
        list.forEachIndexed { index, b ->
            if (b.soundId == mViewModel.select) {
                list[index] = old
            }
        }
        // select is updated before the post, so later device lists mark the new sound as checked.
        mViewModel.select = soundListAdapter.currentList[position].soundId
        mViewModel.dataChanged.postValue(list)
        mViewModel.setSound(
            mViewModel.soundType,
            soundListAdapter.currentList[position].soundId
        )
    }

fun initView() {
    soundListAdapter = SoundListAdapter(requireContext())
    soundListAdapter.setClickListener {
        clickListener(it)
    }
    mBinding.soundListView.layoutManager = LinearLayoutManager(mBinding.soundListView.context)
    mBinding.soundListView.adapter = soundListAdapter
}

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // onDestroy leaves finish set. When it is still set here, the flag is cleared and the
    // arguments are not read again.
    if (mViewModel.finish) {
        mViewModel.finish = false
        return
    }
    arguments?.let {
        val type = it.getString(TYPE)
        // valueOf needs an exact constant name. Appending "" turns a missing argument into the
        // string "null" rather than a null value.
        mViewModel.type = EarTypeDes.valueOf(type + "")
        // This numeric code chooses which device list is shown and is sent as secondType in
        // setSound.
        mViewModel.soundType = mViewModel.type.type
        mViewModel.select = it.getInt(SOUND_ID)
    }
}

override fun onDestroy() {
    super.onDestroy()
    mViewModel.finish = true
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTitle(mViewModel.type.title)
    initView()
    // Runs after initView, so the adapter already exists when the config reply is observed.
    mViewModel.loadData()
}

override fun setListener() {
    super.setListener()
    // Each emission is copied into a new ArrayList because ListAdapter skips diffing when it is
    // given the same list instance again.
    mViewModel.dataChanged.observe(this) {
        val list = ArrayList<SoundListBean>()
        list.addAll(it)
        soundListAdapter.submitList(list)
    }

    // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
    LiveDataBus.get()
        .with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java)
        .observe(viewLifecycleOwner) { getDeviceConfigInfo ->
            getDeviceConfigInfo.getConfigByType(12)
                .let { deviceConfig ->
                    if (deviceConfig is DeviceConfigRemindLost) {
                        earInBox = deviceConfig.isAllInbox
                        Logger.i(TAG, "REMIND_LOST earInBox$earInBox")
                    }
                }

            getDeviceConfigInfo.getConfigByType(114)
                .let { deviceConfig ->
                    if (deviceConfig is DeviceConfigEarBoxSoundList) {
                        Logger.i(TAG, "ON_DEVICEINFO_CHANGED DeviceConfigSoundList")
                        val list = ArrayList<SoundListBean>()
                        // A soundType of 0, 1 or 2 picks the open, close or charge list, and any
                        // other value posts an empty list. For example, with select 4 and open
                        // list [2,4], the beans are (2, unchecked) and (4, checked).
                        when (mViewModel.soundType) {
                            0 -> {
                                for (md in deviceConfig.openSoundList) {
                                    val soundListBean =
                                        SoundListBean(md.toInt(), md == mViewModel.select)
                                    list.add(soundListBean)
                                }
                            }

                            1 -> {
                                for (md in deviceConfig.closeSoundList) {
                                    list.add(
                                        SoundListBean(
                                            md.toInt(),
                                            md == mViewModel.select
                                        )
                                    )
                                }
                            }

                            2 -> {
                                for (md in deviceConfig.chargeSoundList) {
                                    list.add(
                                        SoundListBean(
                                            md.toInt(),
                                            md == mViewModel.select
                                        )
                                    )
                                }
                            }
                        }
                        // postValue delivers the list to the dataChanged observer on the main
                        // thread.
                        mViewModel.dataChanged.postValue(list)
                    }
                }
        }
}
}
