/*
 * Lazily resolves MineRequest once, through MinePoint, from the application's Hilt component on
 * first access.
 */
package com.mi.earphone.mine.di

import com.mi.earphone.mine.MineRequest
import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

val mineRequest: MineRequest by lazy {
    EntryPointAccessors.fromApplication(getApplication(), MinePoint::class.java).getMineRequest()
}
