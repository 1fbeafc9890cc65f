/*
 * Drives the sound-effect section of the customized EQ screen: it shows or hides the section based
 * on the view model's supported modes, lets the user pick a mode from a popup, and, for mode 10,
 * shows an equalizer whose bar edits are previewed on the device. initHolder must run first,
 * because it sets isCustomEqSupportive and creates equalizerAdapter, which refreshPageUI,
 * setBarModelList and updateEqualizerBars later read. The popup, the reset button and bar edits
 * each pass through checkDeviceConnection and then checkBothEarWearStatus before reaching the view
 * model or device settings. prevSelectedMode and mBarModelList hold the last applied mode and the
 * last set bar list, and prevEqualizerDataLiveData keeps a copy of the last accepted bars so that
 * a rejected edit can be rolled back.
 */
package com.mi.earphone.settings.ui.customizedeq

import android.content.DialogInterface
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.EqualizerBarModel
import com.mi.earphone.bluetoothsdk.util.isN76
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentCustomizedEqBinding
import com.mi.earphone.settings.ui.customizedeq.widget.OnCustomEqTuneUpListener
import com.mi.earphone.settings.ui.soundeffect.SoundEffectVM
import com.mi.earphone.settings.util.processSendResult
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.dp
import com.xiaomi.fitness.extensions.clickWithTrigger
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu

