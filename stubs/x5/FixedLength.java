// Stand-in for a renamed packet-layout annotation of the SDK (fixed length of a field; read by nothing in the app).
package x5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FixedLength {
    int value();
}
