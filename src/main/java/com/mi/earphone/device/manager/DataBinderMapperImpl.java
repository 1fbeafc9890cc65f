/*
 * Turns inflated device manager layouts into their generated binding classes and answers the
 * reverse lookups that data binding needs. Android layout resource ids are first folded into small
 * local ids 1 to 9 through layoutIdLookup. getDataBinder then switches on the local id and checks
 * the root view's tag against the one expected tag before it builds the binding. getLayoutId goes
 * the other way, from a tag string to a resource id, and convertBrIdToString names the four BR
 * ids. collectDependencies lists the mappers of seventeen other modules so a merged lookup can
 * reach layouts this class does not know.
 */
package com.mi.earphone.device.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.device.manager.databinding.DeviceFragmentAddDeviceBindingImpl;
import com.mi.earphone.device.manager.databinding.DeviceFragmentDeviceListBindingImpl;
import com.mi.earphone.device.manager.databinding.DeviceFragmentScanDeviceBindingImpl;
import com.mi.earphone.device.manager.databinding.DeviceItemBluetoothConnectBindingImpl;
import com.mi.earphone.device.manager.databinding.DeviceItemDeviceListBindingImpl;
import com.mi.earphone.device.manager.databinding.DeviceItemDeviderWithTitleBindingImpl;
import com.mi.earphone.device.manager.databinding.DeviceItemSmallDeviceCardBindingImpl;
import com.mi.earphone.device.manager.databinding.DeviceLayoutDeviceListPopupMenuBindingImpl;
import com.mi.earphone.device.manager.databinding.DeviceManagerFragmentConnectFaileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must stay
     * free to mean unregistered. A new layout needs a new constant, an entry in both static tables
     * and a switch case.
     */
    public static final int LAYOUT_DEVICEFRAGMENTADDDEVICE = 1;

    public static final int LAYOUT_DEVICEFRAGMENTDEVICELIST = 2;

    public static final int LAYOUT_DEVICEFRAGMENTSCANDEVICE = 3;

    public static final int LAYOUT_DEVICEITEMBLUETOOTHCONNECT = 4;

    public static final int LAYOUT_DEVICEITEMDEVICELIST = 5;

    public static final int LAYOUT_DEVICEITEMDEVIDERWITHTITLE = 6;

    public static final int LAYOUT_DEVICEITEMSMALLDEVICECARD = 7;

    public static final int LAYOUT_DEVICELAYOUTDEVICELISTPOPUPMENU = 8;

    public static final int LAYOUT_DEVICEMANAGERFRAGMENTCONNECTFAILE = 9;

    /**
     * Sized for the nine entries put below; the keys are R.layout ids and the values are the local
     * constants.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(9);

    static {
        // Each line binds one resource id to its local id. For example,
        // R.layout.device_item_device_list maps to 5, which later selects the
        // DeviceItemDeviceListBindingImpl case.
        layoutIdLookup.put(R.layout.device_fragment_add_device, LAYOUT_DEVICEFRAGMENTADDDEVICE);
        layoutIdLookup.put(R.layout.device_fragment_device_list, LAYOUT_DEVICEFRAGMENTDEVICELIST);
        layoutIdLookup.put(R.layout.device_fragment_scan_device, LAYOUT_DEVICEFRAGMENTSCANDEVICE);
        layoutIdLookup.put(R.layout.device_item_bluetooth_connect, LAYOUT_DEVICEITEMBLUETOOTHCONNECT);
        layoutIdLookup.put(R.layout.device_item_device_list, LAYOUT_DEVICEITEMDEVICELIST);
        layoutIdLookup.put(R.layout.device_item_devider_with_title, LAYOUT_DEVICEITEMDEVIDERWITHTITLE);
        layoutIdLookup.put(R.layout.device_item_small_device_card, LAYOUT_DEVICEITEMSMALLDEVICECARD);
        layoutIdLookup.put(R.layout.device_layout_device_list_popup_menu, LAYOUT_DEVICELAYOUTDEVICELISTPOPUPMENU);
        layoutIdLookup.put(R.layout.device_manager_fragment_connect_faile, LAYOUT_DEVICEMANAGERFRAGMENTCONNECTFAILE);
    }

    public static class BrIdStrings {
        /**
         * Capacity four matches the four ids put below; any other id, say 4, is absent, and
         * convertBrIdToString returns null for it.
         */
        public static final SparseArray<String> brIdStrings = new SparseArray<String>(4);

        static {
            brIdStrings.put(0, "_all");
            brIdStrings.put(1, "device");
            brIdStrings.put(2, "model");
            brIdStrings.put(3, "viewModel");
        }
    }


    public static class LayoutIdMap {

        /**
         * Keys are the tag strings expected on layout roots, each ending in _0, and each maps to
         * its R.layout id. There are nine entries, one for each layout in layoutIdLookup.
         */
        public static final HashMap<String, Integer> layoutKeys = new HashMap<String, Integer>(9);

        static {
            layoutKeys.put("layout/device_fragment_add_device_0", R.layout.device_fragment_add_device);
            layoutKeys.put("layout/device_fragment_device_list_0", R.layout.device_fragment_device_list);
            layoutKeys.put("layout/device_fragment_scan_device_0", R.layout.device_fragment_scan_device);
            layoutKeys.put("layout/device_item_bluetooth_connect_0", R.layout.device_item_bluetooth_connect);
            layoutKeys.put("layout/device_item_device_list_0", R.layout.device_item_device_list);
            layoutKeys.put("layout/device_item_devider_with_title_0", R.layout.device_item_devider_with_title);
            layoutKeys.put("layout/device_item_small_device_card_0", R.layout.device_item_small_device_card);
            layoutKeys.put("layout/device_layout_device_list_popup_menu_0", R.layout.device_layout_device_list_popup_menu);
            layoutKeys.put("layout/device_manager_fragment_connect_faile_0", R.layout.device_manager_fragment_connect_faile);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checked before the view is touched, so a layout this module does not register returns
        // null rather than raising an error.
        if (layoutIdLookup.get(layoutId) <= 0) {
            return null;
        }
        // The root of a registered layout must carry a tag; a null tag fails with
        // RuntimeException, not IllegalArgumentException.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Selects the case for the layout; inside each case the tag must exactly equal the one
        // string for that layout.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            switch(localizedLayoutId) {
                case  LAYOUT_DEVICEFRAGMENTADDDEVICE: {
                    // For R.layout.device_fragment_add_device the tag must be
                    // layout/device_fragment_add_device_0; a tag such as
                    // layout/device_fragment_add_device_1 reaches the throw below instead. Because
                    // equals is called on the literal, a tag that is not a String simply fails the
                    // match.
                    if ("layout/device_fragment_add_device_0".equals(tag)) {
                        return new DeviceFragmentAddDeviceBindingImpl(component, view);
                    }
                    // Every case ends by throwing, so a registered layout with a wrong tag never
                    // reaches the final return null.
                    throw new IllegalArgumentException("The tag for device_fragment_add_device is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEFRAGMENTDEVICELIST: {
                    if ("layout/device_fragment_device_list_0".equals(tag)) {
                        return new DeviceFragmentDeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_fragment_device_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEFRAGMENTSCANDEVICE: {
                    if ("layout/device_fragment_scan_device_0".equals(tag)) {
                        return new DeviceFragmentScanDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_fragment_scan_device is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEITEMBLUETOOTHCONNECT: {
                    if ("layout/device_item_bluetooth_connect_0".equals(tag)) {
                        return new DeviceItemBluetoothConnectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_item_bluetooth_connect is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEITEMDEVICELIST: {
                    if ("layout/device_item_device_list_0".equals(tag)) {
                        return new DeviceItemDeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_item_device_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEITEMDEVIDERWITHTITLE: {
                    if ("layout/device_item_devider_with_title_0".equals(tag)) {
                        return new DeviceItemDeviderWithTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_item_devider_with_title is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEITEMSMALLDEVICECARD: {
                    if ("layout/device_item_small_device_card_0".equals(tag)) {
                        return new DeviceItemSmallDeviceCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_item_small_device_card is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICELAYOUTDEVICELISTPOPUPMENU: {
                    if ("layout/device_layout_device_list_popup_menu_0".equals(tag)) {
                        return new DeviceLayoutDeviceListPopupMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_layout_device_list_popup_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEMANAGERFRAGMENTCONNECTFAILE: {
                    if ("layout/device_manager_fragment_connect_faile_0".equals(tag)) {
                        return new DeviceManagerFragmentConnectFaileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_manager_fragment_connect_faile is invalid. Received: " + tag);
                }
            }
        }
        // Reached only if a local id has no case; each of the nine registered ids has one.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        if (layoutIdLookup.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked; after that this overload returns null for every
        // layout id, since it has no case for any layout.
        final Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0.
        if (tag == null) {
            return 0;
        }
        // For example, layout/device_item_small_device_card_0 gives
        // R.layout.device_item_small_device_card; the unboxing below is guarded against a null
        // Integer.
        Integer tmpVal = LayoutIdMap.layoutKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids outside 0 to 3 rather than throwing.
        String tmpVal = BrIdStrings.brIdStrings.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 17 equals the number of mappers added below, and every call creates a fresh
        // instance of each one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mi.earphone.bluetoothsdk.DataBinderMapperImpl());
        result.add(new com.mi.earphone.device.manager.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.main.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.settings.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.statistics.export.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.database.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.webview.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
        return result;
    }
}
