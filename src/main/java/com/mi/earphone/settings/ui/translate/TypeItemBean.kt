/*
 * One list row: an id, its mode description, and a size string defaulting to "0".
 */
package com.mi.earphone.settings.ui.translate

data class TypeItemBean(val typeId: Int, val typeDes: TypeDes, val size: String = "0")
