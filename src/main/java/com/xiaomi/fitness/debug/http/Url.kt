/*
 * Key subtype for base URLs; it adds nothing beyond Key.
 */
package com.xiaomi.fitness.debug.http

class Url(product: String, staging: String, preview: String = product) :
    Key(product, staging, preview)
