/*
 * Wraps a receiver as a two-argument function that forwards a click type and an optional index to
 * AudioRecordFragment.clickListener.
 */
package com.mi.earphone.settings.ui.voicetranslation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AudioRecordClickListenerReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, AudioRecordFragment::class.java, "clickListener", "clickListener(ILjava/lang/Integer;)V", 0), Function2<Int, Int?, Any?> {
    override fun invoke(clickType: Int, index: Int?) {
        (receiver as AudioRecordFragment).clickListener(clickType, index)
    }
}
