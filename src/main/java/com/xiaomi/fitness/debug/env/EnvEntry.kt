/*
 * Describes one environment by its numeric type code and display name, and predefines the three
 * known environments.
 */
package com.xiaomi.fitness.debug.env

data class EnvEntry(val type:Int,val name:String){

    public companion object{
        const val PREVIEW = 10
        const val STAGING = 11
        const val PRODUCTION = 12

        val ENV_PREVIEW = EnvEntry(PREVIEW,"preview")
        val ENV_STAGING = EnvEntry(STAGING,"staging")
        val ENV_PRODUCTION = EnvEntry(PRODUCTION,"product")
    }
}
