/*
 * Models the stages of an image load: Initial and Loading carry no data, LoadingWithPreview holds
 * a preview file while loading continues, and Success or Error ends with the image file or a
 * message.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 0)
sealed class ImageState {
    @StabilityInferred(parameters = 0)
    object Initial : ImageState()

    @StabilityInferred(parameters = 0)
    object Loading : ImageState()

    @StabilityInferred(parameters = 0)
    data class LoadingWithPreview(val preViewImageFile: File) : ImageState()

    @StabilityInferred(parameters = 0)
    data class Success(val imageFile: File) : ImageState()

    @StabilityInferred(parameters = 0)
    data class Error(val message: String) : ImageState()
}
