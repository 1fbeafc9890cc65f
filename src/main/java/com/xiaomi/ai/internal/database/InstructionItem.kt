/*
 * Immutable value pairing an id and dialog id with an instruction string.
 */
package com.xiaomi.ai.internal.database

data class InstructionItem(val id: Long, val dialog_id: String, val instructionStr: String)
