/*
 * Wraps the exit callback as a click handler that only calls it.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

internal class TopBarExitClick(
    private val onExit: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onExit()
    }
}
