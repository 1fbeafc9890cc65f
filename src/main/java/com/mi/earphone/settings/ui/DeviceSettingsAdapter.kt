/*
 * Adapts SettingListItem entries through BaseBindingAdapter and adds no members of its own.
 */
package com.mi.earphone.settings.ui

import com.mi.earphone.settings.export.SettingListItem
import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter

class DeviceSettingsAdapter : BaseBindingAdapter<SettingListItem>()
