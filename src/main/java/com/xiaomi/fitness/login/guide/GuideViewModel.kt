/*
 * Gives GuideActivity the view model its base class requires, holding no state.
 */
package com.xiaomi.fitness.login.guide

import android.os.Bundle
import com.xiaomi.fitness.baseui.AbsViewModel

class GuideViewModel : AbsViewModel() {
    override fun attach(savedInstanceState: Bundle?) {
    }
}
