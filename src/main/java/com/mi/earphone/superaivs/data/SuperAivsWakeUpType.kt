package com.mi.earphone.superaivs.data

/**
 * Wake up types of SuperAIVS event
 */
enum class SuperAivsWakeUpType(val value: Int) {

    /**
     * Wake up real
     */
    WAKE_UP_REAL(0),
    /**
     * Wake up real manual
     */
    WAKE_UP_REAL_MANUAL(1),
    /**
     * Wake up suspect
     */
    WAKE_UP_SUSPECT(2),
    /**
     * Wake up inhibition
     */
    WAKE_UP_INHIBITION(3),
    /**
     * Device disconnected
     */
    DEVICE_DISCONNECTED(4),
    /**
     * Device connected idle
     */
    DEVICE_CONNECTED_IDLE(5)
}
