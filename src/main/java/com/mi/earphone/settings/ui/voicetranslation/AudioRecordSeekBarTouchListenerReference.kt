/*
 * Wraps a receiver as a two-argument function that forwards a touch flag and an optional position
 * to AudioRecordFragment.seekBarTouchListener. The receiver must be an AudioRecordFragment, or the
 * cast in invoke fails.
 */
package com.mi.earphone.settings.ui.voicetranslation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AudioRecordSeekBarTouchListenerReference(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        AudioRecordFragment::class.java,
        "seekBarTouchListener",
        "seekBarTouchListener(ZLjava/lang/Integer;)V",
        0
    ), Function2<Boolean, Int?, Any?> {
    override fun invoke(isTouch: Boolean, position: Int?) {
        (receiver as AudioRecordFragment).seekBarTouchListener(isTouch, position)
    }
}
