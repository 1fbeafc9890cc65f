package com.mi.earphone.settings.ui.earbox;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, through which the Hilt base class injects
 * EarBoxSettingFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EarBoxSettingFragment.class
)
@GeneratedEntryPoint
public interface EarBoxSettingFragmentComponent {
  void injectEarBoxSettingFragment(EarBoxSettingFragment fragment);
}
