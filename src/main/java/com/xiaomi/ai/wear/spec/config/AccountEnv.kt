/*
 * Chooses between the two account environments: staging or production.
 */
package com.xiaomi.ai.wear.spec.config

enum class AccountEnv {
    STAGING,
    PRODUCTION
}
