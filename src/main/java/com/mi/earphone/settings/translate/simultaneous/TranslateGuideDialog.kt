/*
 * A bottom-anchored guide dialog with one acknowledge button, which forwards taps to an optional
 * DialogCallback. The callback has to be set through setDialogCallback before the user taps; with
 * none set, the tap does nothing. show adds the dialog through a plain fragment transaction with
 * no tag. onStart stretches the window across the bottom of the screen.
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
import com.mi.earphone.settings.databinding.DeviceSettingsDialogTranslateBinding

class TranslateGuideDialog : DialogFragment() {

    interface DialogCallback {
        fun onKnow()
    }

    private lateinit var mBinding: DeviceSettingsDialogTranslateBinding

    private var callback: DialogCallback? = null

    private fun setListener() {
        // The tap does not dismiss the dialog; closing it is left to the callback.
        mBinding.knowTv.setOnClickListener {
            callback?.onKnow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DeviceSettingsSelectRecordSceneDialogTheme)
        // Keeps this instance across configuration changes. This also keeps the callback field,
        // which is never written to a Bundle.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsDialogTranslateBinding.inflateViewWithRoot(inflater, container, false)
        return mBinding.root
    }


    override fun onStart() {
        super.onStart()
        // A null dialog or window skips the sizing. MATCH_PARENT width with BOTTOM gravity lays
        // the dialog out as a sheet along the bottom edge.
        dialog?.window?.also { window ->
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
    }

    fun setDialogCallback(callback: DialogCallback) {
        this.callback = callback
    }


    /**
     * A null manager is ignored. With a null tag, findFragmentByTag cannot find this dialog later.
     */
    fun show(manager: FragmentManager?) {
        manager?.beginTransaction()?.also {
            it.add(this, null)
            it.commitAllowingStateLoss()
        }
    }
}
