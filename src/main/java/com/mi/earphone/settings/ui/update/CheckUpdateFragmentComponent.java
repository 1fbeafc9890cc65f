package com.mi.earphone.settings.ui.update;

import j8.c_2;

import u8.a_2;

@h8.e_2(c_2.class)
@a_2(topLevelClass = CheckUpdateFragment.class)
@w8.e_2
public interface CheckUpdateFragmentComponent {
    /**
     * Fills the fragment's injected fields; called once from inject().
     */
    void inject(CheckUpdateFragment fragment);
}
