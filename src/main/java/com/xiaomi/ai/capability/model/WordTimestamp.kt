/*
 * Immutable value pairing a word with its Long timestamp.
 */
package com.xiaomi.ai.capability.model

data class WordTimestamp(val timestamp:Long,val word:String)
