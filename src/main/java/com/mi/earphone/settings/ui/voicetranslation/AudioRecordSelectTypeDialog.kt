/*
 * Shows a full-width bottom sheet where the user picks one of three recording types and reports
 * the pick through a DialogCallback. The field type holds the current pick. Each check method
 * updates type and the checked state and visibility of all three rows, so exactly one row is
 * marked. After the view is created, listeners are wired and initView reapplies type. Confirm
 * fires the callback for the marked row, and cancel fires fragmentFinish.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogAudioSelectTypeBinding
import com.xiaomi.fitness.common.utils.setVisible

class AudioRecordSelectTypeDialog : DialogFragment() {

    private val callRecordId = 1
    private val audioRecordId = 2
    private val sceneRecordId = 3

    /**
     * Defaults to scene on first show; a later pick is kept with the retained instance and
     * reapplied by initView.
     */
    private var type = sceneRecordId
    private var callback: DialogCallback? = null

    private lateinit var mBinding: DeviceSettingsDialogAudioSelectTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE, R.style
                .DeviceSettingsSelectRecordSceneDialogTheme
        )
        // Keeps this instance across configuration changes, so type and callback are not reset to
        // scene and null.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DeviceSettingsDialogAudioSelectTypeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Window attributes can only be changed once the dialog and its window exist; otherwise
        // the default layout stays.
        if (dialog == null || dialog!!.window == null) {
            return
        }
        // Full-width sheet anchored to the bottom of the screen
        val window = dialog!!.window
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
    }

    private fun setListener() {
        // With no callback set, these clicks still change the marked row, but confirm and cancel
        // do nothing.
        mBinding.sceneRv.setOnClickListener {
            checkScene()
        }

        mBinding.audioRv.setOnClickListener {
            checkAudio()
        }

        mBinding.callRv.setOnClickListener {
            checkCall()
        }

        mBinding.configTv.setOnClickListener {
            // The check methods keep exactly one row checked, so only one of these three calls
            // fires per confirm.
            if (mBinding.sceneTv.isChecked) {
                callback?.sceneRecord()
            }
            if (mBinding.audioTv.isChecked) {
                callback?.audioRecord()
            }
            if (mBinding.callTv.isChecked) {
                callback?.callRecord()
            }
        }

        // Neither this nor confirm dismisses the dialog; the callback receiver must do that.
        mBinding.cancleTv.setOnClickListener {
            callback?.fragmentFinish()
        }
    }

    private fun initView() {
        // type only ever holds one of the three ids, so one branch always runs and a row is always
        // marked.
        if (type == sceneRecordId) {
            checkScene()
        } else if (type == audioRecordId) {
            checkAudio()
        } else if (type == callRecordId) {
            checkCall()
        }
    }

    /**
     * Each check method writes all nine views, not just the chosen row, so any earlier state ends
     * with one row marked; adding a row means changing all three methods.
     */
    private fun checkScene() {
        type = sceneRecordId
        mBinding.sceneTv.isChecked = true
        mBinding.sceneDesTv.isChecked = true
        mBinding.sceneIv.setVisible(true)

        mBinding.audioTv.isChecked = false
        mBinding.audioDesTv.isChecked = false
        mBinding.audioIv.setVisible(false)

        mBinding.callTv.isChecked = false
        mBinding.callDesTv.isChecked = false
        mBinding.callIv.setVisible(false)
    }

    private fun checkAudio() {
        type = audioRecordId
        mBinding.sceneTv.isChecked = false
        mBinding.sceneDesTv.isChecked = false
        mBinding.sceneIv.setVisible(false)

        mBinding.audioTv.isChecked = true
        mBinding.audioDesTv.isChecked = true
        mBinding.audioIv.setVisible(true)

        mBinding.callTv.isChecked = false
        mBinding.callDesTv.isChecked = false
        mBinding.callIv.setVisible(false)
    }

    private fun checkCall() {
        type = callRecordId
        mBinding.sceneTv.isChecked = false
        mBinding.sceneDesTv.isChecked = false
        mBinding.sceneIv.setVisible(false)

        mBinding.audioTv.isChecked = false
        mBinding.audioDesTv.isChecked = false
        mBinding.audioIv.setVisible(false)

        mBinding.callTv.isChecked = true
        mBinding.callDesTv.isChecked = true
        mBinding.callIv.setVisible(true)
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }

    fun isShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    /**
     * Removes and re-adds in one transaction so an instance the manager already holds is not added
     * twice; commitAllowingStateLoss lets this run after state is saved, though the change can
     * then be lost on restore.
     */
    fun show(fragmentManager: FragmentManager) {
        if (isShowing()) {
            return
        }
        val beginTransaction = fragmentManager.beginTransaction()
        beginTransaction.remove(this)
        beginTransaction.add(this, "AudioRecordSelectTypeDialog")
        beginTransaction.commitAllowingStateLoss()
    }

    interface DialogCallback {
        fun sceneRecord()

        fun audioRecord()

        fun callRecord()

        fun fragmentFinish()
    }
}
