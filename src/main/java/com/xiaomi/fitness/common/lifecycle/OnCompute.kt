/*
 * Supplies a value on demand; LiveSharedPreferences creates one for each ComputableLiveData entry.
 */
package com.xiaomi.fitness.common.lifecycle

interface OnCompute<T> {
    fun onCompute(): T
}
