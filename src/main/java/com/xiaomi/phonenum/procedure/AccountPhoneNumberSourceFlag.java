/*
 * Combines integer bit flags into one immutable bitmask. of ORs the given flags together, with
 * adds more flags to a new copy, and contains tests for overlap with a mask.
 */
package com.xiaomi.phonenum.procedure;

public class AccountPhoneNumberSourceFlag {

    public static final int FLAG_1 = 1;

    public static final int FLAG_2 = 2;

    public static final int FLAG_4 = 4;

    public final int flags;

    /**
     * With no arguments the mask is 0, so hasAnyFlag is false. Duplicates do no harm: of(1, 1, 4)
     * gives 5.
     */
    public static AccountPhoneNumberSourceFlag of(int... flags) {
        int flagsInt = 0;
        for (int flag : flags) {
            flagsInt |= flag;
        }
        return new AccountPhoneNumberSourceFlag(flagsInt);
    }

    public static AccountPhoneNumberSourceFlag all() {
        // Sets all 32 bits, so contains is true for any nonzero argument.
        return new AccountPhoneNumberSourceFlag(0xffffffff);
    }

    public AccountPhoneNumberSourceFlag with(int flags) {
        return new AccountPhoneNumberSourceFlag(this.flags | flags);
    }

    public boolean contains(int flags) {
        // True if any given bit is set, not all of them. With flags 5, contains(3) is true through
        // bit 1, and contains(0) is always false.
        return (this.flags & flags) != 0;
    }

    public boolean hasAnyFlag() {
        // Only bits 1, 2 and 4 count, so a mask holding just 8 gives false.
        return contains(FLAG_1) || contains(FLAG_2) || contains(FLAG_4);
    }

    public AccountPhoneNumberSourceFlag(int flags) {
        this.flags = flags;
    }
}
