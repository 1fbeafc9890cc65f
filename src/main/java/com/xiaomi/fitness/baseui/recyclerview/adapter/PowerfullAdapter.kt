/*
 * BaseBindingAdapter with no added behaviour, created without a Lifecycle.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

class PowerfullAdapter<T> : BaseBindingAdapter<T>() {

}
