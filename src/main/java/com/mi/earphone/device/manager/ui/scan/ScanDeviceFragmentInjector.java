/*
 * Entry point that the fragment component implements. Hilt_ScanDeviceFragment casts its component
 * to this type and calls inject to fill a ScanDeviceFragment's fields.
 */
package com.mi.earphone.device.manager.ui.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ScanDeviceFragment.class)
@GeneratedEntryPoint
public interface ScanDeviceFragmentInjector {
  void inject(ScanDeviceFragment component);
}
