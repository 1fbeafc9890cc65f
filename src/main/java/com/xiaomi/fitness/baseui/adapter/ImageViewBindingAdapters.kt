/*
 * Data binding adapters that fill an ImageView either from a drawable resource id or from a URL
 * through Coil's shared image loader. For a non-empty URL, a request targeting the view is queued,
 * optionally tied to a lifecycle and given an error drawable. Otherwise the placeholder resource,
 * if one is bound, is queued as the request data instead.
 */
package com.xiaomi.fitness.baseui.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Lifecycle
import coil.Coil
import coil.request.ImageRequest
import kotlin.jvm.JvmStatic

object ImageViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("iconRes")
    fun setIcon(view: ImageView, @DrawableRes iconRes: Int) {
        view.setImageResource(iconRes)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["iconUrl", "placeholderIcon", "errorIcon", "lifecycle"],
        requireAll = false
    )
    fun setIcon(
        view: ImageView,
        iconUrl: String?,
        @DrawableRes placeholderIcon: Int?,
        @DrawableRes errorIcon: Int?,
        lifecycle: Lifecycle?
    ) {
        // TextUtils.isEmpty treats both null and "" as empty, so either value falls through to the
        // placeholder branch.
        if (!TextUtils.isEmpty(iconUrl)) {
            val loader = Coil.imageLoader(view.context)
            val requestBuilder =
                    ImageRequest.Builder(
                            view.context
                    ).data(iconUrl).target(view)
            // The lifecycle is attached only when the binding supplies one, which ties the request
            // to that owner's state.
            lifecycle?.let {
                requestBuilder.lifecycle(it)
            }
            errorIcon?.let {
                requestBuilder.error(it)
            }
            loader.enqueue(requestBuilder.build())
        } else {
            // Without a URL only the placeholder is shown
            placeholderIcon?.let {
            val loader = Coil.imageLoader(view.context)
            val request =
                    ImageRequest.Builder(
                            view.context
                    ).data(it).target(view).build()
            loader.enqueue(request)
        }
        }
    }
}
