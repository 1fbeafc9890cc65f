/*
 * Groups devices as glasses, earphones, or a catch-all OTHERS category.
 */
package com.mi.earphone.superaivs.data

enum class SuperAivsDeviceCategory {
    GLASSES,
    EARPHONE,
    OTHERS
}
