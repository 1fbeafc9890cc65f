package com.xiaomi.ai.internal.database

// Reports the tables touched by the delete so their listeners get notified.
internal object DeleteBySessionIdTablesEmitter : Function1<Function1<String, Unit>, Unit> {
	/**
	 * Both tables are reported, so listeners on either one are notified.
	 */
	override fun invoke(emit: Function1<String, Unit>) {
		emit.invoke("DialogRecord")
		emit.invoke("InstructionItem")
	}
}
