/*
 * A shared callback that accepts a boolean result and discards it.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

object IgnoreBooleanResult : (Boolean) -> Unit {
	override fun invoke(result: Boolean) {
	}
}
