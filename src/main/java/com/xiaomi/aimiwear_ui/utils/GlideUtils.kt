/*
 * Loads an image URL with Glide and passes the result to a callback as a Bitmap, using one
 * drawable resource as both the placeholder and the error image.
 */
package com.xiaomi.aimiwear_ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

object GlideUtils {

    /**
     * 加载Url
     * @param context Context
     * @param imgUrl String
     * @param placeholderId Int  /默认图
     * @param onLoad (Bitmap) -> Unit
     */
    fun loadUrlToBitmap(context: Context, imgUrl: String, placeholderId: Int, onLoad: (Bitmap) -> Unit) {

        Glide.with(context)
            .load(imgUrl)
            .error(placeholderId)
            .placeholder(placeholderId)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    aiLogi(this, "onResourceReady")
                    // Only bitmap-backed drawables reach the callback; others are dropped
                    // silently.
                    if (resource is BitmapDrawable) {
                        onLoad(resource.bitmap)
                    }
                }
                // Called when the request is cleared or replaced, so onLoad can run again here
                // after a successful load.
                override fun onLoadCleared(placeholder: Drawable?) {
                    aiLogi(this, "onLoadCleared, imgUrl = $imgUrl")
                    if (placeholder is BitmapDrawable) {
                        onLoad(placeholder.bitmap)
                    }
                }
                // On failure, the error image, which is the placeholder resource, is passed on if
                // it is bitmap-backed.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    aiLogi(this, "onLoadFailed, imgUrl = $imgUrl")
                    if (errorDrawable is BitmapDrawable) {
                        onLoad(errorDrawable.bitmap)
                    }
                }
            })
    }

}
