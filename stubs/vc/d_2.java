// Stand-in for an obfuscated class the abnormal-sign-in notice calls first; it is in no library or file here, so its call does nothing.
package vc;

public class d_2 {
    public static void a() {
    }
}
