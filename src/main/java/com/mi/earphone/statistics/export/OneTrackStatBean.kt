/*
 * Mutable value holder that pairs an event name with a tip code.
 */
package com.mi.earphone.statistics.export

data class OneTrackStatBean(
    var eventName: String,
    var tip: String
)
