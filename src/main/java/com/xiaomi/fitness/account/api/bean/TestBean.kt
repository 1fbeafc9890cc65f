/*
 * Holds one mutable, nullable name that stays null until assigned.
 */
package com.xiaomi.fitness.account.api.bean

class TestBean {
    var name: String? = null

}
