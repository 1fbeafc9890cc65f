/*
 * Shows a bottom-anchored dialog with two options, "single" and "double", and reports the user's
 * choice through a callback when the confirm view is tapped. checkEar and checkPhone switch the
 * checked state and icons of the two groups, so exactly one group looks selected. The confirm
 * handler reads tvSingleTranslate's checked state to pick the callback method. onCreateView
 * inflates the binding before onViewCreated attaches listeners and applies the default selection.
 */
package com.mi.earphone.settings.translate.audiomeeting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogAudioMeetingSelectTypeBinding
import com.xiaomi.fitness.common.utils.setVisible

class AudioMeetingSelectTypeDialog : DialogFragment() {

    private lateinit var mBinding: DeviceSettingsDialogAudioMeetingSelectTypeBinding

    private var callback: DialogCallback? = null

    /**
     * Selects the single group and clears the double one; confirm later reads tvSingleTranslate's
     * state set here.
     */
    private fun checkEar() {
        mBinding.tvSingleTranslate.isChecked = true
        mBinding.tvSingleTranslateDesc.isChecked = true
        mBinding.ivSingleIcon.setVisible(true)
        mBinding.tvDoubleTranslate.isChecked = false
        mBinding.tvDoubleTranslateDesc.isChecked = false
        mBinding.ivDoubleIcon.setVisible(false)
    }

    /**
     * Mirror of checkEar, selecting the double group.
     */
    private fun checkPhone() {
        mBinding.tvSingleTranslate.isChecked = false
        mBinding.tvSingleTranslateDesc.isChecked = false
        mBinding.ivSingleIcon.setVisible(false)
        mBinding.tvDoubleTranslate.isChecked = true
        mBinding.tvDoubleTranslateDesc.isChecked = true
        mBinding.ivDoubleIcon.setVisible(true)
    }

    private fun initView() {
        // Single is the default each time the view is created.
        checkEar()
    }

    private fun setListener() {
        mBinding.rvSingle.setOnClickListener {
            checkEar()
        }
        mBinding.rvDouble.setOnClickListener {
            checkPhone()
        }

        // Confirm does not dismiss the dialog itself, and if no callback has been set it does
        // nothing.
        mBinding.tvConfirm.setOnClickListener {
            if (mBinding.tvSingleTranslate.isChecked) {
                callback?.singleTranslate()
            } else {
                callback?.doubleTranslate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)
        // Keeps this instance, including its callback field, across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsDialogAudioMeetingSelectTypeBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then; it fills the width, wraps the
        // height and sits at the bottom.
        dialog?.also {
            val window = it.window
            if (window != null) {
                val layoutParams = it.window!!.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.BOTTOM
                dialog!!.window!!.attributes = layoutParams
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }

    /**
     * A null manager makes this a no-op.
     */
    fun show(manager: FragmentManager?) {
        manager?.also { fm ->
            val transaction = fm.beginTransaction()
            transaction.add(this, null)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * One method is called per confirm tap, chosen by which group is checked.
     */
    interface DialogCallback {
        fun singleTranslate()
        fun doubleTranslate()
    }

}
