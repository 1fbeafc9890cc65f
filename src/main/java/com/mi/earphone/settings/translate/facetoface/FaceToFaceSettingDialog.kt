/*
 * Bottom sheet for face-to-face translation settings: a layout choice and two auto-play switches,
 * one for the phone and one for the earphone. Each change is saved to TranslatePreference, where
 * the switches' handlers write it, and is also reported through DialogCallback. The caller sets
 * the callback and the starting layout index through setItemSelectedPosition before show. onCreate
 * builds the two layout labels, and onViewCreated runs initView, which reads those labels, so that
 * order must hold.
 */
package com.mi.earphone.settings.translate.facetoface

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFaceToFaceSettingDialogBinding
import com.mi.earphone.settings.translate.TranslatePreference
import com.mi.earphone.settings.translate.TranslateUtil
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu

/**
 * The settings UI is built in initView, which depends on layoutList from onCreate.
 */
class FaceToFaceSettingDialog() : DialogFragment() {

    interface DialogCallback {
        fun changeLayout(position: Int)
        fun phonePlaySpeed(speed: Float, position: Int)
        fun earPhonePlaySpeed(speed: Float, position: Int)
        fun phoneAutoPlaySwitch(isOPen: Boolean)
        fun earPhoneAutoPlaySwitch(isOPen: Boolean)
    }

    private lateinit var mBinding: DeviceSettingsFaceToFaceSettingDialogBinding
    /**
     * Holds exactly two labels, so currentLayoutPosition must be 0 or 1 or indexing it throws.
     */
    private var layoutList: List<String>? = null

    private var callback: DialogCallback? = null
    /**
     * Taken once when the dialog object is created, not when it is shown.
     */
    private var deviceModel: DeviceModel? = TranslateUtil.currentDeviceModel
    /**
     * Index into layoutList of the shown layout; it is set by the caller and then updated by popup
     * picks.
     */
    private var currentLayoutPosition: Int = 0

    private fun initView() {
        val layout =
            deviceModel?.address?.let { TranslatePreference.getTranslateLayout(it) }
        val layoutSelected =
            if (layout == 1) R.string.device_settings_translate_distributed_layout
            else R.string.device_settings_translate_coordinate_layout

        mBinding.layoutTv.setRemindText(getString(layoutSelected))
        mBinding.layoutTv.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)   //设置排布样式

        val phoneSwitch =
            TranslatePreference.getTranslateValue("SP_FACE_TO_FACE_PHONE_AUTO_PLAY", true)
        // Both switches default to on; a stored value that is null or not true leaves the switch
        // off.
        mBinding.phonePlaySwitchTv.getSwitchButton().setChecked(phoneSwitch == true)
        val earphoneSwitch =
            TranslatePreference.getTranslateValue("SP_FACE_TO_FACE_EARPHONE_AUTO_PLAY", true)
        mBinding.earPhonePlaySwitchTv.getSwitchButton().setChecked(earphoneSwitch == true)

        // This replaces the remind text set above with the label at currentLayoutPosition.
        mBinding.layoutTv.setRemindText(layoutList!![currentLayoutPosition])
        mBinding.layoutTv.setOnClickListener {
            context?.let { context ->
                val popupMenu = CommonSingleChoicePopupMenu.create(
                    context,
                    layoutList!!,
                    currentLayoutPosition
                ) { index ->
                    mBinding.layoutTv.setRemindText(layoutList!![index])
                    currentLayoutPosition = index
                    callback?.changeLayout(index)
                }
                // Anchored at the layout row's end, shifted 40 pixels left.
                popupMenu.show(mBinding.layoutTv, -40, 0, Gravity.END)
            }
        }
        // Each toggle is persisted first and then reported, so listeners reading the preference
        // see the new value.
        mBinding.phonePlaySwitchTv.getSwitchButton().setOnCheckedChangeCallback { isChecked, button ->
            TranslatePreference.saveTranslateValue(
                "SP_FACE_TO_FACE_PHONE_AUTO_PLAY",
                isChecked
            )
            callback?.phoneAutoPlaySwitch(isChecked)
        }
        mBinding.earPhonePlaySwitchTv.getSwitchButton().setOnCheckedChangeCallback { isChecked, button ->
            TranslatePreference.saveTranslateValue(
                "SP_FACE_TO_FACE_EARPHONE_AUTO_PLAY",
                isChecked
            )
            callback?.earPhoneAutoPlaySwitch(isChecked)
        }
        mBinding.closeLayout.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)
        layoutList = arrayListOf(
            getString(R.string.device_settings_talking_layout),
            getString(R.string.device_settings_face_to_face_layout),
        )
        // Retaining the instance keeps the callback and chosen index when the configuration
        // changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsFaceToFaceSettingDialogBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Full width and content height at the bottom gives a bottom-sheet look; this runs in
        // onStart, once the window exists.
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            it.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }

    /**
     * Only the layout index is stored; the two speed positions are accepted but not read.
     */
    fun setItemSelectedPosition(layoutPosition: Int, earPhoneSpeedPosition: Int, phoneSpeedPosition: Int) {
        currentLayoutPosition = layoutPosition
    }

    fun show(fragmentManager: FragmentManager?) {
        // A null manager shows nothing; the add is committed even if state was already saved.
        fragmentManager?.let {
            val ft = fragmentManager.beginTransaction()
            ft.add(this, null)
            ft.commitAllowingStateLoss()
        }
    }
}
