/*
 * Builds a Lottie view for a given Context, loads the loading.json animation into it and starts
 * playback at once, as a one-argument function usable as a view factory.
 */
package com.xiaomi.aimiwear_ui.memory

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Lambda

internal object MemoryLoadingViewFactory : Lambda<LottieAnimationView>(1), Function1<Context, LottieAnimationView> {
    override fun invoke(ctx: Context): LottieAnimationView =
        LottieAnimationView(ctx).apply {
            setAnimation("loading.json")
            // -1 repeats the animation forever
            repeatCount = -1
            playAnimation()
        }
}
