/*
 * Shows a bottom-anchored settings sheet for simultaneous translation, with a layout picker and a
 * playback switch whose values are stored per device address in DeviceSettingsPreference. initView
 * reads the stored values once the view exists. Toggling the switch saves the new state and posts
 * it on LiveDataBus. Picking a layout changes only the label and reports the index through
 * DialogCallback, so setDialogCallback should be called before the user opens the picker.
 */
package com.mi.earphone.settings.translate.simultaneous

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogTranslateSettingBinding
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu

/*
 * ---------------------------------------------
 *
 * desc   : 同传设置弹窗
 *
 * ---------------------------------------------
 */


class TranslateSettingDialog(
    var address: String = "",//设备地址
    var type: Int = 3//2-手机同传 3-耳机同传
) : DialogFragment() {

    /**
     * Assigned in onCreateView; initView and every click handler read it, so they only work after
     * the view is created.
     */
    lateinit var mBinding: DeviceSettingsDialogTranslateSettingBinding

    /**
     * Stays null until setDialogCallback is called; layout picks are then shown but not reported.
     */
    private var callback: DialogCallback? = null

    private val phoneType = 2
    private val earType = 3

    private var layoutList: List<String> = mutableListOf()
    private var currentSpeedPosition = 2

    interface DialogCallback {
        fun onSpeed(speed: String, position: Int)
        fun onLayout(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)

        val layout1 = getString(R.string.device_settings_translate_coordinate_layout)
        val layout2 = getString(R.string.device_settings_translate_distributed_layout)
        // Order matters: index 0 is coordinate and index 1 is distributed, matching the stored
        // layout value and the popup's returned position.
        layoutList = arrayListOf(layout1, layout2)

        // Keeps this instance, with its address, type and callback, across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) =
        DeviceSettingsDialogTranslateSettingBinding.inflateSettingAttached(inflater, container, false).let {
            mBinding = it
            mBinding.root
        }

    override fun onStart() {
        super.onStart()
        // Window attributes are set here rather than in onCreate because the dialog's window is
        // only available once the dialog exists; the sheet spans the full width and sits at the
        // bottom.
        if (dialog != null && dialog!!.window != null) {
            val dialogWindow = dialog!!.window

            val lp = dialogWindow!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

            lp.gravity = Gravity.BOTTOM

            dialog?.window!!.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // A stored 1 shows distributed; any other value, including the default 0 for a new
        // address, shows coordinate.
        val layout = DeviceSettingsPreference.getTranslateValue("TRANSLATE_LAYOUT_TYPE$address", 0)
        if (layout == 1) {
            mBinding.layoutTv.setRemindText(getString(R.string.device_settings_translate_distributed_layout))
        } else {
            mBinding.layoutTv.setRemindText(getString(R.string.device_settings_translate_coordinate_layout))
        }
        // Only type 3 shows the playback switch; type 2 or any other value hides it.
        mBinding.playSwitchTv.visibility = if (type == earType) View.VISIBLE else View.GONE
        mBinding.layoutTv.setPopSelectBtn(R.drawable.device_settings_right_up_down_arrow)

        // With nothing stored for this address, the switch starts checked.
        mBinding.playSwitchTv.getSwitchButton().setChecked(DeviceSettingsPreference.getTranslateValue("TRANSLATE_TTS_STATE$address", true) == true)
        mBinding.playSwitchTv.getSwitchButton().setOnCheckedChangeCallback { isChecked, _ ->
            LiveDataBus.get().with("TRANSLATE_TTS_STATE").value = isChecked
            DeviceSettingsPreference.saveTranslateValue("TRANSLATE_TTS_STATE$address", isChecked)
        }

        // 选择格局
        mBinding.layoutTv.setOnClickListener { view ->
            val layoutPos = DeviceSettingsPreference.getTranslateValue("TRANSLATE_LAYOUT_TYPE$address", 0)
            context?.let {
                // A null value means no menu is shown.
                if (layoutPos == null) return@setOnClickListener
                // The popup is right-aligned to the clicked row, shifted 40 pixels left, and
                // returns the chosen index to the callback.
                CommonSingleChoicePopupMenu.create(it, layoutList, layoutPos, callback = {
                    if (it == 1) {
                        mBinding.layoutTv.setRemindText(getString(R.string.device_settings_translate_distributed_layout))
                    } else {
                        mBinding.layoutTv.setRemindText(getString(R.string.device_settings_translate_coordinate_layout))
                    }
                    callback?.onLayout(it)
                }).show(view, -40, 0, Gravity.END)
            }
        }

        //关闭
        mBinding.closeFrame.setOnClickListener {
            dialog?.dismiss()
        }
    }


    fun setCurrentSpeed(speed: Int) {
        currentSpeedPosition = speed
    }


    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }


    fun show(fragmentManager: FragmentManager?) {
        fragmentManager?.run {
            val transaction = beginTransaction()
            // Added without a tag, so showing twice adds two dialogs.
            transaction.add(this@TranslateSettingDialog, null)

            // Allowing state loss avoids an exception when this is shown after the host saved its
            // state; a null manager does nothing.
            transaction.commitAllowingStateLoss()
        }
    }
}
