/*
 * Names permission kinds; contacts is the only one defined.
 */
package com.xiaomi.ai.wear.spec.event.sync

enum class PermissionType {
    PERMISSION_CONTACTS,
}
