/*
 * Hosts the Mine screen: the activity gives its layout and view-model binding id to a generated
 * Hilt base class, then hides the action bar after creation.
 */
package com.mi.earphone.mine

import android.content.Intent
import android.os.Bundle
import com.mi.earphone.mine.databinding.MineActivityMineBinding
import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineActivity : Hilt_MineActivity<MineViewModel, MineActivityMineBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_mine
    }

    override fun getViewModelId(): Int {
        return MineViewModelIds.mineViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarDisplayable(false)
    }
}

/**
 * The application context is not an activity, so starting from it needs FLAG_ACTIVITY_NEW_TASK.
 */
fun startMineActivity() {
    getApplication().startActivity(
        Intent(
            getApplication(),
            MineActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
