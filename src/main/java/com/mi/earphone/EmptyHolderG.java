/*
 * Final class declaring no members, so it holds no state or behavior.
 */
package com.mi.earphone;

public final class EmptyHolderG {
}