class SoundEffectHolder(
    val context: FragmentActivity,
    val mViewModel: SoundEffectVM,
    val mBinding: DeviceSettingsFragmentCustomizedEqBinding
) {
    /**
     * Set only through setBarModelList; refreshPageUI draws it for mode 10, and refreshSoundEffect
     * passes it to saveCustomEq when the user leaves mode 10.
     */
    private var mBarModelList: List<EqualizerBarModel>? = null

    /**
     * Created only in initEqualizerAdapter, and only when custom EQ is supported, so any method
     * touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var equalizerAdapter: AudioEqualizerAdapter
    /**
     * Becomes true only when a non-empty mode list is found, and it gates creation of the adapter.
     */
    private var isCustomEqSupportive = false

    private val soundModeSpinnerTv = mBinding.soundMode
    private val equalizerGroupRl = mBinding.equalizerGroup
    private val trashBtn = mBinding.trash
    /**
     * Set to true when the user picks a popup item; nothing in this class resets it.
     */
    var isClick = false
    /**
     * Stays null until refreshPageUI runs, and while it is null refreshSoundEffect ignores
     * selections.
     */
    private var prevSelectedMode: Int? = null


    /**
     * curtPos is the index preselected in the popup, with -1 passed while disconnected; the chosen
     * index goes to refreshSoundEffect.
     */
    fun setSpinnerSelectListener(curtPos: Int) {
        soundModeSpinnerTv.clickWithTrigger {
            checkDeviceConnection {
                checkBothEarWearStatus({}) {
                    CommonSingleChoicePopupMenu.create(
                        context,
                        mViewModel.soundEffectNameList,
                        curtPos
                    ) {
                        isClick = true
                        refreshSoundEffect(it)
                    }.show(soundModeSpinnerTv, (-13.3).dp, (-10).dp, Gravity.END)
                }

            }

        }
    }

    /**
     * 检测耳机是否入耳状态
     */
    private fun checkBothEarWearStatus(
        fallbackFunction: () -> Unit,
        callback: () -> Unit,
    ) {
        val vid = mViewModel.deviceExt?.vendorId
        val pid = mViewModel.deviceExt?.productId
        // Blocking applies only when isN76 matches the ids and bothBudsInEarLiveData is not true,
        // so a null value also counts as not worn; it then toasts, requests config 12 and runs the
        // fallback instead of the callback.
        if (mViewModel.bothBudsInEarLiveData.value != true && isN76(vid, pid)) {
            ToastUtil.showToast(R.string.common_set_error_with_not_wear)
            mViewModel.deviceExt?.let {
                IDeviceSetting.getInstance().updateDeviceConfig(it, 12)
            }
            fallbackFunction()
            return
        } else {
            callback()
        }
        // Reached only on the callback branch, since the blocked branch returns early.
        Logger.i(TAG, "checkBothEarWearStatus callback invoked")
    }

    /**
     * 检测设备连接
     */
    private fun checkDeviceConnection(callback: () -> Unit) {
        // A null deviceExt counts as disconnected; on failure the callback is skipped and the
        // equalizer group is hidden as well as toasted.
        val deviceConnected = mViewModel.deviceExt?.isConnected() == true
        if (deviceConnected) {
            callback()
            return
        }
        ToastUtil.showToast(R.string.device_settings_device_not_connected)
        equalizerGroupRl.gone()
    }

    /**
     * 读取设备信息：是否支持音效模式和均衡器重置功能
     */
    private fun initEqModeSpinnerAndEqualizerResetBtn() {
        // The list is read right after the request; if it is null or empty at that moment, the
        // whole bound layout is hidden and nothing else is set up.
        mViewModel.requestSupportiveSoundEffects()
        val soundEffectModeList = mViewModel.soundEffectModeList
        if (soundEffectModeList.isNullOrEmpty()) {
            mBinding.root.gone()
            return
        }
        isCustomEqSupportive = true
        mBinding.root.visible()
        // While disconnected, only the spinner listener is attached, with nothing preselected, and
        // the trash button gets no listener.
        if (mViewModel.deviceExt?.isConnected() != true) {
            setSpinnerSelectListener(-1)
        } else {
            mViewModel.deviceExt?.let {
                IDeviceSetting.getInstance().updateDeviceConfig(it, 55)
            }
            // 添加提示文本 "点击播放歌曲以使用该功能"
            soundModeSpinnerTv.setSubtitle(R.string.device_settings_play_a_song_to_use_this_feature)
            mViewModel.addFunctionId(7)
            trashBtn.clickWithTrigger {
                checkDeviceConnection {
                    checkBothEarWearStatus({}) {
                        showResetEqualizerParamsDialog()
                    }
                }
            }
        }

    }

    /**
     * 初始化AudioEqualizerAdapter和RecyclerView
     */
    private fun initEqualizerAdapter() {
        // Without support the adapter is never built, so the equalizer calls below must not be
        // reached.
        if (!isCustomEqSupportive) return
        equalizerAdapter = AudioEqualizerAdapter()
        equalizerAdapter.onCustomEqTuneUpListener = object : OnCustomEqTuneUpListener {
            override fun onTuneUp(barModelList: List<EqualizerBarModel>) {
                val data = barModelList.joinToString {
                    "freq=${it.frequency} value==${it.gain} max=${it.upperBound}"
                }
                Logger.i(TAG, "onTuneUp barModelList=$data")
                checkDeviceConnection {
                    // A failed wear check rolls the bars back to the stored previous data and
                    // closes the adapter's popup; a passing check makes the new list the rollback
                    // point before previewing it.
                    checkBothEarWearStatus(fallbackFunction = {
                        Logger.i(
                            TAG, "onTuneUp fallbackFunction " +
                                    "prevEqualizerData=${
                                        mViewModel.prevEqualizerDataLiveData.value.toString()
                                    }"
                        )
                        equalizerAdapter.updateEqualizerBars(
                            mViewModel.prevEqualizerDataLiveData.value
                        )
                        setPrevEqualizerData(mViewModel.prevEqualizerDataLiveData.value?.toMutableList())
                        equalizerAdapter.dismissPopupWindow()
                    }) {
                        setPrevEqualizerData(barModelList)
                        mViewModel.previewCustomEq(barModelList)
                    }
                }
            }
        }
        mBinding.audioEqualizerRecycler.adapter = equalizerAdapter
        mBinding.audioEqualizerRecycler.addItemDecoration(
            LinearItemSpace(equalizerAdapter.itemOffset, false, false)
        )
    }

    /**
     * Only the positive button acts, resetting the adapter bars first and then sending
     * resetCustomEq, whose result goes to processSendResult; no command is sent if deviceExt or
     * the function config is null.
     */
    fun showResetEqualizerParamsDialog() {
        CommonDialog.DialogBuilder("ResetEqualizerParams")
            .setDialogTitle(R.string.device_settings_whether_to_clear_equalizer_params)
            .setPositiveText(R.string.confirm)
            .setNegativeText(R.string.cancel).create().apply {
                addDialogCallback(object : DialogCallback() {
                    override fun onDialogClick(dialogName: String?, di: DialogInterface?, which: Int) {
                        super.onDialogClick(dialogName, di, which)
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            equalizerAdapter.resetAllEqualizerBars()
                            mViewModel.deviceExt?.let {
                                IDeviceSetting.getInstance().getFunctionConfig(it)?.resetCustomEq(
                                    it, object : ICmdSendResult {
                                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                                            processSendResult(result)
                                        }
                                    }
                                )
                            }
                        }
                    }
                })
                showIfNeed(this@SoundEffectHolder.context.supportFragmentManager)
            }
    }

    //设置均衡器上下限值及刻度单位文字
    fun bindEqualizerFigure(gainBound: Int) {
        Logger.d(TAG, "refreshGainBoundTv running")
        val gainBoundStr = context.resources.getQuantityString(
            R.plurals.common_unit_db, gainBound, gainBound
        )
        val negativeGainBoundStr = context.resources.getQuantityString(
            R.plurals.common_unit_db, -gainBound, -gainBound
        )
        mBinding.apply {
            upperBoundTv.text = gainBoundStr
            lowerBoundTv.text = negativeGainBoundStr
            unitTv.text = R.string.device_settings_frequency_unit_hz.getString()
        }
    }

    /**
     * Order matters: the spinner setup decides isCustomEqSupportive, which initEqualizerAdapter
     * checks before creating the adapter.
     */
    fun initHolder() {
        mViewModel.deviceExt?.let {
            IDeviceSetting.getInstance().updateDeviceConfig(it, 12)
        }
        initEqModeSpinnerAndEqualizerResetBtn()
        initEqualizerAdapter()
    }


    /**
     * 刷新音效模式UI
     */
    fun refreshSoundEffect(position: Int) {
        Logger.d(TAG, "soundEffectMode onItemSelected position=$position")
        // A null list returns, but a position outside the list makes get throw.
        val mode = mViewModel.soundEffectModeList?.get(position) ?: return
        Logger.i(
            TAG,
            "onItemSelectedListener mode=$mode prevSelectedMode=$prevSelectedMode position=$position"
        )
        // Selections that arrive before refreshPageUI has set a mode are dropped without any UI
        // change.
        if (prevSelectedMode == null) {
            return
        }
        // Example: prev 10, pick 3 → setSoundEffect(3) only if the wear check passes, yet
        // saveCustomEq(mBarModelList), prevSelectedMode = 3 and the hidden equalizer still happen
        // regardless.
        if (mode != prevSelectedMode) {
            checkBothEarWearStatus(
                fallbackFunction = {}
            ) {
                mViewModel.setSoundEffect(mode)
            }
        }
        if (mode != prevSelectedMode && prevSelectedMode == 10) {
            Logger.d(TAG, "onItemSelectedListener saveCustomEq mBarModelList=$mBarModelList")
            mViewModel.saveCustomEq(mBarModelList)
        }
        prevSelectedMode = mode

        refreshPageUI(mode)
    }

    /**
     * 刷新音效模式页UI
     */
    fun refreshPageUI(mode: Int) {
        // The mode is stored before the lookup, so even a mode missing from the list becomes the
        // comparison base for the next selection.
        prevSelectedMode = mode
        Logger.i(TAG, "refreshPageUI mode=${mode}")
        // Example: modes [1, 10] with mode 10 gives position 1, shows soundEffectNameList[1] and
        // makes the equalizer visible.
        val position = mViewModel.soundEffectModeList?.indexOf(mode)
        if (position == null || position < 0) return
        val itemValue = mViewModel.soundEffectNameList[position]
        soundModeSpinnerTv.setRemindText(itemValue)
        // 非自定义音效，不显示均衡器
        if (mode != 10) {
            equalizerGroupRl.gone()
            return
        }
        equalizerGroupRl.visible()
        val barModelList = this.mBarModelList
        // toList hands the adapter a separate list, so later reassignment of mBarModelList does
        // not change what is drawn.
        val list = barModelList?.toList()
        val data = (list ?: "null")
        Logger.i(TAG, "refreshPageUI reportedBarModelList=${barModelList ?: "null"} data=$data")
        equalizerAdapter.updateEqualizerBars(list)
    }

    /**
     * Null input leaves the stored rollback data unchanged.
     */
    fun setPrevEqualizerData(data: List<EqualizerBarModel>?) {
        Logger.i(TAG, "setPrevEqualizerData data=$data")
        if (data == null) {
            return
        }
        val newData = mutableListOf<EqualizerBarModel>()
        // Each bar is rebuilt from frequency, gain and upperBound, so the stored list shares no
        // model objects with the input.
        data.forEach {
            newData.add(EqualizerBarModel(it.frequency, it.gain, it.upperBound))
        }
        mViewModel.prevEqualizerDataLiveData.value = newData
        Logger.i(TAG, "setPrevEqualizerData running")
    }

    /**
     * Unlike setBarModelList, this only draws the bars and does not change what saveCustomEq will
     * receive.
     */
    fun updateEqualizerBars(dataList: List<EqualizerBarModel>?) {
        equalizerAdapter.updateEqualizerBars(dataList)
    }

    fun getBarModelList(): List<EqualizerBarModel>? {
        return mBarModelList
    }

    /**
     * Whatever is stored here is the list refreshPageUI redraws and saveCustomEq saves on leaving
     * mode 10.
     */
    fun setBarModelList(data: List<EqualizerBarModel>?) {
        mBarModelList = data
        equalizerAdapter.updateEqualizerBars(data)
    }

    companion object {
        const val TAG = "SoundEffectHolder"
    }
}
