/*
 * A bottom-anchored, non-cancelable dialog for choosing between the ear option and the phone
 * option, which reports the choice through DialogCallback. The two rows act as a radio pair.
 * checkEar and checkPhone each set the title, description and icon of both rows together, so
 * exactly one row shows as selected. The ear row is selected once the view is created. The confirm
 * button reads earTitleTv's checked state to pick a callback, and cancel calls fragmentFinish. The
 * dialog never dismisses itself and leaves that to the callback.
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
import com.mi.earphone.settings.databinding.DeviceSettingsDialogTranslateSelectTypeBinding
import com.xiaomi.fitness.common.utils.setVisible

class TranslateSelectTypeDialog : DialogFragment() {

    interface DialogCallback {
        fun earRecord()
        fun phoneRecord()
        fun fragmentFinish()
    }
    private lateinit var mBinding: DeviceSettingsDialogTranslateSelectTypeBinding

    private var callback: DialogCallback? = null

    /**
     * Title and description are checked together so each row's text stays in step, but the confirm
     * handler reads only earTitleTv.
     */
    private fun checkEar() {
        mBinding.earTitleTv.isChecked = true
        mBinding.earDescTv.isChecked = true
        mBinding.earIcon.setVisible(true)

        mBinding.phoneTitleTv.isChecked = false
        mBinding.phoneDescTv.isChecked = false
        mBinding.phoneIcon.setVisible(false)
    }

    private fun checkPhone() {
        mBinding.earTitleTv.isChecked = false
        mBinding.earDescTv.isChecked = false
        mBinding.earIcon.setVisible(false)

        mBinding.phoneTitleTv.isChecked = true
        mBinding.phoneDescTv.isChecked = true
        mBinding.phoneIcon.setVisible(true)
    }
    private fun initView() {
        checkEar()
    }

    private fun setListener() {
        mBinding.earRowLayout.setOnClickListener {
            checkEar()
        }
        mBinding.phoneRowLayout.setOnClickListener {
            checkPhone()
        }
        mBinding.configTv.setOnClickListener {
            // earTitleTv alone decides the choice: checked means earRecord, anything else means
            // phoneRecord.
            if (mBinding.earTitleTv.isChecked) {
                callback?.earRecord()
            } else {
                callback?.phoneRecord()
            }
        }
        mBinding.cancelTv.setOnClickListener {
            callback?.fragmentFinish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)
        // Keeps this instance, including the callback, across configuration changes, since the
        // callback is never saved to a Bundle.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsDialogTranslateSelectTypeBinding.inflateSelectTypeAttached(inflater, container, false)
        return mBinding.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // initView runs after the listeners are attached and sets the default ear selection. A
        // selection made before a configuration change is therefore reset to ear when the view is
        // rebuilt.
        initView()

    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }


    /**
     * A null manager is ignored. The dialog is added with no tag, so it cannot be found later by
     * tag.
     */
    fun show(manager: FragmentManager?) {
        manager?.beginTransaction()?.also {
            it.add(this, null)
            it.commitAllowingStateLoss()
        }
    }
}
