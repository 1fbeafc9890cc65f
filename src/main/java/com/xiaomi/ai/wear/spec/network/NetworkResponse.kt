/*
 * Base for network responses; subclasses report success via isSuccess.
 */
package com.xiaomi.ai.wear.spec.network

abstract class NetworkResponse {
    abstract fun isSuccess(): Boolean
}
