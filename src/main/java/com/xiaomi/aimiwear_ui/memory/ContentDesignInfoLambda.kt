/*
 * Attaches the given Measurer to a node's semantics as its design-info provider, packaged as a
 * one-argument function over SemanticsPropertyReceiver.
 */
package com.xiaomi.aimiwear_ui.memory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider
import kotlin.jvm.internal.Lambda

class ContentDesignInfoLambda(
    private val measurer: Measurer,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
