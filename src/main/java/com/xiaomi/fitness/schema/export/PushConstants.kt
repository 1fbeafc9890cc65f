/*
 * Holds the "miear" scheme that HealthSchemaHandler.canHandle compares against.
 */
package com.xiaomi.fitness.schema.export

object PushConstants {

    @JvmStatic
    val sSchemeEarphone = "miear"
}
