/*
 * Declares the entry to the mine page and a lazy mineApi that resolves its binding through
 * MineEntryPoint.
 */
package com.mi.earphone.mine.export

import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

interface MineApi {

    fun startMinePage()

}

val mineApi: MineApi by lazy {
    EntryPointAccessors.fromApplication(getApplication(), MineEntryPoint::class.java).getMineApi()
}
