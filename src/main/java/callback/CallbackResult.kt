package callback

/**
 * Outcome of a chat-history write: the error message (empty on success) and whether it succeeded.
 */
data class CallbackResult(val errorMsg: String, val success: Boolean)
