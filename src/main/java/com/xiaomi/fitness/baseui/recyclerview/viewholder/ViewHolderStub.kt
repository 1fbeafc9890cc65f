/*
 * Declares an empty class with no members, arguments or behavior.
 */
package com.xiaomi.fitness.baseui.recyclerview.viewholder

class ViewHolderStub
