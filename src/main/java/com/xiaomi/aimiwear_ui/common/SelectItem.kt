/*
 * Models the entries of selectable option lists as one sealed hierarchy, so a when over a
 * SelectItem can cover every variant. Each variant overrides the mutable name, isSelected, itemDes
 * and nameStr properties and adds its own payload, such as a type code or a value. Data-class
 * variants compare by all their constructor fields, isSelected included, while open-class variants
 * compare by identity.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.Keep
import androidx.annotation.StringRes

/**
 * Base of the selectable list entries; [name] is a string resource id, [nameStr] a literal label.
 */
@Keep
sealed class SelectItem(open var name: Int, open var isSelected: Boolean, open var itemDes: Int = 0, open var nameStr: String = "") {

    /**
     * Uses a literal label: it passes 0 as the resource id and forwards nameStr to the base.
     */
    data class EnvSelectItem(override var nameStr: String, override var isSelected: Boolean = false, val env: Int): SelectItem(0, isSelected, nameStr = nameStr)

    /**
     * Holds two payloads of independent generic types; as a data class, toggling isSelected makes
     * it unequal to an otherwise identical item.
     */
    data class CommonWith2Value<T, V>(override var name: Int, override var isSelected: Boolean, val value: T, val value2: V): SelectItem(name, isSelected)

    data class CommonWith1Value<T>(override var name: Int, override var isSelected: Boolean, val value: T): SelectItem(name, isSelected)

    /**
     * Overrides nameStr without forwarding it, so reads through the property return this value
     * while the base constructor keeps its default.
     */
    data class CommonWithString(override var name: Int, override var nameStr: String, override var isSelected: Boolean, val value: String): SelectItem(name, isSelected)

    open class MiWearDuplexSelectItem(@StringRes override var name: Int, override var isSelected: Boolean = false, val duplexType: Int): SelectItem(name, isSelected)

    /**
     * Forwards itemDes to the base, where the variants without it leave the default 0.
     */
    open class MiWearMusicSelectItem(@StringRes override var name: Int, override var isSelected: Boolean = false, override var itemDes: Int, val musicType: Int): SelectItem(name, isSelected, itemDes)

    open class MiWearVolumeSelectItem(@StringRes override var name: Int, override var isSelected: Boolean = false, val volumeType: Int): SelectItem(name, isSelected)

    open class MiWearBightSelectItem(@StringRes override var name: Int, override var isSelected: Boolean = false, val brightType: Int): SelectItem(name, isSelected)

    open class MiWearDirectionSelectItem(@StringRes override var name: Int, override var isSelected: Boolean = false, override var itemDes: Int, val directionType: Int): SelectItem(name, isSelected, itemDes)

    open class MiWearTempControlSelectItem(@StringRes override var name: Int, override var isSelected: Boolean = false, val controlType: Int): SelectItem(name, isSelected)

    open class MiWearShootSelectItem(@StringRes override var name: Int, override var isSelected: Boolean = false, val shootType: Int): SelectItem(name, isSelected)

    /**
     * name defaults to 0, so callers can give only nameStr as the label; itemDes is fixed at 0.
     */
    open class MiWearWifiSelectItem(@StringRes override var name: Int = 0, override var nameStr: String, override var isSelected: Boolean = false): SelectItem(name, isSelected, 0, nameStr)

    open class MiWearVideoSelectItem(@StringRes override var name: Int, override var isSelected: Boolean = false, val videoType: Int): SelectItem(name, isSelected)

    data class NotifySelectItem(override var name: Int, override var isSelected: Boolean, val type: Int): SelectItem(name, isSelected)

    data class PlayRecItem(override var name: Int, override var isSelected: Boolean = false): SelectItem(name, isSelected)

    /**
     * Carries a Float payload.
     */
    data class RateSelectItem(override var name: Int, override var isSelected: Boolean, val value: Float): SelectItem(name, isSelected)

    data class WearDetectionItem(override var name: Int, override var isSelected: Boolean, override var itemDes: Int, val value: Int): SelectItem(name, isSelected)

    /**
     * bitNo is a var, so unlike every other variant's val payload it can change after
     * construction.
     */
    open class GestureSelectItem(var bitNo: Int, @StringRes override var name: Int, override var isSelected: Boolean = false): SelectItem(name, isSelected)
}
