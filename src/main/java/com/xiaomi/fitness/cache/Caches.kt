/*
 * Class that can't be instantiated from outside because its constructor is private.
 */
package com.xiaomi.fitness.cache

class Caches private constructor()
