/*
 * Hilt entry point that injects a CheckUpdateFragment's members. Hilt_CheckUpdateFragment.inject
 * casts its component to this interface and calls it.
 */
package com.mi.earphone.settings.ui.update;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CheckUpdateFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CheckUpdateFragmentComponent {
    void inject(CheckUpdateFragment fragment);
}
