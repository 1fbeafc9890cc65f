/*
 * Data binding adapters for a LottieAnimationView: one registers an animator listener, and the
 * other loads an animation from a URL or clears the view when the URL is null or empty.
 */
package com.xiaomi.fitness.baseui.adapter

import android.animation.Animator
import androidx.databinding.BindingAdapter
import coil.util.CoilUtils
import com.airbnb.lottie.LottieAnimationView
import com.xiaomi.fitness.common.log.Logger
import kotlin.jvm.JvmStatic

object LottieAnimationViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("lottieAnimatorListener")
    fun setLottieAnimatorListener(view: LottieAnimationView, listener: Animator.AnimatorListener) {
        view.addAnimatorListener(listener)
    }

    @JvmStatic
    @BindingAdapter("lottieUrl")
    fun setLottieUrl(view: LottieAnimationView, url: String?) {
        url?.takeIf { it.isNotEmpty() }?.run {
            view.setFailureListener {
                Logger.i("lottie FailureListener")
            }

            view.setAnimationFromUrl(url)
        } ?: run {
            view.cancelAnimation()
            view.setImageDrawable(null)
            CoilUtils.dispose(view)
        }
    }
}
