/*
 * Logs each network connectivity change under the BaseFragment tag and takes no other action.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import com.xiaomi.fitness.common.log.Logger

class NetworkChangeListener : (Boolean) -> Unit {
    override fun invoke(isConnect: Boolean) {
        Logger.i("BaseFragment", "network change $isConnect")
    }
}
