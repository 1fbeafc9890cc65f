/*
 * Serializable request that carries no properties, so it serializes with no fields.
 */
package com.xiaomi.ai.wear.spec.contacts

import kotlinx.serialization.Serializable

@Serializable
class ContactDeleteRequest
