package com.mi.earphone.settings.ui;

import h8.InstallIn;

import j8.FragmentComponent;

import u8.OriginatingElement;

import w8.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, through which the Hilt base class injects
 * DeviceSetMoreFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeviceSetMoreFragment.class
)
@GeneratedEntryPoint
public interface DeviceSetMoreFragmentComponent {
  void injectDeviceSetMoreFragment(DeviceSetMoreFragment fragment);
}
