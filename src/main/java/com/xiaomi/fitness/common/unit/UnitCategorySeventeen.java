/*
 * Declares an empty final class with no fields or methods.
 */
package com.xiaomi.fitness.common.unit;

public final class UnitCategorySeventeen {
}
