/*
 * Shows a bottom-anchored settings panel with two playback switches, one for the user's own speech
 * and one for the other side's, plus a close control. Callers first store initial values through
 * setPlaySwitch and the other setters and register a DialogCallback, then call show. When the view
 * is created, initView copies the stored switch states onto the views and attaches listeners that
 * forward each toggle to the callback. onStart sizes the window to full width at the bottom of the
 * screen.
 */
package com.mi.earphone.settings.translate.audiomeeting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogAudioMeetingSettingBinding

class AudioMeetingSettingDialog : DialogFragment() {
    private var callback: DialogCallback? = null
    private lateinit var mBinding: DeviceSettingsDialogAudioMeetingSettingBinding

    /**
     * This is read once from the DeviceManager singleton when the dialog object is constructed.
     */
    private var deviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel

    /**
     * It is filled in onCreate with two layout names from string resources.
     */
    private var layoutList: MutableList<String>? = null
    /**
     * Both speed positions stay at 2 unless setCurrentOtherSpeed or setCurrentSelfSpeed runs
     * first.
     */
    private var otherPlaySpeedPosition = 2
    private var selfPlaySpeedPosition = 2
    private var currentTranslateType = true
    private var selfPlaySwitch = true
    private var otherPlaySwitch = true

    private fun initView() {
        mBinding.apply {
            // The initial states are set before any listener is attached, so the callback is not
            // involved in applying them.
            selfPlaySwitchTv.getSwitchButton().setChecked(selfPlaySwitch)
            otherPlaySwitchTv.getSwitchButton().setChecked(otherPlaySwitch)
            // The first lambda parameter is the new checked state, and it is forwarded as is. The
            // second parameter is ignored.
            selfPlaySwitchTv.getSwitchButton().setOnCheckedChangeCallback { temp, _ ->
                callback?.selfPlaySwitch(temp)
            }
            otherPlaySwitchTv.getSwitchButton().setOnCheckedChangeCallback { isDown, _ ->
                callback?.otherPlaySwitch(isDown)
            }
            // Closing only dismisses the dialog and reports nothing to the callback.
            closeLayout.setOnClickListener {
                dialog?.dismiss()
            }
        }

    }

    // The alpha is always 0.7 regardless of the argument
    private fun setWindowAlpha(alpha: Float) {
        // Applies the same full-width, bottom-gravity layout as onStart, plus the fixed alpha.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.alpha = 0.7f
            window.attributes = params
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)
        // This runs in onCreate, after attach, so getString can reach the resources.
        layoutList = arrayListOf(
            getString(R.string.device_settings_translate_coordinate_layout),
            getString(R.string.device_settings_translate_distributed_layout)
        )
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DeviceSettingsDialogAudioMeetingSettingBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The width is MATCH_PARENT, the height wraps content and gravity is BOTTOM, so the panel sits
     * along the bottom edge.
     */
    override fun onStart() {
        super.onStart()
        with(dialog) {
            this?.window?.also {
                val params = it.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM
                it.attributes = params
            }
        }
    }


    /**
     * These setters only store values and do not touch any views.
     */
    fun setCurrentOtherSpeed(speed: Int) {
        otherPlaySpeedPosition = speed
    }

    fun setCurrentSelfSpeed(speed: Int) {
        selfPlaySpeedPosition = speed
    }

    /**
     * Calling this with no argument stores true.
     */
    fun setCurrentTranslateType(isSingle: Boolean = true) {
        currentTranslateType = isSingle
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * A null manager shows nothing, and the dialog is added without a tag.
     */
    fun show(manager: FragmentManager?) {
        manager?.let { fm ->
            fm.beginTransaction().apply {
                add(this@AudioMeetingSettingDialog, null)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Call this before the view is created, because initView reads these fields only once, in
     * onViewCreated.
     */
    fun setPlaySwitch(self: Boolean, other: Boolean) {
        selfPlaySwitch = self
        otherPlaySwitch = other
    }

    interface DialogCallback {
        fun onOtherSpeed(speed: String, position: Int)
        fun onSelfSpeed(speed: String, position: Int)
        fun selfPlaySwitch(isOpen: Boolean)
        fun otherPlaySwitch(isOpen: Boolean)
    }
}
