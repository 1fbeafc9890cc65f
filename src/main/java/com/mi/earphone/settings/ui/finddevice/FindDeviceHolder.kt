/*
 * Wraps a find-device item binding so the adapter can reach its views directly.
 */
package com.mi.earphone.settings.ui.finddevice

import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.databinding.DeviceSettingsItemFindDeviceBinding

class FindDeviceHolder(
    val binding: DeviceSettingsItemFindDeviceBinding
) : RecyclerView.ViewHolder(binding.root)
