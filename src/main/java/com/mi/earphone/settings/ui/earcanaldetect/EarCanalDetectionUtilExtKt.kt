/*
 * A null source hides the view. Any other source makes the view visible and has Coil's shared
 * image loader load it into the view asynchronously.
 */
package com.mi.earphone.settings.ui.earcanaldetect

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible

fun showIcon(imageView: ImageView, res: Any?) {
    if (res == null) {
        imageView.gone()
    } else {
        imageView.visible()
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(res)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }
}
