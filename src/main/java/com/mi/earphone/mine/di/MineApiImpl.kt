/*
 * Implements MineApi by opening the mine screen through startMineActivity.
 */
package com.mi.earphone.mine.di

import com.mi.earphone.mine.export.MineApi
import com.mi.earphone.mine.startMineActivity
import javax.inject.Inject

class MineApiImpl @Inject constructor(
) : MineApi {
    override fun startMinePage() {
        startMineActivity()
    }
}
