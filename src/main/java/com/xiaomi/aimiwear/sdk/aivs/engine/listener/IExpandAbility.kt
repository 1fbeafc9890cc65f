/*
 * Lets callers register extra wearable functions with the implementing engine.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.listener

import com.xiaomi.aimiwear.sdk.aivs.wearable.IWearableFunc

interface IExpandAbility {
    fun addGlassFunc(iWearableFunc: IWearableFunc)
}
