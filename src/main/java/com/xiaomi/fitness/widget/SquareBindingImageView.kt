/*
 * Adds a data binding adapter so that android:src on this square image view takes a string and
 * loads it into the view through Coil's shared image loader. The InverseBindingMethods annotation
 * on the class also registers android:src for two-way binding.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.util.AttributeSet

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods

import coil.Coil
import coil.request.ImageRequest

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@InverseBindingMethods(
    InverseBindingMethod(attribute = "android:src", type = SquareBindingImageView::class)
)
class SquareBindingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SquareImageView(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        @BindingAdapter("android:src")
        fun setSrc(imageView: SquareBindingImageView, src: String?) {
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(src).target(imageView).build()
            )
        }
    }
}
