/*
 * Builds the permission items off the main thread and hands them to observers through LiveData.
 */
package com.xiaomi.fitness.privacy.permission

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.privacy.permission.PermissionAdapter.PermissionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SystemPermissionViewModel : AbsViewModel() {

    /**
     * Holds the latest list, so an observer whose owner becomes active receives it right away.
     */
    private val mPermissionItemsLiveData = MutableLiveData<List<PermissionItem>>()

    override fun attach(savedInstanceState: Bundle?) {
    }

    fun observerPermissionItems(owner: LifecycleOwner, observer: Observer<List<PermissionItem>>) {
        mPermissionItemsLiveData.observe(owner, observer)
    }

    fun loadPermissionList(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val permissions = PermissionHelper.defaultPrivacyPermissions().map { PermissionItem(it) }
            // postValue is needed because this runs on an IO thread, and setValue must be called
            // on the main thread.
            mPermissionItemsLiveData.postValue(permissions)
        }
    }
}
