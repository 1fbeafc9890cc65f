package com.xiaomi.ai.internal.database

// Reports the tables touched by the delete so their listeners get notified.
internal object DeleteByDialogIdTablesEmitter : Function1<Function1<String, Unit>, Unit> {
	/**
	 * The names must match the table names exactly, or listeners on that table are not told of the
	 * delete.
	 */
	override fun invoke(emit: Function1<String, Unit>) {
		emit.invoke("DialogRecord")
		emit.invoke("InstructionItem")
	}
}
