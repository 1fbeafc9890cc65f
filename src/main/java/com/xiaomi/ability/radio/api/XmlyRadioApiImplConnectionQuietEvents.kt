/*
 * A mutable list that starts with the same four event names, in the same order, as the non-quiet
 * list.
 */
package com.xiaomi.ability.radio.api

/**
 * Events registered once the quiet control connection is established.
 */
class XmlyRadioApiImplConnectionQuietEvents : ArrayList<String>() {
    init {
        add("XM_API_EVENT_PLAY_LIST_CHANGED")
        add("XM_API_EVENT_PLAY_MODE_CHANGED")
        add("XM_API_EVENT_PLAY_ERROR")
        add("XM_API_EVENT_LIKE_STATE_CHANGED")
    }

    /**
     * These overrides, and the size getter below, forward to ArrayList unchanged, so removal,
     * lookup and size work as in any ArrayList.
     */
    override fun remove(element: String): Boolean = super.remove(element)

    override fun removeAt(index: Int): String = super.removeAt(index)

    override fun indexOf(element: String): Int = super.indexOf(element)

    override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)

    override fun contains(element: String): Boolean = super.contains(element)

    override val size: Int
        get() = super.size
}
