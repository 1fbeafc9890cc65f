/*
 * Lets each list model tell the grid adapter its row type.
 */
package com.mi.earphone.device.manager.ui.add

interface IDeviceListItemModel {
    @DeviceItemCardAdapter.ItemType
    fun itemType(): Int
}
