/*
 * Sets the JVM class name and holds a private log tag.
 */
@file:JvmName("UserInfoManagerKt")

package com.xiaomi.fitness.account.user

private const val TAG = "UserInfoManager"
