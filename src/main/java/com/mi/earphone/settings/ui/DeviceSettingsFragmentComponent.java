/*
 * Entry point installed in the fragment component. Its one method fills the injected fields of a
 * DeviceSettingsFragment, and Hilt_DeviceSettingsFragment.inject calls it after a cast.
 */
package com.mi.earphone.settings.ui;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeviceSettingsFragment.class
)
@GeneratedEntryPoint
public interface DeviceSettingsFragmentComponent {
  void injectDeviceSettingsFragment(DeviceSettingsFragment fragment);
}
