/*
 * Navigates from a fragment's NavController to the memory detail, edit or image page. Each route
 * passes the URL under "show_url", and the edit route also passes a nullable title under
 * "memory_edit_title".
 */
package com.xiaomi.aimiwear_ui.memory

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.xiaomi.aimiwear_ui.R

object MemoryRouter {
    fun navigateToMemoryDetail(fragment: Fragment,url: String) {
        fragment.findNavController().navigate(R.id.action_to_memory_detail, bundleOf("show_url" to url))
    }

    fun navigateToMemoryEdit(fragment: Fragment,url: String, title: String?) {
        fragment.findNavController().navigate(R.id.action_to_memory_edit, bundleOf("show_url" to url, "memory_edit_title" to title))
    }

    fun navigateToMemoryImage(fragment: Fragment,url: String) {
        fragment.findNavController().navigate(R.id.action_to_memory_image_detail, bundleOf("show_url" to url))
    }
}
