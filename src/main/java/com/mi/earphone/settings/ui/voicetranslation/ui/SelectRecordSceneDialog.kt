/*
 * Shows a scene picker that is full width and pinned to the bottom of the screen, with three
 * choices and a close control. Clicking a scene stores its index (0, 1 or 2), passes that index to
 * the registered callback and then dismisses the dialog. Close dismisses the dialog without
 * calling the callback. The callback has to be set through setDialogCallback before the user
 * clicks, or the choice is lost. show() adds the fragment through a transaction that is allowed to
 * lose state.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogRecordSceneBinding
import com.xiaomi.fitness.common.utils.getDimension

class SelectRecordSceneDialog : DialogFragment() {
    /**
     * Assigned in onCreateView. initView and setListener run later, in onViewCreated, and depend
     * on it being set.
     */
    private lateinit var mBinding: DeviceSettingsDialogRecordSceneBinding

    /**
     * Stays -1 until a scene is clicked. Each scene click overwrites it before performCallback
     * runs, so the callback only ever receives 0, 1 or 2.
     */
    private var mCurSelected = -1
    private var callback:DialogCallback?=null
    private fun initView() {
        // All three description texts get the same line height, taken from one dimension resource.
        TextViewCompat.setLineHeight(mBinding.onSiteDescTv, getDimension(R.dimen.dimen_16_7sp))
        TextViewCompat.setLineHeight(mBinding.realTimeDescTv, getDimension(R.dimen.dimen_16_7sp))
        TextViewCompat.setLineHeight(mBinding.faceToFaceDescTv, getDimension(R.dimen.dimen_16_7sp))
    }

    /**
     * Reports the choice first and then dismisses. Dismissing with state loss allowed avoids an
     * exception if the host has already saved its state.
     */
    private fun performCallback() {
        callback?.onCallback(mCurSelected)
        dismissAllowingStateLoss()
    }

    private fun setListener() {
        mBinding.onSiteLayout.setOnClickListener {
            mCurSelected = 0
            performCallback()
        }
        mBinding.realTimeLayout.setOnClickListener {
            mCurSelected = 1
            performCallback()
        }
        mBinding.faceToFaceLayout.setOnClickListener {
            mCurSelected  = 2
            performCallback()
        }
        // Closes without invoking the callback, so the caller gets no selection at all.
        mBinding.closeLayout.setOnClickListener{
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the no-title theme to
        // take effect.
        setStyle(
            STYLE_NO_TITLE,
            com.mi.earphone.settings.R.style.DeviceSettingsSelectRecordSceneDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsDialogRecordSceneBinding.inflateViewWithRoot(
            inflater, container,
            false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. If the dialog or its window is
        // null, the layout is left unchanged.
        dialog?.window?.let { win ->
            val params = win.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            win.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    fun setDialogCallback(callback: DialogCallback){
        this.callback = callback
    }

    /**
     * A null manager shows nothing. The fragment is added with no tag.
     */
    fun show(manager: FragmentManager?) {
        manager?.let {
            val transaction = manager.beginTransaction()
            transaction.add(this, null)
            transaction.commitAllowingStateLoss()
        }
    }

}
