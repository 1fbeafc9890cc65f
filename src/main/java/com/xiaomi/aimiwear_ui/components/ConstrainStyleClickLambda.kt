/*
 * Wraps a nullable click action as a function; invoking it when the action is null does nothing.
 */
package com.xiaomi.aimiwear_ui.components

class ConstrainStyleClickLambda(private val clickAction: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        invokeClickAction()
    }
    private fun invokeClickAction() {
        clickAction?.invoke()
    }
}
