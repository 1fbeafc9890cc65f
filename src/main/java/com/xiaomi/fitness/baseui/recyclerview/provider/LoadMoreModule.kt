package com.xiaomi.fitness.baseui.recyclerview.provider

/** Marks an adapter that loads more items at the end of its list. */
interface LoadMoreModule
