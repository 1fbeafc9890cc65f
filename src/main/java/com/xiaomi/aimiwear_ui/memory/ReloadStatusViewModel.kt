/*
 * Exposes a LiveData that is updated on every onImgRevisedChanged call. A changed value is set at
 * once, which needs the main thread; an unchanged one is posted, so observers still get an update
 * when the value repeats.
 */
package com.xiaomi.aimiwear_ui.memory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReloadStatusViewModel : ViewModel() {
    private var currentStatus = false
    private val _isReloadStatusChanged = MutableLiveData<Boolean>(false)

    val isReloadStatusChanged: LiveData<Boolean>
        get() = _isReloadStatusChanged

    fun onImgRevisedChanged(isChanged: Boolean) {
        if (currentStatus != isChanged) {
            currentStatus = isChanged
            _isReloadStatusChanged.value = isChanged
        } else {
            // 状态未变化时仍通知观察者
            _isReloadStatusChanged.postValue(isChanged)
        }
    }
}
