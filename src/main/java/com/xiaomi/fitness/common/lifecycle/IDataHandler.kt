/*
 * Computes a result from a DataSet that looks up each source's latest value by key.
 */
package com.xiaomi.fitness.common.lifecycle

/**
 * 数据处理者
 */
interface IDataHandler<T> {

    /**
     * 当所有数据都准备好了就可以处理了
     */
    fun onDataReady(dataSet: DataSet):T?

    /**
     * 数据集合
     */
    interface DataSet {
        fun <D> get(type: String): D?
    }
}
