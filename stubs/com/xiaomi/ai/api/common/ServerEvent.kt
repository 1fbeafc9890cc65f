// Stand-in for the speech SDK's server event: a non-instruction message from the server (full name and raw payload).
package com.xiaomi.ai.api.common

class ServerEvent(val fullName: String, val payload: String?) {
    override fun toString() = "ServerEvent($fullName, $payload)"
}
