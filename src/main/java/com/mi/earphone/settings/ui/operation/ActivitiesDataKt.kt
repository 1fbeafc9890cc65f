/*
 * Defines three top-level compile-time integer constants named for frequency types.
 */
package com.mi.earphone.settings.ui.operation

const val FREQUENCY_TYPE_1 = 1
const val FREQUENCY_TYPE_2 = 2
const val FREQUENCY_TYPE_3 = 3
