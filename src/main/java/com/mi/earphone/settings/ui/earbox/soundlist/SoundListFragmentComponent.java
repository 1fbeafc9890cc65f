package com.mi.earphone.settings.ui.earbox.soundlist;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, through which the Hilt base class injects
 * SoundListFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SoundListFragment.class
)
@GeneratedEntryPoint
public interface SoundListFragmentComponent {
  void inject(SoundListFragment fragment);
}
