/*
 * Screen that lists the privacy permissions and sends the user to the system permission settings
 * when a row is tapped. On view creation it builds the adapter, attaches it to the RecyclerView
 * and asks the view model to load the items. setListener forwards each LiveData update to
 * submitList. Every onResume rebinds the rows so the granted labels reflect changes made in
 * settings.
 */
package com.xiaomi.fitness.privacy.permission

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.baseui.utils.PermissionsUtil
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.privacy.R
import com.xiaomi.fitness.privacy.databinding.PrivacyFragmentSystemPermissionBinding
import com.xiaomi.fitness.privacy.permission.PermissionAdapter.PermissionItem

class SystemPermissionFragment :
    BaseBindingFragment<SystemPermissionViewModel, PrivacyFragmentSystemPermissionBinding>(R.layout.privacy_fragment_system_permission) {

    private lateinit var mAdapter: PermissionAdapter

    private fun gotoNotificationAccessSetting(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun gotoNotificationPolicyAccessSetting(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPermissionItemClicked(permissionItem: PermissionItem) {
        permissionItem.permission
        PermissionsUtil.toPermissionSetting(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Before the first list arrives, the adapter is empty and this call rebinds nothing.
        mAdapter.notifyDataChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setListener and onResume both read the lateinit mAdapter, so it is assigned before
        // anything else. Reading it while unassigned throws UninitializedPropertyAccessException.
        mAdapter = PermissionAdapter()
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.privacy_system_permission)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = mAdapter

        mViewModel.loadPermissionList()
    }

    override fun setListener() {
        super.setListener()
        mViewModel.observerPermissionItems(this) {
            // Each emission replaces the whole list, including the fresh load started every time
            // the view is created.
            mAdapter.submitList(it)
        }

        mAdapter.setOnItemClickListener { permissionItem, position ->
            onPermissionItemClicked(permissionItem)
        }
    }
}
