/*
 * Error for server-sent events failures, built from a message or a cause.
 */
package io.ktor.sse

public class SSEException : IllegalStateException {
    public constructor(message: String) : super(message)
    public constructor(cause: Throwable?) : super(cause)
}
