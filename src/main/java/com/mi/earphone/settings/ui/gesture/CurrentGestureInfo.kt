/*
 * Holds the action code for each of seven gesture slots; every field starts at -1 until a
 * successful device write stores one, and toString prints all seven.
 */
package com.mi.earphone.settings.ui.gesture

class CurrentGestureInfo {
    var onceMFB: Int = -1
    var doubleMFB: Int = -1
    var tripleMFB: Int = -1
    var longPressMFB: Int = -1
    var longPressReduce: Int = -1
    var longPressMFBAndReduce: Int = -1
    var longPressAddAndReduce: Int = -1

    override fun toString(): String {
        return "onceMFB=$onceMFB,doubleMFB=$doubleMFB,tripleMFB=$tripleMFB,longPressMFB=$longPressMFB,longPressReduce=$longPressReduce,longPressMFBAndReduce=$longPressMFBAndReduce,longPressAddAndReduce=$longPressAddAndReduce"
    }
}
