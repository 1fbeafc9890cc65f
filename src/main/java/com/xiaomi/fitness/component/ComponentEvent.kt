/*
 * Something that identifies itself by an event name string.
 */
package com.xiaomi.fitness.component

interface ComponentEvent {

    fun getEventName(): String
}
