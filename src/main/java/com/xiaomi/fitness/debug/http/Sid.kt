/*
 * Key subtype for sid values; it adds nothing beyond Key.
 */
package com.xiaomi.fitness.debug.http

class Sid(product: String, staging: String, preview: String = product) :
    Key(product, staging, preview)
