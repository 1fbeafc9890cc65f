package com.mi.earphone.settings.ui;

import h8.InstallIn;

import j8.FragmentComponent;

import u8.OriginatingElement;

import w8.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, through which the Hilt base class injects
 * DeviceSettingsFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeviceSettingsFragment.class
)
@GeneratedEntryPoint
public interface DeviceSettingsFragmentComponent {
  void injectDeviceSettingsFragment(DeviceSettingsFragment fragment);
}
