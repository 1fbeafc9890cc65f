/*
 * Compound ConstraintLayout that shows recorded time against a total or a remaining time in one
 * text line, plus a tip icon whose clicks go to a callback set by the caller. setRemainingTime
 * only stores the call, media and ambient values. setRecordingTime reads them when isNewFormatData
 * is true, so they must be set first to appear. setDisConnectStatus swaps in a disconnected
 * message and hides the icon, until a later setRecordingTime resets the text, color, drawable and
 * icon.
 */
package com.mi.earphone.settings.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods

import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsHeadsetRecordTimeTipViewBinding
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.extensions.setVisible

/**
 * Declares inverse binding for four attributes, with DeviceCardItemView given as the type.
 */
@InverseBindingMethods(
    value = [
        InverseBindingMethod(
            type = DeviceCardItemView::class,
            attribute = "recordingTime"
        ),
        InverseBindingMethod(
            type = DeviceCardItemView::class,
            attribute = "totalTime"
        ),
        InverseBindingMethod(
            type = DeviceCardItemView::class,
            attribute = "callRemainingTime"
        ), InverseBindingMethod(
            type = DeviceCardItemView::class,
            attribute = "audioRemainingTime"
        )
    ]
)
class HeadSetRecordTimeTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    private var mRecordingTime: Int = 0
    private var mTotalTime: Int = 0
    private var mCallRemainingTime: Int = 0
    private var mMediaRemainingTime: Int = 0
    private var mAmbientRemainingTime: Int = 0
    private var mClickCallback: TipViewOnclickCallback? = null
    private val mBinding = DeviceSettingsHeadsetRecordTimeTipViewBinding.inflateViewWithRoot(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Clicks do nothing until setDialogCallback supplies a callback.
        mBinding.imgTips.setOnClickListener {
            mClickCallback?.onClick()
        }
    }

    fun setDialogCallback(callback: TipViewOnclickCallback) {
        mClickCallback = callback
    }

    fun setDisConnectStatus(isConnected: Boolean, drawable: Drawable?) {
        // Only the disconnected case changes anything; passing true leaves the view as it is.
        if (!isConnected) {
            mBinding.totalRecordTimeTv.let { record ->
                record.text =
                    record.context.getString(R.string.device_settings_audio_disconnect)
                record.setTextColor(getColor(R.color.text_color_40))
                // setCompoundDrawables draws the drawable only if the caller has already set its
                // bounds; it does not size the drawable itself.
                record.setCompoundDrawables(drawable, null, null, null)
            }
            mBinding.imgTips.setVisible(false)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setRecordingTime(
        recordingTime: Int,
        totalTime: Int,
        drawable: Drawable?,
        isNewFormatData: Boolean,
        isShowNotify: Boolean = false
    ) {
        // The icon's visibility follows isShowNotify on every call, so it is hidden unless the
        // caller asks for it.
        mBinding.imgTips.setVisible(isShowNotify)
        mRecordingTime = recordingTime
        mTotalTime = totalTime
        mBinding.totalRecordTimeTv.let { record ->
            val firstTime = record.context?.resources?.getQuantityString(
                R.plurals.unit_min_desc,
                mRecordingTime,
                mRecordingTime
            )
            // Old-format data shows total minutes. New-format data shows the larger of call and
            // media remaining time, so call 120 and media 150 gives 150.
            val secondTime = if (!isNewFormatData) {
                record.context?.resources?.getQuantityString(
                    R.plurals.unit_min_desc,
                    mTotalTime,
                    mTotalTime
                )
            } else {
                var callTime = mCallRemainingTime
                if (mMediaRemainingTime > callTime) {
                    callTime = mMediaRemainingTime
                }
                record.context?.resources?.getQuantityString(
                    R.plurals.unit_max_remaining,
                    callTime,
                    callTime
                )
            }
            // Joined with a slash. The color and drawable set here undo what setDisConnectStatus
            // applied.
            record.text = "$firstTime/$secondTime"
            record.setTextColor(getColor(R.color.text_color))
            record.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Only stores the values; the shown text changes on the next setRecordingTime call with
     * isNewFormatData true.
     */
    fun setRemainingTime(callRemainingTime: Int, mediaRemainingTime: Int, ambientRemainingTime: Int) {
        mCallRemainingTime = callRemainingTime
        mMediaRemainingTime = mediaRemainingTime
        mAmbientRemainingTime = ambientRemainingTime
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface TipViewOnclickCallback {
        fun onClick()
    }
}
