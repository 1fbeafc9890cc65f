// Stand-in for the vendor account SDK's app signature hash value.
package com.xiaomi.accountsdk.account.utils;

public class AppSignatureHash {
    public final String hash;

    public AppSignatureHash(String hash) { this.hash = hash; }

    @Override public boolean equals(Object o) { return o instanceof AppSignatureHash && hash.equals(((AppSignatureHash) o).hash); }
    @Override public int hashCode() { return hash.hashCode(); }
    @Override public String toString() { return hash; }
}
