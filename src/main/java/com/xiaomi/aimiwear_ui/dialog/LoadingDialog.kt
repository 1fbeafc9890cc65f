/*
 * Shows a loading dialog with an optional tip line, placed at the bottom of the screen at full
 * width. Callers may set cancelability and the tip before the view exists. Both values are cached
 * in fields and replayed in onCreateView, or applied at once when the binding already exists.
 * onCreate picks the style, onCreateView inflates the layout, and onStart places the window.
 * finishLoading stops the animation, if inflated, and dismisses.
 */
package com.xiaomi.aimiwear_ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.xiaomi.aimiwear.sdk.base.extension.visibleOrgone
import com.xiaomi.aimiwear.sdk.base.ui.BaseDialogFragment
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.databinding.DialogLoadingBinding

class LoadingDialog : BaseDialogFragment() {
    /**
     * Each constant names an indicator class: short class names, except LOADING_STYLE_MY_CUSTOME,
     * which holds a fully qualified one.
     */
    companion object {
        const val LOADING_STYLE_BALL_PULSE: String = "BallPulseIndicator"
        const val LOADING_STYLE_BALL_CLIP_ROTATE: String = "BallClipRotateIndicator"
        const val LOADING_STYLE_BALL_CLIP_ROTATE_PULSE: String = "BallClipRotatePulseIndicator"
        const val LOADING_STYLE_SQUARE_SPIN: String = "SquareSpinIndicator"
        const val LOADING_STYLE_BALL_CLIP_ROTATE_MULTIPLE: String = "BallClipRotateMultipleIndicator"
        const val LOADING_STYLE_BALL_PLUSE_RISE: String = "BallPulseRiseIndicator"
        const val LOADING_STYLE_BALL_ROTATE: String = "BallRotateIndicator"
        const val LOADING_STYLE_CUBE_TRANSITION: String = "CubeTransitionIndicator"
        const val LOADING_STYLE_BALL_ZIG_ZAG: String = "BallZigZagIndicator"
        const val LOADING_STYLE_BALL_ZIG_ZAG_DEFLECT: String = "BallZigZagDeflectIndicator"
        const val LOADING_STYLE_BALL_TRIANGLE_PATH: String = "BallTrianglePathIndicator"
        const val LOADING_STYLE_BALL_SCALE: String = "BallScaleIndicator"
        const val LOADING_STYLE_LINE_SCALE: String = "LineScaleIndicator"
        const val LOADING_STYLE_LINE_SCALE_PARTY: String = "LineScalePartyIndicator"
        const val LOADING_STYLE_BALL_SCALE_MULTIPLE: String = "BallScaleMultipleIndicator"
        const val LOADING_STYLE_BALL_PULSE_SYNC: String = "BallPulseSyncIndicator"
        const val LOADING_STYLE_BALL_BEAT: String = "BallBeatIndicator"
        const val LOADING_STYLE_LINE_SCALE_PULSE_OUT: String = "LineScalePulseOutIndicator"
        const val LOADING_STYLE_LINE_SCALE_PULSE_OUT_RAPID: String = "LineScalePulseOutRapidIndicator"
        const val LOADING_STYLE_BALL_SCALE_RIPPLE: String = "BallScaleRippleIndicator"
        const val LOADING_STYLE_BALL_SCALE_RIPPLE_MULTIPLE: String = "BallScaleRippleMultipleIndicator"
        const val LOADING_STYLE_BALL_GRIDE_PULSE: String = "BallGridPulseIndicator"
        const val LOADING_STYLE_BALL_GRID_BEAT: String = "BallGridBeatIndicator"
        const val LOADING_STYLE_SEMI_CIRCLE_SPIN: String = "SemiCircleSpinIndicator"
        const val LOADING_STYLE_MY_CUSTOME: String = "com.wang.avi.sample.MyCustomIndicator"
        const val LOADING_STYLE_PACMAN: String = "PacmanIndicator"
        const val LOADING_STYLE_TRIANGLE_SKEW_SPIN: String = "TriangleSkewSpinIndicator"
        const val LOADING_STYLE_BALL_SPIN_FADELOADER = "BallSpinFadeLoaderIndicator"
        const val LOADING_STYLE_LINE_SPIN_FADELOADER = "LineSpinFadeLoaderIndicator"
    }

    /**
     * Starts false, so the dialog cannot be cancelled unless a caller passes true to
     * setCancelable. onCreateView passes this value to setCancelable again.
     */
    private var cancelableFlag = false
    /**
     * Cached so that a tip set through setLoadingStyle before inflation is shown by onCreateView.
     */
    private var loadingTip: String? = null

    /**
     * Assigned only in onCreateView, so finishLoading and setLoadingStyle check isInitialized
     * because they may run before inflation.
     */
    lateinit var binding: DialogLoadingBinding

    /**
     * Stops the animation only when the view was inflated, then dismisses in every case.
     */
    fun finishLoading() {
        if (::binding.isInitialized) {
            binding.loadingView.cancelAnimation()
        }
        dismiss()
    }

    /**
     * Records the flag and passes it to the base class so it applies to the dialog.
     */
    override fun setCancelable(cancelable: Boolean) {
        cancelableFlag = cancelable
        super.setCancelable(cancelable)
    }

    /**
     * Stores the tip, then updates the text view at once if inflated. A null tip (the default) or
     * blank text such as "  " passes false to visibleOrgone.
     */
    fun setLoadingStyle(
        loadingTip: String? = null,
    ) {
        this.loadingTip = loadingTip
        if (::binding.isInitialized) {
            binding.apply {
                tvTips.text = loadingTip
                tvTips.visibleOrgone(!loadingTip.isNullOrBlank())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, which is when DialogFragment style settings take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.loadingView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Replays the flag saved by the override so the base class holds the current value.
        setCancelable(cancelableFlag)
        val inflaterView = LayoutInflater.from(context)
        // Inflated with no parent and not attached; the returned root becomes the dialog's
        // content.
        binding = DialogLoadingBinding.inflate(inflaterView,null,false)
        val tip = loadingTip
        if (::binding.isInitialized) {
            binding.apply {
                tvTips.text = tip
                tvTips.visibleOrgone(!tip.isNullOrBlank())
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window may be null here, and the checks then skip the layout changes.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val attributes = window.attributes
                attributes?.gravity = Gravity.BOTTOM
                attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Writing the attributes back applies the bottom gravity and full width to the
                // window.
                window.attributes = attributes
            }
        }
    }
}
