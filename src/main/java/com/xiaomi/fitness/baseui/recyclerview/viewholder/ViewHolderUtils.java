/*
 * Offers a static release hook for any ItemBinder. Its body does nothing.
 */
package com.xiaomi.fitness.baseui.recyclerview.viewholder;

public final class ViewHolderUtils {

    public static void release(ItemBinder viewHolder) {
    }
}
